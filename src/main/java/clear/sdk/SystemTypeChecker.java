package clear.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the host app runs as a system app. */
public class SystemTypeChecker {
    public static boolean detect(Context context) {
        // Reads the host's own ApplicationInfo flags, which needs no permission.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
