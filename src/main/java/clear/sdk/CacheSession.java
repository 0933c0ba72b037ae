package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One scan's view of the engine's cache database: the children the rule matching found for each
 * group, kept until the scan saves them.
 */
public class CacheSession {
    protected final Context context;
    public volatile boolean cancelled;
    /**
     * Keyed by parent in the order parents were first seen. onChildAdded is synchronized, close is
     * not.
     */
    private final Map<ScanItem, List<ScanItem>> foundChildren = new LinkedHashMap<>();

    public CacheSession(Context context) {
        this.context = context;
    }

    /** The cloud cache database for the current language, opened if its file can be opened. */
    public static CacheDatabase getDatabase(Context context) {
        String name = PathIdResolver.appendLocaleSuffix("o_c_m_db1.dat", SdkEnv.getCurrentLang());
        CacheDatabase database = new CacheDatabase(context, name, null);
        // Returned whether or not opening worked. scan checks isOpen; getCode does not.
        database.open();
        return database;
    }

    /** Notes a child found for a group: it takes the group's package and storage root. */
    public synchronized void onChildAdded(ScanItem parent, ScanItem child, String packageName, String rootPath) {
        child.packageName = packageName;
        child.rootPath = rootPath;
        List<ScanItem> list = foundChildren.get(parent);
        if (list == null) {
            list = new ArrayList<>();
            foundChildren.put(parent, list);
        }
        list.add(child);
    }

    /** Takes the rule's label and package from source onto target, with info as its tag. */
    public static void applyRuleInfo(ScanItem source, ScanItem target, String info) {
        target.label = source.label;
        target.packageName = source.packageName;
        target.tag = info;
    }

    /** The state code the cache database holds for the path, 0 when it holds none. */
    public int getCode(String path) {
        // A fresh database for each call, closed in finally even if the lookup throws.
        CacheDatabase database = getDatabase(context);
        try {
            CacheMessages.ResultResponse result = database.getCloudResult(path);
            return result != null && result.entry != null ? result.entry.state : 0;
        } finally {
            database.close();
        }
    }

    public void close() {
        foundChildren.clear();
    }

    /** The trash paths and their labels that an earlier path scan saved. */
    public HashMap<String, String> loadAll() {
        return new PathCache(context).load();
    }

    /** The trash paths an earlier path scan saved, relative to their storage root. */
    public List<String> getPaths() {
        // A copy, so callers can change it without touching the loaded map.
        return new ArrayList<>(loadAll().keySet());
    }

    /**
     * Looks up each top folder of the storage tree (and, when deep, each folder inside it) in the
     * cache database; a folder it knows becomes an item named by the database's entries (package
     * name to label) with the database's state. The same relative folder on several roots gives
     * one item. Null when the database can't be opened.
     */
    public List<ScanItem> scan(TreeNode tree, boolean deep) {
        CacheDatabase database = getDatabase(context);
        if (!database.isOpen()) {
            database.close();
            return null;
        }
        // Keyed by lowercase relative path, so the same folder on several roots gives one item, in
        // the order first found.
        Map<String, ScanItem> found = new LinkedHashMap<>();
        try {
            if (tree.children != null) {
                for (TreeNode root : tree.children) {
                    if (root.children == null) {
                        continue;
                    }
                    for (TreeNode folder : root.children) {
                        // On cancel, the items found so far are returned; finally still closes the
                        // database.
                        if (cancelled) {
                            return new ArrayList<>(found.values());
                        }
                        // Locale.US keeps the lowercase keys the same on every device locale.
                        String relative = folder.name.toLowerCase(Locale.US);
                        lookup(database, relative, found);
                        if (deep) {
                            List<JniFileInfo> subFolders = FileScanner.listFiles(root.value + File.separator + folder.name, 2000);
                            if (subFolders != null) {
                                for (JniFileInfo sub : subFolders) {
                                    if (sub.isDirectory()) {
                                        lookup(database, relative + File.separator + sub.mName.toLowerCase(Locale.US), found);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            database.close();
        }
        return new ArrayList<>(found.values());
    }

    private void lookup(CacheDatabase database, String relative, Map<String, ScanItem> found) {
        // A path already found is not queried again.
        if (found.containsKey(relative)) {
            return;
        }
        CacheMessages.ResultResponse result = database.getCloudResult(relative);
        if (result == null || result.entry == null) {
            return;
        }
        ScanItem item = new ScanItem();
        item.path = relative;
        item.type = 321;
        // Any database state other than 2 becomes 1.
        item.state = result.entry.state == 2 ? 2 : 1;
        item.paths = new ArrayList<>();
        for (CacheMessages.ResultGroup group : result.groups) {
            for (CloudData.CloudItem entry : group.items) {
                // Empty and repeated keys are skipped. The label is the value of the first key
                // kept.
                if (!TextUtils.isEmpty(entry.key) && !item.paths.contains(entry.key)) {
                    item.paths.add(entry.key);
                    if (item.label == null) {
                        item.label = entry.value;
                    }
                }
            }
        }
        if (item.label == null) {
            item.label = relative;
        }
        // Parent and child are the same item, so the state key is "state:<path>|<path>".
        applySavedState(item, item);
        found.put(relative, item);
    }

    /** Notes a rule group the path scan took, for the next cloud log. */
    public static void record(RuleGroup group) {
        if (CloudTrashSync.enabled && group != null) {
            CloudTrashSync.addUploadPath(group.path);
        }
    }

    public List<ScanItem> queryChildren(ScanItem item, String packageName, List<String> roots, FileScanner3 rules) {
        return queryChildren(item, packageName, roots, rules, false);
    }

    /**
     * The children an earlier scan saved for the item (clone storage apart), with their saved
     * states and the package, less those no root holds any more; null when none are left.
     */
    public List<ScanItem> queryChildren(ScanItem item, String packageName, List<String> roots, FileScanner3 rules, boolean isClone) {
        String json = prefs().getString(childrenKey(item, isClone), null);
        if (json == null) {
            return null;
        }
        List<ScanItem> children = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ScanItem child = new ScanItem();
                child.path = object.getString("p");
                // Label defaults to the path; state and mode default to 1. A missing "p" ends the
                // whole read as malformed.
                child.label = object.optString("l", child.path);
                child.state = object.optInt("s", 1);
                child.mode = object.optInt("m", 1);
                child.type = item.type;
                // Wildcard paths are kept without an existence check. The others are dropped
                // unless some root holds them.
                if (!child.path.contains("*") && !existsUnder(roots, child.path)) {
                    continue;
                }
                child.packageName = packageName;
                applySavedState(item, child);
                children.add(child);
            }
        } catch (JSONException e) {
            // Malformed saved text reads as if nothing was saved.
            return null;
        }
        return children.isEmpty() ? null : children;
    }

    private static boolean existsUnder(List<String> roots, String path) {
        // With no roots, every non-wildcard child is dropped.
        if (roots == null) {
            return false;
        }
        for (String root : roots) {
            if (new VirtualFile(root + File.separator + path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the item's children for the next scan's queryChildren. */
    public void saveChildren(ScanItem item, List<ScanItem> children) {
        JSONArray array = new JSONArray();
        try {
            for (ScanItem child : new ArrayList<>(children)) {
                // Children without a path are not saved.
                if (TextUtils.isEmpty(child.path)) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("p", child.path);
                object.put("l", child.label);
                object.put("s", child.state);
                object.put("m", child.mode);
                array.put(object);
            }
        } catch (JSONException e) {
            return;
        }
        // Always saved under the non-clone key, so queryChildren with isClone set never reads
        // these.
        prefs().edit().putString(childrenKey(item, false), array.toString()).apply();
    }

    /** Keeps the state the scan gave the child of parent (the parent itself when they are one), and why. */
    public void saveState(ScanItem parent, ScanItem child, String reason) {
        // Stored as "state;reason", e.g. "2;kept".
        prefs().edit().putString(stateKey(parent, child), child.state + ";" + reason).apply();
    }

    private void applySavedState(ScanItem parent, ScanItem child) {
        String saved = prefs().getString(stateKey(parent, child), null);
        if (saved == null) {
            return;
        }
        // Limit 2 keeps any ';' inside the reason. "2;a;b" gives state 2 and tag "a;b".
        String[] parts = saved.split(";", 2);
        try {
            child.state = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            // A state that doesn't parse leaves the child as it was, tag included.
            return;
        }
        if (parts.length > 1) {
            child.tag = parts[1];
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("clear_sdk_trash_children", Context.MODE_PRIVATE);
    }

    private static String childrenKey(ScanItem item, boolean isClone) {
        return (isClone ? "clone:" : "") + item.path.toLowerCase(Locale.US);
    }

    private static String stateKey(ScanItem parent, ScanItem child) {
        // E.g. parent "Foo" and child "Bar" give "state:foo|bar".
        return "state:" + parent.path.toLowerCase(Locale.US) + "|" + child.path.toLowerCase(Locale.US);
    }
}
