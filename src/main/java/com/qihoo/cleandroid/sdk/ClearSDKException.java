package com.qihoo.cleandroid.sdk;

/** Thrown by the engine's module lookups when the module can't be had. */
public class ClearSDKException extends Exception {
    public ClearSDKException(String message) {
        super(message);
    }
}
