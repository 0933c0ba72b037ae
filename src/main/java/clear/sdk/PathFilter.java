package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The paths the user keeps out of cleaning. Nothing in this app fills the list yet, so every
 * path passes.
 */
public class PathFilter {
    private static PathFilter instance;
    private final List<String> keptPaths = new ArrayList<>();

    public static synchronized PathFilter getInstance(Context context) {
        if (instance == null) {
            instance = new PathFilter();
        }
        return instance;
    }

    /** Whether the path is a kept path or lies below one (case-insensitive). */
    public synchronized boolean isWhiteListed(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        for (String kept : keptPaths) {
            String k = kept.toLowerCase(Locale.US);
            // The "/" stops "/a/bc" from counting as lying below "/a/b".
            if (lower.equals(k) || lower.startsWith(k + "/")) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<String> getKeptPaths() {
        // Returns a copy, so callers can't change the list or read it outside the lock.
        return new ArrayList<>(keptPaths);
    }

    public boolean isFiltered(String path) {
        return isWhiteListed(path);
    }

    /** Locks the item and each child whose path the user keeps, so it can't be selected. */
    public static void applyFilter(ScanItem item, PathFilter filter) {
        if (item == null || filter == null) {
            return;
        }
        if (item.path != null && filter.isFiltered(item.path)) {
            // locked is only ever set here, never cleared.
            item.locked = true;
        }
        if (item.children != null) {
            for (ScanItem child : item.children) {
                // Each child is checked on its own path, even when its parent is already locked.
                applyFilter(child, filter);
            }
        }
    }
}
