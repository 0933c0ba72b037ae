package com.qihoo.cleandroid.sdk.utils;

import android.util.Log;

import clear.sdk.SdkEnv;

/** The engine's log: level 0 is off, 1 logs level-1 lines, 2 logs everything. */
public class OpLog {
    public static int sLogLevel = 0;

    public static void log(int level, String tag, String msg, String module) {
        // A line is logged when its level is at most sLogLevel.
        if (level <= sLogLevel) {
            Log.i(SdkEnv.logTag, module + " " + tag + ": " + msg);
        }
    }

    public static void logForNet(int level, String tag, String url, String msg, String module) {
        // The URL is appended after the message.
        log(level, tag, msg + " " + url, module);
    }
}
