package com.qihoo.cleandroid.sdk.i.crash;

/** Told of each exception the engine records, with its product, error and stage codes. */
public interface ICrashCallback {
    /**
     * Runs once for each recorded exception; the codes identify its product, error and stage.
     */
    void handleException(int prodId, int ercode, int stage, Throwable ex);
}
