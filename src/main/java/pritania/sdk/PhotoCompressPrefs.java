/*
 * Static helpers over the private photo_compress SharedPreferences file. Reads fall back to a
 * default, and writes use apply(), which returns before the change reaches disk.
 */
package pritania.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class PhotoCompressPrefs {
    public static int getIntPref(Context context, String name, int defaultValue) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_compress", 0);
        if (sharedPreferences != null)
            return sharedPreferences.getInt(name, defaultValue);
        return defaultValue;
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long getLongPref(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_compress", 0);
        return (sharedPreferences != null) ? sharedPreferences.getLong(name, 0L) : 0L;
    }

    public static void putIntPref(Context context, String name, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_compress", 0);
        if (sharedPreferences != null)
            sharedPreferences.edit().putInt(name, value).apply();
        return;
    }

    public static void setCompressPreviewEnabled(Context context, boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_compress", 0);
        if (sharedPreferences != null) {
            // Stored under the fixed key compress_preview_key, so it can be read back with
            // getBoolean on the same file.
            sharedPreferences.edit().putBoolean("compress_preview_key", enabled).apply();
        }
        return;
    }
}
