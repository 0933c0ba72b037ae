package com.qihoo.cleandroid.sdk.i.processclear;

/** Ends running processes. */
public interface IProcessCleaner {
}
