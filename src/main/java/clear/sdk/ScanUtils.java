/*
 * Static helpers for a storage scan. They turn an APK file into an ApkInfo and classify it against
 * the installed package, list launcher, installed and app-data packages, size the scan thread
 * pools from the CPU core count, and walk directories through FileScanner.listFiles. The usual
 * order is parseApkInfo, which marks unparsable archives with dataType 2, then updateDataType,
 * which compares versions with the installed copy, then toClearItem or toScanItem. getStoragePaths
 * builds the PathInfoCache that getRelativePath uses to strip a storage root from a path. Failed
 * lookups are swallowed and yield empty lists, null, false or fallback values.
 */
package clear.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.plugins.ApkInfo;
import com.qihoo.cleandroid.sdk.utils.I18NUtils;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ScanUtils {

    private static final String TAG = "hx";

    /**
     * isApkFile matches the ends of lower-cased names against these suffixes. For example,
     * "Game.APK.tp" becomes "game.apk.tp" and matches ".apk.tp".
     */
    private static String[] APK_SUFFIXES = { ".apk", ".apk.1", ".apk.tp", ".apk.t",
            ".apk.diff", ".apk.part" };

    public static ApkInfo parseApkInfo(Context context, String apkInfoPath) {
        boolean bSucParse = false;
        ApkInfo apkCache = new ApkInfo();
        // Path, size, file name and modification time are filled from the file before parsing.
        // This way they survive even when the archive cannot be read.
        apkCache.path = apkInfoPath;
        File file = new FileHelper(apkCache.path);
        apkCache.size = file.length();
        apkCache.desc = file.getName();
        apkCache.modifyTime = file.lastModified();

        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageArchiveInfo(apkCache.path,
                    PackageManager.GET_PERMISSIONS);
        } catch (Throwable e) {
        }
        if (pi != null) {
            apkCache.apkVersionName = pi.versionName;
            apkCache.apkVersionCode = pi.versionCode;
            apkCache.packageName = pi.packageName;
            apkCache.apkIconID = pi.applicationInfo.icon;

            // When the manifest has no label resource, the package manager supplies the label.
            // Otherwise the archive's own resources are loaded and the label string is read from
            // them. If those resources are null, desc keeps the file name.
            try {
                if (pi.applicationInfo.labelRes == 0) {
                    apkCache.desc = String.valueOf(pm
                            .getApplicationLabel(pi.applicationInfo));
                } else {
                    Resources apkRes = FileUtils.getApkResources(context,
                            apkCache.path);
                    if (apkRes != null) {
                        apkCache.desc = apkRes
                                .getString(pi.applicationInfo.labelRes);
                    }
                    if (!TextUtils.isEmpty(apkCache.desc)) {
                        apkCache.desc = apkCache.desc.trim();
                    }
                }
                // The flag is set only after the label step completes without throwing. A null
                // PackageInfo or a failure while reading the label leaves it false.
                bSucParse = true;
            } catch (Throwable e2) {
            }
        }

        if (!bSucParse) {
            // dataType 2 marks the entry as unparsed, and updateDataType skips entries with that
            // value.
            apkCache.dataType = 2;
        }
        return apkCache;
    }

    public static List<String> getLauncherPackages(Context context) {
        final ArrayList<String> result = new ArrayList<String>();
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> homes = null;
        // Asks for MAIN/LAUNCHER activities. A failed query returns an empty list.
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.addCategory("android.intent.category.LAUNCHER");
        try {
            homes = PackageQuery.queryIntentActivities(pm, localIntent, 0);
        } catch (Exception e) {
        }
        if (homes == null) {
            return result;
        }
        for (ResolveInfo home : homes) {
            if (home == null) {
                continue;
            }
            ActivityInfo ai = home.activityInfo;
            if (ai == null) {
                continue;
            }
            ApplicationInfo ai2 = ai.applicationInfo;
            if (ai2 == null) {
                continue;
            }
            final String pkg = ai2.packageName;
            if (pkg == null) {
                continue;
            }
            // Keeps the first occurrence of each package, so an app with several launcher
            // activities is listed once, in query order. contains is a linear search.
            if (!result.contains(pkg)) {
                result.add(pkg);
            }
        }
        return result;
    }

    public static PathInfoCache getStoragePaths(Context context) {
        String PATH_EXTERNAL_STORAGE = null;
        String PATH_INTERNAL_STORAGE = null;

        List<String> paths = StorageDeviceUtils.getInternalAndExternalSDPath(context);
        int internalLen = 0;
        int externalLen = 0;
        if (paths != null) {
            // With exactly two paths, the longer one becomes internal. For example,
            // "/storage/emulated/0" (19 characters) stays internal against "/storage/ABCD-1234"
            // (18 characters). Any other count leaves both paths null and both lengths 0.
            switch (paths.size()) {
                case 1:
                    PATH_INTERNAL_STORAGE = paths.get(0);
                    break;
                case 2:
                    PATH_INTERNAL_STORAGE = paths.get(0);
                    PATH_EXTERNAL_STORAGE = paths.get(1);
                    if (PATH_INTERNAL_STORAGE.length() < PATH_EXTERNAL_STORAGE.length()) {
                        String tmp = PATH_INTERNAL_STORAGE;
                        PATH_INTERNAL_STORAGE = PATH_EXTERNAL_STORAGE;
                        PATH_EXTERNAL_STORAGE = tmp;
                    }
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(PATH_INTERNAL_STORAGE)) {
                internalLen = PATH_INTERNAL_STORAGE.length();
            }
            if (!TextUtils.isEmpty(PATH_EXTERNAL_STORAGE)) {
                externalLen = PATH_EXTERNAL_STORAGE.length();
            }
        }

        PathInfoCache pathCache = new PathInfoCache();
        // The lengths are cached so that getRelativePath can cut the root off with substring.
        pathCache.internalPathLength = internalLen;
        pathCache.internalPath = PATH_INTERNAL_STORAGE;
        pathCache.externalPathLength = externalLen;
        pathCache.externalPath = PATH_EXTERNAL_STORAGE;
        return pathCache;
    }

    public static int getMaxThreadCount(Context context) {
        // A positive SdkEnv.threadPoolMaxSize overrides the computed value. The same override also
        // applies in getCoreThreadCount.
        int result = SdkEnv.threadPoolMaxSize;
        if (result > 0) {
            return result;
        }

        int i = getCpuCoreCount();
        int result8 = AndroidVersionEstimator.getEstimatedYear(context);
        // An estimated year above 1 doubles the core count. Otherwise the result is half the cores
        // plus one. With 8 cores that gives 16 or 5, and with 1 core it gives 2 or 1.
        if (result8 > 1) {
            result = i * 2;
        } else {
            result = i / 2 + 1;
        }

        return result;
    }

    public static List<String> listDirsWithPrefix(String sourceDir, String lowerString) {
        ArrayList<String> returnList = new ArrayList<String>();
        List<JniFileInfo> listInfos = FileScanner.listFiles(sourceDir, 65535);
        if (listInfos == null || listInfos.isEmpty()) {
            return returnList;
        }
        for (JniFileInfo info : listInfos) {
            if (info.isDirectory()) {
                String folderName = info.mName;
                // Only the folder name is lower-cased, so lowerString must already be lower case
                // to match. Each match is added as a path built from sourceDir, the separator and
                // the folder name.
                if (!TextUtils.isEmpty(folderName) && folderName.toLowerCase().startsWith(lowerString)) {
                    returnList.add(android.support.v4.media.h_2.s(sourceDir).
                            append(File.separator).append(info.mName).toString());
                }
            }
        }
        return returnList;
    }

    public static void updateDataType(PackageManager pm, ApkInfo pkInfo)
    {
        // Entries with dataType 6 or 2 keep their type. Every other entry is reclassified against
        // the installed package with the same name.
        if (6 != pkInfo.dataType
                && pkInfo.dataType != 2)
        {
            PackageInfo pInfo = null;

            if (!TextUtils.isEmpty(pkInfo.packageName))
            {
                try {
                    pInfo = PackageQuery.getPackageInfo(pm, pkInfo.packageName, 128);
                } catch (Exception e) {
                }
            }

            // The types are assigned as follows: 5 when no installed package is found, 3 when the
            // archive's versionCode is lower, 7 when it is higher, and otherwise a versionName
            // comparison.
            if (pInfo == null)
            {
                pkInfo.dataType = 5;
            }
            else if (pkInfo.apkVersionCode < pInfo.versionCode)
            {
                pkInfo.dataType = 3;
            }
            else if (pkInfo.apkVersionCode > pInfo.versionCode)
            {
                pkInfo.dataType = 7;
            }
            else if (pkInfo.apkVersionCode == pInfo.versionCode)
            {
                // The do-while(false) lets each break jump to the end with dataType already set.
                // Any path that falls through, such as a null name or a parse exception, ends at
                // the final assignment of 4.
                do
                {
                    if ((pkInfo.apkVersionName != null)
                            && (pInfo.versionName != null))
                    {

                        if (pkInfo.apkVersionName.equals(pInfo.versionName))
                        {
                            pkInfo.dataType = 4;
                            break;
                        }

                        pkInfo.dataType = 4;
                        try
                        {

                            // The names are compared piece by piece over their shared length, so
                            // extra pieces are ignored. "2.10.1" against "2.9" gives 7 because 10
                            // > 9. "1.0" against "1.0.1" stays 4. A non-numeric piece throws and
                            // leaves 4.
                            String[] apkLocalItems = pkInfo.apkVersionName.split("\\.");
                            String[] apkInstalledItems = pInfo.versionName.split("\\.");
                            if ((apkLocalItems != null) && (apkInstalledItems != null))
                            {

                                int i_len = apkLocalItems.length;
                                int n_len = apkInstalledItems.length;
                                int len = i_len > n_len ? n_len : i_len;
                                int i = 0;
                                while(i< len)
                                {
                                    int apkLocalItem = Integer.valueOf(apkLocalItems[i]);
                                    int apkInstalledItem = Integer.valueOf(apkInstalledItems[i]);
                                    if (apkLocalItem > apkInstalledItem)
                                    {
                                        pkInfo.dataType = 7;
                                        // This break leaves only the while loop. The break after
                                        // the loop then exits the do-while and keeps the 7 or 3.
                                        break;
                                    }
                                    else if (apkLocalItem < apkInstalledItem)
                                    {
                                        pkInfo.dataType = 3;
                                        break;
                                    }
                                    ++i;
                                }
                            }
                            break;
                        }
                        catch (Exception ex)
                        {
                            pkInfo.dataType = 4;
                        }
                    }
                    pkInfo.dataType = 4;
                }while (false);

            }
        }
    }

    public static int getCpuCoreCount() {
        int cores;
        try {
            // Counts the entries named "cpu" followed only by digits. For example, cpu0 to cpu7
            // give 8, while "cpufreq" and "cpuidle" do not match because Pattern.matches requires
            // the whole name. If listFiles returns null, .length throws and the count becomes 1. A
            // directory with no matches gives 0.
            cores = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }).length;
        } catch (Exception e) {
            cores = 1;
        }

        return cores;
    }

    public static boolean hasAppData(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Without a PackageManager the method assumes data exists. An installed package also
        // counts. Otherwise the answer depends on whether its external Android/data folder exists.
        if (pm == null) {
            return true;
        }
        PackageInfo info = null;
        try {
            info = PackageQuery.getPackageInfo(pm, packageName, 0);
        } catch (Exception e) {
        }
        if (info != null) {
            return true;
        }
        return hasExternalAppData(packageName);
    }

    public static boolean isApkFile(String file) {
        String lowerCaseName = file.toLowerCase(Locale.US);
        for (String suffix : APK_SUFFIXES) {
            if (lowerCaseName.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static AppRecord toClearItem(ApkInfo di) {
        if (di == null) {
            return null;
        }
        // Copies the fields one to one, with apkIconID going to apkIconId. No other conversion
        // takes place.
        AppRecord ci = new AppRecord();
        ci.desc = di.desc;
        ci.path = di.path;
        ci.size = di.size;
        ci.dataType = di.dataType;
        ci.clearType = di.clearType;
        ci.apkVersionName = di.apkVersionName;
        ci.apkVersionCode = di.apkVersionCode;
        ci.apkIconId = di.apkIconID;
        ci.packageName = di.packageName;
        ci.modifyTime = di.modifyTime;
        return ci;
    }

    /** The APK as a scan item: its data type becomes the item's status. Null input gives null. */
    public static ScanItem toScanItem(ApkInfo di) {
        if (di == null) {
            return null;
        }
        ScanItem item = new ScanItem();
        item.label = di.desc;
        item.path = di.path;
        item.size = di.size;
        item.status = di.dataType;
        item.kind = di.clearType;
        item.versionName = di.apkVersionName;
        item.packageName = di.packageName;
        item.modifiedTime = di.modifyTime;
        return item;
    }

    public static List<String> getInstalledPackageNames(Context context) {
        List<ApplicationInfo> installedPackages = null;
        try {
            installedPackages = PackageQuery
                    .getInstalledApplications(context.getPackageManager(), 0);
        } catch (Exception e) {
        }
        // A failed or null query gives an empty list rather than null. Otherwise the names keep
        // the order the package manager returned.
        if (installedPackages == null) {
            installedPackages = new ArrayList<ApplicationInfo>(1);
        }
        int len = installedPackages.size();
        ArrayList<String> packageList = new ArrayList<String>(len);
        for (int i = 0; i < len; ++i) {
            ApplicationInfo info = installedPackages.get(i);
            packageList.add(info.packageName);
        }
        return packageList;
    }

    public static String getRelativePath(PathInfoCache storagePath, String fullPath) {
        String relativePath = null;
        // A null cache or empty path gives "". Any other input produces a non-empty result, with
        // File.separator standing for the storage root itself.
        if (storagePath == null || TextUtils.isEmpty(fullPath)) {
            relativePath = "";
        } else {
            FileHelper fc = new FileHelper(fullPath);
            // The internal root is tried first, and the match is a plain string prefix. The parent
            // directory is cut at the cached length. For example, with root "/storage/emulated/0"
            // (19 characters), "/storage/emulated/0/DCIM/a.jpg" has parent ".../DCIM",
            // substring(19) gives "/DCIM", and stripping the separator gives "DCIM".
            if (storagePath.internalPath != null && fullPath.startsWith(storagePath.internalPath)) {
                relativePath = fc.getParent().substring(storagePath.internalPathLength);
            } else if (storagePath.externalPath != null && fullPath.startsWith(storagePath.externalPath)) {
                relativePath = fc.getParent().substring(storagePath.externalPathLength);
            }
            if (relativePath != null && relativePath.startsWith(File.separator)) {
                relativePath = relativePath.substring(1);
            }
            // A file directly in a root leaves "" after cutting, and a path under neither root
            // leaves null. Both cases become the separator.
            if (TextUtils.isEmpty(relativePath)) {
                relativePath = File.separator;
            }
        }
        return relativePath;
    }

    public static List<String> findMatchingDirs(String root, String dstPath) {
        String[] segments = dstPath.split(File.separator);
        int level = segments.length;
        ArrayList<String> results = new ArrayList<String>(3);
        // Starts the walk with a fresh list. The segments and level computed above do not affect
        // the result.
        return collectMatchingDirs(root, dstPath, results);
    }

    public static String getParentOfPrefix(Context context, String str, List<String> parents) {
        if (context == null || TextUtils.isEmpty(str)) {
            // Returns the separator for a null context or empty string, even when parents is
            // empty.
            return File.separator;
        }
        String parent = "";
        // Only the first prefix that str starts with is used. The text after it is cut at its last
        // separator. With parents ["/sdcard"], "/sdcard/Download/x.apk" gives "/Download", and
        // "/sdcard/x.apk" gives "" and then the separator. With no matching prefix, or no
        // separator after it, the result is "".
        for (String p : parents) {
            if (str.startsWith(p)) {
                String s = str.substring(p.length());
                String sep = File.separator;
                int index = s.lastIndexOf(sep);
                if (index > -1) {
                    parent = s.substring(0, index);
                    if (TextUtils.isEmpty(parent)) {
                        parent = sep;
                    }
                }
                break;
            }
        }
        return parent;
    }


    public static List<String> collectMatchingDirs(String parentPath, String dstPath,
            ArrayList<String> result) {
        String[] segments;
        if (TextUtils.isEmpty(parentPath) || TextUtils.isEmpty(dstPath)
                || (segments = dstPath.split(File.separator)) == null || segments.length == 0) {
            return result;
        }
        int level = segments.length;
        // The list works as a breadth-first queue: the head at index 0 is processed and removed,
        // and new entries are appended at the tail. Each pair holds a directory and how many
        // segments it has already matched.
        ArrayList<Pair<String, Integer>> stack = new ArrayList<Pair<String, Integer>>();
        stack.add(new Pair<String, Integer>(parentPath, 0));
        while (!stack.isEmpty()) {
            Pair<String, Integer> pair = stack.get(0);
            int maxDepth = level;
            int currentDepth = pair.second;
            if (currentDepth >= maxDepth) {
                stack.remove(0);
            } else {
                String currentDir = pair.first;
                List<JniFileInfo> dirFileList = FileScanner.listFiles(currentDir, 65535);
                if (dirFileList == null || dirFileList.isEmpty()) {
                    stack.remove(0);
                } else {
                    try {
                        int index = pair.second;
                        // The segment at the current depth is compiled with
                        // FileUtils.compilePattern and matched against whole child directory
                        // names. A null pattern drops that queue entry.
                        Pattern pattern = FileUtils.compilePattern(segments[index]);
                        if (pattern == null) {
                            stack.remove(0);
                            continue;
                        }
                        for (JniFileInfo child : dirFileList) {
                            if ((!child.isDirectory())
                                    || (!pattern.matcher(child.mName).matches())) {
                                continue;
                            }
                            String newPath = currentDir + File.separator + child.mName;
                            int newDepth = pair.second + 1;
                            // A directory that matches the last segment is added to the result
                            // instead of being queued. For dstPath "a/b", level is 2: children of
                            // the root matching "a" are queued at depth 1, and their children
                            // matching "b" are added to the result.
                            if (newDepth == level) {
                                result.add(newPath);
                            } else {
                                stack.add(new Pair<String, Integer>(newPath,
                                        newDepth));
                            }
                        }
                    } catch (Throwable throwable) {
                    }
                    // The head is removed after its children are scanned, even when matching
                    // threw. This ensures every entry leaves the queue and the loop ends.
                    stack.remove(0);
                }
            }
        }
        return result;
    }

    /** The paths the user keeps out of cleaning. */
    public static List<String> getExcludedPaths(Context context) {
        return PathFilter.getInstance(context).getKeptPaths();
    }

    /** The app data folders ("android/data/<package>") of the installed packages. */
    public static List<String> getSpecialPaths(Context context) {
        List<String> paths = new ArrayList<String>();
        for (String packageName : getInstalledPackageNames(context)) {
            // Entries are relative and lower-case, unlike the absolute "/Android/data/" path that
            // hasExternalAppData builds.
            paths.add("android/data/" + packageName);
        }
        return paths;
    }

    public static int getCoreThreadCount() {
        int result = SdkEnv.threadPoolMaxSize;
        if (result > 0) {
            return result;
        }

        int i = getCpuCoreCount();

        // Without an override, devices with more than 3 cores get one thread fewer than their core
        // count, and others get one thread per core. So 8 cores give 7 and 2 cores give 2.
        if (i > 3) {
            result = i - 1;
        } else {
            result = i;
        }
        return result;
    }

    public static boolean isAppInUser(Context context, String packageName, int userId) {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return true;
        }
        PackageInfo info = null;
        try {
            // getPackageInfoAsUser is looked up and invoked by reflection. Any failure leaves info
            // null, and the method then returns false.
            Class pmClass = Class.forName("android.content.pm.PackageManager");
            Method m = pmClass.getMethod("getPackageInfoAsUser", new Class[] {
                    String.class, int.class, int.class
            });
            info = (PackageInfo) m.invoke(pm, packageName,
                    PackageManager.GET_ACTIVITIES, userId);
        } catch (Exception e) {
        }
        if (info != null && info.applicationInfo != null
                && !TextUtils.isEmpty(info.applicationInfo.dataDir)) {
            // The package counts as present for the user only when its dataDir starts with the
            // prefix built from "/data/user/" and userId.
            String fullUserPath = android.support.v4.media.h_2.e(
                    "/data/user/", userId);
            if (info.applicationInfo.dataDir.startsWith(fullUserPath)) {
                return true;
            }
        }
        return false;
    }
    public static boolean hasExternalAppData(String packageName) {
        try {
            // Checks the primary external storage for an "Android/data/<package>" folder. Any
            // exception gives false.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/Android/data/" + packageName;
            return new FileHelper(path).exists();
        } catch (Exception exception) {
            return false;
        }
    }

    public static int queryAppDbValue(String packageName, Context context) {
        AppDao appDao = new AppDao(context);
        try {
            return appDao.query(packageName);
        } catch (Exception exception) {
            // -1 is returned when the query throws. The finally block closes the DAO on both the
            // normal and the failing path.
            return -1;
        } finally {
            appDao.close();
        }
    }

    public static boolean deleteRecursively(File f) {
        if (f.isDirectory()) {
            String path = f.getAbsolutePath();
            // Children are deleted depth-first before the directory itself, because File.delete
            // fails on a non-empty directory. The first failure stops the walk and returns false,
            // so later entries stay in place.
            List<JniFileInfo> listInfos = FileScanner.listFiles(path, 10000);
            if (listInfos != null) {
                for (JniFileInfo info : listInfos) {
                    if (!deleteRecursively(new FileHelper(f, info.mName))) {
                        return false;
                    }
                }
            }
        }
        return f.delete();
    }

    public static boolean containsFileInDepth(File file, int level, int maxLevel) {
        // Reaching maxLevel counts as found, whatever the directory holds. With maxLevel 2, a
        // directory whose only child is an empty folder gives false, while a chain of two nested
        // folders gives true.
        if (level >= maxLevel) {
            return true;
        }
        if (file.isDirectory()) {
            String sourceDir = file.getAbsolutePath();
            List<JniFileInfo> fileInfos = FileScanner.listFiles(sourceDir, 10000);
            if (fileInfos != null) {
                for (JniFileInfo info : fileInfos) {
                    FileHelper f = new FileHelper(file, info.mName);
                    // A regular file at any level below maxLevel returns true at once. A
                    // non-directory passed in at the top level gives false.
                    if (f.isFile()) {
                        return true;
                    }
                    if (!containsFileInDepth(f, level + 1, maxLevel))
                        continue;
                    return true;
                }
            }
        }
        return false;
    }

    public static String getLocalizedString(Context context, Integer str, String s, String t) {
        // English returns t and Chinese returns s without a lookup. Other languages read resource
        // str from the language pack for SdkEnv.getCurrentLang() and fall back to t when it has no
        // string.
        if (I18NUtils.isLangEnglish()) {
            return t;
        }
        if (I18NUtils.isLangChinese()) {
            return s;
        }
        LanguagePkgStore ex = LanguagePkgStore.getInstance(context, SdkEnv.getCurrentLang());
        String result = ex.getString(str);
        if (result != null) {
            return result;
        }
        return t;
    }

}
