package com.ralrobex.expert.lib.log;

/** Debug lines through the app's logger. */
public final class LogUtil {
    public static void debug(String tag, String msg) {
        // Tag and message pass through unchanged.
        Logger2.debug(tag, msg);
    }
}
