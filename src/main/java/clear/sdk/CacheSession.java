package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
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

    public void close() {
        foundChildren.clear();
    }
}
