package com.qihoo.cleandroid.sdk.i.plugins;

/** Reads an APK file's package details. */
public interface IApkScanProcess {
    /**
     * Call create before scanApk and destroy when done; both return an int status.
     */
    int create();

    ApkInfo scanApk(String path);

    int destroy();
}
