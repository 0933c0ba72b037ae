/*
 * Clears other apps' caches by one of two routes. When SdkEnv.systemTypeFlag is set, it calls
 * PackageManager's deleteApplicationCacheFiles through reflection, one package at a time, with a
 * progress report for each. Otherwise, when the ApiLevelChecker allows it, it hands the selected
 * package names to CacheDeleter. Around the clear, notifyStart moves each listed folder from
 * android/data to android/data/VendorCacheBackup on every storage path, and onError moves them
 * back. The folder list lives in a file that the constructor reads once.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SystemCacheCleaner extends AbstractTrashCleaner {
    public static final int MAX_ITEMS;
    private List<String> backupDirs;
    private final PackageManager packageManager;
    private final ApiLevelChecker sdkChecker;
    private ArrayList<String> paths;
    /**
     * False only when neither clearing route is available; in that case no folders are moved aside
     * or restored.
     */
    private boolean useCustomCache = true;
    private Method deleteCacheMethod = null;

    static {
        MAX_ITEMS = 12;
    }

    public SystemCacheCleaner(Context context, ArrayList<String> paths) {
        super(context);
        this.paths = paths;
        this.packageManager = this.context.getPackageManager();
        this.sdkChecker = new ApiLevelChecker();
        String backupDir = getBackupFilePath(this.context);
        // Read once here, so later changes made by addBackupPaths or replaceBackupPaths do not
        // reach an instance that already exists.
        this.backupDirs = FileCleaner.readLines(backupDir);
        if (!SdkEnv.systemTypeFlag && !this.sdkChecker.isSupported()) {
            this.useCustomCache = false;
        } else {
            this.useCustomCache = true;
        }
    }

    private void deleteWithReflection(List<ScanItem> items) {
        if (items != null) {
            // The reflected method is looked up once and cached for later calls. If the lookup
            // fails, the failure is logged and no item is cleared or reported.
            if (this.deleteCacheMethod == null) {
                try {
                    Method deleteApplicationCacheFiles = this.packageManager.getClass().getMethod("deleteApplicationCacheFiles", String.class, IPackageDataObserver.class);
                    this.deleteCacheMethod = deleteApplicationCacheFiles;
                } catch (Throwable e) {
                    OpLog.log(1, "cl", "deleteApplicationCacheFiles api reflect fail " + e.getMessage(), "clear_sdk_trash_clear");
                }
            }
            if (this.deleteCacheMethod == null) {
                return;
            }
            int size = items.size();
            int index = 0;
            // Progress is reported after each item's call, counting from 1 to size, whether or not
            // deleteCacheDir succeeded.
            for (ScanItem item : items) {
                deleteCacheDir(item.packageName);
                index++;
                notifyProgress(index, size, item);
            }
        }
    }

    private void freeStorage() {
        // The partition's total size is passed as the amount of storage to free.
        long dataSize = getTotalStorage();
        CacheObserver observer = new CacheObserver();
        try {
            requestFreeSpace(dataSize, observer);
            if (!observer.finished) {
                try {
                    observer.wait();
                } catch (InterruptedException e) {
                }
            }
        } catch (Throwable th) {
        }
    }

    private long getTotalStorage() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        // Widening to long before multiplying avoids int overflow: 4096-byte blocks times
        // 10,000,000 blocks is 40,960,000,000 bytes, far past Integer.MAX_VALUE.
        return ((long) fs.getBlockSize()) * fs.getBlockCount();
    }

    public void clearCache(List<ScanItem> list) {
        notifyStart();
        if (SdkEnv.systemTypeFlag) {
            deleteWithReflection(list);
        } else if (this.sdkChecker.isSupported()) {
            clearSelectedCache(list);
        } else {
            OpLog.log(1, "cl", "AppSystemCache clear failed, unsupport sdk >= 23 " + Build.VERSION.SDK_INT, "clear_sdk_trash_clear");
        }
        // onError runs as the final step on every route, and it also restores the folders moved
        // aside in notifyStart. It receives 1 unless the clear was cancelled, in which case it
        // receives 0.
        onError(!isCancelled() ? 1 : 0);
    }

    @Override
    public void onError(int ret) {
        if (this.useCustomCache && this.backupDirs != null && this.backupDirs.size() > 0) {
            // Uses the same condition as notifyStart, so folders are restored exactly when they
            // were moved aside.
            SystemClock.sleep(1000L);
            restoreFromBackup(this.context, this.paths, this.backupDirs);
        }
        super.onError(ret);
    }

    /**
     * Appends dirs to the saved list, skipping entries already present and keeping the order: a
     * saved [a, b] with dirs [b, c] becomes [a, b, c]. A null result from reading the file starts
     * from an empty list.
     */
    public static final void addBackupPaths(Context context, ArrayList<String> dirs) {
        String bpf = getBackupFilePath(context);
        List<String> pathList = FileCleaner.readLines(bpf);
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        for (String path : dirs) {
            if (!pathList.contains(path)) {
                pathList.add(path);
            }
        }
        FileCleaner.writeLines(bpf, pathList);
    }

    @Override
    public void notifyStart() {
        super.notifyStart();
        // Listed data dirs are moved aside while clearing and restored in onError
        if (this.useCustomCache && this.backupDirs != null && this.backupDirs.size() > 0) {
            backupCaches(this.context, this.paths, this.backupDirs);
        }
    }

    private void clearSelectedCache(List<ScanItem> selectedAppPaths) {
        int selectedCount;
        if (selectedAppPaths != null && (selectedCount = selectedAppPaths.size()) > 0) {
            ArrayList<String> selectedList = new ArrayList<>(selectedCount);
            for (ScanItem item : selectedAppPaths) {
                // Only items marked selectable are passed on; if none are, CacheDeleter still
                // receives an empty list.
                if (item.selectable) {
                    selectedList.add(item.packageName);
                }
            }
            CacheDeleter.deleteCaches(this.sdkChecker, this.context, selectedList);
        }
    }

    public static final String getBackupFilePath(Context context) {
        VirtualFile bpf = new VirtualFile(context.getFilesDir(), "o_c_kcp");
        String backupFile = bpf.getAbsolutePath();
        return backupFile;
    }

    /**
     * Deletes the file before writing, so the saved list becomes exactly dirs.
     */
    public static final void replaceBackupPaths(Context context, ArrayList<String> dirs) {
        VirtualFile bpf = new VirtualFile(getBackupFilePath(context));
        FileCleaner.delete(bpf, false);
        FileCleaner.writeLines(getBackupFilePath(context), dirs);
    }

    /**
     * The remove callback sets finished and succeeded under the observer's own monitor and wakes
     * any thread waiting on it, which is how deleteCacheDir learns the result.
     */
    public class CacheObserver extends IPackageDataObserver.Stub {
        boolean finished = false;
        boolean succeeded = false;

        public CacheObserver() {
        }

        @Override // android.content.pm.IPackageDataObserver
        public void onRemoveCompleted(String packageName, boolean succeeded) {
            synchronized (this) {
                this.finished = true;
                this.succeeded = succeeded;
                notifyAll();
            }
        }
    }

    private void requestFreeSpace(long idealFreeStorage, CacheObserver observer) throws Exception {
        // Looked up again on every call; a missing method throws to the caller.
        Method freeStorageAndNotifyMethod = this.packageManager.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
        freeStorageAndNotifyMethod.invoke(this.packageManager, Long.valueOf(idealFreeStorage), observer);
    }

    private boolean deleteCacheDir(String cache) {
        try {
            CacheObserver observer = new CacheObserver();
            try {
                this.deleteCacheMethod.invoke(this.packageManager, cache, observer);
            } catch (Throwable e) {
                OpLog.log(1, "cl", "deleteApplicationCacheFiles fail " + cache + " " + e.getMessage(), "clear_sdk_trash_clear");
                return false;
            }
            // finished is checked under the same monitor the callback takes, so a callback
            // arriving between the check and the wait blocks until wait releases the lock, and it
            // is not missed. After at most one second, the current succeeded value is returned,
            // which is false if no callback came.
            synchronized (observer) {
                if (!observer.finished) {
                    try {
                        observer.wait(1000L);
                    } catch (InterruptedException e) {
                    }
                }
                return observer.succeeded;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * A null paths or dirs falls back to every storage path or the saved backup list. Each dir is
     * moved from android/data/VendorCacheBackup back to android/data, then the backup root is
     * removed if every dir was moved back.
     */
    public static void restoreFromBackup(Context context, List<String> paths, List<String> dirs) {
        if (paths == null) {
            StoragePathManager sdManager = new StoragePathManager(context);
            paths = sdManager.getPaths();
        }
        if (dirs == null) {
            dirs = FileCleaner.readLines(getBackupFilePath(context));
        }
        if (paths != null) {
            for (String path : paths) {
                StringBuilder sb = new StringBuilder();
                sb.append(path).append(File.separator).append("android/data");
                String dataPath = sb.toString();
                StringBuilder backupBuilder = new StringBuilder();
                backupBuilder.append(path).append(File.separator).append("android/data/VendorCacheBackup");
                String backupPath = backupBuilder.toString();
                // The backup root is removed only when no backed-up folder is left behind, so a
                // folder that failed to move back is not deleted along with it.
                boolean allRestored = true;
                for (String dir : dirs) {
                    String backupDir = android.support.v4.media.h_2.i(backupPath, dir);
                    String dataDir = android.support.v4.media.h_2.i(dataPath, dir);
                    moveWithRetry(backupDir, dataDir);
                    if (new VirtualFile(backupDir).exists()) {
                        allRestored = false;
                    }
                }
                if (allRestored) {
                    deleteQuietly(backupPath);
                }
            }
        }
    }

    public static void backupCaches(Context context, List<String> paths, List<String> dirs) {
        if (paths == null) {
            StoragePathManager sdManager = new StoragePathManager(context);
            paths = sdManager.getPaths();
        }
        if (dirs == null) {
            dirs = FileCleaner.readLines(getBackupFilePath(context));
        }
        if (paths != null) {
            for (String path : paths) {
                StringBuilder sb = new StringBuilder();
                sb.append(path).append(File.separator).append("android/data");
                String dataPath = sb.toString();
                StringBuilder backupBuilder = new StringBuilder();
                backupBuilder.append(path).append(File.separator).append("android/data/VendorCacheBackup");
                String backupPath = backupBuilder.toString();
                for (String dir : dirs) {
                    String dataDir = android.support.v4.media.h_2.i(dataPath, dir);
                    String backupDir = android.support.v4.media.h_2.i(backupPath, dir);
                    // moveWithRetry returns at once when the source is missing, so a listed folder
                    // that is absent under android/data is simply skipped.
                    moveWithRetry(dataDir, backupDir);
                }
            }
        }
    }

    private static void deleteQuietly(String path) {
        // Makes up to three attempts, sleeping 300 ms only when the delete throws, and stops as
        // soon as the root is gone.
        for (int i = 1; i <= 3; i++) {
            VirtualFile root = new VirtualFile(path);
            try {
                FileCleaner.delete(root, true);
            } catch (Exception e) {
                SystemClock.sleep(300L);
            }
            if (!root.exists()) {
                return;
            }
        }
    }

    /**
     * Makes up to three tries. A missing source returns at once, and success means the source is
     * gone and the target exists. The 5-second pause follows only an exception; a rename that
     * merely returns false is retried immediately, so three such failures leave the folder where
     * it was.
     */
    private static void moveWithRetry(String from, String to) {
        for (int i = 1; i <= 3; i++) {
            VirtualFile file = new VirtualFile(from);
            if (!file.exists()) {
                return;
            }
            VirtualFile toFile = new VirtualFile(to);
            try {
                file.renameTo(toFile);
            } catch (Exception e) {
                SystemClock.sleep(5000L);
            }
            boolean ok = !file.exists() && toFile.exists();
            if (ok) {
                return;
            }
        }
    }
}
