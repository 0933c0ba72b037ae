package com.ralrobex.expert.lib.utils;

import android.os.SystemClock;

/** Lets one click through and drops the ones that follow it within half a second (of the same clock run). */
public final class ClickGuard {
    private static final long INTERVAL_MILLIS = 500;
    private static final ClickGuard INSTANCE = new ClickGuard();
    /**
     * Set one interval back, so even a first click at clock time 0 passes: 0 - (-500) = 500, which
     * is not under 500.
     */
    private long lastClickTime = -INTERVAL_MILLIS;

    public static ClickGuard getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isNotDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Only a click 0 to 499 ms after the last passed click is dropped, and a dropped click
        // does not restart the interval.
        if (now >= lastClickTime && now - lastClickTime < INTERVAL_MILLIS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
