// Stand-in for the Adjust SDK (its signature dependency is not served here): it never goes online; the
// revenues and events it is given are kept in memory and written to the log. An attribution arrives only when a
// test hands one to setTestAttribution.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    public static final List<Object> tracked = new ArrayList<>();
    private static AdjustConfig config;
    private static boolean resumed;

    public static void initSdk(AdjustConfig adjustConfig) {
        // Only stores the config, unlike Adjust, which starts the SDK and begins tracking.
        config = adjustConfig;
    }

    /** Test hook: the attribution the SDK's server would send; the started SDK's listener hears it on the main looper. */
    public static void setTestAttribution(AdjustAttribution attribution) {
        AdjustConfig started = config;
        if (started == null || started.onAttributionChangedListener == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> started.onAttributionChangedListener.onAttributionChanged(attribution));
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        tracked.add(adRevenue);
        Log.d("Adjust", "ad revenue " + adRevenue);
    }

    public static void trackEvent(AdjustEvent event) {
        tracked.add(event);
        Log.d("Adjust", "event " + event);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** No device id is ever issued without the network: the listener gets null. */
    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }
}
