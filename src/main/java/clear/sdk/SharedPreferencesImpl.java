/*
 * Both files are opened in private mode. The default file is named after the package with
 * "_preferences" appended, the same name Android's PreferenceManager uses for an app's default
 * preferences.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.i.plugins.ISharedPreferences;

/** The engine's preferences in the app's own preference files. */
public class SharedPreferencesImpl implements ISharedPreferences {
    private final Context context;

    public SharedPreferencesImpl(Context context) {
        this.context = context;
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
