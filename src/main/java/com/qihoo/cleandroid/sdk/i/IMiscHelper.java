package com.qihoo.cleandroid.sdk.i;

/** Assorted engine requests. */
public interface IMiscHelper {
}
