package com.ralrobex.expert.lib.utils;

import java.util.Calendar;

/** Day arithmetic in the device's time zone. */
public final class TimeUtils {
    /** Midnight of the day that holds the given time. */
    public static long startOfDay(long timeMillis) {
        // Uses the device's current zone, so the same instant can give a different midnight after
        // the zone changes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
