/*
 * Mutable app fields written by AppInfoFormatter through toRecord; type defaults to 2, sourceType
 * to 1.
 */
package clear.sdk;

public class AppInfoRecord extends BaseRecord {
    public String installTime;
    public String packageName;
    public int sourceType = 1;
    public int systemFlag;
    public int type = 2;
    public String versionName;

    public String toRecord() {
        return AppInfoFormatter.formatAppInfo(this);
    }
}
