/*
 * Reports a video scan's start, per-path progress and result code.
 */
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoScan {
    void onStart();

    void onProgress(int progress, int max, String path);

    void onFinished(int result);
}
