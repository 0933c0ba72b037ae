package com.qihoo.cleandroid.sdk.i.appletclear;

/** Hears an applet clear: the totals after each file, then the result (0 done, 1 cancelled). */
public interface ICallbackAppletClear {
    /**
     * totalSize and fileCount already include fileInfo; fileInfo.size is that one file alone.
     */
    void onProgress(long totalSize, long fileCount, AppletFileInfo fileInfo);

    void onFinished(int result);
}
