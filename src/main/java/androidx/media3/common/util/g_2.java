package androidx.media3.common.util;

import android.content.Context;

import com.ralrobex.expert.app.StringDecoder;

import java.util.ArrayList;

import app.stats2.Stats;
import logging.AdLogger;

/**
 * Outlined helpers that the shrinker merged under this name: event reports with a hidden action,
 * string joins, and the engine's data folder.
 */
public final class g_2 {
    /** Reports the hidden action under the given event type. */
    public static void A(String action, String key, Stats stats, String type) {
        // The action text is first decoded with its key, then reported under type.
        stats.report(type, StringDecoder.decode(action, key));
    }

    /**
     * A long as decimal between the parts: ("took ", 15, "ms") gives "took 15ms".
     */
    public static String j(String a, long n, String b) {
        return a + n + b;
    }

    public static String k(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String l(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    /**
     * The boolean prints as "true" or "false", then the end character.
     */
    public static String m(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Sets the logger's tag to the hidden text and hands back an empty builder for the message. */
    public static StringBuilder p(String tag, String key, AdLogger.Printer logger) {
        logger.setTag(StringDecoder.decode(tag, key));
        return new StringBuilder();
    }

    /**
     * A new, empty, mutable list on every call.
     */
    public static <T> ArrayList<T> r() {
        return new ArrayList<>();
    }

    /** Appends the app's files folder, where the engine keeps its data. */
    public static void u(Context context, StringBuilder sb) {
        // The path ends without a separator, so the caller adds one before any file name.
        sb.append(context.getFilesDir().getAbsolutePath());
    }
}
