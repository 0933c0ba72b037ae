/*
 * Two system probes: whether a package is installed, checked through PackageManager, and whether
 * the Android data directory, converted to its SAF path, is writable as a plain File.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * 系统操作工具类
 */
public class SysOptUtils {
    private static final String TAG = AppConfig.isDebug() ? "SysOptUtils" : "af";

    /**
     * 判断包在不在
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        PackageInfo packageInfo = null;

        try {
            // NameNotFoundException leaves packageInfo null, which is reported as not installed.
            packageInfo = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return packageInfo != null;
    }

    public static boolean isExternalWritable() {
        try {
            // Any failure, including one from the path conversion, counts as not writable.
            return new File(SafUtils.toSafPath(FileStreams.ANDROID_DATA_PATH)).canWrite();
        } catch (Throwable ignored) {
        }

        return false;
    }

}
