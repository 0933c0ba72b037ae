package com.ralrobex.expert.lib.utils;

import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Random;

import remote.RemoteConfigManager;

/** Checks the app makes before it offers a feature or shows an ad. */
public final class AdsUtils {
    private static final Random RANDOM = new Random();

    /** Whether the package is installed on the device. */
    public static boolean isAppInstalled(String packageName) {
        try {
            AppContext.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the time falls on the current day; [tag] names the check in the log. */
    public static boolean isToday(long timeMillis, String tag) {
        boolean today = TimeUtils.startOfDay(timeMillis) == TimeUtils.startOfDay(System.currentTimeMillis());
        Log.d(tag, String.valueOf(today));
        return today;
    }

    /** Draws a chance of [percent] out of 100. */
    public static boolean checkOpen(int percent, String tag, String what) {
        boolean open = RANDOM.nextInt(100) < percent;
        Log.d(tag, what + " " + open);
        return open;
    }

    /** Whether the remote config leaves the ads of [key] switched on (on unless set to false). */
    public static boolean isAdsEnabled(String key) {
        return !"false".equals(RemoteConfigManager.asString(RemoteConfigManager.getValue(key)));
    }
}
