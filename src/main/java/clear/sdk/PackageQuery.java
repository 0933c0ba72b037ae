/*
 * Thin wrappers over PackageManager and ActivityManager lookups. getPackageInfo lets
 * NameNotFoundException reach the caller. The other three catch any Exception and return null, so
 * their callers must check for null as well as for an empty list.
 */
package clear.sdk;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** PackageManager and ActivityManager queries; all but getPackageInfo give null instead of throwing. */
public class PackageQuery {
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, flags);
    }

    public static List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        try {
            // A null result here means the query itself threw. An empty list means the query ran
            // and nothing matched.
            return pm.queryIntentActivities(intent, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<ApplicationInfo> getInstalledApplications(PackageManager pm, int flags) {
        try {
            return pm.getInstalledApplications(flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager am) {
        try {
            return am.getRunningAppProcesses();
        } catch (Exception e) {
            return null;
        }
    }
}
