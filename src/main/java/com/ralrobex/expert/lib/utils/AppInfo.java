package com.ralrobex.expert.lib.utils;

import android.graphics.drawable.Drawable;

import java.util.Locale;

/** One installed app as the app lists show it. */
public class AppInfo {
    public String label;
    public String packageName;
    public Drawable icon;
    public boolean system;
    /** Kept in the user's white list. */
    public boolean whitelisted;
    /** Ticked in a selection list. */
    public boolean checked;

    /** The key labels are sorted by: trimmed and case-folded. */
    public static String sortKey(String label) {
        // Null labels sort as empty. Locale.ROOT keeps the case folding the same whatever the
        // device language, for example for the Turkish dotted I.
        return label == null ? "" : label.trim().toLowerCase(Locale.ROOT);
    }
}
