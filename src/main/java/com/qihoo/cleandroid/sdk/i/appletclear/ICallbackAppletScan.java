package com.qihoo.cleandroid.sdk.i.appletclear;

/** Hears an applet scan. */
public interface ICallbackAppletScan {
}
