package com.qihoo.cleandroid.sdk.i;

/** File operations through the engine. */
public interface IFile {
}
