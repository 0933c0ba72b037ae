package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Server addresses of the engine's cloud services by name ("trash", "ai", "update", ...). None is
 * built in: each comes from the "clear_sdk_servers" preferences, so a setting points them at a
 * chosen host, and an unset one gives the caller's default.
 */
public class SdkHelper {
    private final SharedPreferences prefs;

    public SdkHelper(Context context) {
        prefs = context.getSharedPreferences("clear_sdk_servers", Context.MODE_PRIVATE);
    }

    /**
     * An unset key returns defaultValue as passed, null included.
     */
    public String getValue(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Reads key plus "_fallback", e.g. "trash" reads "trash_fallback"; unset gives defaultValue.
     */
    public String getFallbackValue(String key, String defaultValue) {
        return prefs.getString(key + "_fallback", defaultValue);
    }
}
