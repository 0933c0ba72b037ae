/*
 * Hears a duplicate scan: start, progress by path, each group found, then a result.
 */
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public interface ICallbackRepeatFileScan {
    void onStart();

    void onProgress(int progress, String path);

    void onFoundItem(RepeatFileGroup group);

    void onFinished(int result);
}
