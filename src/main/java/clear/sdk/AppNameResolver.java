/*
 * Answers package-manager and system-setting questions about apps. It covers display labels,
 * version names, shared user ids, a numeric package type built from ApplicationInfo flag bits, the
 * package of the current live wallpaper, the package of the default input method, and a
 * privateFlags bit read by reflection. isSystemPackage relies on getPackageType, which relies on
 * isSystemApp and isUpdatedSystemApp. Lookups catch their failures and return a fallback instead
 * of throwing: the package name, null, 0, false, an empty string or an empty list. A small
 * int-array append helper and a path check that delegates to SafSupport and RawPathChecker sit
 * alongside.
 */
package clear.sdk;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

public class AppNameResolver {

    private static final String TAG = "hu";

    public static boolean isPrivilegedApp(Context context) {
        boolean result;
        try {
            PackageInfo e = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // privateFlags is read by reflection and tested for bit 8. Any throwable gives false,
            // including a failed reflective read or a failed package lookup.
            Integer privateFlagsValue = (Integer) ReflectUtil.getField("android.content.pm.ApplicationInfo", e.applicationInfo, "privateFlags");
            if ((privateFlagsValue & 8) != 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (Throwable localThrowable) {
            result = false;
        }
        return result;
    }
    public static boolean isSystemPackage(String packageName, PackageManager pm) {
        // This is true only when getPackageType found the package and saw one of the two flag
        // bits. A package that is not found gives 0, so the answer is false.
        return 6 == getPackageType(packageName, pm);
    }

    public static final String getAppLabel(String packageName, PackageManager pm) {
        // The label starts as the package name and keeps that value if the lookup throws. The null
        // check afterwards guarantees callers never receive null.
        String label = packageName;
        try {
            PackageItemInfo ai = pm.getApplicationInfo(packageName, 128);
            if (ai != null) {
                label = ai.loadLabel(pm).toString();
            }
        } catch (Throwable e) {
        }
        if (label == null) {
            label = "";
        }
        return label;
    }

    public static final String getVersionName(String packageName, PackageManager pm) {
        String versionName = null;
        PackageInfo pi = null;
        try {
            // The result stays null when the lookup throws or returns no info.
            pi = PackageQuery.getPackageInfo(pm, packageName, 0);
        } catch (Exception e) {
        }
        if (pi != null) {
            versionName = pi.versionName;
        }
        return versionName;
    }

    public static final String getSharedUserId(String packageName, PackageManager pm) {
        String sharedUserId = null;
        PackageInfo pi = null;
        try {
            pi = PackageQuery.getPackageInfo(pm, packageName, 0);
        } catch (Exception e) {
        }
        if (pi != null) {
            sharedUserId = pi.sharedUserId;
        }
        return sharedUserId;
    }

    public static boolean isUpdatedSystemApp(PackageInfo pi) {
        return (pi.applicationInfo.flags & 128) != 0;
    }

    /**
     * The method returns one of three codes. It gives 6 when bit 1 or bit 128 of
     * ApplicationInfo.flags is set, 1 for any other package that was found, and 0 when the lookup
     * or the flag read throws.
     */
    public static int getPackageType(String packageName, PackageManager pm) {
        try {
            PackageInfo ex = PackageQuery.getPackageInfo(pm, packageName, 0);
            if (isSystemApp(ex) || isUpdatedSystemApp(ex)) {
                return 6;
            }
            return 1;
        } catch (Throwable ex) {
            return 0;
        }
    }

    public static List<String> getWallpaperPackages(Context context) {
        // The list holds at most one entry. A null WallpaperInfo, an empty package name or an
        // exception leaves it empty.
        ArrayList<String> list = new ArrayList<String>(1);
        try {
            WallpaperInfo ex = WallpaperManager.getInstance(context).getWallpaperInfo();
            if (ex != null) {
                String packageName = ex.getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    list.add(packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static String getDefaultInputMethod(Context context) {
        String inputMethod = "";

        try {
            String str = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            if (str != null) {
                // The setting holds a component such as "pkg.ime/.Svc", and only the part before
                // the first slash is kept, here "pkg.ime". A value without a slash is used whole.
                // A missing setting or an exception gives "".
                int positionOfSlash = str.indexOf("/");
                inputMethod = positionOfSlash != -1 ? str.substring(0, positionOfSlash) : str;
            }
        } catch (Exception ex) {
        }

        return inputMethod;
    }

    public static boolean isSystemApp(PackageInfo pi) {
        return (pi.applicationInfo.flags & 1) != 0;
    }

    /**
     * The method always allocates a new array one element longer and never modifies the input. For
     * example, {4, 5} with 6 gives {4, 5, 6}, and null with 6 gives {6}.
     */
    public static int[] appendInt(int[] cur, int val) {
        if (cur == null) {
            return new int[]{val};
        } else {
            int[] cur_new = new int[cur.length + 1];
            System.arraycopy(cur, 0, cur_new, 0, cur.length);
            cur_new[cur.length] = val;
            return cur_new;
        }
    }

    public static boolean isScannablePath(String path) {
        // A path counts only when SafSupport accepts it as scoped and RawPathChecker does not flag
        // it as raw.
        return SafSupport.isScopedPath(path) && !RawPathChecker.isRawPath(path);
    }
}
