/*
 * Hears a duplicate-file clear: start, progress for each file, then a result.
 */
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public interface ICallbackRepeatFileClear {
    void onStart();

    void onProgress(int progress, int max, RepeatFileInfo info);

    void onFinished(int result);
}
