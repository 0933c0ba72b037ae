package com.dalberex.sirius.android.utils.log;

import android.text.TextUtils;
import android.util.Log;

/** The data SDK's event log, with the parts of a message joined by spaces. */
public final class LogUtils {
    public enum Level { DEBUG, ERROR }

    public static void debug(String tag, Object... parts) {
        // E.g. debug(tag, "scan", 3, "files") logs "scan 3 files".
        Log.d(tag, TextUtils.join(" ", parts));
    }

    public static void error(String tag, Object... parts) {
        Log.e(tag, TextUtils.join(" ", parts));
    }

    public static void log(Level level, String tag, String message, Throwable error) {
        // Any level other than ERROR logs at debug.
        if (level == Level.ERROR) {
            Log.e(tag, message, error);
        } else {
            Log.d(tag, message, error);
        }
    }
}
