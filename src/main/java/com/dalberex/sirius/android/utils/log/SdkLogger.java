package com.dalberex.sirius.android.utils.log;

import android.util.Log;

/** The data SDK's log. */
public final class SdkLogger {
    public static void log(String tag, String message) {
        // Info level, unlike debug below.
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
