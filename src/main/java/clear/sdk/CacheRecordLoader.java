/*
 * Parses a semicolon-separated record file in the app's files directory into a static map of
 * CacheEntry objects keyed by decoded path, and every instance shares that map. Both entry points
 * hold the same static ReentrantLock. ensureLoaded calls cancel while it already holds the lock,
 * which works because the lock is reentrant. Parsing happens only while the map is still empty.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CacheRecordLoader {
    private static final String TAG = "ga";
    /**
     * Keyed by CacheEntry.path, so a later line with the same decoded path replaces the earlier
     * entry.
     */
    private static HashMap<String, CacheEntry> entries = new HashMap<>();
    private static ReentrantLock lock = new ReentrantLock();
    private final Context context;

    public static class CacheEntry {
        public int category;
        public String path;
        public long lastModified = 0;
        public long size = 0;
        public long fileCount = 0;
        public boolean selected = false;
    }

    public CacheRecordLoader(Context context) {
        this.context = context;
    }

    /**
     * Clears the map first and then rebuilds it from the file. Returns false if reading the file
     * or parsing any numeric field throws.
     */
    private boolean cancel() {
        lock.lock();
        try {
            try {
                entries.clear();
                String path = new VirtualFile(this.context.getFilesDir().getAbsolutePath(), "o_c_b_f_f_s").getAbsolutePath();
                List<String> list = FileCleaner.readLines(path);
                if (list != null) {
                    for (String line : list) {
                        // Blank lines and lines starting with # are skipped, and so are lines with
                        // fewer than six fields; fields past the sixth are ignored.
                        if (!TextUtils.isEmpty(line) && !line.startsWith("#")) {
                            String[] split = line.split(";");
                            if (split != null && split.length >= 6) {
                                CacheEntry item = new CacheEntry();
                                item.path = Base64Decoder.decodeBase64(split[0]);
                                // The fields after the first are base-10 numbers. For a line
                                // ending in 100;2048;3;5;1 this gives lastModified 100, size 2048,
                                // fileCount 3, category 5 and selected true, since only the value
                                // 1 selects.
                                item.lastModified = Long.valueOf(split[1], 10);
                                item.size = Long.valueOf(split[2], 10);
                                item.fileCount = Long.valueOf(split[3], 10);
                                item.category = Integer.valueOf(split[4], 10);
                                item.selected = Integer.valueOf(split[5], 10).intValue() == 1;
                                entries.put(item.path, item);
                            }
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } finally {
            lock.unlock();
        }
    }

    public boolean ensureLoaded() {
        lock.lock();
        try {
            if (!entries.isEmpty()) {
                return true;
            }
            return cancel();
        } catch (Exception e) {
            return false;
        } finally {
            lock.unlock();
        }
    }
}
