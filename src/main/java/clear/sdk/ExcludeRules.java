package clear.sdk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** Which paths the file scans leave out. */
public class ExcludeRules {
    public static boolean checkDirPermission;
    /** When on, FileScanner lists only paths the app may write. */
    public static boolean restrictToWritable;

    /**
     * App-private folders (under Android/data or Android/obb) are left to the app system-cache
     * scan; with roots given, so is anything under one of them.
     */
    public static boolean isExcluded(String path, List<String> roots) {
        if (path == null) {
            return false;
        }
        // Given roots replace the Android/data and obb rule entirely; an empty list excludes
        // nothing.
        if (roots != null) {
            for (String root : roots) {
                // A plain prefix test, so root "/a/b" also matches "/a/bc".
                if (path.startsWith(root)) {
                    return true;
                }
            }
            return false;
        }
        // Both segments need slashes on either side, so "/Android/data" itself, without a trailing
        // slash, doesn't match.
        String lower = path.toLowerCase();
        return lower.contains("/android/data/") || lower.contains("/android/obb/");
    }

    /** The shared folders of a storage root that hold the user's own files, and the system's app folders. */
    private static final String[] PROTECTED_PATHS = {
            Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS,
            Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS,
            Environment.DIRECTORY_PODCASTS, "Android", "Android/data", "Android/obb", "Android/media"};

    /** Whether the root-relative path is itself a protected folder, or one of extra. */
    public static boolean isProtectedPath(String path, List<String> extra) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String normalized = path;
        // Trailing separators are stripped so "DCIM/" matches "DCIM"; matching also ignores case.
        while (normalized.endsWith(File.separator)) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        // Only exact folders are protected; "DCIM/Camera" is not in the list and so isn't
        // protected.
        return FileCleaner.containsPath(Arrays.asList(PROTECTED_PATHS), normalized)
                || (extra != null && FileCleaner.containsPath(extra, normalized));
    }

    /** The most bytes one folder on the root can hold: its volume's size, unbounded when unknown. */
    public static long sizeLimit(List<StorageDeviceUtils.StorageDevice> devices, String root) {
        if (devices != null && root != null) {
            for (StorageDeviceUtils.StorageDevice device : devices) {
                // The root must equal the device path exactly; a volume reporting size 0 is
                // skipped as unknown.
                if (root.equals(device.path) && device.totalSize > 0) {
                    return device.totalSize;
                }
            }
        }
        return Long.MAX_VALUE;
    }

    /**
     * Whether each root's copy of the item's folder really lies under another root (a link or a
     * mount), so walking it from this root would count it twice. False when no root holds it.
     */
    public static boolean isCovered(ScanItem item, List<String> roots) {
        boolean found = false;
        for (String root : roots) {
            // item.path is taken relative to each root.
            File dir = new File(root, item.path);
            if (!dir.isDirectory()) {
                continue;
            }
            found = true;
            try {
                // The separator keeps a sibling like "/x/0b" from passing as inside root "/x/0";
                // one copy inside its own root ends the check with false.
                if (dir.getCanonicalPath().startsWith(new File(root).getCanonicalPath() + File.separator)) {
                    return false;
                }
            } catch (IOException e) {
                // A path that can't be resolved counts as not covered.
                return false;
            }
        }
        return found;
    }

    /**
     * Drops, in place, items the user keeps, items of apps whose trash the rules leave alone,
     * leftovers (type 33) of apps that are installed, and, with dropMissing, plain paths no root
     * holds.
     */
    public static void filter(Context context, List<String> roots, List<ScanItem> items, List<String> installedPackages,
            boolean dropMissing, PathFilter pathFilter, TrashRuleManager ruleManager) {
        // Locks on the list itself, so anyone else changing it must synchronize on the same
        // object.
        synchronized (items) {
            Iterator<ScanItem> it = items.iterator();
            while (it.hasNext()) {
                ScanItem item = it.next();
                if (item == null || TextUtils.isEmpty(item.path)
                        || (pathFilter != null && pathFilter.isFiltered(item.path))
                        || (ruleManager != null && item.packageName != null && ruleManager.isTrashApp(item.packageName))
                        || (item.type == 33 && installedPackages != null && item.packageName != null
                            && installedPackages.contains(item.packageName))
                        || (dropMissing && !item.path.contains("*") && !existsUnder(roots, item.path))) {
                    it.remove();
                }
            }
        }
    }

    private static boolean existsUnder(List<String> roots, String path) {
        for (String root : roots) {
            if (new VirtualFile(root + File.separator + path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives each item (and child) the claimed paths that lie below its own as include patterns,
     * so its walk leaves those folders to the items that claimed them.
     */
    public static void applyExcludes(List<ScanItem> items, List<String> claimedPaths) {
        for (ScanItem item : items) {
            addIncludes(item, claimedPaths);
            if (item.children != null) {
                for (ScanItem child : item.children) {
                    addIncludes(child, claimedPaths);
                }
            }
        }
    }

    private static void addIncludes(ScanItem item, List<String> claimedPaths) {
        if (TextUtils.isEmpty(item.path)) {
            return;
        }
        // Lower-cased in the US locale with a trailing separator, so item "a/b" takes claim
        // "A/B/c" but neither "a/bc" nor "a/b" itself.
        String prefix = item.path.toLowerCase(Locale.US) + File.separator;
        for (String claimed : claimedPaths) {
            if (claimed != null && claimed.toLowerCase(Locale.US).startsWith(prefix)) {
                if (item.includePatterns == null) {
                    item.includePatterns = new ArrayList<>();
                }
                // Claims are stored as given, and duplicates are compared case-sensitively.
                if (!item.includePatterns.contains(claimed)) {
                    item.includePatterns.add(claimed);
                }
            }
        }
    }

    /** The items without this app's own: the cleaner never offers its own files. */
    public static ArrayList<ScanItem> filterItems(Context context, List<ScanItem> items) {
        String own = context.getPackageName();
        ArrayList<ScanItem> result = new ArrayList<>(items.size());
        for (ScanItem item : items) {
            // Matching items are skipped; the rest keep their order in a new list, and the input
            // is left unchanged.
            if (own.equals(item.packageName) || (item.paths != null && item.paths.contains(own))) {
                continue;
            }
            result.add(item);
        }
        return result;
    }
}
