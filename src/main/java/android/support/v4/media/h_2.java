package android.support.v4.media;

import logging.AdLogger;

/**
 * Outlined string-building helpers that the shrinker merged under this name; each joins its arguments.
 */
public final class h_2 {
    /**
     * Plain concatenation; a null argument prints as "null".
     */
    public static String B(String a, String b) {
        return a + b;
    }

    public static String C(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The int is appended as decimal digits: ("size ", 3) gives "size 3".
     */
    public static String e(String a, int n) {
        return a + n;
    }

    public static String i(String a, String b) {
        return a + b;
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Objects go through toString; a null prints "null".
     */
    public static String k(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    /**
     * Appends to the caller's builder, which stays changed after the call.
     */
    public static String q(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder v(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder w(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Sets the logger's tag and hands back an empty builder for the message. */
    public static StringBuilder y(AdLogger.Printer logger, String tag) {
        // The tag is set as a side effect before the message is built, so it applies to whatever
        // the caller logs with this builder.
        logger.setTag(tag);
        return new StringBuilder();
    }
}
