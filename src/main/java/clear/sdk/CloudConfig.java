/*
 * Cloud settings whose constructor sets version, mode and level to 1, a single-space delimiter,
 * and zero offset and lastTime; toRecord hands it to CacheRecordStore.
 */
package clear.sdk;

public class CloudConfig extends BaseRecord {
    public String delimiter;
    public String host;
    public int level;
    public Object params;
    public int version;
    public int timeout;
    public int mode;
    public int offset;
    public long lastTime;

    public CloudConfig() {
        this.host = "cleandroid_cn.cloud";
        this.lastTime = 0;
        this.params = "";
        this.version = 1;
        this.mode = 1;
        this.level = 1;
        this.delimiter = " ";
        this.offset = 0;
    }

    public String toRecord() {
        return CacheRecordStore.serialize(this);
    }
}
