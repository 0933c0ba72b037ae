package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One scan's view of the engine's cache database: the children the rule matching found for each
 * group, kept until the scan saves them.
 */
public class CacheSession {
    protected final Context context;
    public volatile boolean cancelled;
    private final Map<ScanItem, List<ScanItem>> foundChildren = new LinkedHashMap<>();

    public CacheSession(Context context) {
        this.context = context;
    }

    /** The cloud cache database for the current language, opened if its file can be opened. */
    public static CacheDatabase getDatabase(Context context) {
        String name = PathIdResolver.appendLocaleSuffix("o_c_m_db1.dat", SdkEnv.getCurrentLang());
        CacheDatabase database = new CacheDatabase(context, name, null);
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
        CacheMessages.ResultResponse result = getDatabase(context).getCloudResult(path);
        return result != null && result.entry != null ? result.entry.state : 0;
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
        return new ArrayList<>(loadAll().keySet());
    }
}
