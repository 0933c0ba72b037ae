package com.qihoo.cleandroid.sdk.i.appletclear;

/** Mini-program (applet) cache clean. */
public interface IAppletClear {
}
