package clear.sdk;

import android.content.Context;

/** Reads a value of one of the engine's named preference files. */
public class ConfigReader {
    private final Context context;

    public ConfigReader(Context context) {
        this.context = context;
    }

    /** The value stored under key in the preference file name, or null. */
    public String getValue(String name, String key) {
        // Returns null when the file or key is absent. A non-String value stored under key makes
        // getString throw ClassCastException.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }
}
