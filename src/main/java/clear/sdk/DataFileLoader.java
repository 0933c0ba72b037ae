package clear.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** Opens an engine data file: the updated copy in the files dir if there is one, else the one in assets; null when neither exists. */
public class DataFileLoader {
    public static InputStream open(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        // An updated copy that fails to open falls through to the asset, so a broken copy never
        // hides the shipped one.
        try {
            File file = new File(context.getFilesDir(), name);
            if (file.isFile()) {
                return new FileInputStream(file);
            }
        } catch (Exception ignored) {
        }
        try {
            return context.getAssets().open(name);
        } catch (Exception e) {
            return null;
        }
    }
}
