package com.qihoo.cleandroid.sdk.i.appletclear;

/** What an applet scan looks for. */
public class AppletScanConfig {
}
