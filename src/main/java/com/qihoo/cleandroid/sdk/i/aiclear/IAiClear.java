package com.qihoo.cleandroid.sdk.i.aiclear;

/** AI-assisted clean. */
public interface IAiClear {
}
