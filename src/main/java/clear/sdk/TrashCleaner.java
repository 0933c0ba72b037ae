/*
 * Fronts trash scanning and cleaning. The constructor builds a TrashScanTask with the caller's
 * lock and a TrashCleaner2, and gives both the same StoragePathManager. scan and cleanTrash each
 * bump their own StatsReporter counter before passing the work on. onOptionChanged sets the
 * recycle-bin delete mode and the fast-scan flag that later scans read.
 */
package clear.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.locks.Lock;

public class TrashCleaner {
    private final Context context;
    private boolean fastScan;
    private Lock lock;
    private final TrashCleaner2 recycler;
    private final TrashScanTask scanner;
    private final StoragePathManager storagePaths;

    public TrashCleaner(Context context, Lock lock) {
        this.context = context;
        this.lock = lock;
        this.scanner = new TrashScanTask(context, lock);
        this.storagePaths = new StoragePathManager(context);
        this.scanner.setDeleter(this.storagePaths);
        this.recycler = new TrashCleaner2(context);
        this.recycler.setFileDeleter(this.storagePaths);
    }

    public void onOptionChanged(String key, String value) {
        // A value that is not an integer reaches setDeleteMode as -1.
        if ("option_recyclebin_type".equals(key)) {
            int type = -1;
            try {
                type = Integer.valueOf(value).intValue();
            } catch (Exception e) {
            }
            this.recycler.setDeleteMode(type);
        } else if ("option_fast_scan".equals(key)) {
            // Only the exact string "1" turns fast scan on; any other value, including null, turns
            // it off.
            this.fastScan = "1".equals(value);
        }
    }

    public int scan(int utype, int[] ids, ScanListener listener) {
        StatsReporter.increment(this.context, StatsReporter.CounterKey.TRASH_SCAN_COUNT.id);
        // The record loader is attached only while fast scan is on, and nothing here detaches it
        // if the option is later switched off.
        if (this.fastScan) {
            this.scanner.setListener(new CacheRecordLoader(this.context));
        }
        this.scanner.configure(utype, ids, listener);
        this.scanner.startScan();
        // Returns 1 whatever happens in startScan; cleanTrash likewise always returns 1.
        return 1;
    }

    public void cancelScan() {
        this.scanner.cancel();
    }

    public int cleanTrash(List<ScanItem> items, ScanCallback listener) {
        StatsReporter.increment(this.context, StatsReporter.CounterKey.TRASH_CLEAR_COUNT.id);
        this.recycler.setListener(listener);
        this.recycler.clearTrash(items);
        return 1;
    }

    public void cancelClean() {
        this.recycler.cancel();
    }

    public void reset() {
    }
}
