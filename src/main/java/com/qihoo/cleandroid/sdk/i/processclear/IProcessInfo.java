package com.qihoo.cleandroid.sdk.i.processclear;

/** Lists running processes. */
public interface IProcessInfo {
}
