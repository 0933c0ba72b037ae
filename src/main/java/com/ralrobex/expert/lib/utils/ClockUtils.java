package com.ralrobex.expert.lib.utils;

import android.os.Environment;
import android.os.StatFs;

/** Size of the internal storage: {@link #getTotal()} its bytes, {@link #getUsed()} the bytes still free (callers show total minus this as the used part). */
public final class ClockUtils {
    /**
     * Both methods measure the partition that holds the data directory, with a fresh StatFs read
     * on every call.
     */
    public static long getTotal() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getUsed() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
