package clear.sdk;

/**
 * Usage counter with a time range, formatted by CacheRecordStore.
 */
public class StatRecord extends BaseRecord {
    public long count;
    public long duration;
    public long endTime;
    public String extra = "";
    public String key;
    @Deprecated
    public long legacyCount;
    public long offset = 0;
    public long startTime;
    public int type = 2;

    public String toRecord() {
        return CacheRecordStore.serialize(this);
    }
}
