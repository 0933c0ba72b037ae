/*
 * Callback that receives a crash with its module, function and category codes.
 */
package com.qihoo.cleandroid.sdk.i.photocrash;

public interface ICrashCallback {
    // 进程crash后的回调函数，一般都可以进行通知用户的操作
    void handleException(int module, int function, int category, Throwable ex);
}
