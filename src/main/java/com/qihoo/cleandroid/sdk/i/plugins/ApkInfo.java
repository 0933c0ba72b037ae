package com.qihoo.cleandroid.sdk.i.plugins;

/** An APK file found on storage and what its package says. */
public class ApkInfo {
    public String path;
    public String desc;
    public String mName;
    public String packageName;
    public String apkVersionName;
    public int apkVersionCode;
    public int apkIconID;
    public long size;
    public long modifyTime;
    public int dataType;
    public int clearType;

    public boolean isFile() {
        // Checks the disk on every call: false for a null path, a missing file or a folder.
        return path != null && new java.io.File(path).isFile();
    }
}
