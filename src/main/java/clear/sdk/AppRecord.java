package clear.sdk;

/** An APK file or app entry as the engine hands it to its callers. */
public class AppRecord {
    public String desc;
    public String path;
    public long size;
    public int dataType;
    public int clearType;
    public String apkVersionName;
    public int apkVersionCode;
    public int apkIconId;
    public String packageName;
    public long modifyTime;
    /** The app's id in the cloud cache database. */
    public int appId;
}
