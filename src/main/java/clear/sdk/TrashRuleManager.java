/*
 * Loads cleaning rules from the data file o_c_tcw.dat, opened through DataFileLoader and
 * IdentityProvider, and answers questions about them: clean levels for system caches, trash flags
 * for apps, and path prefixes that exclude scan items. The file has [section] header lines, each
 * followed by key=level pairs or path prefixes. Each section fills its own map or list, created
 * only when that section has lines. When SdkConfig is enabled, the constructor also opens a
 * CacheDatabase whose cloud results decide whether a key is unrecognized, and release closes it.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 系统垃圾识别
 *
 */
public class TrashRuleManager {
    private static final String TAG = "fe";
    
    private final Context context;
    private HashMap<String, Integer> sysCacheLevels;
    private HashMap<String, Integer> appTrashLevels;
    private PackageManager packageManager;

    private ArrayList<String> trashPaths1;
    private ArrayList<String> trashPaths2;
    
    private ArrayList<String> repeatBlackPaths;
    private final String configFileName = "o_c_tcw.dat";

    /**
     * An item is excluded when its lower-cased path starts with a trashPath2 prefix (not checked
     * for type 33), starts with a trashPath1 prefix, or is whitelisted by the PathFilter. Both
     * prefix lists are lower-cased with Locale.US when loaded, like the path.
     */
    public static final boolean isExcluded(PathFilter excludedPaths, TrashRuleManager config, ScanItem item) {
        String path = item.path.toLowerCase(Locale.US);
        if (33 == item.type || !config.matchesTrashPath2(path)) {
            if (!config.matchesTrashPath1(path)) {
                if (!excludedPaths.isWhiteListed(path)) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }
    
    /**
     * Opened only when SdkConfig is enabled at construction; release closes it.
     */
    private CacheDatabase ruleManager = null;
    
    public void release() {
        if (ruleManager != null) {
            ruleManager.close();
        }
    }
    
    public TrashRuleManager(Context context) {
        this.context = context;
        loadConfig();
        if (SdkConfig.isEnabled()) {
            this.ruleManager = CacheSession.getDatabase(context);
        }
        
        this.packageManager = context.getPackageManager();
    }

    /**
     * Returns -1 when no level is configured for the key or the [appSysCache] section was absent.
     */
    private Integer getSysCacheLevel(String key) {
        if (sysCacheLevels == null) {
            return Integer.valueOf(-1);
        }
        
        Integer level = sysCacheLevels.get(key);
        return level == null ? -1 : level;
    }
    
    /**
     * A key starts as unrecognized when no package of that name is installed. A cloud result, when
     * present, overrides that: state 2 means recognized, any other state unrecognized. Lookup
     * errors keep the installed-package answer.
     */
    private boolean isUnrecognized(String key) {
        if (!SdkConfig.isEnabled()) {
            return false;
        }
        
        boolean isNewCreated = !SysOptUtils.isPackageInstalled(context, key);
        if (this.ruleManager != null) {
            try {
                CacheMessages.ResultResponse node = ruleManager.getCloudResult(key);
                if (node != null) {
                    isNewCreated = node.entry.state != 2;
                }
            } catch (Throwable e) {
            }
        }
        return isNewCreated;
    }
    
    
    public int getCleanLevel(String key) {
        // Example: an unrecognized key configured with level 1 stays 1, and one configured with 2,
        // or not configured, becomes 3. Recognized keys return the configured level or -1.
        if (isUnrecognized(key)) {  // 未识别的缓存，除等级1外统一使用清理等级3
            if (1 == getSysCacheLevel(key)) {
                return 1;
            } else {
                return 3;
            }
        }
        return getSysCacheLevel(key);
    }
    
    public boolean isCleanable(String key) {
        Integer level = getCleanLevel(key);
        // Cleanable means level 1 or 3, so an unrecognized key is always cleanable.
        return 1 == level || 3 == level;
    }

    /**
     * Only an [appTrash] level of exactly 1 marks an app as trash; unknown packages give false.
     */
    public boolean isTrashApp(String packageName) {
        if (appTrashLevels == null) {
            return false;
        }
        Integer level = appTrashLevels.get(packageName);
        if (level == null) {
            return false;
        }
        return 1 == level;
    }

    public boolean matchesTrashPath1(String path) {
        return startsWithAny(path, trashPaths1);
    }

    public boolean matchesTrashPath2(String path) {
        return startsWithAny(path, trashPaths2);
    }
    
    private void loadConfig() {
        InputStream is = DataFileLoader.open(context, configFileName);
        if (is == null) {
            return;
        }
        
        try {
            // The raw stream is wrapped by IdentityProvider with a key from this context before
            // lines are read. Any failure leaves the rules unloaded.
            String key = IdentityProvider.getKey(context);
            is = IdentityProvider.openStream(is, key);
            if (is != null) {
                List<String> lines = CollectionUtils.readLines(new InputStreamReader(is));
                parseLines(lines);
            }
        } catch (Exception localException1) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch(Exception e1) {
            }
        }
    }
    
    /**
     * Lines before the first header, and lines under unknown headers, are ignored. Under
     * [appSysCache] or [appTrash], a line such as pkg=3 stores pkg with level 3, and any parts
     * after a second = are ignored. A value that is not an integer throws, which skips only that
     * line.
     */
    private void parseLines(List<String> lines) {
        if (lines == null || lines.isEmpty()) {
            return;
        }
        String section = null;
        for (String line : lines) {
            try {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                
                if (line.startsWith("[")) {
                    section = line;
                    continue;
                }
  
                if ("[appSysCache]".equals(section)) { // 系统缓存清理等级
                    String[] cacheConfig = line.split("=");
                    if (cacheConfig != null && cacheConfig.length > 1) {
                        if (sysCacheLevels == null) {
                            sysCacheLevels = new HashMap<String, Integer>();
                        }
                        sysCacheLevels.put(cacheConfig[0], Integer.parseInt(cacheConfig[1]));
                    }
                } else if ("[appTrash]".equals(section)) {
                    String[] trashConfig = line.split("=");
                    if (trashConfig != null && trashConfig.length > 1) {
                        if (appTrashLevels == null) {
                            appTrashLevels = new HashMap<String, Integer>();
                        }
                        appTrashLevels.put(trashConfig[0], Integer.parseInt(trashConfig[1]));
                    }
                } else if ("[trashPath1]".equals(section)) {  // 排除目录1
                    if (trashPaths1 == null) {
                        trashPaths1 = new ArrayList<String>();
                    }

                    trashPaths1.add(line.toLowerCase(Locale.US));
                } else if ("[trashPath2]".equals(section)) {  // 排除目录2
                    if (trashPaths2 == null) {
                        trashPaths2 = new ArrayList<String>();
                    }

                    trashPaths2.add(line.toLowerCase(Locale.US));
                } else if ("[repeatBlackPath]".equals(section)) {
                    if (repeatBlackPaths == null) {
                        repeatBlackPaths = new ArrayList<String>();
                    }

                    repeatBlackPaths.add(line.toLowerCase(Locale.US));
                }
            } catch (Exception localException) {
            }
        }
    }

    /**
     * These getters return null when the matching section was not in the file.
     */
    public ArrayList<String> getRepeatBlackPaths() {
        return this.repeatBlackPaths;
    }
    
    public ArrayList<String> getTrashPaths1() {
        return this.trashPaths1;
    }
    
    public ArrayList<String> getTrashPaths2() {
        return this.trashPaths2;
    }

    public static final boolean startsWithAny(String string, List<String> prefixes) {
        // A null string or list gives false, and an empty prefix matches every string.
        if (prefixes != null && string != null) {
            for (String prefix : prefixes) {
                if (string.startsWith(prefix)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Returns null when the item is excluded or, for an item with children, when every child is
     * excluded. Otherwise the excluded children are dropped by replacing the item's children list,
     * and the item is changed in place and returned.
     */
    public static final ScanItem filterScanItem(PathFilter excludedPaths, TrashRuleManager config, ScanItem trash) {
        if (isExcluded(excludedPaths, config, trash)) {
            return null;
        }
        
        List<ScanItem> children = trash.children;
        if (children != null && children.size() > 0) {
            ArrayList<ScanItem> filteredChildren = new ArrayList<ScanItem>();
            for (ScanItem child : trash.children) {
                if (!isExcluded(excludedPaths, config, child)) {
                    // 保留的子项沿用父项的depth
                    child.depth = trash.depth;
                    filteredChildren.add(child);
                }
            }
            if (filteredChildren.isEmpty()) {
                return null;
            }
            trash.children = filteredChildren;
        }
        
        return trash;
    }
}
