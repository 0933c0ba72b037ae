package com.dalberex.sirius.android.utils.log;

import android.text.TextUtils;
import android.util.Log;

/** The data SDK's log, with the parts of a message joined by spaces. */
public final class SiriusLog {
    /**
     * One ready-made message at info level.
     */
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, Object... parts) {
        // Parts joined by single spaces, e.g. ("found", 2) logs "found 2".
        Log.i(tag, TextUtils.join(" ", parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, TextUtils.join(" ", parts));
    }

    public static void warn(String tag, Object... parts) {
        Log.w(tag, TextUtils.join(" ", parts));
    }
}
