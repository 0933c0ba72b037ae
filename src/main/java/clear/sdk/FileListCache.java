package clear.sdk;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Directory listings of the running scan, so that scanners walking the same folder list it once. */
public class FileListCache {
    /**
     * One cache shared by the whole process; it grows until clear is called, so clear it between
     * scans.
     */
    private static final FileListCache instance = new FileListCache();
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public static FileListCache getInstance() {
        return instance;
    }

    /**
     * Keys are compared exactly, so differently spelled paths of one folder are separate entries.
     */
    public synchronized CacheEntry get(String path) {
        return entries.get(path);
    }

    public synchronized void put(String path, CacheEntry entry) {
        entries.put(path, entry);
    }

    public synchronized void clear() {
        entries.clear();
    }

    /** One listing with the total size and count of its entries. */
    public static class CacheEntry {
        private final List<JniFileInfo> files;
        public final long totalSize;
        public final long totalCount;

        public CacheEntry(List<JniFileInfo> files, long totalSize, long totalCount) {
            // The list is kept as given, not copied; callers mustn't change it after caching it.
            this.files = files;
            this.totalSize = totalSize;
            this.totalCount = totalCount;
        }

        public List<JniFileInfo> getFiles() {
            return files;
        }
    }
}
