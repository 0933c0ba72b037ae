/*
 * Turns a byte count into a short display string by dividing by 1024 until the value fits a unit,
 * showing fewer decimals as the value grows.
 */
package com.qihoo.cleandroid.sdk.utils;

import java.util.Locale;

public class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Value and unit of a byte size, e.g. {"1.50", "MB"}. */
    public static String[] getFormatSizeSource(long size) {
        double value = size < 0 ? 0 : size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes print as a whole number: 1536 gives 1.50 KB, 15360 gives 15.0 KB, and a
        // negative size shows as 0 B.
        String text = unit == 0 ? String.valueOf((long) value)
                : String.format(Locale.US, value >= 100 ? "%.0f" : (value >= 10 ? "%.1f" : "%.2f"), value);
        return new String[]{text, UNITS[unit]};
    }

    public static String formatTrashSize(long size) {
        String[] parts = getFormatSizeSource(size);
        return parts[0] + parts[1];
    }
}
