/*
 * Reports a video clear's start, per-video progress and result code.
 */
package com.qihoo.cleandroid.sdk.i.videoclear;

public interface ICallbackVideoClear {
    void onStart();

    void onProgress(int progress, int max, VideoInfo info);

    void onFinished(int result);
}
