/*
 * Video scanning and clearing over VideoCategory lists of VideoInfo entries. Scans report through
 * ICallbackVideoScan and clears through ICallbackVideoClear, and the host may set an ISystemDelete
 * that removes a path and returns a boolean.
 */
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.List;

public interface IVideoClear {
    int clear(List<VideoInfo> list, ICallbackVideoClear callback);

    void destroy();

    void forceScan(ICallbackVideoScan callback);

    boolean isValidCacheData();

    void saveCacheData(List<VideoCategory> list);

    int scan(ICallbackVideoScan callback);

    void cancelScan();

    List<VideoCategory> getAppVideoList();

    boolean isScanning();

    void setCacheOption(boolean selfCache, long autoUpdate);

    void setSystemDelete(ISystemDelete systemDelete);

    /**
     * Host-supplied deletion hook: takes one file path and returns whether the delete counts as
     * done.
     */
    interface ISystemDelete {
        boolean deleteFile(String path);
    }
}
