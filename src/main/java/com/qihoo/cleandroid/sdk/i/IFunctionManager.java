package com.qihoo.cleandroid.sdk.i;

/** Lets the host hand the engine its own plugin objects, looked up by interface. */
public interface IFunctionManager {
    /**
     * Returns the host's object for interfaceClass as a plain Object, so the caller casts it.
     */
    Object query(Class<?> interfaceClass);
}
