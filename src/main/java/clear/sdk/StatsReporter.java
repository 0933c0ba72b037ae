package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts engine runs per key in the engine's preferences. */
public class StatsReporter {
    public enum CounterKey {
        TRASH_VIDEO_SCAN_COUNT,
        TRASH_VIDEO_CLEAR_COUNT,
        P_SCAN_COUNT,
        P_CLEAR_COUNT,
        APPLET_CLEAR_COUNT,
        AI_SCAN_COUNT,
        AI_CLEAR_COUNT;

        public final String id = name().toLowerCase();
        public final String value = id;
    }

    public static synchronized void increment(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("clear_sdk_stats", Context.MODE_PRIVATE);
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + 1).apply();
    }
}
