package com.ralrobex.expert.lib.utils;

import android.app.ActivityManager;
import android.content.Context;

/** Memory figures of the device. */
public final class MemoryUtil {
    /** The share of the device's memory that is available, in percent. */
    public static int getAvailableMemoryPercent() {
        ActivityManager am = (ActivityManager) AppContext.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Guards the division: a zero or negative total reports 0 percent.
        if (info.totalMem <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps the integer percent exact enough: 3 GB free of 8 GB
        // gives 300 / 8 = 37.
        return (int) (info.availMem * 100 / info.totalMem);
    }
}
