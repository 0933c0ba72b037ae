/*
 * String helpers for storage paths, centred on Android/data. They append separators, take the last
 * path segment, fix the case of the data directory and pull a package name out of a path. They
 * also test whether a path lies inside an app data directory (or, on older setups, an obb
 * directory) under any storage root. The root list and the primary data directory are computed
 * once and kept in static fields.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class PathUtils {
    private static ArrayList<String> androidRoots;
    private static String dataDirCache;

    /**
     * Null and empty input come back unchanged; "a/b" becomes "a/b/", and "a/b/" stays as it is.
     */
    public static String addTrailingSeparator(String input) {
        return (input == null || input.isEmpty() || input.endsWith(File.separator)) ? input : input + File.separator;
    }

    public static String getFileName(String path) {
        String result = path;
        if (!TextUtils.isEmpty(path)) {
            StringBuilder sb = new StringBuilder(path);
            // One trailing separator is dropped first, so "/x/y/" yields "y". A path with no other
            // separator is returned unchanged.
            if (sb.charAt(path.length() - 1) == File.separatorChar) {
                sb.deleteCharAt(path.length() - 1);
            }

            int lastSep = sb.lastIndexOf(File.separator);
            if(lastSep != -1) {
                result = sb.substring(lastSep + 1);
            }
        }

        return result;
    }

    public static String normalizeAndroidDataPath(String path) {
        try {
            // A null path throws inside the try and comes back as null.
            return path.replace("/android/data", "/Android/data");
        } catch (Exception ignore) {
            return path;
        }
    }

    public static boolean isAndroidDataPath(String path) {
        return path.contains("/Android/data") || path.contains("/android/data");
    }

    public static String getPackageNameFromPath(String path) {
        try {
            String[] parts = path.split(File.separator);
            for (int i = 0; i < parts.length; i++) {
                // "android" matches in any case, but "data" must be lower case. For example,
                // "/storage/emulated/0/Android/data/com.x/cache" yields "com.x", and no match
                // gives "".
                if (parts[i].equalsIgnoreCase("android") && i + 2 < parts.length && parts[i + 1].equals("data")) {
                    return parts[i + 2];
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static boolean isInAppDataDir(Context context, String path) {
        if (TextUtils.isEmpty(path) || context == null) {
            return false;
        }

        // Roots are built once, lowercased, as "<storage path>/android/", and reused by every
        // later call.
        if (androidRoots == null) {
            androidRoots = new ArrayList<>();
            Iterator iterator = StorageUtils.getStoragePaths(context).iterator();
            while (iterator.hasNext()) {
                String storagePath = (String) iterator.next();
                String androidPath = addTrailingSeparator(storagePath) + "android/";
                androidRoots.add(androidPath.toLowerCase());
            }
        }

        if(androidRoots.isEmpty()) {
            return false;
        }

        String lowerPath = path.toLowerCase();
        // Cheap rejection before comparing against each root.
        if(!lowerPath.contains("android/")) {
            return false;
        }

        Iterator<String> it = androidRoots.iterator();
        while (it.hasNext()) {
            String root = it.next();
            // Matches the data directory itself or anything below it, e.g.
            // "/storage/emulated/0/Android/data/pkg" against the root
            // "/storage/emulated/0/android/".
            if (lowerPath.startsWith(root + "data" + File.separator) || lowerPath.equals(root + "data")) {
                return true;
            }
            // Obb directories count only below Android 12 and when SafSupport does not report
            // targeting R.
            if (!SafSupport.isAndroid12OrLater() && !SafSupport.isTargetingR() && (lowerPath.startsWith(root + "obb" + File.separator) || lowerPath.equals(root + "obb"))) {
                return true;
            }
        }

        return false;
    }

    public static String getAndroidDataDir() {
        if(dataDirCache == null) {
            dataDirCache = StorageManagerReflects.getPrimaryPath() + File.separator + "Android/data";
        }

        return dataDirCache;
    }
}
