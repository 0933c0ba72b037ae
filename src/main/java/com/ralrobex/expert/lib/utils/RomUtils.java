package com.ralrobex.expert.lib.utils;

import android.os.Build;

import java.util.Locale;

/** Which maker's system the device runs. */
public final class RomUtils {
    /** Whether the brand, maker or build display name is [name] (case ignored). */
    public static boolean isBrand(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        // Brand and maker must match exactly, but the display name only has to contain the name.
        // Locale.ROOT keeps lower-casing the same in every device language.
        return Build.BRAND.toLowerCase(Locale.ROOT).equals(lower)
                || Build.MANUFACTURER.toLowerCase(Locale.ROOT).equals(lower)
                || Build.DISPLAY.toLowerCase(Locale.ROOT).contains(lower);
    }
}
