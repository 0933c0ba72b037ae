package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last code, data and cache sizes measured for each package, with the time of measuring. */
public class AppSizeRecorder {
    private static AppSizeRecorder instance;
    private final SharedPreferences prefs;

    private AppSizeRecorder(Context context) {
        // The application context, so the singleton holds on to no activity.
        this.prefs = context.getApplicationContext().getSharedPreferences("clear_sdk_app_size", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two first calls cannot make two instances; the context of any later call is
     * ignored.
     */
    public static synchronized AppSizeRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AppSizeRecorder(context);
        }
        return instance;
    }

    /** Stored as "code;data;cache;time" under the package name. */
    public void record(String packageName, long codeSize, long dataSize, long cacheSize) {
        if (packageName == null) {
            return;
        }
        // One entry per package, so a new measurement replaces the old one; apply writes in the
        // background.
        this.prefs.edit().putString(packageName,
                codeSize + ";" + dataSize + ";" + cacheSize + ";" + System.currentTimeMillis()).apply();
    }
}
