package com.qihoo.cleandroid.sdk.i.autoclear;

/** Scans and cleans trash in one call. */
public interface IAutoClear {
}
