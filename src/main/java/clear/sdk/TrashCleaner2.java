/*
 * Deletes the junk files described by a list of ScanItem entries and reports progress while doing
 * so. clearTrash drops null and white-listed items, sorts the rest by type into groups, and
 * submits each group's items to a fixed-size ScanExecutor through scanItems, which recurses into
 * children. Tasks choose a delete strategy from each item's type and rules: deleteInDirs,
 * deleteInPaths, deletePathEntry or getPaths. All of these reach deleteFile or cleanPath from the
 * superclass. The progress and total fields are shared by every task; clearTrash must reset them
 * before any task runs.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TrashCleaner2 extends AbstractTrashCleaner {
    /**
     * Count of finished units, bumped by pool tasks and by the system cache listener through
     * incrementProgress.
     */
    private int progress;
    /**
     * Number of progress units expected, set once in clearTrash from countItems plus the system
     * cache items, and never below 1.
     */
    private int total;

    public TrashCleaner2(final Context paramContext) {
        super(paramContext);
        TAG = "cl";
    }

    /**
     * Static accessors such as this one let the anonymous Runnable and callback classes reach
     * private members and fields of this instance.
     */
    public static int incrementProgress(TrashCleaner2 trashCleaner2) {
        return ++trashCleaner2.progress;
    }

    public static int getTotal(TrashCleaner2 trashCleaner2) {
        return trashCleaner2.total;
    }

    public static ArrayList accessGetPaths(TrashCleaner2 trashCleaner2, ScanItem scanItem, boolean isRemoval, boolean isEmpty, long orignalTime, long intval) {
        return trashCleaner2.getPaths(scanItem, isRemoval, isEmpty, orignalTime, intval);
    }

    // Items with children count once per child, all others count once.
    private int countItems(List<ScanItem> items) {
        int res = 0;
        Iterator<ScanItem> it = items.iterator();
        while (it.hasNext()) {
            ScanItem item = it.next();
            if (item == null) {
                res++;
            } else {
                List<ScanItem> children = item.children;
                if (children == null || children.size() == 0) {
                    res++;
                } else {
                    res += item.children.size();
                }
            }
        }
        return res;
    }

    public static void accessScanItems(TrashCleaner2 trashCleaner2, int i, List trScanDirResultList, List mSpecialPaths, List mDeletePaths, ScanExecutor scanExecutor) {
        trashCleaner2.scanItems(i, trScanDirResultList, mSpecialPaths, mDeletePaths, scanExecutor);
    }

    public static void accessDeleteInDirs(TrashCleaner2 trashCleaner2, ScanItem scanItem, List list, boolean cleanMode, boolean isDirectory, long currentTime, long deleteTime) {
        trashCleaner2.deleteInDirs(scanItem, list, cleanMode, isDirectory, currentTime, deleteTime);
    }

    public static void accessDeleteInPaths(TrashCleaner2 trashCleaner2, String str, List targetList, ScanItem item, boolean cleanMode, boolean isDirectory, long currentTime, long deleteTime) {
        trashCleaner2.deleteInPaths(str, targetList, item, cleanMode, isDirectory, currentTime, deleteTime);
    }

    public static void accessDeletePathEntry(TrashCleaner2 trashCleaner2, String str, boolean recursive, int depth, boolean keepRoot, ScanItem item, boolean cleanMode, boolean isDirectory, long currentTime, long deleteTime, List listItems) {
        trashCleaner2.deletePathEntry(str, recursive, depth, keepRoot, item, cleanMode, isDirectory, currentTime, deleteTime, listItems);
    }

    /**
     * Runs a whole clear pass on the calling thread, which blocks until the pool finishes or 90
     * seconds pass, then reports the outcome through onError.
     */
    public void clearTrash(List<ScanItem> dirList) {
        OpLog.log(1, TAG, "clear start", "clear_sdk_trash_clear");
        long cts1 = System.currentTimeMillis();
        notifyStart();
        long cts2 = cts1;
        // The last clear time is stored even when dirList is null.
        PrefsManager.getInstance().putLong("clear_trashclear_last_time", System.currentTimeMillis());
        final ArrayList<String> mDeletePaths = this.fileDeleter.getPaths();
        final ArrayList<String> mAppClonePaths = SdkEnv.getAppClonePaths();
        int result = 0;
        if (dirList != null) {
            long ibr;
            // The status key holds a timestamp while a clear is running and is set back to 0 once
            // deleteEntries has returned.
            PrefsManager.getInstance().putLong("clear_trashclear_status", System.currentTimeMillis());
            ArrayList<ScanItem> trashClearItemList = new ArrayList<>(8);
            ArrayList<ScanItem> trashClearItemList2 = new ArrayList<>(8);
            ArrayList<ScanItem> trashClearItemList3 = new ArrayList<>(8);
            ArrayList<ScanItem> otherDirList = new ArrayList<>();
            ArrayList<ScanItem> oldCacheList = new ArrayList<>();
            ArrayList<ScanItem> thirdCacheItemList = new ArrayList<>();
            final ArrayList<ScanItem> itemSystemDirCacheList = new ArrayList<>();
            PathFilter mWhiteFilter = PathFilter.getInstance(this.context);
            ArrayList<ScanItem> extraList = new ArrayList<>();
            // Removing from the end keeps the remaining indices valid while nulls are dropped.
            for (int i = dirList.size() - 1; i >= 0; i--) {
                if (dirList.get(i) == null) {
                    dirList.remove(i);
                }
            }
            dirList.addAll(extraList);
            // White-listed items are skipped here, so they are neither cleaned nor counted in
            // total.
            for (ScanItem scanItem : dirList) {
                if (mWhiteFilter.isWhiteListed(scanItem.path)) {
                    continue;
                }
                switch (scanItem.type) {
                    // The type codes pick a group that fixes the order of submission; any unlisted
                    // type goes to otherDirList.
                    case 33:
                        oldCacheList.add(scanItem);
                        break;
                    case 34:
                        trashClearItemList.add(scanItem);
                        break;
                    case 35:
                        trashClearItemList2.add(scanItem);
                        break;
                    case 36:
                        trashClearItemList3.add(scanItem);
                        break;
                    // A type 322 item is flattened into its children, so the system cache cleaner
                    // gets leaf items and each one counts once in total.
                    case 322:
                        if (scanItem.children == null) {
                            itemSystemDirCacheList.add(scanItem);
                        } else {
                            itemSystemDirCacheList.addAll(scanItem.children);
                        }
                        break;
                    // Type 366 items are kept only when selectable; unselectable ones are dropped
                    // before counting.
                    case 366:
                        if (scanItem.selectable) {
                            thirdCacheItemList.add(scanItem);
                        }
                        break;
                    default:
                        otherDirList.add(scanItem);
                        break;
                }
            }
            ArrayList<String> tmpTagList = new ArrayList<>();
            ArrayList<ScanItem> enabledList = new ArrayList<>();
            // Walking backwards lets enabled items be removed by index without skipping any. Tags
            // are gathered from every old cache item, enabled or not, for the later deleteEntries
            // pass.
            for (int i = oldCacheList.size() - 1; i >= 0; i--) {
                ScanItem scanItem = oldCacheList.get(i);
                if (scanItem.enabled) {
                    enabledList.add(scanItem);
                    oldCacheList.remove(i);
                }
                List<String> tags = scanItem.tags;
                if (tags != null) {
                    tmpTagList.addAll(tags);
                }
            }
            // Enabled old cache items are moved to the end of the list.
            oldCacheList.addAll(enabledList);
            // Order of submission: the three typed lists, then selected third cache items, then
            // other dirs, then old cache, with enabled old cache items last of all.
            ArrayList<ScanItem> trList = new ArrayList<>();
            trList.addAll(trashClearItemList);
            trList.addAll(trashClearItemList2);
            trList.addAll(trashClearItemList3);
            trList.addAll(thirdCacheItemList);
            trList.addAll(otherDirList);
            trList.addAll(oldCacheList);
            // The group lists are emptied once trList holds their items; itemSystemDirCacheList
            // stays filled because the system cache task reads it.
            trashClearItemList.clear();
            trashClearItemList2.clear();
            trashClearItemList3.clear();
            otherDirList.clear();
            oldCacheList.clear();
            // Counters are reset before any task starts, because tasks increment progress as soon
            // as they run.
            this.failCount = 0;
            this.progress = 0;
            this.total = 0;
            this.total = (0 + countItems(trList)) + itemSystemDirCacheList.size();
            // A floor of 1 keeps the total used in progress reports above zero when nothing is
            // left to clean.
            if (this.total == 0) {
                this.total = 1;
            }
            // The timing logs are written only when SdkConfig.forced is set; ibr marks the start
            // of the next timed phase.
            if (SdkConfig.forced) {
                OpLog.log(2, TAG, "clear init time:" + (System.currentTimeMillis() - cts1), "clear_sdk_trash_clear");
                ibr = System.currentTimeMillis();
            } else {
                ibr = cts1;
            }
            // Core and maximum size are both the core thread count, and idle time is 0 ms, so the
            // pool has a fixed number of threads.
            int poolSize = ScanUtils.getCoreThreadCount();
            // A rejected task runs on the submitting thread; with an unbounded queue that only
            // happens after shutdown, when a parent's task queues its children.
            ScanExecutor trashClearThreadPool = new ScanExecutor("s_cl-p_tr_clear-0", poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), (task, pool) -> task.run());
            trashClearThreadPool.enabled = false;
            // The system cache items run as one pool task. Its listener adds one progress unit for
            // each item reported through onItemFound.
            if (itemSystemDirCacheList.size() > 0) {
                trashClearThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        long cts = System.currentTimeMillis();
                        SystemCacheCleaner iac = new SystemCacheCleaner(TrashCleaner2.this.context, mDeletePaths);
                        iac.setListener(new ScanCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onProgress(int percent) {
                            }

                            @Override
                            public void onItemFound(int count, int allCount, ScanItem item) {
                                TrashCleaner2.this.notifyProgress(TrashCleaner2.incrementProgress(TrashCleaner2.this), TrashCleaner2.getTotal(TrashCleaner2.this), item);
                            }
                        });
                        iac.clearCache(itemSystemDirCacheList);
                        if (SdkConfig.forced) {
                            OpLog.log(2, TAG, "clear AppSystemCache time:" + (System.currentTimeMillis() - cts), "clear_sdk_trash_clear");
                        }
                    }
                });
            }
            // The recycle bin work runs on its own thread that is never joined, so clearTrash can
            // end before it does. It runs only when deleteMode is above 0, and the bin is
            // destroyed in finally even if deleteExpiryData throws.
            new Thread("s_cl-tr_rc_clear-0") {
                @Override
                public void run() {
                    RecycleBinImpl rcb = null;
                    try {
                        if (TrashCleaner2.this.deleteMode > 0) {
                            long current = System.currentTimeMillis();
                            rcb = new RecycleBinImpl(TrashCleaner2.this.context);
                            TrashCleaner2.this.setRecycleBin(rcb);
                            rcb.deleteExpiryData();
                            if (SdkConfig.forced) {
                                OpLog.log(2, TAG, "clear iRecycleBin deleteExpiryData time:" + (System.currentTimeMillis() - current), "clear_sdk_trash_clear");
                            }
                        }
                    } finally {
                        if (rcb != null) {
                            rcb.destroy();
                        }
                    }
                }
            }.start();
            // Errors from submitting are swallowed so the pool is still shut down and awaited
            // below.
            try {
                scanItems(0, trList, mDeletePaths, mAppClonePaths, trashClearThreadPool);
            } catch (Throwable th) {
            }
            try {
                // shutdown lets queued tasks finish; child tasks submitted after this point run on
                // the submitting thread through the rejection handler.
                trashClearThreadPool.shutdown();
                trashClearThreadPool.awaitTermination(90L, TimeUnit.SECONDS);
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
            if (SdkConfig.forced) {
                OpLog.log(2, TAG, "clear3 time:" + (System.currentTimeMillis() - ibr), "clear_sdk_trash_clear");
                ibr = System.currentTimeMillis();
            }
            // deleteEntries runs only after the pool has ended or the 90-second wait has timed
            // out.
            deleteEntries(mDeletePaths, tmpTagList);
            if (SdkConfig.forced) {
                OpLog.log(2, TAG, "clear4 time:" + (System.currentTimeMillis() - ibr), "clear_sdk_trash_clear");
                ibr = System.currentTimeMillis();
            }
            PrefsManager.getInstance().putLong("clear_trashclear_status", 0L);
        }
        // Any failure gives -1, a cancelled run keeps 0, and otherwise the result is 1; the value
        // is passed to onError in every case.
        if (this.failCount > 0) {
            result = -1;
        } else if (!isCancelled()) {
            result = 1;
        }
        onError(result);
        CleanReporter.commit(this.context);
        OpLog.log(1, TAG, "clear end time:" + (System.currentTimeMillis() - cts2), "clear_sdk_trash_clear");
    }

    /**
     * For every delete root and every old cache tag, it targets the path h_2 builds from the root,
     * File.separator and the tag. That path is deleted only when
     * ScanUtils.containsFileInDepth(file, 1, 5) returns false. Nothing happens if either list is
     * null.
     */
    private void deleteEntries(ArrayList<String> arrayList, List<String> list) {
        if (arrayList == null || list == null) {
            return;
        }
        // The roots are copied first, so the loop walks a snapshot rather than the deleter's list.
        ArrayList<String> linkedList2 = new ArrayList<>();
        linkedList2.addAll(arrayList);
        Iterator<String> it = linkedList2.iterator();
        while (it.hasNext()) {
            boolean isLocalPath;
            String str = it.next();
            StoragePathManager deleter;
            // Roots inside a storage path are emptied through fileDeleter.clearDirectory; others
            // go through ScanUtils.deleteRecursively.
            if (str != null && (deleter = this.fileDeleter) != null) {
                isLocalPath = deleter.isInStoragePath(str);
            } else {
                isLocalPath = false;
            }
            Iterator<String> it2 = list.iterator();
            while (it2.hasNext()) {
                String str2 = it2.next();
                String q = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(str), File.separator, str2);
                VirtualFile file = new VirtualFile(q);
                if (!ScanUtils.containsFileInDepth(file, 1, 5)) {
                    if (isLocalPath) {
                        this.fileDeleter.clearDirectory(file);
                    } else {
                        ScanUtils.deleteRecursively(file);
                    }
                }
            }
        }
    }

    /**
     * Submits one pool task per item and calls itself from inside a task for an item's children,
     * with depth one higher. The items are copied so later changes to the caller's list cannot
     * shift the indices the tasks read.
     */
    private void scanItems(final int depth, List<ScanItem> items, final List<String> deletePaths, final List<String> appClonePaths, final ScanExecutor executor) {
        if (items != null && items.size() > 0) {
            final ArrayList<ScanItem> itemsCopy = new ArrayList<>(items);
            int size = itemsCopy.size();
            for (int i = 0; i < size; i++) {
                final int index = i;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        // The cancel check runs when the task starts, so tasks already queued stop
                        // early once the clear is cancelled.
                        if (TrashCleaner2.this.isCancelled()) {
                            return;
                        }
                        ScanItem item = itemsCopy.get(index);
                        // App clone items are cleaned under the app clone roots; all other items
                        // use the delete paths.
                        List<String> targetPaths = item.isAppClone ? appClonePaths : deletePaths;
                        boolean removeExpired;
                        long currentTime;
                        long interval;
                        boolean timeFilter;
                        // With a day interval the age filter is turned on, e.g. dayInterval 7
                        // gives 7 × 86400000 = 604800000 ms. Without one, the filter is off and
                        // removeExpired defaults to true.
                        if (item.dayInterval > 0) {
                            removeExpired = item.removeExpired;
                            currentTime = System.currentTimeMillis();
                            interval = item.dayInterval * 86400000L;
                            timeFilter = true;
                        } else {
                            timeFilter = false;
                            currentTime = 0L;
                            interval = 0L;
                            removeExpired = true;
                        }
                        // A directory rule of type 1 is applied under every root and counts as one
                        // progress unit. The item's children and paths are then not visited.
                        if (!TextUtils.isEmpty(item.dirRule) && item.dirRuleType == 1) {
                            accessDeleteInDirs(TrashCleaner2.this, item, targetPaths, timeFilter, removeExpired, currentTime, interval);
                            TrashCleaner2.this.notifyProgress(incrementProgress(TrashCleaner2.this), getTotal(TrashCleaner2.this), item);
                            return;
                        }
                        List<ScanItem> children = item.children;
                        // A parent with children reports no progress of its own; its children each
                        // report one, which matches how countItems counted them.
                        if (children != null && children.size() > 0) {
                            // Children get the full delete and app clone root lists, so each child
                            // chooses its own roots from its isAppClone flag.
                            accessScanItems(TrashCleaner2.this, depth + 1, item.children, deletePaths, appClonePaths, executor);
                        } else {
                            ArrayList<String> paths = item.cleanPaths;
                            int type = item.type;
                            // These item types carry an explicit list of files to delete.
                            if (paths != null && paths.size() > 0 && (type == 361 || type == 362 || type == 367 || type == 363 || type == 364 || type == 365 || type == 324 || type == 369)) {
                                // Unselectable or locked items return without a progress report,
                                // so progress can end below total.
                                if (!item.selectable || item.locked) {
                                    return;
                                }
                                // cleanPaths is replaced by the result of getPaths, which is
                                // always a new list.
                                item.cleanPaths = accessGetPaths(TrashCleaner2.this, item, timeFilter, removeExpired, currentTime, interval);
                                TrashCleaner2.this.notifyProgress(incrementProgress(TrashCleaner2.this), getTotal(TrashCleaner2.this), item);
                            } else {
                                if (!item.selectable || item.locked) {
                                    return;
                                }
                                // Types 34 and 35 clean item.path itself through deletePathEntry;
                                // the other types resolve names against the roots.
                                if (type != 34 && type != 35) {
                                    ArrayList<String> itemPaths = item.cleanPaths;
                                    // For these types each entry in cleanPaths is a name to
                                    // clean: by file pattern if one is set, otherwise under every
                                    // root.
                                    if (itemPaths != null && (type == 321 || type == 33 || type == 323)) {
                                        int pathCount = itemPaths.size();
                                        boolean hasPattern = !TextUtils.isEmpty(item.filePattern);
                                        for (int i = 0; i < pathCount; i++) {
                                            String path = item.cleanPaths.get(i);
                                            if (hasPattern) {
                                                accessDeletePathEntry(TrashCleaner2.this, path, true, 0, false, item, timeFilter, removeExpired, currentTime, interval, null);
                                            } else {
                                                accessDeleteInPaths(TrashCleaner2.this, path, targetPaths, item, timeFilter, removeExpired, currentTime, interval);
                                            }
                                        }
                                    } else {
                                        accessDeleteInPaths(TrashCleaner2.this, item.path, targetPaths, item, timeFilter, removeExpired, currentTime, interval);
                                    }
                                } else {
                                    accessDeletePathEntry(TrashCleaner2.this, item.path, true, 0, false, item, timeFilter, removeExpired, currentTime, interval, null);
                                }
                                TrashCleaner2.this.notifyProgress(incrementProgress(TrashCleaner2.this), getTotal(TrashCleaner2.this), item);
                            }
                        }
                        // An old cache item (type 33) at depth 0 or 1 that had children also gets
                        // its own cleanPaths, or else its path, cleaned under each root. This runs
                        // after its children were queued.
                        if (item.type == 33 && item.selectable && depth <= 1) {
                            List<ScanItem> itemChildren = item.children;
                            if (itemChildren != null && itemChildren.size() > 0) {
                                ArrayList<String> itemPaths = item.cleanPaths;
                                if (itemPaths != null) {
                                    for (String path : itemPaths) {
                                        accessDeleteInPaths(TrashCleaner2.this, path, targetPaths, item, timeFilter, removeExpired, currentTime, interval);
                                    }
                                } else {
                                    accessDeleteInPaths(TrashCleaner2.this, item.path, targetPaths, item, timeFilter, removeExpired, currentTime, interval);
                                }
                            }
                        }
                        OpLog.log(1, TAG, "delInfoList time:" + (System.currentTimeMillis() - startTime) + " " + item.path + " " + item.title, "clear_sdk_trash_clear");
                    }
                });
            }
        }
    }

    /**
     * Works out whether the path lies in a storage path, then hands the path and the item's age
     * settings to cleanPath.
     */
    private void deletePathEntry(String path, boolean recursive, int depth, boolean keepRoot, ScanItem item, boolean timeFilter, boolean removeExpired, long currentTime, long interval, List<String> patterns) {
        StoragePathManager deleter;
        boolean inStorage;
        if (path != null && (deleter = this.fileDeleter) != null) {
            inStorage = deleter.isInStoragePath(path);
        } else {
            inStorage = false;
        }
        cleanPath(path, true, 0, false, item, timeFilter, removeExpired, currentTime, interval, null, inStorage);
    }

    /**
     * Cleans name under each root path, iterating a copy of the roots. Null or empty names return
     * before any root is visited.
     */
    private void deleteInPaths(String name, List<String> rootPaths, ScanItem item, boolean timeFilter, boolean removeExpired, long currentTime, long interval) {
        if (name == null) {
            return;
        }
        if (name.length() == 0) {
            return;
        }
        for (String root : new ArrayList<>(rootPaths)) {
            int i = 0;
            StoragePathManager deleter;
            boolean inStorage;
            if (root != null && (deleter = this.fileDeleter) != null) {
                inStorage = deleter.isInStoragePath(root);
            } else {
                inStorage = false;
            }
            String fullPath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(root), File.separator, name);
            // For old cache items, each include pattern is prefixed with the root and
            // File.separator and lower-cased with Locale.US. The patterns are then passed to
            // cleanPath with false as the fourth argument; other types pass true and no patterns.
            if (item.type == 33) {
                ArrayList<String> includes = item.includePatterns;
                ArrayList<String> patterns;
                if (includes != null) {
                    patterns = new ArrayList<>(includes);
                    for (; i < patterns.size(); i++) {
                        patterns.set(i, android.support.v4.media.h_2.s(root).append(File.separator).append(patterns.get(i)).toString().toLowerCase(Locale.US));
                    }
                } else {
                    patterns = null;
                }
                cleanPath(fullPath, true, 0, false, item, timeFilter, removeExpired, currentTime, interval, patterns, inStorage);
                continue;
            }
            cleanPath(fullPath, true, 0, true, item, timeFilter, removeExpired, currentTime, interval, null, inStorage);
        }
    }

    /**
     * Deletes each entry of a copy of item.cleanPaths with deleteFile, stopping early on cancel,
     * and returns that copy. The copy includes entries skipped by the age test.
     */
    private ArrayList<String> getPaths(final ScanItem item, final boolean isMalware, final boolean isRemovalble, final long currentTime, final long malwareDayIntval) {
        if (item.cleanPaths == null) {
            return new ArrayList<>();
        }
        final ArrayList<String> paths = new ArrayList<>(item.cleanPaths);
        int size = paths.size();
        for (int i = 0; i < size && !isCancelled(); i++) {
            boolean inStorage;
            String targetPath = paths.get(i);
            VirtualFile f = new VirtualFile(targetPath);
            // An entry is skipped when its age result equals isRemovalble. For example, with a
            // 3-day interval (259200000 ms), a file modified 5 days ago is past it, so it is kept
            // when isRemovalble is true and deleted when it is false.
            if (isMalware) {
                boolean ifRemove = Math.abs(currentTime - f.lastModified()) > malwareDayIntval;
                if ((isRemovalble && ifRemove) || (!isRemovalble && !ifRemove)) {
                    continue;
                }
            }
            // Storage-path membership is checked on each entry's own path and passed to
            // deleteFile.
            if (this.fileDeleter == null || !this.fileDeleter.isInStoragePath(targetPath)) {
                inStorage = false;
            } else {
                inStorage = true;
            }
            deleteFile(f, inStorage, this.fileDeleter, this.recycleBin, this.deleteMode, item);
        }
        return paths;
    }

    /**
     * Deletes item.path joined under every root. It does nothing for a null item, an empty path or
     * an empty root list, and checks for cancel once before the loop.
     */
    private void deleteInDirs(ScanItem item, List<String> rootPaths, boolean timeFilter, boolean removeExpired, long currentTime, long interval) {
        if (item != null && !TextUtils.isEmpty(item.path) && !CollectionUtils.isEmpty(rootPaths)) {
            if (isCancelled()) {
                return;
            }
            for (String root : rootPaths) {
                VirtualFile file = new VirtualFile(android.support.v4.media.h_2.s(root).append(File.separator).append(item.path).toString());
                boolean inStorage = false;
                if (timeFilter) {
                    // A rule that fails the age test skips only this root; later roots are still
                    // visited for this item.
                    boolean expired = Math.abs(currentTime - file.lastModified()) > interval;
                    // As in getPaths, a file is deleted only when its age result differs from
                    // removeExpired.
                    if ((removeExpired && expired) || (!removeExpired && !expired)) {
                        continue;
                    }
                }
                StoragePathManager deleter = this.fileDeleter;
                // Storage membership here is tested on item.path, not on the joined path.
                if (deleter != null && deleter.isInStoragePath(item.path)) {
                    inStorage = true;
                }
                deleteFile(file, inStorage, this.fileDeleter, this.recycleBin, this.deleteMode, item);
            }
        }
    }
}
