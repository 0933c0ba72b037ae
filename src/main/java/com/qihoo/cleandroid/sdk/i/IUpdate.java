package com.qihoo.cleandroid.sdk.i;

/** Updates the engine's rule data. */
public interface IUpdate {
    /** 1 when the rule data was updated. */
    int doUpdate();
}
