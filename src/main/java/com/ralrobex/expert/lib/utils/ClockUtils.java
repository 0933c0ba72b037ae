package com.ralrobex.expert.lib.utils;

import android.os.Environment;
import android.os.StatFs;

/** Storage totals of the data partition, in bytes. */
public final class ClockUtils {
    private ClockUtils() {
    }

    private static StatFs stat() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static long getTotal() {
        StatFs stat = stat();
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailable() {
        StatFs stat = stat();
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getUsed() {
        return getTotal() - getAvailable();
    }

    /** The total storage (the scale the scan animation counts up to). */
    public static long currentTime() {
        return getTotal();
    }

    /** The free storage (what the scan animation starts from). */
    public static long startTime() {
        return getAvailable();
    }
}
