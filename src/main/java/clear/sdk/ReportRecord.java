/*
 * Report entry serialized by CacheRecordStore; its static type 3 is also written into every
 * TrashLogWriter record.
 */
package clear.sdk;

public class ReportRecord extends BaseRecord {
    public Object data;
    public String id;
    public String path;
    public String packageName;
    public String sign;
    public String state = "0";
    public static int type = 3;
    public String title;

    public String toRecord() {
        return CacheRecordStore.serialize(this);
    }
}
