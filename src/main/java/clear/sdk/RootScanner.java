/*
 * Finds per-app folders under configured folder names on each storage root and turns each one into
 * a type-321 scan item. The constructor reads rules from o_c_clt.dat through loadConfig. For each
 * rule, buildResults lists matching subfolders across all device paths, drops those already
 * covered by items in outResults, and appends one item per remaining folder with rising kind
 * values. isValidDirName and hasExtension decide which names count; both need a dot that is
 * neither the first nor the last character.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RootScanner {
    private static final String TAG = "gr";
    private List<ScanRule> rules = null;
    final int KIND_ZERO = 0;
    final int KIND_ONE = 1;
    final int KIND_NEG = -1;
    final int KIND_TWO = 2;
    /**
     * True once loadConfig has read the file, even if no line parsed. buildResults does nothing
     * while it is false.
     */
    private boolean configLoaded = false;

    /**
     * One parsed rule: a lowercased folder name relative to each root, a state type forced to 1 or
     * 2, and a priority copied into item.flags.
     */
    public static class ScanRule {
        String dirName;
        int priority;
        int type;

        public ScanRule(String dirName, String type, String priority) {
            this.dirName = dirName.toLowerCase();
            try {
                // Any type other than 2 becomes 1, including text that does not parse; for
                // example, "3" gives 1.
                this.type = Integer.parseInt(type) == 2 ? 2 : 1;
            } catch (Exception e) {
                this.type = 1;
            }
            try {
                // A priority that does not parse stays at 0.
                this.priority = Integer.parseInt(priority);
            } catch (Exception e2) {
            }
        }
        @Override
        public String toString() {
            return "";
        }
    }
    public RootScanner(Context context) {
        this.rules = new ArrayList();
        this.configLoaded = loadConfig(context, "o_c_clt.dat");
    }
    /**
     * Lists the subfolders of rootPath/dirName and maps each lowercased relative path to the
     * folder name as found on disk. For example, folder "com.Foo.app" under "android/data" gives
     * key "android/data/com.foo.app" and value "com.Foo.app". A folder is kept only if its name
     * passes isValidDirName and, when whiteDirs is given, appears in it exactly.
     */
    private Map<String, String> collectMatchingDirs(String rootPath, String dirName, List<String> whiteDirs, PathFilter pathFilter, TrashRuleManager trashRuleManager) {
        if (rootPath == null || dirName == null) {
            return null;
        }
        String completePath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(rootPath), File.separator, dirName);
        VirtualFile dir = new VirtualFile(completePath);
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }
        Map<String, String> result = new HashMap();
        List<JniFileInfo> files = null;
        try {
            files = FileScanner.listFiles(completePath, 2000);
        } catch (Throwable th) {
            System.gc();
            SystemClock.sleep(100);
        }
        if (files != null) {
            for (JniFileInfo info : files) {
                if (info.isDirectory() && isValidDirName(info.mName) && (whiteDirs == null || whiteDirs.contains(info.mName))) {
                    String pkgPath;
                    // An empty dirName means the root itself, so the key is just the folder name.
                    if (dirName.equals("")) {
                        pkgPath = info.mName;
                    } else {
                        pkgPath = android.support.v4.media.h_2.s(dirName).append(File.separator).append(info.mName).toString();
                    }
                    result.put(pkgPath.toLowerCase(), info.mName);
                }
            }
        }
        return result;
    }
    /**
     * Expects semicolon-separated fields: a flag, folder name, type and priority. Only lines whose
     * first field is 1 become rules; "1;Android/data;2;5" gives dirName "android/data", type 2 and
     * priority 5. Too few fields or a non-numeric flag throws, and loadConfig catches that for
     * each line.
     */
    private void parseRule(String line) {
        String[] splits = line.split(";");
        if (Integer.parseInt(splits[0]) == 1) {
            ScanRule rule = new ScanRule(splits[1], splits[2], splits[3]);
            if (this.rules != null) {
                this.rules.add(rule);
            }
        }
    }
    /**
     * Returns false only when readLines gives null. Bad lines are skipped, so true can come with
     * no rules. Rules are appended, so a second call adds duplicates.
     */
    public boolean loadConfig(Context context, String configName) {
        List<String> lines = CollectionUtils.readLines(context, configName);
        if (lines == null) {
            return false;
        }
        for (String line : lines) {
            try {
                if (!TextUtils.isEmpty(line)) {
                    parseRule(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    /**
     * Needs non-empty devicePaths, non-null whiteDirs, a non-negative historicalCount and a loaded
     * config. For each rule, matches from all roots are merged, and a later root replaces an
     * earlier value for the same lowercased key. historicalStates is shared across all rules, so
     * an item's checked state carries over from one rule to the next.
     */
    public void buildResults(Context context, List<String> devicePaths, List<ScanItem> outResults, int historicalCount, List<String> whiteDirs, PathFilter pathFilter, TrashRuleManager trashRuleManger) {
        if (devicePaths != null && devicePaths.size() != 0 && whiteDirs != null && historicalCount >= 0 && this.configLoaded) {
            if (this.rules.size() != 0) {
                Map<String, String> matchingDirs;
                PackageManager pm = context.getPackageManager();
                int[] historicalStates = new int[historicalCount];
                // kind values start here and rise by one for each appended item across all rules.
                int index = 16777216;
                for (ScanRule rule : this.rules) {
                    matchingDirs = new HashMap();
                    for (String rootPath : devicePaths) {
                        Map<String, String> temp = collectMatchingDirs(rootPath, rule.dirName, whiteDirs, pathFilter, trashRuleManger);
                        if (temp != null) {
                            matchingDirs.putAll(temp);
                        }
                    }
                    filterExistingEntries(matchingDirs, outResults, historicalStates, historicalCount);
                    for (Map.Entry<String, String> entry : matchingDirs.entrySet()) {
                        String pkgPath = (String) entry.getKey();
                        String pkgName = (String) entry.getValue();
                        // Paths under android/data point at the app's files subfolder; for
                        // example, "android/data/com.foo.app" becomes
                        // "android/data/com.foo.app/files".
                        if (pkgPath.startsWith("android/data")) {
                            pkgPath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(pkgPath), File.separator, "files");
                        }
                        ScanItem item = new ScanItem();
                        item.kind = index;
                        item.label = AppNameResolver.getAppLabel(pkgName, pm);
                        item.path = pkgPath;
                        item.packageName = pkgName;
                        item.flags = rule.priority;
                        CacheSession.applyRuleInfo(item, item, String.valueOf(item.flags));
                        item.state = rule.type;
                        item.type = 321;
                        item.paths = new ArrayList();
                        item.paths.add(pkgName);
                        outResults.add(item);
                        index++;
                    }
                }
            }
        }
    }
    /**
     * Removes each candidate whose key starts the lowercased path of one of the first
     * historicalCount items in results. States per item: 0 not yet checked, 2 path has a usable
     * dot, 1 already matched, -1 skipped for good. A path such as "cache" with no dot becomes -1.
     * "Android/data/com.foo.app/cache" becomes 2 and then matches key "android/data/com.foo.app".
     * A matched item is not used again, so each item removes at most one candidate. Null items,
     * items with no path and pending items are passed over.
     */
    private void filterExistingEntries(Map<String, String> unexistCache, List<ScanItem> results, int[] historicalStates, int historicalCount) {
        Iterator<Map.Entry<String, String>> iterator = unexistCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String pkgPath = (String) entry.getKey();
            String pkgName = (String) entry.getValue();
            Iterator<ScanItem> iterator2 = results.listIterator();
            for (int i = 0; iterator2.hasNext() && i < historicalCount; i++) {
                ScanItem item = iterator2.next();
                if (!(item == null || item.path == null || item.pending || historicalStates[i] == -1)) {
                    if (historicalStates[i] != 1) {
                        if (historicalStates[i] != 2) {
                            if (hasExtension(item.path)) {
                                historicalStates[i] = 2;
                            } else {
                                historicalStates[i] = -1;
                                continue;
                            }
                        }
                        if (item.path.toLowerCase().startsWith((String) entry.getKey())) {
                            historicalStates[i] = 1;
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
    }
    /**
     * Rejects empty names, names containing the separator, and names whose first dot is missing,
     * first, or the last character. For example, "com.foo" passes, while ".nomedia", "cache" and
     * "foo." fail.
     */
    public static boolean isValidDirName(String dirName) {
        return isValidName(dirName, false);
    }
    private static boolean isValidName(String str, boolean mustNotContainFilePath) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (!mustNotContainFilePath && str.contains(File.separator)) {
            return false;
        }
        int pos = str.indexOf(".");
        if (pos <= 0 || pos >= str.length() - 1) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same dot rule without the separator check, so full paths are accepted;
     * "Download/x.apk" passes and "a/b" fails.
     */
    public static boolean hasExtension(String str) {
        return isValidName(str, true);
    }
}
