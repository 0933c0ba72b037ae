package com.ralrobex.expert.lib.utils;

import android.content.pm.PackageManager;
import android.util.Log;

import com.jallazo.AdScene;
import com.jallazo.AdType;
import com.jallazo.UnitId;
import com.ralrobex.expert.app.ads.AdPolicy;

import java.util.List;
import java.util.Random;

import prefs.PreferenceStore;

/** Checks the app makes before it offers a feature or shows an ad. */
public final class AdsUtils {
    private static final Random RANDOM = new Random();

    /** Whether the package is installed on the device. */
    public static boolean isAppInstalled(String packageName) {
        // Flags 0 only check that the package is known.
        try {
            AppContext.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the time falls on the current day; [tag] names the check in the log. */
    public static boolean isToday(long timeMillis, String tag) {
        // Compares day starts, so any two times on the same day match.
        boolean today = TimeUtils.startOfDay(timeMillis) == TimeUtils.startOfDay(System.currentTimeMillis());
        Log.d(tag, String.valueOf(today));
        return today;
    }

    /** Draws a chance of [percent] out of 100. */
    public static boolean checkOpen(int percent, String tag, String what) {
        // nextInt(100) gives 0 to 99, so 30 passes on about 30% of calls. A value of 0 never
        // passes, and 100 or more always does.
        boolean open = RANDOM.nextInt(100) < percent;
        Log.d(tag, what + " " + open);
        return open;
    }

    /** Whether the scene's remote ad config lists any ad units. */
    public static boolean isAdsEnabled(String sceneName) {
        // Reads the native placement config for the scene name.
        List<UnitId> units = AdPolicy.loadConfig(new AdScene(sceneName, AdType.Native)).getAdPriority();
        // A null or empty priority list means no ads.
        return units != null && !units.isEmpty();
    }

    /** Whether the feature may open; a feature is allowed unless a switch saved under its key turns it off. */
    public static boolean isAllowed(String featureKey) {
        // A missing switch counts as allowed.
        return PreferenceStore.getBoolean(featureKey, null, true);
    }
}
