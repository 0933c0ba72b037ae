package com.qihoo.cleandroid.sdk.i.appclear;

/** Clears an app's data. */
public interface IClearApp {
}
