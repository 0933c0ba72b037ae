package clear.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/** Release and scoped-storage checks the file helpers share. */
public class SafSupport {
    public static boolean isAndroid11OrLater() {
        // Level 30 is Android 11, 31 is Android 12 and 33 is Android 13.
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= 31;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** True for the app's target level 30 or above: such apps see Android/data as scoped already on Android 11. */
    public static boolean isTargetingR() {
        Context context = AppConfig.getContext();
        return context != null && context.getApplicationInfo().targetSdkVersion >= 30;
    }

    /** Scoped storage applies from Android 10 unless the app still runs with legacy external storage. */
    public static boolean isScopedStorageEnabled() {
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        // On Android 10 this depends on the legacy-storage flag; from Android 11 it is always true
        // here.
        return Build.VERSION.SDK_INT >= 30 || !Environment.isExternalStorageLegacy();
    }

    /** A path under Android/data or Android/obb of shared storage, which Android 11 and later hide from File access. */
    public static boolean isScopedPath(String path) {
        // Always false before Android 11.
        if (path == null || !isAndroid11OrLater()) {
            return false;
        }
        String lower = path.toLowerCase();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase();
        if (!lower.startsWith(root)) {
            // For another volume, the root is whatever comes before the first "/android/":
            // "/storage/sdcard1/android/data/x" has root "/storage/sdcard1", so it counts.
            int index = lower.indexOf(File.separator + "android" + File.separator);
            if (index < 0) {
                return false;
            }
            root = lower.substring(0, index);
        }
        String rest = lower.substring(root.length());
        return rest.equals("/android/data") || rest.startsWith("/android/data/")
                || rest.equals("/android/obb") || rest.startsWith("/android/obb/");
    }
}
