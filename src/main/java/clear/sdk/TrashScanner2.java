/*
 * Scans device storage for removable data in two phases, working on ScanItem trees. startScan
 * builds the candidate lists. loadScanList matches a storage tree against a CacheSession, resolves
 * each item's owning package on a worker pool, adds package rule groups and applies exclusions;
 * processTrashInfos then applies flag, category and protected-path filters and records display
 * info in pathInfoMap. refreshScan walks the surviving items on disk through scanPathsForItem and
 * calcFileSizeAndNum, raises progress under a shared lock, and hands finished items to the
 * listener through checkAndReport and adjustAndReport. setScanConfig has to run before startScan,
 * and startScan before refreshScan, because the scan roots, rules, keep list and candidate lists
 * are set only there.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.plugins.ISDKAssist;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.qihoo.cleandroid.sdk.utils.OpLog;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 垃圾扫描
 */
public class TrashScanner2 extends AbstractScanner {
    private static List<String> presetPaths;
    private static List<String> presetNames;
    /**
     * Both filters come from the constructor; filterByRules returns its input untouched when
     * either of them is null.
     */
    private PathFilter pathFilter;
    private TrashRuleManager appFilter;
    private final PackageManager packageManager;
    /**
     * Fixed pool created in scanTrashInfos and shut down and cleared at the end of that call; it
     * is null at other times.
     */
    private ExecutorService scanExecutor = null;
    /**
     * Read only by calcFileSizeAndNum, which passes it to ExcludeRules.sizeLimit to get the
     * per-root byte cap.
     */
    private List<StorageDeviceUtils.StorageDevice> storageDevices = null;
    private ArrayList<String> rootScanPaths;
    /**
     * Filled from SdkEnv.getAppClonePaths in setScanConfig; the clone pass in startScan and
     * refreshScan runs only when this is non-empty.
     */
    private ArrayList<String> cloneScanPaths;
    /**
     * Set only by startScan; refreshScan and countTrashItems read it and assume it is non-null.
     */
    private ArrayList<ScanItem> rootTrashInfos;//根目录下的垃圾集合
    private ArrayList<ScanItem> cloneTrashInfos;//分身根目录下的垃圾集合
    private AllDiskScanner scanCallback = null;
    private FileScanner3 trashRules;
    /**
     * Created lazily by saveTrashItem under lock and stopped by cancel(); one instance serves all
     * worker threads.
     */
    private RuleScanner trashMerger = null;
    /**
     * Holds the session opened by the current loadScanList call; it is closed and set back to null
     * before that call returns, so cancel() only flags a live session.
     */
    private CacheSession trashDatabase;
    /**
     * Comes in as the ExcludeRules argument of setScanConfig; it is added to trashRules and passed
     * to every exclusion filter in loadScanList.
     */
    private List<String> keepList;
    /**
     * Maps lower-cased paths (Locale.US) to display info; filled by loadPathInfoMap and
     * saveCacheMap once startScan creates it, and null before that.
     */
    public HashMap<String, PathInfoStore.PathInfo> pathInfoMap;
    /**
     * Grows across loadScanList calls and is never cleared here, so the clone pass skips groups
     * already taken by the root pass.
     */
    private List<String> scannedPaths = null;
    private DirDetector trashReporter;
    private RootScanner trashCollector;
    /**
     * Numerator and denominator for notifyProgress; scanCount is raised only inside
     * synchronized(lock), because several pool threads report at once.
     */
    private int scanCount = 0;
    private int scanTotal = 0;
    private final Object lock = new Object();

    /**
     * Paths from CleanConfig; scanPathsForItem skips such a path entirely when
     * ExcludeRules.isCovered says another scan path already covers it.
     */
    private List<String> skippedPkgs = null;
    /**
     * Read by filterByRules: items of type 321 survive only while this is true.
     */
    private boolean ignoreSystemTrash = false;
    /**
     * Read by filterByRules: items of type 33 are dropped unless this is true.
     */
    private boolean scanMediaCache = false;
    private boolean scanAppData = false;
    /**
     * When true, calcFileSizeAndNum hands files above VideoScanner.minVideoSize to scanCallback.
     */
    private boolean scanLargeFiles = false;
    /**
     * When true, calcFileSizeAndNum hands files accepted by ScanUtils.isApkFile to scanCallback
     * and skips the large-file check for them.
     */
    private boolean scanUnused = false;

    private boolean scanHidden = false;
    private CacheRecordLoader scanStateListener = null;

    /**
     * Takes the two path filters and the optional reporter, reads the plain-entry list from
     * CleanConfig once, and creates the RootScanner that loadScanList uses to build its final
     * results.
     */
    public TrashScanner2(Context context, PathFilter pathFilter, TrashRuleManager appFilter, DirDetector trashReport) {
        super(context);
        this.pathFilter = pathFilter;
        this.appFilter = appFilter;
        this.packageManager = this.context.getPackageManager();
        this.skippedPkgs = CleanConfig.getInstance().getPlainEntries();
        this.scannedPaths = new ArrayList<>();
        this.trashReporter = trashReport;
        this.trashCollector = new RootScanner(context);
    }

    /**
     * Returns the internal list itself, not a copy, so later loadScanList calls keep adding to
     * what a caller holds.
     */
    public List<String> getScannedPaths() {
        return this.scannedPaths;
    }


    public void startScan() {
        // Each flag is read once per scan from the requested categories; every later filter reads
        // the fields, not categories.
        this.ignoreSystemTrash = TrashScanTask.isTaskEnabled(this.categories, 32);
        this.scanMediaCache = TrashScanTask.isTaskEnabled(this.categories, 33);
        this.scanAppData = TrashScanTask.isTaskEnabled(this.categories, 323);
        this.scanLargeFiles = TrashScanTask.isTaskEnabled(this.categories, 35);
        this.scanUnused = TrashScanTask.isTaskEnabled(this.categories, 34);
        this.scanHidden = TrashScanTask.isTaskEnabled(this.categories, 36);
        long time = 0;
        // Timing is taken only when speed logging is on; otherwise time stays 0 and is only used
        // inside the same guarded blocks.
        if (SdkConfig.enabled) {
            time = System.currentTimeMillis();
        }
        //加载默认路径包含的垃圾列表
        ArrayList<ScanItem> rootTrashInfoList = this.loadScanList(this.rootScanPaths, false);
        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 3.1 loadScanList cost:" + (System.currentTimeMillis() - time));
            time = System.currentTimeMillis();
        }
        //分身目录下的垃圾列表
        ArrayList<ScanItem> cloneTrashInfoList = new ArrayList<>();
        // The clone pass runs only with configured clone paths, and from its result only items of
        // type 321 or 33 are kept.
        if (this.cloneScanPaths != null && this.cloneScanPaths.size() > 0) {
            ArrayList<ScanItem> tmpTrashInfoList = this.loadScanList(this.cloneScanPaths, true);
            if (tmpTrashInfoList.size() > 0) {
                for (ScanItem ti : tmpTrashInfoList) {
                    if (321 == ti.type || 33 == ti.type) {
                        cloneTrashInfoList.add(ti);
                    }
                }
                // Kept clone items get the localized clone word (fallback "AppClone") appended in
                // parentheses, and both the items and their children are marked expanded.
                String titleText = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.APP_CLONE, "\u5206\u8eab", "AppClone");
                for (ScanItem trashInfo : cloneTrashInfoList) {
                    trashInfo.expanded = true;
                    trashInfo.label += "(" + titleText + ")";
                    if (trashInfo.children != null && trashInfo.children.size() > 0) {
                        Iterator<ScanItem> iterator = trashInfo.children.iterator();
                        while (iterator.hasNext()) {
                            ScanItem it = iterator.next();
                            it.expanded = true;
                        }
                    }
                }
            }
        }
        // Returning here leaves pathInfoMap, rootTrashInfos and cloneTrashInfos as they were from
        // any earlier run.
        if(this.isCancelled()) {
            return;
        }
        // The map must exist before loadPathInfoMap and processTrashInfos run, because both of
        // them return early when it is null.
        this.pathInfoMap = new HashMap<>();
        loadPathInfoMap();
        //过滤指定的垃圾
        this.rootTrashInfos = processTrashInfos(rootTrashInfoList);
        this.cloneTrashInfos = processTrashInfos(cloneTrashInfoList);
        //计算总共的扫描项目数量，放入scanTotal中，用来计算百分比
        this.countTrashItems();
        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 3.2 loadScanList cost:" + (System.currentTimeMillis() - time));
        }
    }

    /**
     * notifyStart is sent first, but an empty root path list returns without calling notifyError.
     * Clone items are scanned after the root items and only when some survived filtering;
     * notifyError then gets 1 when the scan was not cancelled and 0 when it was.
     */
    public void refreshScan() {
        this.notifyStart();
        if(CollectionUtils.isEmpty(this.rootScanPaths)) {
            return;
        }
        //扫描根目录的拟清理列表
        this.scanTrashInfos(this.rootScanPaths, this.rootTrashInfos);
        //扫描分身目录的拟清理列表
        if (this.cloneTrashInfos.size() > 0 && this.cloneScanPaths != null) {
            this.scanTrashInfos(this.cloneScanPaths, this.cloneTrashInfos);
        }
        int success = this.isCancelled() ? 0 : 1;
        this.notifyError(success);
    }

    private ArrayList<ScanItem> loadScanList(final ArrayList<String> range, final boolean isClone) {
        final List<ScanItem> scanList = androidx.media3.common.util.g_2.r();
        long start = System.currentTimeMillis();
        // Builds the on-disk tree for the given roots; the cache session below matches candidate
        // items against it.
        TreeNode tree = FileScanner2.scanStorage(this.context, range);
        // A fresh session replaces the field and becomes the rule callback, so rule matches made
        // during this call are recorded in it; the keep list is added as rules before any
        // matching.
        this.trashDatabase = new CacheSession(this.context);
        this.trashRules.setCallback(this.trashDatabase);
        this.trashRules.addRules(this.keepList);
        // ScanSession is initialised only when the uninstall check is on, and finish() below uses
        // the same condition, so the two calls always pair up.
        final ScanSession scanSession = new ScanSession(this.context, range);
        final List<String> logMissingApps = new ArrayList<String>();
        if (SdkEnv.isUninstallTrashCheck()) scanSession.init();
        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 3.1.1 loadScanList cost:" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
        }

        List<ScanItem> list = null;
        // Any failure in the session scan is swallowed and leaves list null, which takes the
        // early-return branch below.
        try {
            list = this.trashDatabase.scan(tree, true);
        } catch (Throwable e) {}

        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 3.1.2 loadScanList cost:" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
        }

        // Without a result, the session is closed and the field cleared so cancel() cannot flag a
        // closed session; the returned copy holds only what scanList held on creation, since
        // nothing has been added to it.
        if (list == null) {
            this.trashDatabase.close();
            this.trashDatabase = null;
            return new ArrayList<>(scanList);
        } else {
            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.3 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            // Shared by all pool tasks; scanTrashNode adds the kind of each item it marks as
            // suspected, and the list is stored in ScanRecordStore after the pool finishes.
            final ArrayList<String> notSetupedPkgs = new ArrayList<>(4);
            // Localized prefix (fallback "Suspected") that scanTrashNode puts in front of labels
            // of items whose package it cannot resolve.
            final String trashAppLabel = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.SUSPECTED, "\u7591\u4f3c", "Suspected");
            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.4 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            // Core and max size are both the core thread count; with an unbounded queue the
            // CallerRunsPolicy is reached only if the pool rejects work, and then the submitting
            // thread runs the task itself.
            int threadCount = ScanUtils.getCoreThreadCount();
            final ScanExecutor scanExecutor = new ScanExecutor("s_cl-p-scanp-0", threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());
            // The submit loop checks this flag and stops queuing once it is true; it stays false
            // until the pool has been waited on.
            scanExecutor.enabled = false;
            if (SdkConfig.enabled) {
                Log.d("cl", "clear_sdk,loadScanList, threadCount: " + threadCount + ",rootTrashInfoList.size(): " + list.size());
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.5 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            for(int i = 0; i < list.size(); ++i) {
                final ScanItem item = (ScanItem) list.get(i);
                // Null items are skipped; cancellation stops new submissions, though the loop
                // keeps iterating. Items of type 323 go straight into scanList without package
                // resolution, and all other items are resolved on the pool by scanTrashNode.
                if (!this.isCancelled() && !scanExecutor.enabled && item != null) {
                    if (323 == item.type) {
                        scanList.add(item);
                    } else {
                        scanExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                long start = System.currentTimeMillis();
                                // A failure in one item is swallowed so that the remaining tasks
                                // still run and the pool still drains.
                                try {
                                    TrashScanner2.this.scanTrashNode(TrashScanner2.this.trashDatabase, item, scanList, isClone, notSetupedPkgs, trashAppLabel, range, scanSession, logMissingApps);
                                } catch (Throwable e) {}
                            }
                        });
                    }
                }
            }

            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.6 loadScanList cost:" + (System.currentTimeMillis() - start) + " rootTrashInfoList.size: " + list.size());
                start = System.currentTimeMillis();
            }

            // shutdown lets queued tasks finish but accepts no new ones; the wait is capped at 90
            // seconds, and an interrupt only ends the wait early.
            try {
                scanExecutor.shutdown();
            } catch (Exception e) {
            }

            try {
                scanExecutor.awaitTermination(90L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }

            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.7 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            // Set after the wait so that any late check of this pool sees it as finished.
            scanExecutor.enabled = true;
            ScanRecordStore.appendRecords(this.context, "tct_std_pkg_notsetuped", notSetupedPkgs);
            ScanRecordStore.appendRecords(this.context, "tct_std_uninstall_pkg_missed", logMissingApps);
            // Finishes the ScanSession begun above, then closes the per-call cache session and
            // clears the field.
            if (SdkEnv.isUninstallTrashCheck()) scanSession.finish();
            this.trashDatabase.close();
            this.trashDatabase = null;
            // The logged time covers only the span since start was last reset, which happens
            // inside the speed-logging blocks.
            OpLog.log(1, "cl", "queryDB time: " + (System.currentTimeMillis() - start), "clear_sdk_trash_clear");
            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.8 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            // A cancel during package resolution returns an empty list, and the rule-group merge
            // is skipped.
            if (this.isCancelled()) {
                return new ArrayList<>();
            }
            // Adds package rule groups for the roots. A group whose path is already in
            // scannedPaths is skipped; for rule types "20" and "21", children whose paths were
            // already scanned are removed first, and a group left with no children is dropped
            // without being recorded. Example: children [a, b] with both a and b already scanned
            // leaves an empty list, so the group is skipped.
            List<RuleGroup> ruleGroupList = this.trashRules.collectPackageResults(range);
            if (ruleGroupList != null) {
                Iterator<RuleGroup> groupIt = ruleGroupList.iterator();

                while(groupIt.hasNext()) {
                    RuleGroup group = groupIt.next();
                    if (this.isCancelled()) {
                        return new ArrayList<>();
                    }

                    if (!this.scannedPaths.contains(group.path)) {
                        if (!TextUtils.isEmpty(group.ruleType) && (group.ruleType.equals("20") || group.ruleType.equals("21"))) {
                            List<ScanItem> groupChildren = group.children;
                            if (groupChildren != null && !groupChildren.isEmpty()) {
                                Iterator<ScanItem> childIt = group.children.iterator();

                                while(childIt.hasNext()) {
                                    ScanItem ruleItem = childIt.next();
                                    if (!TextUtils.isEmpty(ruleItem.path) && this.scannedPaths.contains(ruleItem.path)) {
                                        childIt.remove();
                                    }
                                }

                                if (group.children.isEmpty()) {
                                    continue;
                                }
                            }
                        }

                        // The path is recorded before the group is added, so a second group with
                        // the same path is skipped later in this loop and in later calls.
                        this.scannedPaths.add(group.path);
                        CacheSession.record(group);
                        scanList.add(group);
                    }
                }
            }

            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.9 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            // The size is taken before ExcludeRules.filter runs and is passed unchanged to
            // buildResults.
            int ruleCount = scanList.size();
            ExcludeRules.filter(this.context, range, scanList, this.keepList, true, this.pathFilter, this.appFilter);
            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.10 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            this.trashCollector.buildResults(this.context, range, scanList, ruleCount, this.keepList, this.pathFilter, this.appFilter);
            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.11 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            // Paths are recorded from a copy, before duplicates are removed, so processTrashInfos
            // and later passes can exclude them.
            collectScannedPaths(new ArrayList<ScanItem>(scanList));
            FileScanner2.filterDuplicates(scanList);
            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.12 loadScanList cost:" + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
            }

            if (CloudTrashSync.enabled) {
                CloudTrashSync.uploadCloudLogs(this.context);
            }

            if (SdkConfig.enabled) {
                Log.e("clear_sdk_speed", "TrashScanPath 3.1.13 loadScanList cost:" + (System.currentTimeMillis() - start));
            }

            if (SdkConfig.forced) {
                OpLog.log(2, "cl", "loadScanList end", "clear_sdk_trash_clear");
            }

            // Returns a fresh ArrayList copy of scanList rather than scanList itself.
            return new ArrayList<>(scanList);
        }
    }


    /**
     * An empty input is returned as the same object. Otherwise the order is: rule and category
     * filtering, recording display info for the survivors, exclusion against scannedPaths, then
     * the final ExcludeRules item filter; display info is therefore saved for items that the last
     * two steps may still remove.
     */
    private ArrayList<ScanItem> processTrashInfos(ArrayList<ScanItem> source) {
        if (source.size() == 0) return source;
        //根据rule过滤拟清理项目
        ArrayList<ScanItem> sourceList = this.filterByRules(source);
        //记录各路径的显示信息
        this.saveCacheMap(sourceList);
        ExcludeRules.applyExcludes(sourceList, this.scannedPaths);
        //过滤指定的垃圾
        return ExcludeRules.filterItems(this.context, sourceList);
    }

    /**
     * Every cached entry becomes a PathInfo whose value serves as both labels, with no package and
     * mode 3, keyed by lower-cased path. A failure is swallowed, and entries read before it are
     * still merged, because putAll runs after the try block; the session is always closed.
     */
    private void loadPathInfoMap() {
        if(null == this.pathInfoMap) return;
        HashMap<String, PathInfoStore.PathInfo> pathInfoMap = new HashMap<>();
        CacheSession cacheDatabase = null;

        try {
            cacheDatabase = new CacheSession(this.context);
            HashMap<String, String> mProfessionalTextStoredb = cacheDatabase.loadAll();
            if(null != mProfessionalTextStoredb) {
                Iterator<Map.Entry<String, String>> iterator = mProfessionalTextStoredb.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, String> item = iterator.next();
                    PathInfoStore.PathInfo manageInfo = new PathInfoStore.PathInfo(item.getKey(), item.getValue(), item.getValue(), null, 3);
                    pathInfoMap.put(manageInfo.path.toLowerCase(Locale.US), manageInfo);
                }
            }
        } catch (Exception e) {
        } finally {
            if(null != cacheDatabase) {
                cacheDatabase.close();
            }
        }
        this.pathInfoMap.putAll(pathInfoMap);
    }

    /**
     * Per item, in this order: the type/flag gate, TrashRuleManager.filterScanItem,
     * filterByCategory, a check of every package path against both filters (one hit rejects the
     * whole item through the labelled continue), then filterEmptyTrash. The path check reads the
     * original item's paths, not the filtered copy's.
     */
    private ArrayList<ScanItem> filterByRules(ArrayList<ScanItem> trashInfoLists) {
        if(null == pathFilter || null == appFilter) return trashInfoLists;
        ArrayList<ScanItem> result = new ArrayList<>();

        nextItem:
        for (ScanItem pathInfos : trashInfoLists) {
            int trashType = pathInfos.type;
            if (321 == trashType && !this.ignoreSystemTrash
                    || 323 == trashType && !this.scanAppData
                    || 33 == trashType && !this.scanMediaCache) {
                continue;
            }
            ScanItem ruleItem = TrashRuleManager.filterScanItem(this.pathFilter, this.appFilter, pathInfos);
            if (ruleItem == null) {
                continue;
            }
            ScanItem categoryItem = this.filterByCategory(ruleItem, this.sourceType);
            if (categoryItem == null) {
                continue;
            }
            if (pathInfos.paths != null) {
                for (String pathInfo : pathInfos.paths) {
                    if (this.pathFilter.isFiltered(pathInfo) || this.appFilter.isTrashApp(pathInfo)) {
                        continue nextItem;
                    }
                }
            }
            ScanItem filteredScanItem = filterEmptyTrash(categoryItem);
            if (filteredScanItem != null) {
                result.add(filteredScanItem);
            }
        }
        return result;
    }

    /**
     * Each item counts as its number of children, or as 1 when it has none. Example: root items
     * with 3 and 0 children plus a clone item with 2 give 3 + 1 + 2 = 6.
     */
    private int countTrashItems(){
        int count = 0;
        Iterator<ScanItem> rootTrashInfoListIT = this.rootTrashInfos.iterator();

        ScanItem rootScanItem;
        while (rootTrashInfoListIT.hasNext()) {
            rootScanItem = rootTrashInfoListIT.next();
            if (rootScanItem.children == null || rootScanItem.children.size() == 0) {
                ++count;
                continue;
            }

            count += rootScanItem.children.size();
        }
        rootTrashInfoListIT = this.cloneTrashInfos.iterator();
        while(rootTrashInfoListIT.hasNext()) {
            rootScanItem = rootTrashInfoListIT.next();
            if(rootScanItem.children != null && rootScanItem.children.size() != 0) {
               count += rootScanItem.children.size();
            } else {
               ++count;
            }
        }
        // An empty scan still gets a total of 1, so progress is never reported against zero.
        if(0 == count) count = 1;
        this.scanTotal = count;
        return count;
    }

    /**
     * Items with children contribute only their children: a child with a source adds nothing, a
     * child with cleanPaths adds each non-empty clean path instead of its own path, and other
     * children add their path. Items without children add their own path; null items are skipped.
     */
    private void collectScannedPaths(ArrayList<ScanItem> list) {
        for (ScanItem trashInfo : list) {
            if (trashInfo == null) {
                continue;
            }
            List<ScanItem> children = trashInfo.children;
            if (children != null && children.size() > 0) {
                for (ScanItem child : trashInfo.children) {
                    if (!TextUtils.isEmpty(child.source)) {
                        continue;
                    }
                    ArrayList<String> matchedPaths = child.cleanPaths;
                    if (matchedPaths != null) {
                        for (String subPath : matchedPaths) {
                            if (!TextUtils.isEmpty(subPath)) {
                                this.scannedPaths.add(subPath);
                            }
                        }
                        continue;
                    }
                    if (!TextUtils.isEmpty(child.path)) {
                        this.scannedPaths.add(child.path);
                    }
                }
                continue;
            }
            if (!TextUtils.isEmpty(trashInfo.path)) {
                this.scannedPaths.add(trashInfo.path);
            }
        }
    }

    @Override
    public void cancel() {
        // Each field is read once into a local, so a concurrent clearing of the field between the
        // check and the use cannot cause a null dereference.
        CacheSession trashDatabase = this.trashDatabase;
        if (null != trashDatabase) {
            trashDatabase.cancelled = true;
        }
        RuleScanner trashMerger = this.trashMerger;
        if (null != trashMerger) {
            trashMerger.cancel();
        }
        super.cancel();
    }

    /**
     * Unless SdkEnv.keepProtectedPaths is set, an item on a protected path is dropped, and
     * protected children are removed back to front so the indices stay valid. An item whose
     * children all go is dropped, while an item that had no children to begin with is kept. Any
     * error leaves the item as it stands, possibly partly pruned.
     */
    private ScanItem filterEmptyTrash(ScanItem trashInfo) {
        try {
            if (ExcludeRules.isProtectedPath(trashInfo.path, null) && !SdkEnv.keepProtectedPaths) {
                return null;
            }
            if (!CollectionUtils.isEmpty(trashInfo.children)) {
                for (int i = trashInfo.children.size() - 1; i >= 0; i--) {
                    if (ExcludeRules.isProtectedPath(trashInfo.children.get(i).path, null) && !SdkEnv.keepProtectedPaths) {
                        trashInfo.children.remove(i);
                    }
                }
                if (CollectionUtils.isEmpty(trashInfo.children)) {
                    return null;
                }
            }
        } catch (Throwable e) {}
        return trashInfo;
    }

    /**
     * Source type 11 keeps everything; any value other than 11, 12 or 13 drops the item.
     */
    private ScanItem filterByCategory(ScanItem trashInfo, int sourceType) {
        if (11 == sourceType) {
            return trashInfo;
        }
        // Type 12 keeps children that are selectable or enabled. No survivors, or a single enabled
        // survivor, drops the item. Example: children [selectable, enabled] and [neither] leave
        // one enabled child, so null is returned. A childless item is kept only when it is
        // selectable.
        if (12 == sourceType) {
            List<ScanItem> children = trashInfo.children;
            if (children != null && children.size() != 0) {
                ArrayList<ScanItem> list = new ArrayList<>();
                for (ScanItem child : trashInfo.children) {
                    if (!child.selectable && !child.enabled) {
                        continue;
                    }
                    list.add(child);
                }
                if (list.size() == 0) {
                    return null;
                }
                if (list.size() == 1 && list.get(0).enabled) {
                    return null;
                }
                trashInfo.children = list;
                return trashInfo;
            }
            if (trashInfo.selectable) {
                return trashInfo;
            }
            return null;
        }
        // Type 13 keeps only non-selectable children and drops the item when none remain; a
        // childless item is kept only when it is not selectable.
        if (13 == sourceType) {
            List<ScanItem> children = trashInfo.children;
            if (children != null && children.size() != 0) {
                ArrayList<ScanItem> list = new ArrayList<>();
                for (ScanItem child : trashInfo.children) {
                    if (!child.selectable) {
                        list.add(child);
                    }
                }
                if (list.size() == 0) {
                    return null;
                }
                trashInfo.children = list;
                return trashInfo;
            }
            if (!trashInfo.selectable) {
                return trashInfo;
            }
        }
        return null;
    }

    /**
     * Resolves the package that owns a candidate item and sorts it. Items with a package go
     * through scanRootNode as type 321. Items without one become type 33, get merged children, and
     * are then hidden, auto-selected or left alone depending on the ScanSession decision. Runs on
     * pool threads, so it adds to the shared scanList and lists passed in.
     */
    private void scanTrashNode(CacheSession trashDatabase, ScanItem trashInfo, List<ScanItem> scanList, boolean isClone, List<String> notSetupedPkgs, String trashAppLabel, ArrayList<String> range, ScanSession scanSession, List<String> logMissingApps) {
        String path = trashInfo.path.toLowerCase(Locale.US);
        String packageName = null;
        boolean isInstalledByLabel = false;
        boolean uninstalledByPackage = false;
        if (trashInfo.paths != null) {
            Iterator<String> match = trashInfo.paths.iterator();

            // The first package in paths that is installed (in the clone user on the clone pass)
            // becomes the owner.
            while(match.hasNext()) {
                String pkg = match.next();
                if (isClone) {
                    isInstalledByLabel = ScanUtils.isAppInUser(this.context, pkg, SdkEnv.getAppCloneUserId());
                } else {
                    isInstalledByLabel = SysOptUtils.isPackageInstalled(this.context, pkg);
                }

                if (isInstalledByLabel) {
                    packageName = pkg;
                    break;
                }
            }
            // Paths under android/data/ count as owned even when no package is installed, taking
            // the first listed package, or null when the list is empty.
            if (!isInstalledByLabel && path.contains("android/data/")) {
                if (trashInfo.paths != null && trashInfo.paths.size() > 0) {
                    packageName = trashInfo.paths.get(0);
                }
                isInstalledByLabel = true;
            }
            if(!isInstalledByLabel) {
                // As a last resort the rule set maps the lower-cased path to a package name, and
                // that name is appended to paths.
                String pkgMatch = this.trashRules.lookupName(path);
                if(pkgMatch != null) {
                    if (trashInfo.paths != null) {
                        trashInfo.paths.add(pkgMatch);
                    }
                    isInstalledByLabel = true;
                    packageName = pkgMatch;
                }
            }
            // A resolved item takes its label from the package manager, and an index of 10 left
            // over from a suspected marking is reset to 0.
            if (isInstalledByLabel) {
                trashInfo.label = AppNameResolver.getAppLabel(packageName, this.packageManager);
                trashInfo.packageName = packageName;
                if (10 == trashInfo.index) {
                    trashInfo.index = 0;
                }
            }
            if (!isInstalledByLabel) {
                // With no owner, an item is marked suspected (index 10, label prefixed) unless the
                // assist callback reports one of its packages as uninstalled; with no callback the
                // item stays unmarked.
                ISDKAssist callback = SdkEnv.getInstance().getSdkAssist();
                if (callback != null && trashInfo.paths != null) {
                    Iterator<String> pkgIt = trashInfo.paths.iterator();
                    while (pkgIt.hasNext()) {
                        String p = pkgIt.next();
                        uninstalledByPackage = callback.isAppUninstalled(p);
                        if (uninstalledByPackage) {
                            break;
                        }
                    }

                    if (!uninstalledByPackage) {
                        notSetupedPkgs.add(String.valueOf(trashInfo.kind));
                        trashInfo.index = 10;
                        String tmpLabel = "(" + trashAppLabel + ")";
                        trashInfo.label = tmpLabel + trashInfo.label;
                    }
                }
            }
        }
        RuleScanner ruleScanner = new RuleScanner(this.context, null);
        // Suspected items (index 10) follow the installed branch, so they are scanned like items
        // of an installed app.
        if (isInstalledByLabel || 10 == trashInfo.index) {
            scanRootNode(trashDatabase, range, scanList, this.trashRules, trashInfo, packageName, path, isClone);
            // The reporter sees the children only when its config is valid and scanRootNode
            // attached children.
            if (this.trashReporter != null && this.trashReporter.isConfigValid() && trashInfo.children != null) {
               this.trashReporter.addPackageEntries(trashInfo.path, trashInfo.children);
            }
            ruleScanner.expandSubRules(trashInfo, scanList, range);
        } else {
            // Without the uninstall check the decision is 1, which matches neither branch below,
            // so the item stays in scanList unchanged.
            int decision = SdkEnv.isUninstallTrashCheck() ? scanSession.decide(trashInfo, isClone) : 1;
            trashInfo.type = 33;
            trashInfo.errorCode = 0;
            // Cached children plus rule matches are all retyped to 33. With none found, an empty
            // packageName falls back to the first listed package.
            List<ScanItem> cachedChildren = trashDatabase.queryChildren(trashInfo, packageName, range, this.trashRules);
            List<ScanItem> allChildren = scanChildrenOf(range, this.trashRules, trashInfo, packageName, path, cachedChildren, trashDatabase);
            if (allChildren != null) {
                Iterator<ScanItem> childIt = allChildren.iterator();

                while(childIt.hasNext()) {
                    ScanItem cached = childIt.next();
                    cached.type = 33;
                }

                trashInfo.children = allChildren;
            } else if (TextUtils.isEmpty(trashInfo.packageName) && trashInfo.paths != null && trashInfo.paths.size() > 0) {
                trashInfo.packageName = trashInfo.paths.get(0);
            }

            // The item is added before the decision, and its children are saved to the cache
            // unless expandSubRules returns true.
            scanList.add(trashInfo);
            if (!ruleScanner.expandSubRules(trashInfo, scanList, range)) {
                if (trashInfo.children != null) {
                    trashDatabase.saveChildren(trashInfo, trashInfo.children);
                }
            }

            // Decision 3 logs "seconds,path" for the record store and takes the item back out of
            // scanList, so it is not returned; its children have already been saved.
            if (decision == 3) {
                logMissingApps.add(System.currentTimeMillis() / 1000L + "," + trashInfo.path);
                trashInfo.visible = true;
                scanList.remove(trashInfo);
                return;
            }

            // Decision 2 selects every child (or the item itself when it has none) by setting
            // state 1, and writes "2" to the cache only for entries whose state actually changed.
            // Example: child states [1, 0] lead to one saveState call.
            if (decision == 2) {
               if (allChildren != null) {
                  for (ScanItem cachedChild : allChildren) {
                     int oldState = cachedChild.state;
                     cachedChild.state = 1;
                     if (oldState != 1) {
                        trashDatabase.saveState(trashInfo, cachedChild, "2");
                     }
                  }
               } else {
                  int oldState = trashInfo.state;
                  trashInfo.state = 1;
                  if (oldState != 1) {
                     trashDatabase.saveState(trashInfo, trashInfo, "2");
                  }
               }
               trashInfo.visible = true;
            }
        }

    }

    /**
     * Retypes the item to 321 and merges cached and rule-matched children. Null children: the item
     * is added as a leaf and its subdirectories are registered with CloudTrashSync. Non-empty
     * children: they are retyped and attached. An empty non-null list leaves the item out of
     * scanList.
     */
    public static void scanRootNode(CacheSession trashDatabase, List<String> range, List<ScanItem> scanList, FileScanner3 trashRules, ScanItem trashInfo, String packageName, String path, boolean isClone) {
        trashInfo.type = 321;
        List<ScanItem> cachedChildren = trashDatabase.queryChildren(trashInfo, packageName, range, trashRules, isClone);
        cachedChildren = scanChildrenOf(range, trashRules, trashInfo, packageName, path, cachedChildren, trashDatabase);
        if (cachedChildren == null) {
            scanList.add(trashInfo);
            CloudTrashSync.addSubdirectories(range, trashInfo.path);
        } else if (cachedChildren.size() > 0) {
            Iterator<ScanItem> childIt = cachedChildren.iterator();

            while(childIt.hasNext()) {
                ScanItem cached = childIt.next();
                cached.type = 321;
            }

            trashInfo.children = cachedChildren;
            scanList.add(trashInfo);
        }
    }

    /**
     * Merges in a fixed order: cached items with template expansions, then lower-cased package
     * matches, then plain matches. Sub-path deduplication runs only after the package matches and
     * only when some exist; every newly added child is reported to the session.
     */
    public static List<ScanItem> scanChildrenOf(List<String> range, FileScanner3 trashRules, ScanItem trashInfo, String packageName, String path, List<ScanItem> cachedItems, CacheSession trashDatabase) {
        List<ScanItem> allChildren = mergeChildTrash(trashInfo, packageName, cachedItems, trashRules.expandTemplates(path, trashInfo), trashDatabase);
        List<ScanItem> packageResults = trashRules.collectMatchesLowercase(path, range, trashInfo);
        if (packageResults != null) {
            allChildren = mergeChildTrash(trashInfo, packageName, allChildren, packageResults, trashDatabase);
            dedupeSubPaths(allChildren);
        }
        return mergeChildTrash(trashInfo, packageName, allChildren, trashRules.collectMatches(path, range, trashInfo), trashDatabase);
    }

    /**
     * Removes clean paths that lie strictly inside the path of a sibling without cleanPaths.
     * Example: a plain sibling "a/cache" and clean paths ["a/cache/img", "a/cachex"] drop
     * "a/cache/img", since the next character is '/', and keep "a/cachex". An item left with no
     * clean paths is dropped, and items without cleanPaths are always kept.
     */
    public static void dedupeSubPaths(List<ScanItem> origins) {
        if(origins == null) {
            return;
        }
        ArrayList<String> subPaths = new ArrayList<>();
        //去除所有以能直接清理目录的子目录
        Iterator<ScanItem> origin = origins.iterator();
        while (origin.hasNext()) {
            ScanItem originItem = origin.next();
            if (originItem.cleanPaths == null) {
                subPaths.add(originItem.path);
            }
        }

        ArrayList<ScanItem> newList = new ArrayList<>();
        Iterator<ScanItem> originIte = origins.iterator();
        while (originIte.hasNext()) {
            ScanItem sub = originIte.next();
            if (sub.cleanPaths == null) {
                newList.add(sub);
                continue;
            }
            ArrayList<String> newSubPaths = new ArrayList<>();
            Iterator<String> subPathsIt = sub.cleanPaths.iterator();
            while (subPathsIt.hasNext()) {
                String subPath = subPathsIt.next();
                boolean filter = false;
                Iterator<String> subsIt = subPaths.iterator();
                while (subsIt.hasNext()) {
                    String subs = subsIt.next();
                    if (subPath.startsWith(subs)) {
                        int subsLen = subs.length();
                        if (subPath.length() > subsLen && subPath.substring(subsLen, subsLen + 1).equals("/")) {
                            filter = true;
                            break;
                        }
                    }
                }
                if (!filter) {
                    newSubPaths.add(subPath);
                }
            }
            if (newSubPaths.size() > 0) {
                sub.cleanPaths = newSubPaths;
                newList.add(sub);
            }
        }
        // The list is rebuilt in place, so callers holding origins see the result.
        origins.clear();
        origins.addAll(newList);
    }

    /**
     * Reports each rule child to the session, then appends the rule children to dbChildren, or
     * returns the rule list itself when dbChildren is null. A null ruleChildren returns dbChildren
     * unchanged; a non-null dbChildren is modified in place.
     */
    private static List<ScanItem> mergeChildTrash(ScanItem rulesItem, String packageName, List<ScanItem> dbChildren, List<ScanItem> ruleChildren, CacheSession trashDatabase) {
        if (ruleChildren != null) {
            Iterator<ScanItem> childIt = ruleChildren.iterator();

            while (childIt.hasNext()) {
                ScanItem newChild = childIt.next();
                trashDatabase.onChildAdded(rulesItem, newChild, packageName, newChild.rootPath);
            }

            if (dbChildren == null) {
                dbChildren = ruleChildren;
            } else {
                dbChildren.addAll(ruleChildren);
            }
        }

        return dbChildren;
    }

    public void setScanStateListener(CacheRecordLoader listener) {
        this.scanStateListener = listener;
    }

    public void setScanConfig(List<StorageDeviceUtils.StorageDevice> storageLists, ArrayList<String> scanPaths,
                              List<String> ExcludeRules, FileScanner3 trashRules){
        // Must run before startScan: the roots, keep list and rule set used by loadScanList are
        // set only here, and clone paths are refreshed from SdkEnv on every call.
        this.storageDevices = storageLists;
        this.rootScanPaths = scanPaths;
        this.keepList = ExcludeRules;
        this.trashRules = trashRules;
        this.cloneScanPaths = SdkEnv.getAppClonePaths();
    }

    public void setScanCallback(AllDiskScanner callback) {
        this.scanCallback = callback;
    }


    //对一个清理项目的扫描过程，根目录清理项，要扫描这个目录下的每一个子目录
    public void scanTrashInfos(final ArrayList<String> scanPaths, ArrayList<ScanItem> rootTrashInfoList) {
        // A null list is treated as empty.
        if (null == rootTrashInfoList) {
            rootTrashInfoList = new ArrayList<>();
        }
        long start = 0;
        if (SdkConfig.enabled) {
            start = System.currentTimeMillis();
        }
        int threadCount = ScanUtils.getCoreThreadCount();
        // Same sizing as the pool in loadScanList. enabled stays false while the scan runs, and
        // eventListener.isActive returns its negation, so directory walks accept entries only
        // until the end of this method.
        final ScanExecutor scanExecutor = new ScanExecutor("s_cl-p-scanp-1", threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());
        scanExecutor.enabled = false;
        // Tasks index into this copy, which keeps root indices stable while the workers run.
        final ArrayList<ScanItem> rootTrashInfos = new ArrayList<>(rootTrashInfoList);
        final LinkedBlockingQueue<TrashTask> queue = new LinkedBlockingQueue<>();
        //返回是否取消
        final FileEventListener eventListener = new FileEventListener() {
            private long startTime = System.currentTimeMillis();

            @Override
            public void onResult(String path) {}

            @Override
            public boolean isActive() {
                return !scanExecutor.enabled;
            }
        };

        // Per root index, the number of child tasks still pending; the worker that brings a
        // counter to zero totals that root and reports it.
        final ConcurrentHashMap<Integer, AtomicInteger> indexCounter = new ConcurrentHashMap<>();
        // Half the core thread count plus one; shut down and cleared once the scan pool has been
        // waited on.
        this.scanExecutor = Executors.newFixedThreadPool(ScanUtils.getCoreThreadCount() / 2 + 1, new ThreadUtils.NamedThreadFactory("s_cl-p-scanp-2"));
        int i = 0;
        for (; i < rootTrashInfos.size(); ++i) {
            final ScanItem rootScanItem = rootTrashInfos.get(i);
            // Items without children are measured as a single pool task, then progress is raised
            // and the item is reported.
            if (rootScanItem.children == null || rootScanItem.children.isEmpty()) {
                scanExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (TrashScanner2.this.isCancelled()) {
                                return;
                            }

                            boolean tab = TrashScanner2.this.scanItem(rootScanItem, scanPaths, eventListener);
                            synchronized(TrashScanner2.this.lock) {
                               TrashScanner2.this.notifyProgress(++TrashScanner2.this.scanCount, TrashScanner2.this.scanTotal, rootScanItem.label);
                            }
                            TrashScanner2.this.checkAndReport(rootScanItem, tab);
                        } catch (Throwable e) {
                           // Failures are passed to SdkEnv.handleException instead of being thrown
                           // to the pool.
                           SdkEnv.handleException(1, 321, 1, e);
                        }
                    }
                });
                continue;
            }
            //这里是处理缓存类数据项，缓存类数据项有可能有子项
            //这里主要是将子项排在队列中，处理完所有子项再通过计数判断是否处理完成
            List<ScanItem> children = rootScanItem.children;
            // Iterates a copy because each child is removed from the live list as it is queued;
            // workers put it back only if it ends up with a size.
            List<ScanItem> childrenCopy = new ArrayList<>(rootScanItem.children);
            AtomicInteger counter = new AtomicInteger(0);
            for (int j = 0; j < childrenCopy.size(); ++j) {
                ScanItem scanItem = childrenCopy.get(j);
                if (this.isCancelled()) {
                    return;
                }

                //过期应用数据，生成新的过期应用数据子项
                if (scanItem.errorCode > 0) {
                    ScanItem newScanItem = null;
                    try {
                        newScanItem = scanItem.copy();
                    } catch (CloneNotSupportedException e) {
                        continue;
                    }
                    newScanItem.selectable = true;
                    newScanItem.state = rootScanItem.visible ? 1 : 2;
                    newScanItem.removable = false;
                    scanItem.removable = true;
                    // Appends the day count and the localized "days ago" text. Example: errorCode
                    // 30 gives " (30 days ago) " with the fallback text.
                    newScanItem.label = newScanItem.label + String.format(" (%d" + ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.DAYS_AGO, "\u5929\u524d", "days ago") + ") ", Integer.valueOf(newScanItem.errorCode));
                    ++this.scanTotal;
                    queue.offer(new TrashTask(newScanItem, i, true));
                    counter.incrementAndGet();
                }

                queue.offer(new TrashTask(scanItem, i));
                counter.incrementAndGet();
                children.remove(scanItem);
            }
            // Each counter is stored before any queue worker starts, so no worker finds its index
            // missing.
            indexCounter.put(i, counter);
            if (children.isEmpty()) {
                rootScanItem.children = androidx.media3.common.util.g_2.r();
            }
        }


        // One drainer per core thread. The queue is fully built before they start, so an empty
        // poll means no work is left and the worker exits; cancellation also ends the loop.
        for (int k = 0; k < threadCount; ++k) {
            scanExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!TrashScanner2.this.isCancelled()) {

                            TrashTask task = queue.poll();
                            if (null == task) {
                                return;
                            }
                            int i = task.index;
                            ScanItem rootScanItem = rootTrashInfos.get(i);
                            ScanItem trashInfo = task.trashInfo;

                            try {
                                // Flagged tasks (the day-count copies) are measured by
                                // scanSubPathsOfItem; ordinary children go to scanClonedItem,
                                // which passes the child first and the root second.
                                if (task.isCloneCopy) {
                                    TrashScanner2.this.scanSubPathsOfItem(trashInfo, scanPaths, rootScanItem, eventListener);
                                } else {
                                    TrashScanner2.this.scanClonedItem(trashInfo, rootScanItem, scanPaths, eventListener);
                                }
                            } catch (Throwable e) {
                            }

                            synchronized(TrashScanner2.this.lock) {
                               TrashScanner2.this.notifyProgress(++TrashScanner2.this.scanCount, TrashScanner2.this.scanTotal, rootScanItem.label);
                            }

                            //大小不为0的项加回父项
                            if(trashInfo.size > 0L){
                                rootScanItem.children.add(trashInfo);
                            }
                            // The last task of a root adds the count and size of every surviving
                            // child into the root and reports it once. Example: two tasks move the
                            // counter from 2 to 1 to 0, and only the second one reports.
                            AtomicInteger counter = indexCounter.get(i);
                            if (counter.decrementAndGet() == 0) {
                                List<ScanItem> childList = rootScanItem.children;
                                for(int l = 0; l < childList.size(); ++l) {
                                    ScanItem trashInfoChild = childList.get(l);
                                    rootScanItem.count += trashInfoChild.count;
                                    rootScanItem.size += trashInfoChild.size;
                                }
                                TrashScanner2.this.checkAndReport(rootScanItem, false);
                            }
                        }
                    } catch (Throwable t) {
                    }
                }
            });
        }

        try {
            scanExecutor.shutdown();
            // A scan that runs longer than 90 seconds is not interrupted. The method simply moves
            // on, and scanExecutor.enabled is set only at the end.
            scanExecutor.awaitTermination(90L, TimeUnit.SECONDS);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // The second pool is shut down and the field cleared, so later code sees no pool.
        ExecutorService executorService = this.scanExecutor;
        if (null != executorService) {
            executorService.shutdown();
            this.scanExecutor = null;
        }
        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 5.scanTrashInfo cost:" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
        }

        if (SdkConfig.enabled) {
            Log.e("clear_sdk_speed", "TrashScanPath 5.saveCacheFile cost:" + (System.currentTimeMillis() - start));
        }

        // Trash logs are uploaded only when cloud sync is enabled.
        if (CloudTrashSync.enabled) {
            CloudTrashSync.uploadTrashLogs(this.context);
        }

        // From here on isActive returns false, so walks still running make every filter call
        // return false.
        scanExecutor.enabled = true;
    }


    /**
     * The first argument is the child being processed and the second is the root that holds it. A
     * child with a hash at depth 1 is replaced, at the front of the root's children, by the items
     * PathExpander expands; a child with a source is measured by the rule scanner and removed
     * again when its size is zero; any other child is measured path by path.
     */
    private void scanClonedItem(ScanItem rootScanItem, ScanItem trashInfo, ArrayList<String> scanPaths, FileEventListener eventListener) {
        if (!TextUtils.isEmpty(rootScanItem.hash) && rootScanItem.depth == 1) {
            // 展开已知项目
            trashInfo.children.remove(rootScanItem);
            List<ScanItem> appendList = new PathExpander(eventListener).expandItems(scanPaths, rootScanItem);
            if (!CollectionUtils.isEmpty(appendList)) {
                trashInfo.children.addAll(0, appendList);
            }
        } else if (!TextUtils.isEmpty(rootScanItem.source)) {
            saveTrashItem(rootScanItem, scanPaths, trashInfo, eventListener);
            if (rootScanItem.size == 0L) {
                trashInfo.children.remove(rootScanItem);
            }
        } else {
            scanSubPathsOfItem(rootScanItem, scanPaths, trashInfo, eventListener);
        }
    }

    /**
     * Items with a source are measured through the shared RuleScanner and report false; others are
     * measured on their own path with themselves as the parent. scanCount is raised here under the
     * lock.
     */
    private boolean scanItem(ScanItem trashInfo, ArrayList<String> scanPaths, FileEventListener eventListener) {
        boolean tab;
        if (!TextUtils.isEmpty(trashInfo.source)) {
            saveTrashItem(trashInfo, scanPaths, trashInfo, eventListener);
            tab = false;
        } else {
           tab = scanPathsForItem(trashInfo.path, scanPaths, trashInfo, trashInfo, eventListener);
        }
        synchronized(this.lock) {
           notifyProgress(++this.scanCount, this.scanTotal, trashInfo.label);
           return tab;
        }
    }

    /**
     * With cleanPaths, each clean path is measured into the same item, and the result is the found
     * flag of the final call only; otherwise the item's own path is measured.
     */
    private boolean scanSubPathsOfItem(ScanItem rootScanItem, ArrayList<String> scanPaths, ScanItem trashInfo/*复合项的前一级*/, FileEventListener eventListener) {
        boolean tab;
        if (rootScanItem.cleanPaths != null) {
            tab = false;
            Iterator<String> subPathIt = rootScanItem.cleanPaths.iterator();

            while(subPathIt.hasNext()) {
                String subPath = subPathIt.next();
                tab = this.scanPathsForItem(subPath, scanPaths, rootScanItem, trashInfo, eventListener);
            }
        } else {
            tab = this.scanPathsForItem(rootScanItem.path, scanPaths, rootScanItem, trashInfo, eventListener);
        }
        return tab;
    }

    private void checkAndReport(ScanItem trashInfo, boolean tab) {
        // An item whose directory was found but is empty is unselected (state 2), unless it is
        // visible or its path is autonavidata60.
        if (tab && trashInfo.size == 0L) {
            String path = trashInfo.path;
            if (path != null && !path.equals("autonavidata60") && !trashInfo.visible) {
               trashInfo.state = 2;
            }
        }

        int type = trashInfo.type;
        // Type 368 is reported only when it has a size.
        if(368 == type) {
            if (trashInfo.size > 0L) {
                adjustAndReport(trashInfo);
            }
        } else {
            // For type 33, children that are enabled but were never marked recursive by a walk are
            // removed, back to front.
            if(type == 33){
                List<ScanItem> children = trashInfo.children;
                if (children != null && children.size() > 0) {
                    for(int i = trashInfo.children.size() - 1; i >= 0; --i) {
                        ScanItem scanItem = trashInfo.children.get(i);
                        if (scanItem.enabled && !scanItem.recursive) {
                           trashInfo.children.remove(i);
                        }
                    }
                }
            }
            // For other types with a size, zero-size children are removed and their modifiedTime
            // is subtracted from the parent's, and the item is reported only if children remain.
            // Childless items and type 33 items are reported directly.
            if (trashInfo.size != 0L) {
                List<ScanItem> children = trashInfo.children;
                if(children != null && trashInfo.type != 33) {
                    for (int i = children.size() - 1; i >= 0; --i) {
                        try {
                            ScanItem scanItem = trashInfo.children.get(i);
                            if (scanItem.size == 0L) {
                                trashInfo.children.remove(scanItem);
                                trashInfo.modifiedTime -= scanItem.modifiedTime;
                            }
                        } catch (Exception e) {
                        }
                    }

                    if (trashInfo.children.size() > 0) {
                        adjustAndReport(trashInfo);
                    }
                } else {
                    adjustAndReport(trashInfo);
                }
            } else {
                // With no size, a mode-2 item without children is dropped silently, and of the
                // rest only type 33 items are reported.
                if (trashInfo.mode == 2) {
                    List<ScanItem> children = trashInfo.children;
                    if (children == null || children.size() == 0) {
                        return;
                    }
                }
                if (trashInfo.type == 33) {
                    adjustAndReport(trashInfo);
                }
            }
        }
    }

    /**
     * Reports an item to the listener, possibly as two items. Nothing is reported once the scan is
     * cancelled.
     */
    private void adjustAndReport(ScanItem trashInfo) {
        if (this.isCancelled()) {
            return;
        }
        // For hidden type 33 items, zero-size children are unselected, and the item itself is
        // unselected when it and all its children are zero-size.
        if (33 == trashInfo.type && !trashInfo.visible) {
            boolean zeroSize = trashInfo.size == 0L;
            List<ScanItem> children = trashInfo.children;
            if (children != null) {
                for (ScanItem child : children) {
                    if (child.size == 0L) {
                        child.state = 2;
                    } else {
                        zeroSize = false;
                    }
                }
            }

            if (zeroSize) {
                trashInfo.state = 2;
            }
        }

        // Debris split: modifiedTime and lastAccessTime are the counters calcFileSizeAndNum raises
        // for small files in unselected items, not times. Only items where that counter is
        // positive are split.
        if (SdkEnv.debrisSwitch && trashInfo.modifiedTime > 0L) {
            ScanItem cachedItemCopy;
            try {
                cachedItemCopy = trashInfo.copy();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                cachedItemCopy = null;
            }

            if (cachedItemCopy != null) {
                if (cachedItemCopy.children != null && cachedItemCopy.children.size() > 0) {
                    ArrayList<ScanItem> localCache = new ArrayList<>();

                    // Back to front, so removals keep the indices valid. In the copy, a child
                    // without the counter is removed and its count and size subtracted; otherwise
                    // the copy's child size becomes its small-file byte total.
                    for(int i = cachedItemCopy.children.size() - 1; i >= 0; --i) {
                        if (cachedItemCopy.children.get(i).modifiedTime == 0L) {
                            cachedItemCopy.count -= cachedItemCopy.children.get(i).count;
                            cachedItemCopy.size -= cachedItemCopy.children.get(i).size;
                            cachedItemCopy.children.remove(i);
                        } else {
                            cachedItemCopy.children.get(i).size = cachedItemCopy.children.get(i).lastAccessTime;
                            // When the small-file total equals the original child's size, the
                            // child is taken out of the original with its count and size.
                            // Otherwise it is replaced, at the end of the list, by a copy whose
                            // counter is zeroed.
                            if (cachedItemCopy.children.get(i).size == trashInfo.children.get(i).size) {
                                trashInfo.count -= trashInfo.children.get(i).count;
                                trashInfo.size -= trashInfo.children.get(i).size;
                                trashInfo.children.remove(i);
                            } else {
                                ScanItem localCacheItem;
                                try {
                                    localCacheItem = trashInfo.children.get(i).copy();
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                    localCacheItem = null;
                                }

                                if (localCacheItem != null) {
                                    localCacheItem.modifiedTime = 0L;
                                    localCache.add(localCacheItem);
                                }

                                trashInfo.children.remove(i);
                            }
                        }
                    }

                    if (localCache.size() > 0) {
                        trashInfo.children.addAll(localCache);
                    }

                    // The copy is reported only when children remain in it, and with a listener
                    // present, an empty copy ends the call without reporting the original. The
                    // original is reported only when it still has children.
                    if (this.listener != null) {
                        if (cachedItemCopy.children == null || cachedItemCopy.children.size() == 0) {
                            return;
                        }
                        this.listener.onTaskResult(cachedItemCopy);
                    }

                    if (trashInfo.children == null || trashInfo.children.size() == 0) {
                        return;
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.onTaskResult(cachedItemCopy);
                    }
                    // Leaf case: the copy is always reported, and the original is skipped when
                    // count times 3 equals the counter. Example: count 5 and a counter of 15
                    // report only the copy.
                    if (trashInfo.count * 3L == cachedItemCopy.modifiedTime) {
                        return;
                    }
                }
            }

            // Zeroing the counter keeps a later call from splitting the item again.
            trashInfo.modifiedTime = 0L;
        }

        if (this.listener != null) {
            this.listener.onTaskResult(trashInfo);
        }
    }

    //遍历目录，统计文件数量和大小，忽略不进行统计的文件
    public ScanStat calcFileSizeAndNum(final String libPath, final boolean depth, final int prefixLen, final ScanItem trashInfo, final FileEventListener eventListener) {
        // ScanStat fields are used as flags here: enabled means media was seen, count is the media
        // code, time is the file count and size is the byte total.
        final ScanStat scanStatData = new ScanStat();
        scanStatData.count = 0;

        // A positive errorCode is an age cutoff in days. Example: 30 gives 30 × 86400000 =
        // 2,592,000,000 ms. The removable original counts only files newer than the cutoff, and
        // the non-removable copy counts only older ones.
        final boolean recoverable = trashInfo.errorCode > 0;
        final boolean ignoreRecent = !recoverable || trashInfo.removable;
        final long currentTime = recoverable ? System.currentTimeMillis() : 0L;
        final long ignoreDays = recoverable ? trashInfo.errorCode * 86400000L : 0L;

        // The prefix is the scan root, so include patterns and foundRoots are resolved against it.
        final String prefix = libPath.substring(0, prefixLen);
        final String prefixLower = prefix.toLowerCase(Locale.US);

        // Running byte total across the walk; the array lets the filter class update it. A file
        // that would push the total past the device limit is rejected.
        final long ignoredSize = ExcludeRules.sizeLimit(this.storageDevices, prefix);
        final long[] sizeCond = {0L};

        final List<String> excludes = new ArrayList<>();
        // Only include patterns that exist as directories under the root are used by the filter
        // below.
        if (trashInfo.includePatterns != null && trashInfo.includePatterns.size() > 0) {
            for (String includePattern : trashInfo.includePatterns) {
                VirtualFile fullFile = new VirtualFile(prefix + File.separator + includePattern);
                if (fullFile.isDirectory()) {
                    excludes.add(includePattern);
                }
            }
        }

        final AtomicBoolean found = new AtomicBoolean(false);
        DirSizeCalculator.FileFilter2 fileFilter = new DirSizeCalculator.FileFilter2() {
            @Override
            public boolean accept(String fullPath, JniFileInfo fileStatus, int level) {
                if (TrashScanner2.this.isCancelled()) {
                    return false;
                }
                if (!eventListener.isActive()) {
                    return false;
                }

                // Builds the lower-cased full path of the entry for comparison with the include
                // directories.
                String fullNamePath = new StringBuilder(fullPath).append(File.separator).append(fileStatus.mName).toString().toLowerCase();
                if (fileStatus.isDirectory()) {
                    boolean hasSubInclude = false;
                    Iterator<String> includeIt = excludes.iterator();

                    while(includeIt.hasNext()) {
                        String include = includeIt.next();
                        String includeLower = prefixLower + File.separator + include;
                        // A directory that is itself an include directory is rejected; one that is
                        // an ancestor of an include is accepted but not recorded.
                        if (includeLower.equals(fullNamePath)) {
                            return false;
                        }

                        if (includeLower.startsWith(fullNamePath)) {
                            hasSubInclude = true;
                        }
                    }

                    // For enabled items, each other directory is recorded in extraPaths, and the
                    // item is marked recursive and found.
                    if (trashInfo.enabled && !hasSubInclude) {
                        found.set(true);
                        if (!trashInfo.recursive) {
                            trashInfo.recursive = true;
                        }

                        if (trashInfo.extraPaths == null) {
                            trashInfo.extraPaths = new ArrayList<>();
                        }

                        trashInfo.extraPaths.add(fullNamePath);
                    }
                } else if (fileStatus.isFile()) {
                    if (recoverable) {
                        // Age filter for items with an errorCode, following the split described
                        // above.
                        boolean isOld = Math.abs(currentTime - fileStatus.mTime) > ignoreDays;
                        boolean filter = ignoreRecent && isOld || !ignoreRecent && !isOld;
                        if (filter) {
                            return false;
                        }
                    }

                    if (sizeCond[0] + fileStatus.mLength > ignoredSize) {
                        return false;
                    }

                    // For enabled items, the file's parent directory is recorded once in lower
                    // case.
                    if (trashInfo.enabled) {
                        if (!trashInfo.recursive) {
                            trashInfo.recursive = true;
                        }

                        found.set(true);
                        if (trashInfo.extraPaths == null) {
                            trashInfo.extraPaths = new ArrayList<>();
                        }

                        String fullPathLower = fullPath.toLowerCase();
                        if (!trashInfo.extraPaths.contains(fullPathLower)) {
                            trashInfo.extraPaths.add(fullPathLower);
                        }
                    }

                    long length = fileStatus.mLength;
                    sizeCond[0] += length;
                    // Media detection runs until the first qualifying file. Types 0 and 4 need
                    // more than 10,240 bytes, type 1 more than 524,288, and type 2 more than
                    // 1,048,576. Example: a 600,000-byte type-1 file sets enabled and code 1.
                    if (depth && !scanStatData.enabled) {
                        int type = FileTypeDetector.typeOfExtension(fileStatus.mName);
                        switch (type) {
                            case 0:
                                if(length > 10240L) {
                                    scanStatData.enabled = true;
                                    scanStatData.count = 3;
                                }
                                break;
                            case 1:
                                if(length > 524288L) {
                                    scanStatData.enabled = true;
                                    scanStatData.count = 1;
                                }
                                break;
                            case 2:
                                if(length > 1048576L) {
                                    scanStatData.enabled = true;
                                    scanStatData.count = 2;
                                }
                                break;
                            case 4:
                                if(length > 10240L) {
                                    scanStatData.enabled = true;
                                    scanStatData.count = 4;
                                }
                                break;
                        }
                    }

                    // In unselected items with the debris switch on, each file under 20,971,520
                    // bytes adds 3 to modifiedTime and its length to lastAccessTime. Example:
                    // files of 1,000 and 2,000 bytes add 6 and 3,000.
                    if(SdkEnv.debrisSwitch && length < 20971520L && trashInfo.state == 2) {
                        trashInfo.modifiedTime += 3L;
                        trashInfo.lastAccessTime += length;
                    }

                   if (TrashScanner2.this.scanCallback != null) {
                      // Files that ScanUtils.isApkFile accepts are handed to scanCallback and
                      // accepted at once, so they never reach the large-file check.
                      if (TrashScanner2.this.scanUnused && ScanUtils.isApkFile(fileStatus.mName)) {
                         if (TrashScanner2.this.scanCallback.scanFile(fileStatus, fullPath, prefixLen, trashInfo)) {
                              trashInfo.matched = true;
                         }
                        return true;
                      }

                       if (TrashScanner2.this.scanLargeFiles && fileStatus.mLength > VideoScanner.minVideoSize
                               && TrashScanner2.this.scanCallback.scanFile(fileStatus, fullPath, prefixLen, trashInfo)) {
                           trashInfo.matched = true;
                       }
                   }
                }
                return true;
            }
        };
        // Walks libPath with the timeout and filter; a false return from the filter rejects the
        // entry.
        DirSizeCalculator.SizeStats stats = DirSizeCalculator.calculateSize(libPath, Timeouts.timeoutMs, 20, fileFilter);
        if(stats.finished && SdkConfig.forced) {
            OpLog.log(2, "cl", "calFileSizeAndNum2 timeout: " + libPath + " size: " + FormatUtils.formatTrashSize(stats.size), "clear_sdk_trash_clear");
        }

        //真实的目录已被删除
        if(stats.dirCount == 0 && stats.fileCount == 0 && trashInfo.enabled) {
            trashInfo.recursive = true;
            return scanStatData;
        }

        scanStatData.time = stats.fileCount;
        scanStatData.size = stats.size;

        // For enabled, recursive items, the root is recorded in foundRoots when anything was
        // recorded, and an item still in state 0 that contained media is selected and relabelled
        // with the localized media text.
        if (trashInfo.enabled && trashInfo.recursive) {
            if (found.get()) {
                if (trashInfo.foundRoots == null) {
                    trashInfo.foundRoots = new ArrayList<>();
                }

                trashInfo.foundRoots.add(prefix.toLowerCase(Locale.US));
            }

            if (trashInfo.state == 0 && scanStatData.enabled) {
                trashInfo.state = 1;
                trashInfo.label = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.MEDIA_FILES, "\u5a92\u4f53\u6587\u4ef6", "Media Files");
            }
        }

        return scanStatData;
    }

    /**
     * The lock guards only the lazy creation, so all workers share one RuleScanner built with the
     * first caller's listener; the scan itself runs outside the lock.
     */
    private void saveTrashItem(ScanItem trashInfo, ArrayList<String> scanPaths, ScanItem parent, FileEventListener eventListener) {
        synchronized (this.lock) {
            if (this.trashMerger == null) {
                this.trashMerger = new RuleScanner(this.context, eventListener);
            }
        }
        this.trashMerger.scanRule(trashInfo, scanPaths, parent);
    }

    /**
     * Measures one relative path under every scan root and adds the totals to the item, returning
     * whether any root held it as a directory. A skipped-package path already covered elsewhere is
     * not measured at all.
     */
    public boolean scanPathsForItem(String path, List<String> scanPaths, ScanItem trashInfo, ScanItem parent, FileEventListener eventListener) {
        boolean logEnabled = CloudTrashSync.enabled;
        long count = 0L;
        long startTime = logEnabled ? System.currentTimeMillis() : 0L;
        int state = trashInfo.state;
        boolean found = false;
        boolean checkMedia = state == 0;
        long size;
        if (this.skippedPkgs.contains(path) ? !ExcludeRules.isCovered(trashInfo, scanPaths) : true) {
            count = 0L;
            size = 0L;
            for (String scanPath : scanPaths) {
                if (this.isCancelled()) {
                    break;
                }
                VirtualFile dir = new VirtualFile(scanPath + File.separator + path);
                if (dir.isDirectory()) {
                    System.currentTimeMillis();
                    // Media is checked only while the item is in state 0 and no earlier root has
                    // shown media; the first hit selects the item and sets mediaType once.
                    ScanStat stat = scanDirectory(dir.getAbsolutePath(), checkMedia, scanPath.length(), trashInfo, eventListener);
                    if (checkMedia && stat.enabled) {
                        trashInfo.state = 1;
                        if (trashInfo.mediaType == 0) {
                            trashInfo.mediaType = stat.count;
                        }
                    }
                    boolean hasMedia = stat.enabled;
                    if (hasMedia) {
                        trashInfo.hasMedia = hasMedia;
                    }
                    count += stat.time;
                    size += stat.size;
                    // After each directory, the item's small-file counter is added to its parent's
                    // when they are different items.
                    if (trashInfo.modifiedTime > 0L && !trashInfo.equals(parent)) {
                        parent.modifiedTime += trashInfo.modifiedTime;
                    }
                    if (checkMedia) {
                        checkMedia = !stat.enabled;
                    }
                    found = true;
                }
            }
            // An enabled item whose walk marked it recursive takes its selection from the parent's
            // visibility when still unset, then runs onMatched.
            if (trashInfo.enabled && trashInfo.recursive) {
                if (trashInfo.state == 0) {
                    if (parent.visible) {
                        trashInfo.state = 1;
                    } else {
                        trashInfo.state = 2;
                    }
                }
                trashInfo.onMatched();
            }
        } else {
            size = 0L;
        }
        // Totals are added only when at least one root held the directory.
        if (found) {
            trashInfo.count += count;
            trashInfo.size += size;
        }
        long cost = System.currentTimeMillis() - startTime;
        // Slow lookups over one second are logged as path+cost+size+count. Example:
        // "a/b+1500+2048+3".
        if (CloudTrashSync.enabled && cost > 1000L) {
            CloudTrashSync.addTrashPath(this.context, path + "+" + cost + "+" + size + "+" + count);
        }
        return found;
    }

    /**
     * Thin delegate to calcFileSizeAndNum, with checkMedia passed as its depth flag.
     */
    public ScanStat scanDirectory(String libPath, boolean checkMedia, int prefixLen, ScanItem trashInfo, FileEventListener eventListener) {
        return calcFileSizeAndNum(libPath, checkMedia, prefixLen, trashInfo, eventListener);
    }

    /**
     * Records display info for every item and non-source child, keyed by lower-cased path; does
     * nothing while pathInfoMap is null.
     */
    public void saveCacheMap(ArrayList<ScanItem> list) {
        if (this.pathInfoMap == null) {
            return;
        }
        HashMap<String, PathInfoStore.PathInfo> map = new HashMap<>();
        for (ScanItem trashInfo : list) {
            List<ScanItem> children = trashInfo.children;
            if (children != null && children.size() > 0) {
                ArrayList<String> childPaths = new ArrayList<>();
                for (ScanItem child : trashInfo.children) {
                    if (!TextUtils.isEmpty(child.source)) {
                        continue;
                    }
                    String label = child.label;
                    // Enabled children are shown under the parent's label rather than their own.
                    if (child.enabled) {
                        label = trashInfo.label;
                    }
                    // A wildcard child registers each of its clean paths instead of its own path,
                    // and nothing at all when cleanPaths is null.
                    if (child.path.contains("*")) {
                        ArrayList<String> matchedPaths = child.cleanPaths;
                        if (matchedPaths != null) {
                            for (String subPath : matchedPaths) {
                                PathInfoStore.PathInfo info = new PathInfoStore.PathInfo(subPath, label, trashInfo.label, trashInfo.packageName, child.mode);
                                map.put(info.path.toLowerCase(Locale.US), info);
                                childPaths.add(child.path);
                            }
                        }
                        continue;
                    }
                    PathInfoStore.PathInfo info = new PathInfoStore.PathInfo(child.path, label, trashInfo.label, trashInfo.packageName, child.mode);
                    map.put(info.path.toLowerCase(Locale.US), info);
                    childPaths.add(child.path);
                }
                // The parent is not registered when one of its children has the same path, so the
                // child's entry is kept.
                if (childPaths.contains(trashInfo.path)) {
                    continue;
                }
            }
            PathInfoStore.PathInfo info = new PathInfoStore.PathInfo(trashInfo.path, trashInfo.label, trashInfo.label, trashInfo.packageName, trashInfo.mode);
            map.put(info.path.toLowerCase(Locale.US), info);
        }
        this.pathInfoMap.putAll(map);
    }



    /**
     * One queued unit for scanTrashInfos: the child item, the index of its root in the copied root
     * list, and a flag that is true only for the day-count copies, which are routed to
     * scanSubPathsOfItem.
     */
    public static class TrashTask {
        ScanItem trashInfo;
        int index;
        boolean isCloneCopy;

        public TrashTask(ScanItem trashInfo, int index) {
            this(trashInfo, index, false);
        }

        public TrashTask(ScanItem trashInfo, int index, boolean isCloneCopy) {
            this.trashInfo = trashInfo;
            this.index = index;
            this.isCloneCopy = isCloneCopy;
        }
    }
}
