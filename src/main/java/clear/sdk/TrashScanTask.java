/*
 * Runs one complete trash scan and merges results and progress from several scanners into the
 * single listener inherited from AbstractScanner. startScan prepares shared state, then
 * runScanTasks runs these steps in order: the app system cache scanner, special and debris scans
 * on their own threads, path scanner initialisation and scan, and finally the all-disk scan. It
 * then waits up to 40 seconds for the background work and cancels whatever remains. Each phase
 * writes its own progress share into fields guarded by an optional shared lock, and reportProgress
 * sums those shares into a single growing value out of 1000. Results from every scanner pass
 * through reportResult under the same lock, so the listener sees them one at a time.
 */
package clear.sdk;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.qihoo.cleandroid.sdk.utils.OpLog;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;

public class TrashScanTask extends AbstractScanner {
    private TrashScanner2 pathScanner;
    private AppSystemCacheScanner systemCacheScanner;
    private DirDetector dirDetector;
    private PathFilter pathFilter;
    private TrashRuleManager ruleManager;
    private List<String> packageList;
    private AllDiskScanner allDiskScanner;
    /**
     * The total reported with every progress callback. It equals the sum of the phase budgets: 200
     * + 400 + 300 + 50 + 50.
     */
    private volatile int mTotal = 1000;
    private CacheRecordLoader mListener2 = null;
    private TrashScanner specialTask = null;
    private FileScanTask debrisTask = null;
    private ArrayList<String> volumePaths;
    private List<StorageDeviceUtils.StorageDevice> storageDevices;
    /**
     * Per-phase progress shares. System cache reaches at most 200, the path scan 400 and the
     * all-disk scan 300, and each init step adds a fixed 50.
     */
    private int systemCacheProgress;
    private int pathProgress;
    private int fileCacheProgress;
    private int allDiskInitProgress;
    private int pathInitProgress;
    /**
     * Highest sum reported so far, which keeps reported progress from moving backwards. It is
     * reset by initScanState.
     */
    private int maxProgress;
    /**
     * Supplied by the caller and possibly null, in which case lock and unlock do nothing. It
     * serialises progress fields and listener calls across scanner threads.
     */
    private Lock mLock;

    private final ScanListener systemCacheCallback = new ScanListener() {
        long startTime = 0;

        @Override
        public void onStart() {
            // The start time is kept in the callback itself so that onComplete can report how long
            // the system cache scan took.
            startTime = System.currentTimeMillis();
            OpLog.log(1, title, "AppSystemCache scan start", "clear_sdk_trash_clear");
        }

        @Override
        public void onComplete(int result) {
            String spent = String.valueOf(System.currentTimeMillis() - startTime);
            CollectCache.getInstance().collect("cl", "stasc", spent);
            OpLog.log(1, title, "AppSystemCache scan end time:" + spent, "clear_sdk_trash_clear");
            try {
                // unlock sits outside the try, so it still runs when the guarded code throws and
                // the throwable is swallowed.
                lock();
                systemCacheProgress = 200;
            } catch (Throwable e) {
            }
            unlock();
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFileFound(int progress, int total, String path) {
            try {
                lock();
                if (total > 0) {
                    // Scales the scanner's own count into its 200-point share. For example, 30 of
                    // 60 gives 30 * 200 / 60 = 100. A total of 0 leaves the share unchanged but
                    // still reports.
                    systemCacheProgress = progress * 200 / total;
                }
                reportProgress(path);
            } catch (Throwable e) {
            }
            unlock();

        }

        @Override
        public void onTaskResult(ScanItem item) {
            reportResult(item);
        }
    };

    private final ScanListener pathCallback = new ScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onFileFound(int progress, int total, String path) {
            try {
                lock();
                if (total > 0) {
                    // Same scaling into a 400-point share: 15 of 60 gives 15 * 400 / 60 = 100.
                    pathProgress = progress * 400 / total;
                }
                reportProgress(path);
            } catch (Throwable e) {
            }
            unlock();
        }

        @Override
        public void onComplete(int result) {
            try {
                lock();
                pathProgress = 400;
            } catch (Throwable e) {
            }
            unlock();
        }

        @Override
        public void onTaskResult(ScanItem item) {
            reportResult(item);
        }
    };

    private final ScanListener allDiskCallback = new ScanListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onFileFound(int progress, int total, String path) {
            try {
                lock();
                if (total > 0) {
                    // Same scaling into a 300-point share: 20 of 40 gives 20 * 300 / 40 = 150.
                    fileCacheProgress = progress * 300 / total;
                }
                reportProgress(path);
            } catch (Throwable e) {
            }
            unlock();
        }

        @Override
        public void onComplete(int result) {
            try {
                lock();
                fileCacheProgress = 300;
            } catch (Throwable e) {
            }
            unlock();
        }

        @Override
        public void onTaskResult(ScanItem item) {
            reportResult(item);
        }
    };

    public TrashScanTask(Context context, Lock lock) {
        super(context);
        // The lock may be null. The title "cl" tags every log line and collected statistic from
        // this task.
        mLock = lock;
        title = "cl";
    }

    private void cleanup() {
        // ruleManager is created in initScanState, so this must only run after a scan has been set
        // up.
        ruleManager.release();
        if (allDiskScanner != null) {
            allDiskScanner.release();
        }
        try {
            if (packageList != null) {
                packageList.clear();
                packageList = null;
            }
        } catch (Exception e) {
        }
    }

    private void lock() {
        if (mLock != null) {
            mLock.lock();
        }
    }

    private void unlock() {
        if (mLock != null) {
            mLock.unlock();
        }
    }

    /**
     * The order of steps is required. Volume paths and storage devices are fetched after the
     * system cache scan and then shared by every later scanner. The all-disk scanner is
     * initialised before the path scanner is linked to it. The path scanner's scanned paths are
     * handed to the all-disk scanner before either full scan runs.
     */
    private void runScanTasks() {
        long t2 = 0;
        final long t_all = System.currentTimeMillis();
        long ta = t_all;
        systemCacheScanner = new AppSystemCacheScanner(context, pathFilter, ruleManager);
        systemCacheScanner.configure(sourceType, categories, systemCacheCallback);
        systemCacheScanner.setPackages(packageList);
        long t1 = 0;
        if (SdkConfig.enabled) {
            t1 = System.currentTimeMillis();
        }

        try {
            // Runs on the calling thread, and a throwable is reported rather than aborting the
            // remaining phases.
            systemCacheScanner.run();
        } catch (Throwable e) {
            SdkEnv.handleException(1, 322, 1, e);
        }

        OpLog.log(1, title, "AppSystemCache scan init time:" + (System.currentTimeMillis() - ta), "clear_sdk_trash_clear");
        ta = System.currentTimeMillis();

        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanTask.TrashScanAppSystemCache 1.scan cost:"
                    + (System.currentTimeMillis() - t1));
        }

        // Clears the deleter's paths before getPaths, so the volume list is fetched again for this
        // scan.
        deleter.paths = null;
        volumePaths = deleter.getPaths();
        storageDevices = StorageDeviceUtils.getAllStorageDeviceListWithoutUSB(context);

        if (SdkConfig.forced) {
            if (volumePaths != null) {
                OpLog.log(2, title, "mVSP: " + Arrays.toString(volumePaths.toArray()), "clear_sdk_trash_clear");
            }
            if (storageDevices != null) {
                OpLog.log(2, title, "mSDL: " + Arrays.toString(storageDevices.toArray()), "clear_sdk_trash_clear");
            }
        }

        if (mListener2 != null) {
            // The state listener must be loaded before the path scanner receives it below.
            mListener2.ensureLoaded();
        }
        final FileScanner3 fileScanner = new FileScanner3(context);
        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath TrashConfigHelper.parse cost:" + (System.currentTimeMillis() - t1));
        }
        // Starts only a background thread and returns at once. The fixed 50-point init share is
        // then credited.
        startSpecialScan(fileScanner, volumePaths);
        allDiskInitProgress = 50;

        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath scanFileCache " + "cost:" + (System.currentTimeMillis() - t1));
        }

        allDiskScanner = new AllDiskScanner(context);
        allDiskScanner.configure(sourceType, categories, allDiskCallback);
        allDiskScanner.setStorageInfo(storageDevices, volumePaths, ruleManager);
        allDiskScanner.setDeleter(deleter);

        if (SdkConfig.enabled) {
            t2 = System.currentTimeMillis();
        }

        try {
            // Initialisation steps run in this order. If any throws, the rest are skipped, but the
            // scan still continues.
            allDiskScanner.initConfig();
            allDiskScanner.initRules();
            allDiskScanner.initTargets();
        } catch (Throwable e) {
            SdkEnv.handleException(1, 35, 1, e);
        }

        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanAllDisk 4.TrashScanAllDisk.init cost:"
                    + (System.currentTimeMillis() - t2));
        }

        pathScanner = new TrashScanner2(context, pathFilter, ruleManager, dirDetector);
        pathScanner.setScanStateListener(mListener2);
        pathScanner.configure(sourceType, categories, pathCallback);
        pathScanner.setScanConfig(storageDevices, volumePaths, packageList, fileScanner);

        try {
            pathScanner.startScan();
        } catch (Throwable e) {
            SdkEnv.handleException(1, 321, 1, e);
        }
        // Credits the path scanner's fixed 50-point init share whether or not startScan succeeded.
        pathInitProgress = 50;

        OpLog.log(1, title, "PathScanTask init time:" + (System.currentTimeMillis() - ta), "clear_sdk_trash_clear");
        ta = System.currentTimeMillis();
        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 3.PathScanTask.init cost:" + (System.currentTimeMillis() - t2));
        }

        startDebrisScan(volumePaths);
        // Gives the path scanner a reference to the all-disk scanner before refreshScan runs
        // below.
        pathScanner.setScanCallback(allDiskScanner);
        final List<String> scannedPaths = pathScanner.getScannedPaths();
        // When category 35 is not requested, "dcim" and "pictures" are added to the path list
        // handed to the all-disk scanner alongside the path scanner's own entries.
        if (!isTaskEnabled(categories, 35) && scannedPaths != null) {
            scannedPaths.add("dcim");
            scannedPaths.add("pictures");
        }
        allDiskScanner.setScannedPaths(scannedPaths, pathScanner.pathInfoMap);


        // Cancellation is checked only between phases. A cancelled scan returns without waiting
        // for or cancelling the background threads here.
        if (isCancelled()) {
            return;
        }
        OpLog.log(1, title, "AllDiskScan init time:" + (System.currentTimeMillis() - ta), "clear_sdk_trash_clear");
        ta = System.currentTimeMillis();
        if (SdkConfig.enabled) {
            t2 = System.currentTimeMillis();
        }

        try {
            pathScanner.refreshScan();
        } catch (Throwable e) {
            SdkEnv.handleException(1, 321, 1, e);
        }

        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanTask 5.TrashScanPath.scan cost:" + (System.currentTimeMillis() - t2));
        }

        // Each listener.onProgress call passes a category code rather than a percentage, and only
        // for categories the caller requested.
        if (isTaskEnabled(categories, 323)) {
            listener.onProgress(323);
        }

        if (isTaskEnabled(categories, 33)) {
            listener.onProgress(33);
        }

        String d2 = String.valueOf(System.currentTimeMillis() - ta);
        CollectCache.getInstance().collect("cl", "sttp", d2);
        OpLog.log(1, title, "PathScan time:" + d2, "clear_sdk_trash_clear");
        ta = System.currentTimeMillis();
        if (isCancelled()) {
            return;
        }

        final long ts_all = System.currentTimeMillis();
        try {
            allDiskScanner.scan();
        } catch (Throwable e) {
            SdkEnv.handleException(1, 35, 1, e);
        }

        // Unlike the other timing logs, this line is not gated by SdkConfig.enabled.
        Log.e("clear_sdk_speed","TrashScanTask 6.TrashScanAllDisk.scan cost:"
                + (System.currentTimeMillis() - ts_all));

        if (isTaskEnabled(categories, 34)) {
            listener.onProgress(34);
        }
        if (isTaskEnabled(categories, 35)) {
            listener.onProgress(35);
        }
        if (isTaskEnabled(categories, 36)) {
            listener.onProgress(36);
        }

        String d3 = String.valueOf(System.currentTimeMillis() - ta);
        CollectCache.getInstance().collect("cl", "stdk", d3);
        OpLog.log(1, title, "AllDiskScan time:" + d3, "clear_sdk_trash_clear");
        // Wait up to 40 seconds for the background scans to finish
        while (!((specialTask == null || specialTask.running) && systemCacheScanner.stopped
                && (debrisTask == null || debrisTask.running))) {
            // The 40-second deadline is measured from the start of runScanTasks, not from this
            // loop. If earlier phases already used 40 seconds, the loop exits on its first pass. A
            // background task whose field is still null counts as finished.
            if (System.currentTimeMillis() - t_all >= 40000) {
                break;
            }
            if (isCancelled()) {
                return;
            }
            // Polls every 100 ms instead of blocking on the worker threads.
            SystemClock.sleep(100);
        }

        if (System.currentTimeMillis() - t_all > 40000) {
            OpLog.log(1, title, "AppSystemCache scan timeout ", "clear_sdk_trash_clear");
        }
        // After the wait, any scanner still not reporting done is cancelled so the scan can
        // finish.
        if (!systemCacheScanner.stopped) {
            systemCacheScanner.cancel();
        }
        if (specialTask != null && !specialTask.running) {
            specialTask.cancel();
        }
        if (debrisTask != null && !debrisTask.running) {
            debrisTask.cancel();
        }

        // Category 32 is signalled only after the wait, once the special scan has been given its
        // chance to finish.
        if (isTaskEnabled(categories, 32)) {
            listener.onProgress(32);
        }


        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanTask end doScan cost:"
                    + (System.currentTimeMillis() - t_all));
        }

    }

    /**
     * Must run before runScanTasks: it zeroes every progress share and creates the filter, rule
     * manager and package list that all the scanners share.
     */
    private void initScanState() {
        systemCacheProgress = 0;
        pathProgress = 0;
        fileCacheProgress = 0;
        allDiskInitProgress = 0;
        pathInitProgress = 0;
        maxProgress = 0;
        pathFilter = PathFilter.getInstance(context);
        ruleManager = new TrashRuleManager(context);
        packageList = ScanUtils.getInstalledPackageNames(context);
    }

    /**
     * Runs the whole scan synchronously on the caller's thread. Afterwards it records timings and
     * cancel state, sets both SDK flags, triggers the cleaner and stats report when online, runs
     * directory detection if its config is valid, and saves path info once per install for
     * sourceType 11.
     */
    public void startScan() {
        FileListCache.getInstance().clear();
        long t_begin = System.currentTimeMillis();

        OpLog.log(1, title, "scan start " + Build.VERSION.SDK_INT, "clear_sdk_trash_clear");
        CollectCache.getInstance().collect("cl", "sc", "scan");
        CollectCache.getInstance().collect("cl", "cty", String.valueOf(sourceType));

        // Cloud sync state is decided once per scan. When it is due, previously gathered upload
        // and trash paths are cleared before new ones are collected.
        CloudTrashSync.enabled = CloudTrashSync.isScanDue(context);
        if (CloudTrashSync.enabled) {
            CloudTrashSync.clearUploadPaths();
            CloudTrashSync.clearTrashPaths();
        }

        dirDetector = new DirDetector(context);
        dirDetector.loadConfig();
        notifyStart();
        initScanState();
        runScanTasks();
        // Passes 1 for a scan that completed and 0 for a cancelled one.
        notifyError(!isCancelled() ? 1 : 0);
        // cleanup runs even after cancellation, so the rule manager and all-disk scanner are
        // always released here.
        cleanup();

        String d = String.valueOf(System.currentTimeMillis() - t_begin);
        CollectCache.getInstance().collect("cl", "st", d);
        CollectCache.getInstance().collect("cl", "canc", String.valueOf(isCancelled() ? 1 : 0));
        CollectCache.getInstance().save("cl");
        OpLog.log(1, title, "scan end time:" + d, "clear_sdk_trash_clear");
        new CacheSpeedChecker(context).runSpeedCheck(null, null, false);
        SdkEnv.setCacheFlag(true);
        SdkEnv.setTrashFlag(true);

        if (DeviceInfo.isOnline(context)) {
            TrashCleaner3.start(context);
            StatsReporter.report(context);
        }
        CleanRuleManager crm = new CleanRuleManager(context);
        crm.uploadPendingPaths();
        if (dirDetector.isConfigValid()) {
            dirDetector.runDetection();
        }

        // The "key_pdf_saved" preference makes this save happen at most once. Later scans skip it.
        if (11 == sourceType && !PrefsManager.getInstance().getBoolean("key_pdf_saved", false)) {
            PathCache pc = new PathCache(context);
            pc.save(pathScanner.pathInfoMap);
            PrefsManager.getInstance().putBoolean("key_pdf_saved", true);
        }
    }

    @Override
    public void cancel() {
        // Each scanner is cancelled only if it has been created, so cancelling before or during
        // setup is allowed.
        if (systemCacheScanner != null) {
            systemCacheScanner.cancel();
        }
        if (pathScanner != null) {
            pathScanner.cancel();
        }
        if (allDiskScanner != null) {
            allDiskScanner.cancel();
        }
        super.cancel();
    }

    /**
     * Must be set before startScan. runScanTasks reads it once to load records and to pass it to
     * the path scanner.
     */
    public void setListener(CacheRecordLoader listener) {
        mListener2 = listener;
    }

    private void startSpecialScan(FileScanner3 fileScanner, ArrayList<String> paths){
        // Requires the cache flag and category 32. specialTask is assigned inside the new thread,
        // so the wait loop in runScanTasks sees null until that thread has started.
        if (SdkEnv.isCacheFlag() && isTaskEnabled(categories, 32)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        specialTask = new TrashScanner(context, fileScanner, paths);
                        specialTask.setFilters(pathFilter, ruleManager);
                        // Only results are forwarded. This scanner's progress callbacks are
                        // ignored, so it adds nothing to the 1000-point total.
                        specialTask.configure(-1, null, new ScanListener() {
                            @Override
                            public void onStart() { }

                            @Override
                            public void onProgress(int progress) { }

                            @Override
                            public void onFileFound(int index, int total, String path) { }

                            @Override
                            public void onComplete(int result) { }

                            @Override
                            public void onTaskResult(ScanItem item) {
                                reportResult(item);
                            }
                        });


                        long t_begin = System.currentTimeMillis();
                        OpLog.log(1, title, "Special scan start", "clear_sdk_trash_clear");
                        specialTask.execute();
                        String d = String.valueOf(System.currentTimeMillis() - t_begin);
                        CollectCache.getInstance().collect("cl", "stsp", d);
                        OpLog.log(1, title, "Special scan time:" + d, "clear_sdk_trash_clear");
                        if (SdkConfig.enabled) {
                            Log.e("clear_sdk_speed", "TrashScanTask.scanFileCache 2.scan cost:" + d);
                        }
                    } catch (Throwable t) {
                        SdkEnv.handleException(1, 324, 1, t);
                    }
                }
            }, "s_cl-scantask-0").start();
        }
    }

    private void startDebrisScan(ArrayList<String> paths) {
        // Gated by the debris switch and category 36. As with the special scan, the task field is
        // set on the worker thread, and only results reach the listener.
        if (SdkEnv.debrisSwitch && isTaskEnabled(categories, 36)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        debrisTask = new FileScanTask(context, paths);
                        debrisTask.configure(-1, null, new ScanListener() {
                            @Override
                            public void onStart() { }

                            @Override
                            public void onProgress(int progress) { }

                            @Override
                            public void onFileFound(int index, int total, String path) { }

                            @Override
                            public void onComplete(int result) { }

                            @Override
                            public void onTaskResult(ScanItem item) {
                                reportResult(item);
                            }
                        });

                        long t_begin = System.currentTimeMillis();
                        OpLog.log(1, title, "debris scan start", "clear_sdk_trash_clear");
                        debrisTask.run();
                        String d = String.valueOf(System.currentTimeMillis() - t_begin);
                        OpLog.log(1, title, "debris scan time:" + d, "clear_sdk_trash_clear");

                        if (SdkConfig.enabled) {
                            Log.e("clear_sdk_speed", "TrashScanTask.debris 1.scan cost:" + d);
                        }
                    } catch (Throwable t) {
                        SdkEnv.handleException(1, 406, 1, t);
                    }
                }
            }, "s_cl-scantask-1").start();
        }
    }

    // Progress never goes backwards and is capped below the total until the scan ends
    private final void reportProgress(String path) {
        // Callers hold the lock when calling this. When every share is full, the sum is 200 + 400
        // + 300 + 50 + 50 = 1000, which is held at 950, so the bar reaches the total only through
        // the final progress callbacks.
        int progress = systemCacheProgress + pathProgress + fileCacheProgress + allDiskInitProgress + pathInitProgress;
        if (progress > maxProgress) {
            maxProgress = progress;
        }
        if (maxProgress > 950) {
            maxProgress = 950;
        }
        this.listener.onFileFound(maxProgress, mTotal, path);
    }

    private final void reportResult(ScanItem item) {
        try {
            lock();
            // The filter is applied and selectability is updated before the listener sees the
            // item, and the lock keeps results from the main thread and worker threads from
            // interleaving.
            PathFilter.applyFilter(item, this.pathFilter);
            item.updateSelectable();
            this.listener.onTaskResult(item);
        } catch (Throwable e) {
        }
        unlock();

    }

    // A null category list enables every type; category 32 also covers type 322
    public static boolean isTaskEnabled(int[] categories, int type) {
        if (categories == null) {
            return true;
        }

        // For example, categories {32} enable both type 32 and type 322 but not 323, and an empty
        // array enables nothing.
        for (int i : categories) {
            if (i == type) {
                return true;
            } else if ((32 == i) && (322 == type)) {
                return true;
            }
        }
        return false;
    }
}
