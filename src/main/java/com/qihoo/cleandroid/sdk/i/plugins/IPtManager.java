package com.qihoo.cleandroid.sdk.i.plugins;

/** A host plugin the engine looks up through its function manager. */
public interface IPtManager {
}
