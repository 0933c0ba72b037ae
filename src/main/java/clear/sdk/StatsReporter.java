/*
 * increment and report share one private "clear_sdk_stats" file and both are synchronized on the
 * class. Because of that, no increment can land between report reading all entries and clearing
 * them.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Counts engine runs per key in the engine's preferences. */
public class StatsReporter {
    public enum CounterKey {
        TRASH_VIDEO_SCAN_COUNT,
        TRASH_VIDEO_CLEAR_COUNT,
        P_SCAN_COUNT,
        P_CLEAR_COUNT,
        APPLET_CLEAR_COUNT,
        AI_SCAN_COUNT,
        AI_CLEAR_COUNT,
        TRASH_SCAN_COUNT,
        TRASH_CLEAR_COUNT;

        /**
         * The key is the constant's name in lower case, so TRASH_SCAN_COUNT counts under
         * "trash_scan_count"; value holds that same string.
         */
        public final String id = name().toLowerCase();
        public final String value = id;
    }

    public static synchronized void increment(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("clear_sdk_stats", Context.MODE_PRIVATE);
        // A key not yet present reads as 0, so the first increment stores 1.
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + 1).apply();
    }

    /** Sends the counts as "key=count" lines; they start again from 0 once the server took them. */
    public static synchronized void report(Context context) {
        // With the switch off nothing is sent and nothing is cleared, so counts keep adding up
        // until a report goes through.
        if (!SdkEnv.statSwitch) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("clear_sdk_stats", Context.MODE_PRIVATE);
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            lines.add(entry.getKey() + "=" + entry.getValue());
        }
        if (LogUploader.post("clear_sdk_stats", lines)) {
            prefs.edit().clear().apply();
        }
    }
}
