/*
 * A lazily created singleton that reads and writes string, boolean and long settings in the
 * SharedPreferences SdkEnv returns for a null name.
 */
package clear.sdk;

import android.content.SharedPreferences;

/** The engine's own settings, kept in the engine's default preferences. */
public class PrefsManager {
    private static PrefsManager instance;

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    /**
     * Looked up on every access rather than cached in a field.
     */
    private SharedPreferences prefs() {
        return SdkEnv.getInstance().getSharedPreferences(null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk asynchronously, but a following get already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
