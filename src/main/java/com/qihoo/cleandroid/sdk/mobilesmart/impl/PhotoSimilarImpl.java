/*
 * Runs the similar-photo scan and keeps its result for selection and deletion. scan resets the
 * categories and starts either a cache replay through PhotoSimilarFastScan or one
 * PhotoSimilarAssist query per directory and image. Each started query id goes into
 * pendingQueries, and the onSessionDone report that empties the set calls finishScan. The
 * library's reports arrive on its own thread and are posted to the handler; there addGroup turns
 * them into items and recount refreshes the category totals. Selection methods flip isSelected and
 * recount, while delete removes files on a worker thread and then drops the items on the handler.
 */
package com.qihoo.cleandroid.sdk.mobilesmart.impl;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.qihoo.cleandroid.sdk.PritaNia;
import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;
import com.qihoo.cleandroid.sdk.pritania.impl.fastscan.PhotoSimilarFastScan;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.Logger2;
import pritania.sdk.StatisticsUploader;

/**
 * IPhotoSimilar over the photo library (PhotoSimilarAssist): one query a scan path (the whole
 * external storage when none is set) and one a single image, with the SCAN_FLAG_* bits of the asked
 * types. Its reports become categories of groups of items; every change of them and every UiCallback
 * call happens on the option's callback handler (the main thread when none is set). With
 * setUseCache(true) the groups of the last scan of the same options come from PhotoSimilarFastScan's
 * cache while it hasn't expired.
 */
public class PhotoSimilarImpl implements IPhotoSimilar, PhotoSimilarAssist.PhotoSimilarListener {
    /**
     * The shared instance. getInstance creates it lazily, and destroy clears it only while it
     * still points to this object.
     */
    public static PhotoSimilarImpl sInstance;

    /**
     * Holds the application context when there is one, so the long-lived singleton does not keep
     * the caller's activity alive.
     */
    public final Context context;
    /**
     * Replaced only by a non-null setOption. Each scan reads its types, paths and callback handler
     * at the moment it starts.
     */
    public PhotoSimilarOption option = new PhotoSimilarOption();
    /**
     * A copy-on-write list, so the loops that notify callbacks don't fail when a callback
     * registers or unregisters during a notification.
     */
    public final CopyOnWriteArrayList<UiCallback> callbacks = new CopyOnWriteArrayList<UiCallback>();
    /**
     * Has one entry per enum type after clearCategories. The insertion order equals the enum
     * order, so getAllCategoryList returns categories in that order.
     */
    public final Map<EnumPhotoSimilarType, PhotoSimilarCategory> categories =
            new LinkedHashMap<EnumPhotoSimilarType, PhotoSimilarCategory>();
    /**
     * Ids of the queries still running. It is guarded by its own monitor because scan adds ids on
     * the caller's thread while onSessionDone removes them on the handler.
     */
    public final Set<Integer> pendingQueries = new HashSet<Integer>();
    /**
     * Volatile, so isScanning called from any thread sees the latest value.
     */
    public volatile boolean scanning;
    public boolean useCache;
    /**
     * Default is 24 × 3600 × 1000 = 86,400,000 ms. It is passed to loadCache at the next scan.
     */
    public long cacheExpireTime = 24 * 3600 * 1000L;
    /**
     * Milliseconds after lastScanTime during which a non-forced scan is skipped. The default 0
     * never skips, because no difference is below 0.
     */
    public long cacheOccurTime;
    /**
     * Set by finishScan and 0 until the first scan ends, so the first scan always runs.
     */
    public long lastScanTime;
    /**
     * Counts the onProgress reports handled during the current scan; scan resets it to 0.
     */
    public int scannedCount;
    /**
     * The library instance of the running scan; finishScan and stop set it back to null.
     */
    public PhotoSimilarAssist assist;
    public PhotoSimilarFastScan fastScan;

    /**
     * Fills every category with an empty entry up front, so getCategory answers before any scan.
     */
    public PhotoSimilarImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        clearCategories();
    }

    /**
     * Synchronized, so two first calls can't create two instances. name is not used, and only the
     * first caller's context is kept.
     */
    public static synchronized PhotoSimilarImpl getInstance(Context context, String name) {
        if (sInstance == null) {
            sInstance = new PhotoSimilarImpl(context);
        }
        return sInstance;
    }

    /**
     * Puts fresh category objects in the map. Objects a UI still holds from earlier keep their
     * contents but are no longer updated.
     */
    public final void clearCategories() {
        categories.clear();
        for (EnumPhotoSimilarType type : EnumPhotoSimilarType.values()) {
            categories.put(type, new PhotoSimilarCategory(type));
        }
    }

    /**
     * Without an option handler, every call builds a new main-looper Handler. All posts still go
     * to the one main thread queue in order.
     */
    public Handler handler() {
        Handler h = option.mCallBackHandler;
        return h != null ? h : new Handler(Looper.getMainLooper());
    }

    @Override
    public void setOption(PhotoSimilarOption optionSimilar) {
        // A null argument is ignored, so option is never null here.
        if (optionSimilar != null) {
            option = optionSimilar;
        }
    }

    @Override
    public PhotoSimilarOption getOption() {
        return option;
    }

    @Override
    public void registerUiCallback(UiCallback callback) {
        // Duplicates are refused, so each callback hears an event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterUiCallback(UiCallback callback) {
        // Removing a callback that isn't registered changes nothing.
        callbacks.remove(callback);
    }

    @Override
    public void startScan() {
        scan(false);
    }

    @Override
    public void startForceScan() {
        scan(true);
    }

    @Override
    public void setCacheExpireTime(long expireTime) {
        cacheExpireTime = expireTime;
    }

    @Override
    public void setCacheOccurTime(long occurTime) {
        cacheOccurTime = occurTime;
    }

    @Override
    public void setUseCache(boolean isUseCache) {
        useCache = isUseCache;
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    /** The SCAN_FLAG_* bits for the asked types (all of them when none is asked). */
    public int scanFlags() {
        // BLUR, DARK_BRIGHT and SIMPLE share the blur flag, so asking for any one of them sets it.
        // Reports of the types not asked are then dropped by addGroup's filter. Example:
        // MORE_SHOOTING plus BLUR gives SCAN_FLAG_NORMAL_PHOTO | SCAN_FLAG_BLUR_PHOTO.
        List<EnumPhotoSimilarType> types = option.scanTypes;
        if (types.isEmpty()) {
            return PhotoSimilarAssist.SCAN_DEAULT;
        }
        int flags = 0;
        for (EnumPhotoSimilarType type : types) {
            switch (type) {
                case MORE_SHOOTING:
                    flags |= PhotoSimilarAssist.SCAN_FLAG_NORMAL_PHOTO;
                    break;
                case CONTINUOUS_SHOOTING:
                    flags |= PhotoSimilarAssist.SCAN_FLAG_CONTINUE_SHOOT_PHOTO;
                    break;
                case BEAUTIFY_PHOTO:
                    flags |= PhotoSimilarAssist.SCAN_FLAG_BEAUTIFY_PHOTO;
                    break;
                case SNAPSHOT:
                    flags |= PhotoSimilarAssist.SCAN_FLAG_SNAPSHOT_PHOTO;
                    break;
                case BLUR:
                case DARK_BRIGHT:
                case SIMPLE:
                    flags |= PhotoSimilarAssist.SCAN_FLAG_BLUR_PHOTO;
                    break;
                default:
                    break;
            }
        }
        return flags;
    }

    /**
     * Within cacheOccurTime of the last scan a non-forced start keeps the results it has and only
     * reports the end.
     */
    public void scan(boolean force) {
        // A start while scanning is ignored and fires no callback.
        if (scanning) {
            return;
        }
        final Handler h = handler();
        // Example: cacheOccurTime is 60,000 and the last scan ended 30 s ago, so the scan is
        // skipped. Math.abs also keeps the window working if the clock was set back.
        if (!force && lastScanTime > 0 && Math.abs(System.currentTimeMillis() - lastScanTime) < cacheOccurTime) {
            // Posted, so the end arrives on the handler after this call returns, as at a real scan
            // end; no onScanStart comes before it.
            h.post(new Runnable() {
                @Override
                public void run() {
                    for (UiCallback cb : callbacks) {
                        cb.onScanFinishedAll();
                    }
                }
            });
            return;
        }
        // scanning is raised first so a second start is refused from here on. The categories are
        // emptied before onScanStart, which runs on the caller's thread, so callbacks see no stale
        // results.
        scanning = true;
        scannedCount = 0;
        clearCategories();
        for (UiCallback cb : callbacks) {
            cb.onScanStart();
        }
        // Ids left from an earlier scan are dropped, since the new ids start again at 1.
        synchronized (pendingQueries) {
            pendingQueries.clear();
        }
        // The previous fast-scan object is destroyed before a new one replaces it.
        if (fastScan != null) {
            fastScan.destroy();
        }
        fastScan = new PhotoSimilarFastScan(context, this, option);
        // On a cache hit the single pending id is ID_CACHE_SCAN, so the scan ends when
        // onSessionDone reports that id. The id is added before startScan so it is present when
        // that report is handled.
        if (useCache && fastScan.loadCache(true, cacheExpireTime)) {
            synchronized (pendingQueries) {
                pendingQueries.add(PhotoSimilarFastScan.ID_CACHE_SCAN);
            }
            fastScan.startScan();
            return;
        }
        // A new library instance is made per scan; finishScan and stop stop it.
        assist = new PhotoSimilarAssist(context, this);
        int flags = scanFlags();
        // A copy, so adding the default directory never changes option.scanPaths.
        List<String> dirs = new ArrayList<String>(option.scanPaths);
        // The external storage root is used only when neither directories nor single images are
        // given.
        if (dirs.isEmpty() && option.scanImagePaths.isEmpty()) {
            dirs.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        // Ids count across directories and then images. Example: two directories and one image
        // give ids 1, 2 and 3, and only queries that returned true become pending.
        int id = 0;
        // The lock is held across all queries, so a done report handled on another thread waits
        // until every id is added and can't empty the set early.
        synchronized (pendingQueries) {
            for (String dir : dirs) {
                if (assist.query(++id, dir, flags, true)) {
                    pendingQueries.add(id);
                }
            }
            for (String image : option.scanImagePaths) {
                if (assist.query(++id, image, flags, false)) {
                    pendingQueries.add(id);
                }
            }
            // When no query started, finishScan is still posted, so scanning is reset and
            // callbacks get onScanFinishedAll.
            if (pendingQueries.isEmpty()) {
                Logger2.warn(1, "photo similar: no query started");
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        finishScan();
                    }
                });
            }
        }
    }

    /**
     * The guard makes a second finish, or a finish after stop, do nothing.
     */
    public void finishScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        lastScanTime = System.currentTimeMillis();
        if (assist != null) {
            assist.stop();
            assist = null;
        }
        // Saves what onGroupFound fed to fastScan while its mIsStartScaned flag was false, and
        // only when caching is on.
        if (useCache && fastScan != null && !fastScan.mIsStartScaned) {
            fastScan.saveCache(0, 0);
        }
        for (UiCallback cb : callbacks) {
            cb.onScanFinishedAll();
        }
    }

    // ---- the library's reports (on its own thread), handed to the handler ----

    @Override
    public void onProgress(final int cur, final int total) {
        // Runs on the handler, and reports after finish or stop are dropped. found is the byte
        // total of all categories so far; scannedCount counts reports, not photos.
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (!scanning) {
                    return;
                }
                scannedCount++;
                long found = 0;
                for (PhotoSimilarCategory category : categories.values()) {
                    found += category.totalSize;
                }
                for (UiCallback cb : callbacks) {
                    cb.onScanProgress(cur, total, scannedCount, found);
                }
            }
        });
    }

    @Override
    public void onGroupFound(final PhotoSimilarAssist.SimilarGroup group) {
        // Fed on the library's thread before posting, even if the scan is stopped by the time the
        // post runs.
        if (fastScan != null && !fastScan.mIsStartScaned) {
            fastScan.addItem(group);
        }
        handler().post(new Runnable() {
            @Override
            public void run() {
                // Groups whose post runs after stop or finish are not added.
                if (scanning) {
                    addGroup(group);
                }
            }
        });
    }

    @Override
    public void onSessionDone(final int reason) {
        // reason is used as the query id. Removing the last pending id ends the scan. Repeat
        // reports after the end reach finishScan again, and its guard ignores them.
        handler().post(new Runnable() {
            @Override
            public void run() {
                boolean last;
                synchronized (pendingQueries) {
                    pendingQueries.remove(reason);
                    last = pendingQueries.isEmpty();
                }
                if (last) {
                    finishScan();
                }
            }
        });
    }

    /**
     * A group of a multi-group type becomes a group with its best photo marked and the others
     * selected; a photo of a one-group type joins the single group of its category unselected.
     */
    public void addGroup(PhotoSimilarAssist.SimilarGroup group) {
        // Example: a multi-group report of three photos with bestId 1 gives item 1 best and
        // unselected, and items 0 and 2 selected. A one-group type has no best photo and leaves
        // all photos unselected.
        EnumPhotoSimilarType type = EnumPhotoSimilarType.convertInt2Enum(group.type);
        if (!option.scanTypes.isEmpty() && !option.scanTypes.contains(type)) {
            return;
        }
        if (group.photos == null || group.photos.isEmpty()) {
            return;
        }
        boolean oneGroup = EnumPhotoSimilarType.isOneGroupMode(type.getFlag());
        // A multi-group report with fewer than 2 photos is skipped, since it has nothing to choose
        // between.
        if (!oneGroup && group.photos.size() < 2) {
            return;
        }
        PhotoSimilarCategory category = categories.get(type);
        PhotoSimilarGroupInfo groupInfo;
        // Every later report of a one-group type joins the first group, which keeps the id and
        // time of the first report.
        if (oneGroup && !category.mGroupList.isEmpty()) {
            groupInfo = category.mGroupList.get(0);
        } else {
            groupInfo = new PhotoSimilarGroupInfo();
            groupInfo.mGroupId = group.groupId;
            groupInfo.similarType = type;
            groupInfo.time = group.photos.get(0).time;
            category.mGroupList.add(groupInfo);
        }
        for (int i = 0; i < group.photos.size(); i++) {
            PhotoSimilarAssist.SimilarGroup.SimilarPhoto photo = group.photos.get(i);
            PhotoSimilarItemInfo item = new PhotoSimilarItemInfo();
            item.imagePath = photo.path;
            item.fileSize = photo.size;
            item.time = photo.time;
            item.similarType = type;
            // bestId is an index into photos, compared with the loop index.
            item.isBest = !oneGroup && i == group.bestId;
            item.isSelected = !oneGroup && !item.isBest;
            groupInfo.mItemList.add(item);
            category.singleList.add(item);
        }
        // Callbacks hear onScanFoundOneGroup once per added report, after the totals are current.
        recount(category);
        for (UiCallback cb : callbacks) {
            cb.onScanFoundOneGroup(type);
        }
    }

    /**
     * Recomputes every total from singleList on each call. Example: [best unselected, a selected,
     * b selected] gives selected 2 and bestUnselected 1, so isSelectAll is false and
     * isSelectAllDirty is true. An empty list makes both false. A selected best photo counts only
     * as selected.
     */
    public static void recount(PhotoSimilarCategory category) {
        int count = 0;
        int selected = 0;
        int bestUnselected = 0;
        long size = 0;
        long selectedSize = 0;
        for (PhotoSimilarItemInfo item : category.singleList) {
            count++;
            size += item.fileSize;
            if (item.isSelected) {
                selected++;
                selectedSize += item.fileSize;
            } else if (item.isBest) {
                bestUnselected++;
            }
        }
        category.count = count;
        category.totalSize = size;
        category.selectedCount = selected;
        category.selectedSize = selectedSize;
        category.isSelectAll = count > 0 && selected == count;
        category.isSelectAllDirty = count > 0 && selected + bestUnselected == count;
    }

    /**
     * Returns null for an item without a type, and callers then skip recount.
     */
    public PhotoSimilarCategory categoryOf(PhotoSimilarItemInfo item) {
        return item.similarType != null ? categories.get(item.similarType) : null;
    }

    public void notifySelectChanged() {
        for (UiCallback cb : callbacks) {
            cb.onSelectStateChanged();
        }
    }

    @Override
    public PhotoSimilarCategory getCategory(EnumPhotoSimilarType categoryID) {
        // Returns the live object that addGroup, selection and deletion update, until the next
        // scan replaces it.
        return categories.get(categoryID);
    }

    @Override
    public List<PhotoSimilarCategory> getAllCategoryList() {
        // Leaves out categories with no photos and keeps the map's order.
        List<PhotoSimilarCategory> list = new ArrayList<PhotoSimilarCategory>();
        for (PhotoSimilarCategory category : categories.values()) {
            if (category.count > 0) {
                list.add(category);
            }
        }
        return list;
    }

    @Override
    public void selectItem(PhotoSimilarItemInfo item, boolean isSelect) {
        // A null item is ignored. This sets the flag even on a best photo; only selectItems keeps
        // best photos unselected.
        if (item == null) {
            return;
        }
        item.isSelected = isSelect;
        PhotoSimilarCategory category = categoryOf(item);
        if (category != null) {
            recount(category);
        }
        notifySelectChanged();
    }

    /** Selecting all leaves the best photo of each group unselected. */
    public static void selectItems(List<PhotoSimilarItemInfo> items, boolean isSelectAll) {
        // Example: a group [best, a, b] selected gives false, true, true; deselected gives all
        // false.
        for (PhotoSimilarItemInfo item : items) {
            item.isSelected = isSelectAll && !item.isBest;
        }
    }

    @Override
    public void selectAll(PhotoSimilarCategory category, boolean isSelectAll) {
        if (category == null) {
            return;
        }
        selectItems(category.singleList, isSelectAll);
        recount(category);
        notifySelectChanged();
    }

    @Override
    public void selectAll(PhotoSimilarGroupInfo group, boolean isSelectAll) {
        if (group == null) {
            return;
        }
        selectItems(group.mItemList, isSelectAll);
        // A group without a type has its flags changed, but no category totals are recomputed.
        PhotoSimilarCategory category = group.similarType != null ? categories.get(group.similarType) : null;
        if (category != null) {
            recount(category);
        }
        notifySelectChanged();
    }

    @Override
    public void deleteItem(PhotoSimilarItemInfo item) {
        if (item == null) {
            return;
        }
        // Deletes the item whether or not it is selected.
        List<PhotoSimilarItemInfo> items = new ArrayList<PhotoSimilarItemInfo>();
        items.add(item);
        delete(items);
    }

    @Override
    public void deleteItems(PhotoSimilarGroupInfo group) {
        if (group == null) {
            return;
        }
        // Only the selected items are deleted. An empty selection still runs the worker and
        // reports onDeleteCompleted(false).
        delete(selectedOf(group.mItemList));
    }

    @Override
    public void deleteItems(PhotoSimilarCategory category) {
        if (category == null) {
            return;
        }
        delete(selectedOf(category.singleList));
    }

    /**
     * Builds a new list on the caller's thread, so the worker sees the selection as it was at the
     * call.
     */
    public static List<PhotoSimilarItemInfo> selectedOf(List<PhotoSimilarItemInfo> items) {
        List<PhotoSimilarItemInfo> selected = new ArrayList<PhotoSimilarItemInfo>();
        for (PhotoSimilarItemInfo item : items) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Removes the files on a worker thread (through PritaNia's delete function when one is set),
     * then drops the removed items from their categories and reports onDeleteCompleted on the
     * handler.
     */
    public void delete(final List<PhotoSimilarItemInfo> items) {
        // The handler is taken before the thread starts, so a later setOption doesn't redirect
        // this report.
        final Handler h = handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoSimilarItemInfo> removed = new ArrayList<PhotoSimilarItemInfo>();
                for (PhotoSimilarItemInfo item : items) {
                    // Items whose file couldn't be removed stay in the model.
                    if (deleteFile(item.imagePath)) {
                        removed.add(item);
                    }
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Items are removed on the handler, in the same queue as addGroup and the
                        // selection reports.
                        for (PhotoSimilarItemInfo item : removed) {
                            removeItem(item);
                        }
                        for (UiCallback cb : callbacks) {
                            // Reports true when at least one file was removed.
                            cb.onDeleteCompleted(!removed.isEmpty());
                        }
                    }
                });
            }
        }, "s_ms-psi-delete").start();
    }

    /**
     * A delete function set in PritaNia takes over both the file and the media-store removal.
     */
    public boolean deleteFile(String path) {
        IDeleteFunc func = PritaNia.sDeleteFunction;
        if (func != null) {
            return func.deleteFile(path);
        }
        File file = new File(path);
        // A file that is already missing counts as removed, so its media entry is still deleted.
        boolean gone = file.delete() || !file.exists();
        if (gone) {
            try {
                // Removes the media-store row whose DATA column equals the path. A failure here is
                // only logged, and the result stays true.
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{path});
            } catch (Throwable e) {
                Logger2.warn(1, "photo similar: media entry of " + path + ": " + e);
            }
        }
        return gone;
    }

    /** A group of a multi-group type is dropped when it has no photo left, one-group ones when empty. */
    public void removeItem(PhotoSimilarItemInfo item) {
        PhotoSimilarCategory category = categoryOf(item);
        if (category == null) {
            return;
        }
        category.singleList.remove(item);
        for (PhotoSimilarGroupInfo group : category.mGroupList) {
            if (group.mItemList.remove(item) && group.mItemList.isEmpty()) {
                category.mGroupList.remove(group);
            }
        }
        recount(category);
    }

    @Override
    public void stop() {
        // Does nothing when idle. It fires no callback, keeps the results found so far, and leaves
        // pendingQueries for the next scan to clear.
        if (!scanning) {
            return;
        }
        scanning = false;
        if (assist != null) {
            assist.stop();
            assist = null;
        }
        if (fastScan != null) {
            fastScan.destroy();
        }
    }

    @Override
    public void uploadStatistics() {
        // Uploads only when no scan runs and automatic statistics are enabled.
        if (!scanning && PritaNia.sAutoStatEnable) {
            StatisticsUploader.uploadIfDue(context);
        }
    }

    @Override
    public void destroy() {
        // The singleton slot is cleared only while it holds this instance, under the same class
        // monitor getInstance uses, so a newer instance is not dropped.
        stop();
        if (fastScan != null) {
            fastScan.destroy();
            fastScan = null;
        }
        callbacks.clear();
        clearCategories();
        synchronized (PhotoSimilarImpl.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
