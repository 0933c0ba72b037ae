package clear.sdk;

import android.content.Context;

/** A path in the app's own external data or obb dir: reachable with plain File access even where Android/data is scoped. */
public class RawPathChecker {
    public static boolean isRawPath(String path) {
        Context context = AppConfig.getContext();
        // False when no context is set yet.
        if (path == null || context == null) {
            return false;
        }
        String lower = path.toLowerCase();
        String pkg = context.getPackageName().toLowerCase();
        // Case-insensitive, and matched anywhere in the path, so any storage volume counts.
        return lower.contains("/android/data/" + pkg) || lower.contains("/android/obb/" + pkg);
    }
}
