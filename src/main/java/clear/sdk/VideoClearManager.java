package clear.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class VideoClearManager {
    /**
     * progressTotal and progressCurrent are the values passed to ICallbackVideoScan.onProgress;
     * runScan sets them to 100 and 0, and scanConfiguredPaths adds one to the total per rule, so
     * with 40 rules the bar runs out of 140.
     */
    public int progressTotal;
    public int progressCurrent;
    private final Context context;
    /**
     * Optional deleter tried first by deletePath; when it is unset or reports false, deletion
     * falls back to SdcardFileUtils or a plain file delete.
     */
    private IVideoClear.ISystemDelete systemDelete;
    /**
     * Used by notifyScanFinished to deliver onFinished on its looper's thread; when it is null or
     * that thread is dead, the callback runs on the calling thread instead.
     */
    private Handler handler;
    private ICallbackVideoClear clearCallback;
    private ICallbackVideoScan scanCallback;
    /**
     * Set by setCacheOptions; when true, runScan may reuse the categories saved in categoryStore
     * and saves every list it builds back to it.
     */
    private boolean cacheEnabled;
    /**
     * Set by cancel and read between scan steps, once per folder in folder walks, and by the
     * helper scanners through the listeners handed to them.
     */
    private boolean cancelled = false;
    private List<VideoCategory> categoryBuffer = new ArrayList<>();
    /**
     * Result of the latest scan or cache load; getCategories returns this same list and
     * ClearVideoTask removes deleted videos from it, so callers see later changes.
     */
    private List<VideoCategory> categories = new ArrayList<>();
    private VideoCategoryCache categoryStore;
    /**
     * True once a scan has classified its results or the cache was loaded; beginScan then skips
     * scanning and only reports finished.
     */
    private boolean scanComplete = false;
    /**
     * Rules from ScanRuleLoader, loaded on first need together with priorityPaths and
     * recommendPaths by loadRules; each user checks its own list for null and triggers the load.
     */
    List<ScanRule> scanConfigs = null;
    /**
     * Handles rules of type 17; built in the constructor with a listener that forwards
     * cancellation and found videos back to this manager.
     */
    private VideoFolderScanner specialScanner;

    /**
     * Lower bound compared with file lengths and VideoInfo.size; folder walks skip smaller files
     * and addIfAbsent rejects any entry whose size is below it.
     */
    public long minFileSize = 0L;

    /**
     * Counters shared by all instances; increments happen under idLock, and runScan resets both to
     * 1, so the first id handed out after a reset is 2.
     */
    private static int videoIdSeq = 1;
    private static int categoryIdSeq = 1;
    private static final Object idLock = new Object();
    private List<String> priorityPaths = null;
    private List<String> recommendPaths = null;

    /**
     * Deletes a caller-chosen list of videos off the main thread. onPreExecute reports onStart,
     * doInBackground runs clearInBackground, and onPostExecute turns the counts into onFinished(1)
     * when every video was deleted or onFinished(-1) otherwise.
     */
    public class ClearVideoTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Weak reference to the manager; clearInBackground returns early, and notifyResult skips
         * the callback, once it has been cleared.
         */
        private WeakReference<VideoClearManager> ownerRef;
        private List<VideoInfo> videos;
        /**
         * totalCount is the list size and deletedCount counts successful deletes; both stay 0 for
         * an empty list, which notifyResult reports as success.
         */
        private int totalCount = 0;
        private int deletedCount = 0;

        public ClearVideoTask(VideoClearManager owner, List<VideoInfo> list) {
            this.ownerRef = new WeakReference<>(owner);
            this.videos = list;
        }

        /**
         * Deletes each video, then updates the media store, reporting, statistics and categories
         * in that order. Any Throwable from the whole sequence goes to SdkEnv.handleException, so
         * a failure part-way leaves deletedCount at whatever it had reached and skips the later
         * steps.
         */
        public Void clearInBackground(Void... voids) {
            try {
                Thread.currentThread().setName("s_cl-video-0");
                long currentTimeMillis = System.currentTimeMillis();
                List<VideoInfo> list = this.videos;
                // A null or empty list, or a cleared owner, ends the task with nothing deleted;
                // notifyResult then sees 0 == 0 and reports 1.
                if (list == null || list.size() == 0 || this.ownerRef.get() == null) {
                    return null;
                }
                if (AppConfig.isDebug()) {
                    OpLog.log(2, "vm", "VC clear start", "clear_sdk_video_clear");
                }
                this.totalCount = this.videos.size();
                // Collects a media-store where clause for deleted rows; for dbIDs 12 and 40 it
                // becomes "_id=12 or _id=40", applied in a single delete call after the loop.
                StringBuffer stringBuffer = new StringBuffer();
                for (VideoInfo videoInfo : this.videos) {
                    boolean deleted;
                    // The delete route follows the entry: isDelFile entries are removed as a
                    // single path through deletePath, paths AppNameResolver.isScannablePath
                    // accepts go through SdcardFileUtils, and the rest, such as the folders built
                    // by the rule scanners, go through deleteRecursive.
                    if (videoInfo.isDelFile) {
                        deleted = this.ownerRef.get().deletePath(videoInfo.path);
                        // appId 7 entries come from addFlvTdVideo, which reads its title from a
                        // sidecar named path + ".cfg"; that sidecar is removed only after the
                        // video itself was deleted.
                        if (deleted && videoInfo.appID == 7) {
                            this.ownerRef.get().deletePath(videoInfo.path + ".cfg");
                        }
                    } else if (AppNameResolver.isScannablePath(videoInfo.path)) {
                        deleted = SdcardFileUtils.deleteFile(VideoClearManager.this.context, videoInfo.path, null);
                    } else {
                        deleted = this.ownerRef.get().deleteRecursive(videoInfo.path);
                    }
                    if (deleted) {
                        this.deletedCount++;
                        // Only a positive dbID marks a media-store row, which queryMediaVideos
                        // fills in; entries without one are reported one by one to CleanReporter
                        // instead.
                        if (videoInfo.dbID > 0) {
                            if (stringBuffer.length() == 0) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("_id=");
                                sb.append(videoInfo.dbID);
                                stringBuffer.append(sb.toString());
                            } else {
                                stringBuffer.append(" or ");
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append("_id=");
                                sb2.append(videoInfo.dbID);
                                stringBuffer.append(sb2.toString());
                            }
                        } else {
                            CleanReporter.onFileDeleted(new File(videoInfo.path), false);
                        }
                    }
                }
                // Media-store and report failures are swallowed so that the statistics and
                // category pruning below still run.
                try {
                    if (!TextUtils.isEmpty(stringBuffer.toString())) {
                        VideoClearManager.contextOf(this.ownerRef.get()).getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, stringBuffer.toString(), null);
                    }
                    CleanReporter.commit(VideoClearManager.contextOf(this.ownerRef.get()));
                } catch (Exception e) {
                }
                if (AppConfig.isDebug()) {
                    OpLog.log(2, "vm", "VC clear end", "clear_sdk_video_clear");
                }
                StatsReporter.increment(VideoClearManager.contextOf(this.ownerRef.get()), StatsReporter.CounterKey.TRASH_VIDEO_CLEAR_COUNT.id);
                // per source: arg1 sums the sizes, arg2 counts the videos
                HashMap<String, Message> hashMap = new HashMap<>();
                // Grouping covers every requested video, deleted or not, so the per-source sums
                // describe the request rather than the outcome.
                for (VideoInfo videoInfo : this.videos) {
                    Message message = hashMap.get(videoInfo.source);
                    if (message == null) {
                        message = new Message();
                        hashMap.put(videoInfo.source, message);
                    }
                    message.arg1 += videoInfo.size;
                    message.arg2++;
                }
                for (Map.Entry<String, Message> entry : hashMap.entrySet()) {
                    Message message = entry.getValue();
                    CollectCache collectCache = CollectCache.getInstance();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("cl_");
                    sb3.append(entry.getKey());
                    collectCache.collect("vm", sb3.toString(), message.arg1 + "+" + message.arg2);
                }
                CollectCache collectCache2 = CollectCache.getInstance();
                StringBuilder sb4 = new StringBuilder();
                sb4.append(System.currentTimeMillis() - currentTimeMillis);
                sb4.append("");
                // "ct" records the elapsed milliseconds of the whole clear.
                collectCache2.collect("vm", "ct", sb4.toString());
                // Every requested video is removed from every category through removeAll, which
                // relies on VideoInfo's equals, whether or not its delete succeeded;
                // recomputeTotals then rebuilds each category's counts, sizes and selection state.
                if (this.videos.size() != 0 && VideoClearManager.categoriesOf(this.ownerRef.get()) != null && VideoClearManager.categoriesOf(this.ownerRef.get()).size() != 0) {
                    for (VideoCategory videoCategory : VideoClearManager.categoriesOf(this.ownerRef.get())) {
                        videoCategory.videoList.removeAll(this.videos);
                    }
                    this.ownerRef.get().recomputeTotals(VideoClearManager.categoriesOf(this.ownerRef.get()));
                }
            } catch (Throwable th) {
                SdkEnv.handleException(3, -1, 3, th);
            }
            return null;
        }

        /**
         * Runs on the main thread after the background step; nothing is reported when the owner is
         * gone or no clear callback is set.
         */
        public void notifyResult(Void result) {
            if (this.ownerRef.get() != null && VideoClearManager.getClearCallback(this.ownerRef.get()) != null) {
                if (this.deletedCount == this.totalCount)
                    VideoClearManager.getClearCallback(this.ownerRef.get()).onFinished(1);
                else
                    VideoClearManager.getClearCallback(this.ownerRef.get()).onFinished(-1);
            }
        }

        /**
         * Runs on the main thread before the background work, so the caller sees onStart before
         * any deletion.
         */
        @Override
        public void onPreExecute() {
            if (this.ownerRef.get() != null && VideoClearManager.getClearCallback(this.ownerRef.get()) != null)
                VideoClearManager.getClearCallback(this.ownerRef.get()).onStart();
        }

        @Override
        public Void doInBackground(Void... voids) {
            return this.clearInBackground(voids);
        }

        @Override
        public void onPostExecute(Void result) {
            notifyResult(result);
        }
    }

    /**
     * One file-name test from a ScanRule: isPrefix true means the name must start with pattern,
     * false means it must end with it. Every matcher in this class compares case-sensitively.
     */
    public static class MatchRule {
        public boolean isPrefix;
        public String pattern;
    }

    /**
     * Increments and reads under idLock so that two concurrent calls get different ids; the value
     * returned is the new counter, e.g. 2 right after resetVideoIdSeq.
     */
    public static int nextVideoId() {
        int id;
        synchronized (idLock) {
            id = videoIdSeq + 1;
            videoIdSeq = id;
        }
        return id;
    }

    /**
     * Same scheme as nextVideoId for category ids; addRecommendCategory uses it to number the
     * category it appends.
     */
    public static int nextCategoryId() {
        int id;
        synchronized (idLock) {
            id = categoryIdSeq + 1;
            categoryIdSeq = id;
        }
        return id;
    }

    /**
     * Static accessors that ClearVideoTask and the listener built in the constructor use to reach
     * the private state of a given manager.
     */
    public static List<VideoCategory> categoriesOf(VideoClearManager owner) {
        return owner.categories;
    }

    public static Context contextOf(VideoClearManager owner) {
        return owner.context;
    }

    public static ICallbackVideoScan scanCallbackOf(VideoClearManager owner) {
        return owner.scanCallback;
    }

    public static ICallbackVideoClear getClearCallback(VideoClearManager owner) {
        return owner.clearCallback;
    }

    /**
     * Bridge for VideoFolderScanner's listener, so the videos it finds pass the same size filter
     * and duplicate check as those found here.
     */
    public static boolean addVideoTo(VideoClearManager owner, List<VideoInfo> resultList, VideoInfo newItem, boolean isRuleScan) {
        return owner.addIfAbsent(resultList, newItem, isRuleScan);
    }

    /**
     * Reports onFinished(1) whether the scan finished, was cancelled or came from the cache. It
     * posts through handler when that looper's thread is alive so the callback runs there;
     * otherwise it calls directly on the current thread, which is the scan thread when called from
     * runScan.
     */
    private void notifyScanFinished() {
        if (scanCallback != null) {
            Handler handler = this.handler;
            if (handler == null || !handler.getLooper().getThread().isAlive()) {
                this.scanCallback.onFinished(1);
            } else {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoClearManager.this.scanCallback.onFinished(1);
                    }
                });
            }
        }
    }

    /**
     * Reloads all three rule lists at once from ScanRuleLoader; any of them may still be null
     * afterwards, which every caller treats as having no rules.
     */
    private void loadRules() {
        ScanRuleLoader rules = new ScanRuleLoader(this.context);
        rules.load();
        this.scanConfigs = rules.getRules();
        this.priorityPaths = rules.getPriorityPaths();
        this.recommendPaths = rules.getRecommendPaths();
    }

    /**
     * True until a scan or cache load completes; a cancelled scan that skipped classification
     * leaves it true.
     */
    public boolean isScanning() {
        return !this.scanComplete;
    }

    /**
     * Runs runScan on a new named thread, so progress callbacks come from that thread; any
     * Throwable is handed to SdkEnv.handleException, and no finish is reported in that case.
     */
    public void startScanThread() {
        CollectCache.getInstance().collect("vm", "sc", "scan");
        new Thread("s_cl-video-0") {
            @Override
            public void run() {
                try {
                    VideoClearManager.this.runScan();
                } catch (Throwable th) {
                    SdkEnv.handleException(3, -1, 1, th);
                }
            }
        }.start();
    }

    /**
     * Builds the category list stage by stage, each stage adding a fixed share to progressCurrent.
     * With 40 rules: total 140, rule progress 1..40, then 60 (init), 70 (media), 80 (big video),
     * 90 (source, only when something was found), 100 (sort), 120 (short videos, when enabled),
     * and finally 140/140 "scan end".
     */
    public void runScan() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppConfig.isDebug()) {
            OpLog.log(2, "vm", "VC scan start", "clear_sdk_video_clear");
        }
        // The id counters restart per scan, so ids only tell items apart within one scan's
        // results.
        resetCategoryIdSeq();
        resetVideoIdSeq();
        // Cache path: categories come back from categoryStore without any progress events, the
        // recommended category is rebuilt on top of them, and the scan counts as complete.
        if (this.cacheEnabled && isCacheReady()) {
            this.categories = this.categoryStore.load();
            if (SdkEnv.videoRecommendSwitch) {
                addRecommendCategory(this.categories);
            }
            this.scanComplete = true;
            notifyScanFinished();
            return;
        }
        this.scanComplete = false;
        ArrayList<VideoInfo> arrayList = new ArrayList<>();
        // With no storage paths nothing below runs: no progress, no finish callback, no cache
        // save, and scanComplete stays false.
        ArrayList<String> paths = new StoragePathManager(this.context).getPaths();
        if (paths != null && paths.size() != 0) {
            // App-clone roots are appended to the storage roots and are then scanned and used for
            // hit-path lookup just like them.
            ArrayList<String> extraPaths = SdkEnv.getAppClonePaths();
            if (extraPaths != null && extraPaths.size() > 0)
                paths.addAll(extraPaths);
            this.progressTotal = 100;
            this.progressCurrent = 0;
            if (!isCancelled()) {
                // The rule scan runs first, so for a path found twice the rule entry, with its
                // appID and isDelFile, is the one kept; the media-store and big-file duplicates
                // added later are dropped without changing it.
                scanConfiguredPaths(paths, arrayList, false);
                if (this.scanCallback != null) {
                    ICallbackVideoScan iCallbackVideoScan = this.scanCallback;
                    int progress = this.progressCurrent + 20;
                    this.progressCurrent = progress;
                    iCallbackVideoScan.onProgress(progress, this.progressTotal, "init");
                }
            }
            if (!isCancelled()) {
                // Media-store videos under the storage roots, each carrying its dbID and a
                // lower-cased hitPath relative to its root.
                for (VideoInfo videoInfo : queryVideos(arrayList, paths)) {
                    addIfAbsent(arrayList, videoInfo, false);
                }
                if (this.scanCallback != null) {
                    ICallbackVideoScan iCallbackVideoScan2 = this.scanCallback;
                    int progress = this.progressCurrent + 10;
                    this.progressCurrent = progress;
                    iCallbackVideoScan2.onProgress(progress, this.progressTotal, "scan media video");
                }
            }
            if (!isCancelled()) {
                // Large files reported by BigVideoFinder that lie outside every rule's hitPath.
                fillHitPaths(arrayList, paths);
                if (this.scanCallback != null) {
                    ICallbackVideoScan iCallbackVideoScan3 = this.scanCallback;
                    int progress = this.progressCurrent + 10;
                    this.progressCurrent = progress;
                    iCallbackVideoScan3.onProgress(progress, this.progressTotal, "scan big video");
                }
            }
            // Source matching runs whenever something was found, even after cancel, because this
            // stage has no cancel check.
            if (arrayList.size() > 0) {
                new VideoUtils(this.context).matchSources(arrayList);
                if (this.scanCallback != null) {
                    ICallbackVideoScan iCallbackVideoScan4 = this.scanCallback;
                    int progress = this.progressCurrent + 10;
                    this.progressCurrent = progress;
                    iCallbackVideoScan4.onProgress(progress, this.progressTotal, "check soft source");
                }
            }
            if (!isCancelled()) {
                // Classification and everything after it run only when not cancelled, and only
                // here does scanComplete become true.
                this.categories = VideoUtils.classify(arrayList, 0, this.context);
                if (this.scanCallback != null) {
                    ICallbackVideoScan iCallbackVideoScan5 = this.scanCallback;
                    int progress = this.progressCurrent + 10;
                    this.progressCurrent = progress;
                    iCallbackVideoScan5.onProgress(progress, this.progressTotal, "check sort video");
                }
                // The order matters: fixPaths fills playPath and iconPath before arrangeCategories
                // sees the entries, and sortCategories returns a new list that replaces the field.
                fixPaths(this.categories);
                VideoUtils.arrangeCategories(this.categories);
                this.categories = sortCategories(this.categories);
                if (SdkEnv.videoShortSwitch) {
                    // Short-video categories are built from the storage roots and inserted at the
                    // front, ahead of the sorted ones; the builder polls this manager's cancel
                    // flag.
                    List<VideoCategory> buildCategories = new VideoCategoryBuilder(this.context, new VideoCategoryBuilder.CancelChecker() {
                        @Override
                        public boolean isCancelled() {
                            return VideoClearManager.this.isCancelled();
                        }
                    }).buildCategories(paths);
                    this.categories.addAll(0, buildCategories);
                    if (this.scanCallback != null) {
                        ICallbackVideoScan iCallbackVideoScan6 = this.scanCallback;
                        int progress = this.progressCurrent + 20;
                        this.progressCurrent = progress;
                        iCallbackVideoScan6.onProgress(progress, this.progressTotal, "scan short video");
                    }
                }
                // The recommended category is appended after the sort and after the short-video
                // categories, so it stays at the end.
                if (SdkEnv.videoRecommendSwitch) {
                    addRecommendCategory(this.categories);
                }
                this.scanComplete = true;
            }
            // With caching on, the list is saved even after a cancel, in which case it is whatever
            // categories held before this scan.
            if (this.cacheEnabled)
                this.categoryStore.save(this.categories);
            // Forces the bar to its full value before reporting finished.
            if (this.scanCallback != null) {
                int total = this.progressTotal;
                this.progressCurrent = total;
                this.scanCallback.onProgress(total, total, "scan end");
            }
            notifyScanFinished();
            if (AppConfig.isDebug()) {
                OpLog.log(2, "vm", "VC scan end", "clear_sdk_video_clear");
            }
            // Statistics: per category "sc_" + name with
            // "totalSize+selectedSize+totalCount+selectedCount", then "sital" with the summed
            // total and selected sizes and "st" with elapsed milliseconds, all saved under "vm".
            long totalSize = 0;
            long selectedSize = 0;
            for (VideoCategory videoCategory : this.categories) {
                CollectCache.getInstance().collect("vm", "sc_" + videoCategory.name, videoCategory.totalSize + "+" + videoCategory.selectedSize + "+" + videoCategory.totalCount + "+" + videoCategory.selectedCount);
                totalSize += videoCategory.totalSize;
                selectedSize += videoCategory.selectedSize;
            }
            CollectCache collectCache = CollectCache.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append(totalSize);
            sb.append("+");
            sb.append(selectedSize);
            collectCache.collect("vm", "sital", sb.toString());
            CollectCache collectCache2 = CollectCache.getInstance();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(System.currentTimeMillis() - currentTimeMillis);
            sb2.append("");
            collectCache2.collect("vm", "st", sb2.toString());
            CollectCache.getInstance().save("vm");
        }
    }

    /**
     * Builds one extra category, flagged isRecommendClear, from videos already in the given
     * categories, so the same VideoInfo objects then sit in two categories. It is skipped when the
     * list is empty or no recommend paths load.
     */
    private void addRecommendCategory(List<VideoCategory> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (this.recommendPaths == null)
            loadRules();
        if (this.recommendPaths == null) {
            return;
        }
        VideoCategory videoCategory = new VideoCategory();
        videoCategory.isRecommendClear = true;
        // currentTimeMillis is in milliseconds while dateAdded is in seconds, hence the * 1000 in
        // the test. Example: an unplayed video added 40 days ago under a recommended prefix
        // qualifies; one added 10 days ago does not.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            for (VideoCategory sourceCategory : list) {
                Iterator it = sourceCategory.videoList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    VideoInfo videoInfo = (VideoInfo) it.next();
                    // Entries with an empty hitPath are skipped even when they have been played.
                    if (!TextUtils.isEmpty(videoInfo.hitPath)) {
                        // A played video matches on the first prefix tried, so any played entry
                        // with a hitPath is taken whenever recommendPaths is not empty.
                        Iterator<String> prefixes = this.recommendPaths.iterator();
                        while (true) {
                            if (!prefixes.hasNext()) {
                                break;
                            }
                            String prefix = prefixes.next();
                            // played videos, or unplayed ones under a recommended path older than 30 days
                            if ((videoInfo.lastPlayTime == 0 && videoInfo.hitPath.startsWith(prefix) && currentTimeMillis - (videoInfo.dateAdded * 1000) > 2592000000L) || videoInfo.lastPlayTime != 0) {
                                videoCategory.videoList.add(videoInfo);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // A category id is drawn only when something qualified, so an empty recommended category
        // is not added.
        if (videoCategory.videoList.size() > 0) {
            videoCategory.id = nextCategoryId();
            list.add(videoCategory);
        }
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Fills missing playPath and iconPath from what is present: with only path set, both become
     * path; with path and playPath set, iconPath copies playPath; with path and iconPath set,
     * playPath becomes path. Entries with an empty path, or with both already set, are left
     * unchanged.
     */
    private void fixPaths(List<VideoCategory> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (VideoCategory videoCategory : list) {
            for (VideoInfo videoInfo : videoCategory.videoList) {
                if (!TextUtils.isEmpty(videoInfo.path) && TextUtils.isEmpty(videoInfo.playPath) && TextUtils.isEmpty(videoInfo.iconPath)) {
                    videoInfo.playPath = videoInfo.path;
                    videoInfo.iconPath = videoInfo.path;
                } else if (!TextUtils.isEmpty(videoInfo.path) && !TextUtils.isEmpty(videoInfo.playPath) && TextUtils.isEmpty(videoInfo.iconPath)) {
                    videoInfo.iconPath = videoInfo.playPath;
                } else if (!TextUtils.isEmpty(videoInfo.path) && TextUtils.isEmpty(videoInfo.playPath) && !TextUtils.isEmpty(videoInfo.iconPath)) {
                    videoInfo.playPath = videoInfo.path;
                }
            }
        }
    }

    // categories hit by a priority path come first; each group is ordered by size, largest first
    private List<VideoCategory> sortCategories(List<VideoCategory> list) {
        if (list == null || list.size() == 0) {
            return list;
        }
        if (this.priorityPaths == null) {
            loadRules();
        }
        if (this.priorityPaths == null) {
            return list;
        }
        // The argument list is changed: prioritized categories are removed from it and the rest
        // are sorted in place, so callers must use the returned list.
        ArrayList<VideoCategory> prioritized = new ArrayList<>();
        Iterator<VideoCategory> it = list.iterator();
        while (it.hasNext()) {
            VideoCategory videoCategory = it.next();
            // Only the first video's hitPath decides a category's priority; empty categories stay
            // in the ordinary group.
            if (videoCategory.videoList.size() > 0) {
                String hitPath = videoCategory.videoList.get(0).hitPath;
                if (!TextUtils.isEmpty(hitPath)) {
                    for (String prefix : this.priorityPaths) {
                        if (hitPath.startsWith(prefix)) {
                            prioritized.add(videoCategory);
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        // Example: with priority prefix "dcim", categories A (size 500, hit), B (900) and C (800,
        // hit) come out as C, A, B.
        if (prioritized.size() > 0) {
            Collections.sort(prioritized, new Comparator<VideoCategory>() {
                @Override
                public int compare(VideoCategory first, VideoCategory second) {
                    if (first.totalSize < second.totalSize) {
                        return 1;
                    }
                    if (first.totalSize > second.totalSize) {
                        return -1;
                    }
                    return 0;
                }
            });
        }
        // When every category was prioritized, the original list is empty and the prioritized list
        // alone is returned.
        if (list.size() > 0) {
            Collections.sort(list, new Comparator<VideoCategory>() {
                @Override
                public int compare(VideoCategory first, VideoCategory second) {
                    if (first.totalSize < second.totalSize) {
                        return 1;
                    }
                    if (first.totalSize > second.totalSize) {
                        return -1;
                    }
                    return 0;
                }
            });
            prioritized.addAll(list);
        }
        return prioritized;
    }

    /**
     * Recursive walk that matches files by the rule's namePatterns or matchRules, since no
     * compiled pattern is passed.
     */
    private void scanRecursively(String startPath, ScanRule scanRule, List<VideoInfo> resultList, boolean readDuration) {
        scanFolderTree(startPath, scanRule, resultList, null, readDuration);
    }

    /**
     * Breadth-first walk from startPath that turns each matching file into a VideoInfo stamped
     * with the rule's app id, source, delete mode, hitPath and package. A file is tested by
     * filePattern when one is given, otherwise by namePatterns wildcards, otherwise by matchRules
     * prefixes and suffixes; a rule with neither list matches nothing.
     */
    private void scanFolderTree(String startPath, ScanRule scanRule, List<VideoInfo> resultList, Pattern filePattern, boolean readDuration) {
        LinkedList<String> linkedList = new LinkedList<>();
        linkedList.offer(startPath);
        int visited = 0;
        // breadth-first walk over at most 2000 folders
        while (!linkedList.isEmpty() && ++visited <= 2000 && !isCancelled()) {
            String folder = linkedList.poll();
            List<JniFileInfo> listFiles = FileScanner.listFiles(folder, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    // Entries named .nomedia are skipped whether file or folder; other folders are
                    // queued rather than entered, so shallower folders are always listed first.
                    if (!".nomedia".equals(jniFileInfo.mName)) {
                        if (jniFileInfo.isDirectory()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(folder);
                            sb.append(File.separator);
                            sb.append(jniFileInfo.mName);
                            linkedList.offer(sb.toString());
                        } else if (jniFileInfo.mLength >= this.minFileSize) {
                            boolean matches = false;
                            if (filePattern != null) {
                                matches = filePattern.matcher(jniFileInfo.mName).matches();
                            } else {
                                List<String> namePatterns = scanRule.namePatterns;
                                if (namePatterns != null) {
                                    Iterator<String> it = namePatterns.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        } else if (FileUtils.matchesWildcard(it.next(), jniFileInfo.mName)) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                } else {
                                    List<MatchRule> matchRules = scanRule.matchRules;
                                    if (matchRules != null) {
                                        Iterator<MatchRule> it2 = matchRules.iterator();
                                        while (true) {
                                            if (!it2.hasNext()) {
                                                break;
                                            }
                                            MatchRule rule = it2.next();
                                            if (rule.isPrefix) {
                                                if (jniFileInfo.mName.startsWith(rule.pattern)) {
                                                    matches = true;
                                                    break;
                                                }
                                            } else if (jniFileInfo.mName.endsWith(rule.pattern)) {
                                                matches = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (matches) {
                                VideoInfo videoInfo = new VideoInfo();
                                videoInfo.title = VideoUtils.titleFromName(jniFileInfo.mName);
                                videoInfo.id = nextVideoId();
                                videoInfo.appID = scanRule.appId;
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(folder);
                                sb2.append(File.separator);
                                sb2.append(jniFileInfo.mName);
                                videoInfo.path = sb2.toString();
                                // Reading the duration opens each matched file; runScan and
                                // scanCategories pass readDuration false.
                                if (readDuration) {
                                    videoInfo.duration = VideoUtils.readDuration(videoInfo.path);
                                }
                                videoInfo.size = jniFileInfo.mLength;
                                // mTime / 1000 stores seconds, the scale addRecommendCategory
                                // multiplies back by 1000.
                                videoInfo.dateAdded = jniFileInfo.mTime / 1000;
                                videoInfo.source = scanRule.source;
                                videoInfo.isDelFile = scanRule.deleteFile;
                                videoInfo.hitPath = scanRule.hitPath;
                                videoInfo.packageName = scanRule.packageName;
                                // isRuleScan true: when the path is already listed, its source is
                                // replaced by this rule's non-empty source instead of a second
                                // entry being added.
                                addIfAbsent(resultList, videoInfo, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single gate every found video passes through: entries below minFileSize are rejected, a path
     * already in the list is not added again, and a new entry without a title is named after its
     * playPath file. Returns true only when the item was appended. The duplicate check is a linear
     * pass, so building a list of n items costs about n²/2 comparisons.
     */
    private boolean addIfAbsent(List<VideoInfo> resultList, VideoInfo newItem, boolean isRuleScan) {
        if (newItem.size < this.minFileSize)
            return false;
        boolean isDuplicate = false;
        Iterator<VideoInfo> it = resultList.iterator();
        while (it.hasNext()) {
            VideoInfo next = it.next();
            // Paths are compared ignoring case, so /sdcard/Movies/A.mp4 and /sdcard/movies/a.mp4
            // count as the same video.
            if (next.path.equalsIgnoreCase(newItem.path)) {
                isDuplicate = true;
                if (isRuleScan && !TextUtils.isEmpty(newItem.source))
                    next.source = newItem.source;
                break;
            }
        }
        if (!isDuplicate) {
            // The title fallback uses playPath, not path, so an entry with neither a title nor a
            // playPath stays untitled.
            if (TextUtils.isEmpty(newItem.title) && !TextUtils.isEmpty(newItem.playPath)) {
                newItem.title = new FileHelper(newItem.playPath).getName();
            }
            resultList.add(newItem);
            return true;
        }
        return false;
    }

    /**
     * Treats each subfolder of folderPath as one video handled by addBdvVideo. A listing failure
     * is swallowed, leaving resultList with whatever was added before it.
     */
    private void scanSubdirVideos(int type, String folderPath, ScanRule scanRule, List<VideoInfo> resultList) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(folderPath, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isDirectory()) {
                        addBdvVideo(jniFileInfo, folderPath, resultList, scanRule);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * One video per folder: size is the sum of the child files whose names end in "bdv" and
     * playPath is the first such child; a folder with none is skipped. path is the folder itself,
     * so deletion removes the whole folder unless the rule sets isDelFile.
     */
    private void addBdvVideo(JniFileInfo jniFileInfo, String folderPath, List<VideoInfo> resultList, ScanRule scanRule) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.id = nextVideoId();
        videoInfo.appID = scanRule.appId;
        videoInfo.source = scanRule.source;
        videoInfo.type = scanRule.type;
        videoInfo.isDelFile = scanRule.deleteFile;
        videoInfo.dateAdded = jniFileInfo.mTime / 1000;
        videoInfo.hitPath = scanRule.hitPath;
        videoInfo.packageName = scanRule.packageName;
        String name = jniFileInfo.mName;
        // The title is the first non-empty "_"-separated part of the folder name: "_abc_12" gives
        // "abc", while a name made only of underscores splits into nothing and falls back to the
        // whole name.
        if (name != null) {
            for (String part : name.split("_")) {
                if (part != null && part.length() > 0) {
                    videoInfo.title = part;
                    break;
                }
            }
            if (TextUtils.isEmpty(videoInfo.title)) {
                videoInfo.title = jniFileInfo.mName;
            }
        }
        videoInfo.path = folderPath + File.separator + jniFileInfo.mName;
        List<JniFileInfo> listFiles = FileScanner.listFiles(videoInfo.path, 10000);
        if (listFiles != null && listFiles.size() > 0) {
            long totalSize = 0;
            for (JniFileInfo child : listFiles) {
                if (child.mName.endsWith("bdv")) {
                    totalSize += child.mLength;
                    if (videoInfo.playPath == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(videoInfo.path);
                        sb.append(File.separator);
                        sb.append(child.mName);
                        videoInfo.playPath = sb.toString();
                    }
                }
            }
            videoInfo.size = totalSize;
        }
        if (videoInfo.size <= 0 || TextUtils.isEmpty(videoInfo.playPath)) {
            return;
        }
        addIfAbsent(resultList, videoInfo, true);
    }

    /**
     * Each subfolder holding a readable "info" file is one video: buildVideoInfo takes duration,
     * title, times and play counters from it, while size is recomputed from the children that pass
     * matchesRule. Subfolders without info, or whose matching files sum to zero or give no play
     * path, are skipped.
     */
    private void addYoukuVideos(int type, String folderPath, ScanRule scanRule, List<VideoInfo> resultList) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(folderPath, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isDirectory()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(folderPath);
                        sb.append(File.separator);
                        sb.append(jniFileInfo.mName);
                        String videoFolder = sb.toString();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(videoFolder);
                        String separator = File.separator;
                        sb3.append(separator);
                        sb3.append("info");
                        VideoUtils.ScanState state = VideoUtils.readInfo(this.context, sb3.toString(), null);
                        if (state != null) {
                            VideoInfo buildVideoInfo = buildVideoInfo(type, videoFolder, state);
                            buildVideoInfo.source = scanRule.source;
                            buildVideoInfo.isDelFile = scanRule.deleteFile;
                            buildVideoInfo.hitPath = scanRule.hitPath;
                            buildVideoInfo.packageName = scanRule.packageName;
                            long totalSize = 0;
                            List<JniFileInfo> listFiles2 = FileScanner.listFiles(videoFolder, 10000);
                            if (listFiles2 != null && listFiles2.size() > 0) {
                                for (JniFileInfo child : listFiles2) {
                                    // The first matching child fixes playPath: a fixed playlist
                                    // file in the same folder is preferred when it exists,
                                    // otherwise that child itself; later matches only add to the
                                    // size.
                                    if (matchesRule(child, scanRule)) {
                                        if (TextUtils.isEmpty(buildVideoInfo.playPath)) {
                                            StringBuilder sb4 = new StringBuilder();
                                            sb4.append(folderPath);
                                            sb4.append(separator);
                                            sb4.append(jniFileInfo.mName);
                                            sb4.append(separator);
                                            sb4.append("youku.m3u8");
                                            buildVideoInfo.playPath = sb4.toString();
                                            if (!new FileHelper(buildVideoInfo.playPath).exists()) {
                                                StringBuilder sb5 = new StringBuilder();
                                                sb5.append(folderPath);
                                                sb5.append(separator);
                                                sb5.append(jniFileInfo.mName);
                                                sb5.append(separator);
                                                sb5.append(child.mName);
                                                buildVideoInfo.playPath = sb5.toString();
                                            }
                                        }
                                        totalSize += child.mLength;
                                    }
                                }
                            }
                            // The summed size replaces the size read from info.
                            buildVideoInfo.size = totalSize;
                            if (buildVideoInfo.size > 0 && !TextUtils.isEmpty(buildVideoInfo.playPath)) {
                                addIfAbsent(resultList, buildVideoInfo, true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers the deleter that deletePath tries before its own fallbacks; passing null leaves
     * only the fallbacks.
     */
    public void setSystemDelete(IVideoClear.ISystemDelete iSystemDelete) {
        this.systemDelete = iSystemDelete;
    }

    /**
     * Tests one file name against a rule: matchRules decide whenever they are present, even if
     * none match, and namePatterns wildcards are consulted only when matchRules is null, the
     * reverse of scanFolderTree's order. A null rule, or one with neither list, matches nothing.
     */
    private boolean matchesRule(JniFileInfo jniFileInfo, ScanRule scanRule) {
        boolean matches;
        if (scanRule == null) {
            return false;
        }
        if (scanRule.matchRules != null) {
            Iterator<MatchRule> it = scanRule.matchRules.iterator();
            while (it.hasNext()) {
                MatchRule rule = it.next();
                if (rule.isPrefix) {
                    matches = jniFileInfo.mName.startsWith(rule.pattern);
                } else {
                    matches = jniFileInfo.mName.endsWith(rule.pattern);
                }
                if (matches) {
                    return matches;
                }
            }
        } else if (scanRule.namePatterns != null) {
            for (String namePattern : scanRule.namePatterns) {
                if (FileUtils.matchesWildcard(namePattern, jniFileInfo.mName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A missing path counts as deleted. For a file, the result of its delete; for a folder, the
     * returned value comes from the last child handled, and the result of removing the folder
     * itself is not checked. Any exception makes
     * the result false.
     */
    public boolean deleteRecursive(String path) {
        boolean deleted;
        try {
            FileHelper fileHelper = new FileHelper(path);
            boolean exists = fileHelper.exists();
            deleted = true;
            if (!exists) {
                return true;
            }
            String absolutePath = fileHelper.getAbsolutePath();
            if (fileHelper.isDirectory()) {
                // Children are listed by FileScanner and removed one by one before the folder
                // itself; files go through deletePath, so a registered system deleter is tried for
                // each.
                List<JniFileInfo> listFiles = FileScanner.listFiles(absolutePath, 10000);
                if (listFiles != null && listFiles.size() > 0) {
                    for (JniFileInfo jniFileInfo : listFiles) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(path);
                        sb.append(File.separator);
                        sb.append(jniFileInfo.mName);
                        String childPath = sb.toString();
                        if (jniFileInfo.isFile()) {
                            deleted = deletePath(childPath);
                        } else if (AppNameResolver.isScannablePath(path)) {
                            deleted = SdcardFileUtils.deleteFile(this.context, path, null);
                        } else {
                            deleted = deleteRecursive(childPath);
                        }
                    }
                }
                // The folder is removed after its children, because a file delete on a non-empty
                // folder fails.
                deletePath(absolutePath);
            } else {
                deleted = deletePath(absolutePath);
            }
        } catch (Exception e) {
            deleted = false;
        }
        return deleted;
    }

    /**
     * Maps a parsed info record onto a new VideoInfo for a folder-based video: duration is
     * multiplied by 1000, modifiedTime divided by 1000 into the seconds the other scanners store,
     * and iconPath points at "1.png" inside the folder. Source, delete mode, hitPath and package
     * are left for the caller to fill.
     */
    private VideoInfo buildVideoInfo(int type, String folderPath, VideoUtils.ScanState state) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.id = nextVideoId();
        videoInfo.duration = state.duration * 1000;
        videoInfo.path = folderPath;
        videoInfo.size = state.size;
        videoInfo.title = VideoUtils.titleFromName(state.title);
        videoInfo.dateAdded = state.modifiedTime / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath);
        sb.append(File.separator);
        sb.append("1.png");
        videoInfo.iconPath = sb.toString();
        videoInfo.type = type;
        videoInfo.playTime = state.playTime;
        videoInfo.lastPlayTime = state.lastPlayTime;
        return videoInfo;
    }

    /**
     * Applies one rule to one storage root. The folder scanned is root + hitPath, plus subPath
     * when set: root "/storage/emulated/0", hitPath "a/b" and subPath "c" give
     * "/storage/emulated/0/a/b/c". Returns at once when cancelled or when the root is empty.
     */
    private void scanByConfig(ScanRule scanRule, String rootDir, List<VideoInfo> resultList, boolean readDuration) {
        if (isCancelled()) {
            return;
        }
        if (TextUtils.isEmpty(rootDir)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(rootDir);
        String separator = File.separator;
        sb.append(separator);
        sb.append(scanRule.hitPath);
        String scanDir = sb.toString();
        if (!TextUtils.isEmpty(scanRule.subPath)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(scanDir);
            sb3.append(separator);
            sb3.append(scanRule.subPath);
            scanDir = sb3.toString();
        }
        // the rule type picks the layout the app stores its videos in
        int type = scanRule.type;
        // Types 1 and 2 walk the folder tree with scanRecursively; type 17 goes to specialScanner
        // with the bare root rather than the built folder; the numbered cases pick a reader for
        // one folder layout, and any other type adds nothing.
        if (type != 1 && type != 2) {
            if (type != 17) {
                switch (type) {
                    case 4:
                        // Type 4 also depends on appId: 6 and 8 read per-folder bdv videos, 7
                        // reads flv.td files, and other app ids add nothing.
                        int appId = scanRule.appId;
                        if (appId == 6 || appId == 8) {
                            scanSubdirVideos(type, scanDir, scanRule, resultList);
                            break;
                        } else if (appId == 7) {
                            addFlvFiles(type, scanDir, scanRule, resultList);
                            break;
                        }
                        break;
                    case 5:
                    case 6:
                        addYoukuVideos(type, scanDir, scanRule, resultList);
                        break;
                    case 7:
                    case 8:
                        addFileVideos(type, scanDir, scanRule, resultList, readDuration);
                        break;
                    case 9:
                        addDirectoryVideos(type, scanDir, scanRule, resultList);
                        break;
                    case 10:
                        addMp4Videos(type, scanDir, scanRule, resultList);
                        break;
                    case 11:
                        addPatternFolders(scanDir, scanRule, resultList);
                        break;
                    case 12:
                        addHashFolderVideos(scanDir, scanRule, resultList);
                        break;
                    case 13:
                        addSubfolderVideos(scanDir, scanRule, resultList);
                        break;
                    case 14:
                        // Type 14 expands one "*" in the folder path and walks each expanded
                        // folder in turn.
                        for (String expandedDir : expandWildcardDirs(scanDir)) {
                            scanRecursively(expandedDir, scanRule, resultList, readDuration);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                this.specialScanner.scanVideoFolders(rootDir, scanRule, resultList, readDuration);
            }
        } else if (scanRule.recursive) {
            scanRecursively(scanDir, scanRule, resultList, readDuration);
        } else {
            scanRecursively(scanDir, scanRule, resultList, readDuration);
        }
    }

    /**
     * Offers each plain file in the folder to addFlvTdVideo, which keeps only names ending in
     * "flv.td"; a listing failure is swallowed.
     */
    private void addFlvFiles(int type, String folderPath, ScanRule scanRule, List<VideoInfo> resultList) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(folderPath, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isFile()) {
                        addFlvTdVideo(jniFileInfo, folderPath, resultList, scanRule);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * One entry per flv.td file, sized by that file and titled from its name + ".cfg" sidecar when
     * present; ClearVideoTask deletes the same sidecar for appId 7 entries.
     */
    private void addFlvTdVideo(JniFileInfo jniFileInfo, String folderPath, List<VideoInfo> resultList, ScanRule scanRule) {
        String name = jniFileInfo.mName;
        if (name == null || !name.endsWith("flv.td")) {
            return;
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.id = nextVideoId();
        videoInfo.appID = scanRule.appId;
        videoInfo.source = scanRule.source;
        videoInfo.type = scanRule.type;
        videoInfo.isDelFile = scanRule.deleteFile;
        videoInfo.dateAdded = jniFileInfo.mTime / 1000;
        videoInfo.size = jniFileInfo.mLength;
        videoInfo.hitPath = scanRule.hitPath;
        videoInfo.packageName = scanRule.packageName;
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath);
        String separator = File.separator;
        sb.append(separator);
        sb.append(jniFileInfo.mName);
        sb.append(".cfg");
        FileHelper fileHelper = new FileHelper(sb.toString());
        if (fileHelper.exists()) {
            videoInfo.title = readFlvNameFromFile(fileHelper);
        }
        // The title falls back to the file name when the sidecar is missing or yields an empty
        // name.
        if (TextUtils.isEmpty(videoInfo.title)) {
            videoInfo.title = jniFileInfo.mName;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(folderPath);
        sb2.append(separator);
        sb2.append(jniFileInfo.mName);
        videoInfo.path = sb2.toString();
        if (videoInfo.playPath == null) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(folderPath);
            sb3.append(separator);
            sb3.append(jniFileInfo.mName);
            videoInfo.playPath = sb3.toString();
        }
        addIfAbsent(resultList, videoInfo, true);
    }

    // takes the name from the first line naming an .flv file: the last "_" or "," separated part before ".flv"
    private String readFlvNameFromFile(File file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(FileStreams.openReader(file), 1024);
            while (true) {
                String readLine = reader.readLine();
                // Reading stops at the first empty line or at end of file, so a name after a blank
                // line is not seen.
                if (TextUtils.isEmpty(readLine))
                    break;
                if (readLine.contains(".flv")) {
                    // split takes a regular expression, so the dot matches any character. Example:
                    // "x/abc_123.flv?k=1" splits into "x/abc_123" and "?k=1", and the last "_"
                    // part gives "123"; without "_" or "," the whole first part is returned.
                    String[] split = readLine.split(".flv");
                    if (split[0].contains("_")) {
                        String[] parts = split[0].split("_");
                        return parts[parts.length - 1];
                    } else if (split[0].contains(",")) {
                        String[] parts = split[0].split(",");
                        return parts[parts.length - 1];
                    } else {
                        return split[0];
                    }
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception closeErr) {
                }
            }
        }
        return "";
    }

    /**
     * Works in two modes. A path ending in "@" treats its last part as a folder-name pattern:
     * subfolders of the parent whose names, lower-cased with Locale.US, match it are fed back in
     * without the "@". Any other path is a folder whose subfolders ending in ".hls" each become
     * one video through addHlsVideo.
     */
    private void addPatternFolders(String path, ScanRule scanRule, List<VideoInfo> list) {
        try {
            // a trailing "@" marks the last path part as a pattern for folder names
            if (path.endsWith("@")) {
                String separator = File.separator;
                String parent = path.substring(0, path.lastIndexOf(separator));
                // Example: "/r/app/cache@" gives parent "/r/app" and pattern text "cache"; the
                // final character is dropped to strip the "@".
                String folderPattern = path.substring(path.lastIndexOf(separator) + 1, path.length() - 1);
                List<JniFileInfo> listFiles = FileScanner.listFiles(parent, 10000);
                if (listFiles != null && listFiles.size() > 0) {
                    Pattern pattern = FileUtils.compilePattern(folderPattern);
                    // A pattern that fails to compile ends this rule's scan for this folder.
                    if (pattern == null)
                        return;
                    for (JniFileInfo jniFileInfo : listFiles) {
                        if (jniFileInfo.isDirectory() && pattern.matcher(jniFileInfo.mName.toLowerCase(Locale.US)).matches()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(parent);
                            sb.append(File.separator);
                            sb.append(jniFileInfo.mName);
                            addPatternFolders(sb.toString(), scanRule, list);
                        }
                    }
                    return;
                }
                return;
            }
            List<JniFileInfo> listFiles2 = FileScanner.listFiles(path, 10000);
            if (listFiles2 != null && listFiles2.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles2) {
                    if (jniFileInfo.isDirectory() && jniFileInfo.mName.endsWith(".hls")) {
                        addHlsVideo(jniFileInfo, path, list, scanRule);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sizes an .hls folder by summing every non-empty file ending in "ts" inside its subfolders
     * whose names contain ".hls_"; the first such file becomes playPath. Files directly inside the
     * .hls folder are not counted, and a zero total adds nothing.
     */
    private void addHlsVideo(JniFileInfo jniFileInfo, String parentPath, List<VideoInfo> list, ScanRule scanRule) {
        String separator = File.separator;
        StringBuilder sb = new StringBuilder();
        sb.append(parentPath);
        sb.append(separator);
        sb.append(jniFileInfo.mName);
        String videoFolder = sb.toString();
        List<JniFileInfo> listFiles = FileScanner.listFiles(videoFolder, 10000);
        if (listFiles != null && listFiles.size() > 0) {
            long totalSize = 0;
            String playPath = "";
            for (JniFileInfo child : listFiles) {
                if (child.isDirectory() && child.mName.contains(".hls_")) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(videoFolder);
                    sb3.append(File.separator);
                    sb3.append(child.mName);
                    String segmentFolder = sb3.toString();
                    List<JniFileInfo> listFiles2 = FileScanner.listFiles(segmentFolder, 10000);
                    if (listFiles2 != null && listFiles2.size() > 0) {
                        for (JniFileInfo segment : listFiles2) {
                            if (!segment.isDirectory() && segment.mName.endsWith("ts") && segment.mLength > 0) {
                                if (TextUtils.isEmpty(playPath)) {
                                    StringBuilder sb5 = new StringBuilder();
                                    sb5.append(segmentFolder);
                                    sb5.append(File.separator);
                                    sb5.append(segment.mName);
                                    playPath = sb5.toString();
                                }
                                totalSize += segment.mLength;
                            }
                        }
                    }
                }
            }
            if (totalSize > 0) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.source = scanRule.source;
                videoInfo.type = scanRule.type;
                videoInfo.isDelFile = scanRule.deleteFile;
                videoInfo.path = videoFolder;
                videoInfo.id = nextVideoId();
                videoInfo.appID = scanRule.appId;
                videoInfo.size = totalSize;
                videoInfo.title = jniFileInfo.mName;
                videoInfo.playPath = playPath;
                videoInfo.dateAdded = jniFileInfo.mTime / 1000;
                videoInfo.hitPath = scanRule.hitPath;
                videoInfo.packageName = scanRule.packageName;
                addIfAbsent(list, videoInfo, true);
            }
        }
    }

    /**
     * Walks exactly two folder levels below path and hands each second-level folder to
     * addLuaVideo, e.g. folder y of path/x/y with folderPath path/x.
     */
    private void addSubfolderVideos(String path, ScanRule scanRule, List<VideoInfo> list) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(path, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isDirectory()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(path);
                        sb.append(File.separator);
                        sb.append(jniFileInfo.mName);
                        String subFolder = sb.toString();
                        List<JniFileInfo> listFiles2 = FileScanner.listFiles(subFolder, 10000);
                        if (listFiles2 != null && listFiles2.size() > 0) {
                            for (JniFileInfo child : listFiles2) {
                                if (child.isDirectory()) {
                                    addLuaVideo(child, subFolder, list, scanRule);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each qualifying folder becomes one video sized by its files that pass the rule's matchRules;
     * namePatterns are not consulted here, so a rule without matchRules adds nothing. The first
     * matching file is both playPath and iconPath.
     */
    private void addHashFolderVideos(String path, ScanRule scanRule, List<VideoInfo> list) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(path, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    // folders named by a 40 character hash
                    if (jniFileInfo.isDirectory() && jniFileInfo.mName.length() == 40) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(path);
                        sb.append(File.separator);
                        sb.append(jniFileInfo.mName);
                        String videoFolder = sb.toString();
                        long totalSize = 0;
                        List<JniFileInfo> listFiles2 = FileScanner.listFiles(videoFolder, 10000);
                        String playPath = "";
                        if (listFiles2 != null && listFiles2.size() > 0) {
                            for (JniFileInfo child : listFiles2) {
                                if (!child.isDirectory()) {
                                    List<MatchRule> matchRules = scanRule.matchRules;
                                    boolean matches = false;
                                    if (matchRules != null) {
                                        Iterator<MatchRule> it = matchRules.iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                MatchRule rule = it.next();
                                                if (rule.isPrefix) {
                                                    if (child.mName.startsWith(rule.pattern)) {
                                                        matches = true;
                                                        break;
                                                    }
                                                } else if (child.mName.endsWith(rule.pattern)) {
                                                    matches = true;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    if (matches) {
                                        if (TextUtils.isEmpty(playPath)) {
                                            StringBuilder sb3 = new StringBuilder();
                                            sb3.append(videoFolder);
                                            sb3.append(File.separator);
                                            sb3.append(child.mName);
                                            playPath = sb3.toString();
                                        }
                                        totalSize += child.mLength;
                                    }
                                }
                            }
                        }
                        if (totalSize > 0) {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.source = scanRule.source;
                            videoInfo.type = scanRule.type;
                            videoInfo.isDelFile = scanRule.deleteFile;
                            videoInfo.path = videoFolder;
                            videoInfo.id = nextVideoId();
                            videoInfo.appID = scanRule.appId;
                            videoInfo.size = totalSize;
                            videoInfo.title = jniFileInfo.mName;
                            videoInfo.playPath = playPath;
                            videoInfo.iconPath = playPath;
                            videoInfo.dateAdded = jniFileInfo.mTime / 1000;
                            videoInfo.hitPath = scanRule.hitPath;
                            videoInfo.packageName = scanRule.packageName;
                            addIfAbsent(list, videoInfo, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * appId 15 keeps its videos one level deeper, so each subfolder's own subfolders are read; for
     * other app ids each direct subfolder is one video. Both cases go through addIqiyiVideo.
     */
    private void addDirectoryVideos(int type, String folderPath, ScanRule scanRule, List<VideoInfo> resultList) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(folderPath, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isDirectory()) {
                        if (scanRule.appId == 15) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(folderPath);
                            sb.append(File.separator);
                            sb.append(jniFileInfo.mName);
                            String subFolder = sb.toString();
                            List<JniFileInfo> listFiles2 = FileScanner.listFiles(subFolder, 10000);
                            if (listFiles2 != null && listFiles2.size() > 0) {
                                for (JniFileInfo child : listFiles2) {
                                    if (child.isDirectory()) {
                                        addIqiyiVideo(child, subFolder, resultList, scanRule);
                                    }
                                }
                            }
                        } else {
                            addIqiyiVideo(jniFileInfo, folderPath, resultList, scanRule);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one video from a folder's files: title from a serialized .section file or a .qiyicfg
     * text file, size and playPath from .f4v and .qsv files, icon from img.jpg. Files are handled
     * in listing order, so a later title source overwrites an earlier one, and the entry is kept
     * only with a playPath and a positive size.
     */
    private void addIqiyiVideo(JniFileInfo jniFileInfo, String folderPath, List<VideoInfo> resultList, ScanRule scanRule) {
        String separator = File.separator;
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath);
        sb.append(separator);
        sb.append(jniFileInfo.mName);
        String videoFolder = sb.toString();
        List<JniFileInfo> listFiles = FileScanner.listFiles(videoFolder, 10000);
        if (listFiles != null && listFiles.size() > 0) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.source = scanRule.source;
            videoInfo.type = scanRule.type;
            videoInfo.isDelFile = scanRule.deleteFile;
            videoInfo.path = videoFolder;
            videoInfo.id = nextVideoId();
            videoInfo.appID = scanRule.appId;
            videoInfo.hitPath = scanRule.hitPath;
            videoInfo.packageName = scanRule.packageName;
            for (JniFileInfo child : listFiles) {
                if (child.mName == null) {
                    continue;
                } else if (child.mName.endsWith(".section")) {
                    ObjectInputStream objectInputStream = null;
                    try {
                        // The leading int of a .section file is read and discarded, and the UTF
                        // string after it is the title; a read error leaves the title as it was.
                        objectInputStream = new ObjectInputStream(FileStreams.openInputStream(new FileHelper(videoFolder + File.separator + child.mName)));
                        objectInputStream.readInt();
                        String readUTF = objectInputStream.readUTF();
                        if (!TextUtils.isEmpty(readUTF))
                            videoInfo.title = readUTF;
                    } catch (Exception e) {
                    } finally {
                        if (objectInputStream != null) {
                            try {
                                objectInputStream.close();
                            } catch (Exception closeErr) {
                            }
                        }
                    }
                } else if (child.mName.endsWith(".qiyicfg")) {
                    try {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(videoFolder);
                        sb3.append(File.separator);
                        sb3.append(child.mName);
                        readQiyiConfig(sb3.toString(), videoInfo);
                    } catch (Exception e) {
                    }
                } else if (child.mName.endsWith(".f4v")) {
                    if (videoInfo.playPath == null) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(videoFolder);
                        sb4.append(File.separator);
                        sb4.append(child.mName);
                        videoInfo.playPath = sb4.toString();
                    }
                    videoInfo.size += child.mLength;
                } else if (child.mName.endsWith(".qsv")) {
                    if (videoInfo.playPath == null) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(videoFolder);
                        sb5.append(File.separator);
                        sb5.append(child.mName);
                        videoInfo.playPath = sb5.toString();
                    }
                    videoInfo.size += child.mLength;
                } else if (child.mName.equals("img.jpg")) {
                    if (videoInfo.playPath == null) {
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append(videoFolder);
                        sb6.append(File.separator);
                        sb6.append(child.mName);
                        videoInfo.iconPath = sb6.toString();
                    }
                }
                // dateAdded comes from the first child whose time gives a positive number of
                // seconds.
                if (videoInfo.dateAdded <= 0) {
                    videoInfo.dateAdded = child.mTime / 1000;
                }
            }
            if (TextUtils.isEmpty(videoInfo.title)) {
                videoInfo.title = jniFileInfo.mName;
            }
            if (!TextUtils.isEmpty(videoInfo.playPath) && videoInfo.size > 0) {
                addIfAbsent(resultList, videoInfo, true);
            }
        }
    }

    /**
     * Reads key=value lines: the value after "text=" (5 characters) is decoded by
     * VideoUtils.decodeTitle and becomes the title when non-empty, and the digits after
     * "videoDuration=" (14 characters) are multiplied by 1000. A non-numeric duration throws
     * NumberFormatException out to addIqiyiVideo, which drops the rest of the file but keeps any
     * title already set.
     */
    private void readQiyiConfig(String path, VideoInfo videoInfo) {
        List<String> lines = FileCleaner.readLines(path);
        if (lines == null)
            return;
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                if (line.startsWith("text=")) {
                    String value = line.substring(5);
                    if (!TextUtils.isEmpty(value)) {
                        String title = VideoUtils.decodeTitle(value);
                        if (!TextUtils.isEmpty(title)) {
                            videoInfo.title = title;
                        }
                    }
                } else if (line.startsWith("videoDuration=")) {
                    String value = line.substring(14);
                    if (!TextUtils.isEmpty(value)) {
                        videoInfo.duration = Long.parseLong(value) * 1000;
                    }
                }
            }
        }
    }

    /**
     * One video per folder: every child except a file named exactly ".m3u8" adds to size, and the
     * first counted child gives playPath and dateAdded. No positive size is required here; only
     * the minFileSize check in addIfAbsent applies.
     */
    private void addFolderVideo(JniFileInfo jniFileInfo, String folderPath, List<VideoInfo> resultList, ScanRule scanRule) {
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath);
        sb.append(File.separator);
        sb.append(jniFileInfo.mName);
        String videoFolder = sb.toString();
        List<JniFileInfo> listFiles = FileScanner.listFiles(videoFolder, 10000);
        if (listFiles == null || listFiles.size() <= 0)
            return;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.source = scanRule.source;
        videoInfo.type = scanRule.type;
        videoInfo.isDelFile = scanRule.deleteFile;
        videoInfo.path = videoFolder;
        videoInfo.id = nextVideoId();
        videoInfo.appID = scanRule.appId;
        videoInfo.hitPath = scanRule.hitPath;
        videoInfo.packageName = scanRule.packageName;
        for (JniFileInfo child : listFiles) {
            if (!child.mName.equals(".m3u8")) {
                videoInfo.size += child.mLength;
                if (TextUtils.isEmpty(videoInfo.playPath)) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(videoFolder);
                    sb3.append(File.separator);
                    sb3.append(child.mName);
                    videoInfo.playPath = sb3.toString();
                    videoInfo.dateAdded = child.mTime / 1000;
                }
            }
        }
        if (TextUtils.isEmpty(videoInfo.title)) {
            String name = jniFileInfo.mName;
            // The title is the text before the first "___": "Show___123" gives "Show", while
            // "___x" (index 0) keeps the whole name.
            if (name.indexOf("___") > 0) {
                videoInfo.title = name.substring(0, name.indexOf("___"));
            } else {
                videoInfo.title = jniFileInfo.mName;
            }
        }
        if (TextUtils.isEmpty(videoInfo.playPath))
            return;
        addIfAbsent(resultList, videoInfo, true);
    }

    /**
     * Looks in subfolders whose names start with "lua" for "0.blv", falling back to "0.blv.bdl";
     * the first file found supplies size, playPath and date, so only that single file is counted.
     * entry.json in the folder, read through VideoUtils.readInfo, may replace the title and
     * supplies the play counters.
     */
    private void addLuaVideo(JniFileInfo jniFileInfo, String folderPath, List<VideoInfo> resultList, ScanRule scanRule) {
        String separator = File.separator;
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath);
        sb.append(separator);
        sb.append(jniFileInfo.mName);
        String videoFolder = sb.toString();
        String entryPath = videoFolder + separator + "entry.json";
        List<JniFileInfo> listFiles = FileScanner.listFiles(videoFolder, 10000);
        boolean found = false;
        long size = 0;
        String playPath = "";
        long dateAdded = 0;
        if (listFiles != null && listFiles.size() > 0) {
            for (JniFileInfo child : listFiles) {
                if (child.isDirectory() && child.mName.startsWith("lua")) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(videoFolder);
                    sb3.append(File.separator);
                    sb3.append(child.mName);
                    sb3.append(File.separator);
                    sb3.append("0.blv");
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(videoFolder);
                    sb4.append(File.separator);
                    sb4.append(child.mName);
                    sb4.append(File.separator);
                    sb4.append("0.blv.bdl");
                    FileHelper blvFile = new FileHelper(sb3.toString());
                    // The assignment inside the condition switches blvFile to the fallback only
                    // when the first file is missing, so once found is set, blvFile names the file
                    // that exists.
                    if (blvFile.exists() || (blvFile = new FileHelper(sb4.toString())).exists()) {
                        found = true;
                    }
                    if (found) {
                        size = blvFile.length();
                        playPath = blvFile.getAbsolutePath();
                        dateAdded = blvFile.lastModified() / 1000;
                        break;
                    }
                }
            }
        }
        if (found) {
            VideoUtils.ScanState state = VideoUtils.readInfo(this.context, entryPath, null);
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.source = scanRule.source;
            videoInfo.type = scanRule.type;
            videoInfo.isDelFile = scanRule.deleteFile;
            videoInfo.path = videoFolder;
            videoInfo.id = nextVideoId();
            videoInfo.appID = scanRule.appId;
            videoInfo.size = size;
            videoInfo.title = jniFileInfo.mName;
            if (state != null) {
                if (!TextUtils.isEmpty(state.title))
                    videoInfo.title = state.title;
                videoInfo.playTime = state.playTime;
                videoInfo.lastPlayTime = state.lastPlayTime;
            }
            videoInfo.playPath = playPath;
            videoInfo.dateAdded = dateAdded;
            videoInfo.hitPath = scanRule.hitPath;
            videoInfo.packageName = scanRule.packageName;
            addIfAbsent(resultList, videoInfo, true);
        }
    }

    /**
     * Subfolders go to addFolderCategory; plain files become entries only for rule type 8, always
     * with isDelFile set, and only when at least minFileSize long. Type 7 rules therefore take
     * videos only from subfolders.
     */
    private void addFileVideos(int type, String folderPath, ScanRule scanRule, List<VideoInfo> resultList, boolean readDuration) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(folderPath, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isDirectory()) {
                        addFolderCategory(jniFileInfo, folderPath, resultList, scanRule, readDuration);
                    } else if (jniFileInfo.mLength >= this.minFileSize) {
                        int ruleType = scanRule.type;
                        if (ruleType == 8) {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.id = nextVideoId();
                            videoInfo.appID = scanRule.appId;
                            videoInfo.source = scanRule.source;
                            videoInfo.type = scanRule.type;
                            videoInfo.isDelFile = true;
                            videoInfo.dateAdded = jniFileInfo.mTime / 1000;
                            StringBuilder sb = new StringBuilder();
                            sb.append(folderPath);
                            sb.append(File.separator);
                            sb.append(jniFileInfo.mName);
                            videoInfo.path = sb.toString();
                            if (videoInfo.playPath == null)
                                videoInfo.playPath = videoInfo.path;
                            videoInfo.size = jniFileInfo.mLength;
                            if (readDuration)
                                videoInfo.duration = VideoUtils.readDuration(videoInfo.path);
                            videoInfo.title = VideoUtils.titleFromName(jniFileInfo.mName);
                            videoInfo.hitPath = scanRule.hitPath;
                            videoInfo.packageName = scanRule.packageName;
                            if (videoInfo.size > 0 && !TextUtils.isEmpty(videoInfo.playPath)) {
                                addIfAbsent(resultList, videoInfo, true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Folder-level video for types 7 and 8. Type 7 counts children whose names start with the
     * folder name and do not end in "link" or "m3u8", summing their durations when readDuration is
     * set; type 8 counts every child. The folder is skipped when the sum is zero or no playPath
     * was found.
     */
    private void addFolderCategory(JniFileInfo jniFileInfo, String folderPath, List<VideoInfo> resultList, ScanRule scanRule, boolean readDuration) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.id = nextVideoId();
        videoInfo.appID = scanRule.appId;
        videoInfo.source = scanRule.source;
        videoInfo.type = scanRule.type;
        videoInfo.isDelFile = scanRule.deleteFile;
        videoInfo.dateAdded = jniFileInfo.mTime / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath);
        sb.append(File.separator);
        sb.append(jniFileInfo.mName);
        videoInfo.path = sb.toString();
        videoInfo.hitPath = scanRule.hitPath;
        videoInfo.packageName = scanRule.packageName;
        List<JniFileInfo> listFiles = FileScanner.listFiles(videoInfo.path, 10000);
        if (listFiles != null && listFiles.size() > 0) {
            int ruleType = scanRule.type;
            String mediaTitle = "";
            long duration = 0;
            long totalSize = 0;
            if (ruleType == 7) {
                for (JniFileInfo child : listFiles) {
                    String childName = child.mName;
                    // Example: in folder "ep1", "ep1_0.ts" and "ep1_1.ts" count, while "ep1.m3u8"
                    // and "cover.jpg" do not.
                    if (childName.startsWith(jniFileInfo.mName) && !childName.endsWith("link") && !childName.endsWith("m3u8")) {
                        totalSize += child.mLength;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(videoInfo.path);
                        sb2.append(File.separator);
                        sb2.append(child.mName);
                        String childPath = sb2.toString();
                        if (readDuration) {
                            duration += VideoUtils.readDuration(childPath);
                            if (TextUtils.isEmpty(mediaTitle))
                                mediaTitle = VideoUtils.readTitle(childPath);
                        }
                        if (TextUtils.isEmpty(videoInfo.playPath)) {
                            videoInfo.playPath = videoInfo.path + File.separator + childName;
                        }
                    }
                }
            } else if (ruleType == 8) {
                for (JniFileInfo child : listFiles) {
                    totalSize += child.mLength;
                    if (videoInfo.playPath == null) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(videoInfo.path);
                        sb4.append(File.separator);
                        sb4.append(child.mName);
                        videoInfo.playPath = sb4.toString();
                    }
                }
            }
            videoInfo.size = totalSize;
            videoInfo.duration = duration;
            // The folder-name title applies only when readDuration was off or no media title was
            // read.
            if (TextUtils.isEmpty(mediaTitle)) {
                videoInfo.title = VideoUtils.titleFromName(jniFileInfo.mName);
            }
        }
        if (videoInfo.size <= 0 || TextUtils.isEmpty(videoInfo.playPath)) {
            return;
        }
        addIfAbsent(resultList, videoInfo, true);
    }

    /**
     * Subfolders become videos through addFolderVideo, and ".mp4" files directly in the folder
     * become single-file entries with isDelFile set, titled by the text before "___" as in
     * addFolderVideo.
     */
    private void addMp4Videos(int type, String folderPath, ScanRule scanRule, List<VideoInfo> resultList) {
        try {
            List<JniFileInfo> listFiles = FileScanner.listFiles(folderPath, 10000);
            if (listFiles != null && listFiles.size() > 0) {
                for (JniFileInfo jniFileInfo : listFiles) {
                    if (jniFileInfo.isDirectory()) {
                        addFolderVideo(jniFileInfo, folderPath, resultList, scanRule);
                    } else if (jniFileInfo.mName.endsWith(".mp4")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(folderPath);
                        sb.append(File.separator);
                        sb.append(jniFileInfo.mName);
                        String filePath = sb.toString();
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.source = scanRule.source;
                        videoInfo.type = scanRule.type;
                        videoInfo.isDelFile = true;
                        videoInfo.path = filePath;
                        videoInfo.id = nextVideoId();
                        videoInfo.appID = scanRule.appId;
                        videoInfo.hitPath = scanRule.hitPath;
                        videoInfo.size = jniFileInfo.mLength;
                        videoInfo.packageName = scanRule.packageName;
                        videoInfo.playPath = filePath;
                        videoInfo.dateAdded = jniFileInfo.mTime / 1000;
                        if (jniFileInfo.mName.indexOf("___") > 0) {
                            String name = jniFileInfo.mName;
                            videoInfo.title = name.substring(0, name.indexOf("___"));
                        } else {
                            videoInfo.title = jniFileInfo.mName;
                        }
                        if (TextUtils.isEmpty(videoInfo.playPath)) {
                            continue;
                        } else {
                            addIfAbsent(resultList, videoInfo, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the live list, not a copy; each scan replaces it and ClearVideoTask prunes it.
     */
    public List<VideoCategory> getCategories() {
        return this.categories;
    }

    /**
     * Writes the given list to the category cache whether or not cacheEnabled is set.
     */
    public void saveCategories(List<VideoCategory> list) {
        this.categoryStore.save(list);
    }

    /**
     * Delegates to the cache's own validity check, whose age limit comes from setCacheOptions.
     */
    public boolean isCacheReady() {
        return this.categoryStore.isValid();
    }

    /**
     * Starts a ClearVideoTask with AsyncTask.execute, so results arrive through the clear callback
     * set beforehand; the list is read in the background, so callers should leave it unchanged
     * until onFinished.
     */
    public void deleteVideos(List<VideoInfo> list) {
        CollectCache.getInstance().collect("vm", "cl", "deleteVideo");
        new ClearVideoTask(this, list).execute(new Void[0]);
    }

    /**
     * Tries the registered system deleter first; only when it is unset or returns false does
     * deletion fall back to SdcardFileUtils for paths AppNameResolver.isScannablePath accepts, or
     * to a plain file delete for the rest.
     */
    public boolean deletePath(String path) {
        boolean deleted = deleteWithSystem(path);
        if (!deleted) {
            if (AppNameResolver.isScannablePath(path)) {
                deleted = SdcardFileUtils.deleteFile(this.context, path, null);
            } else {
                deleted = new FileHelper(path).delete();
            }
        }
        return deleted;
    }

    private boolean deleteWithSystem(String path) {
        IVideoClear.ISystemDelete iSystemDelete = this.systemDelete;
        return iSystemDelete != null && iSystemDelete.deleteFile(path);
    }

    /**
     * Builds the category cache and the type-17 scanner and sets minFileSize, which every scan of
     * this instance reads.
     */
    public VideoClearManager(Context context, long minFileSize) {
        this.context = context;
        this.categoryStore = new VideoCategoryCache(context);
        this.minFileSize = minFileSize;
        specialScanner = new VideoFolderScanner(context, new VideoFolderScanner.ScanListener() {
            @Override
            public boolean isCancelled() {
                return VideoClearManager.this.isCancelled();
            }

            @Override
            public void onVideoFound(List<VideoInfo> resultList, VideoInfo newItem, boolean isRuleScan) {
                VideoClearManager.addVideoTo(VideoClearManager.this, resultList, newItem, isRuleScan);
            }
        });
    }

    /**
     * Static setup of BigVideoFinder, which fillHitPaths later queries, and of VideoUtils.
     */
    public static void init(Context context) {
        BigVideoFinder.init(context);
        new VideoUtils(context).prepare();
    }

    /**
     * Plain writes outside idLock; runScan calls both resets at the start of every scan.
     */
    public static void resetVideoIdSeq() {
        videoIdSeq = 1;
    }

    public static void resetCategoryIdSeq() {
        categoryIdSeq = 1;
    }

    public void setScanCallback(ICallbackVideoScan iCallbackVideoScan) {
        this.scanCallback = iCallbackVideoScan;
    }

    public void setClearCallback(ICallbackVideoClear iCallbackVideoClear) {
        this.clearCallback = iCallbackVideoClear;
    }

    /**
     * True when the lower-cased path starts with any rule's hitPath; hitPaths are compared as
     * stored, so only lower-case ones can match. addFileMapVideos uses this to drop big files a
     * rule scan already covers. Null or empty input, or no rules, gives false.
     */
    public boolean matchesHitPath(String path) {
        if (TextUtils.isEmpty(path))
            return false;
        String lowerCase = path.toLowerCase(Locale.US);
        if (this.scanConfigs == null)
            loadRules();
        List<ScanRule> rules = this.scanConfigs;
        if (rules != null && rules.size() != 0 && !TextUtils.isEmpty(path)) {
            for (ScanRule scanRule : this.scanConfigs) {
                if (!TextUtils.isEmpty(scanRule.hitPath) && lowerCase.startsWith(scanRule.hitPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * enabled controls whether runScan reads and writes the cache; maxAge goes to the cache's
     * validity check.
     */
    public void setCacheOptions(boolean enabled, long maxAge) {
        this.cacheEnabled = enabled;
        this.categoryStore.setMaxAge(maxAge);
    }

    /**
     * Sets the cancel flag and marks results incomplete, so a later beginScan starts a scan thread
     * instead of reporting finished.
     */
    public void cancelScanFor(String path) {
        cancel();
        this.scanComplete = false;
    }

    /**
     * Reports onStart, then either reports finished at once when a scan already completed or
     * starts a scan thread. Calling it while a scan is running starts another thread, since
     * scanComplete is false during a scan.
     */
    public void beginScan() {
        if (AppConfig.isDebug()) {
            OpLog.log(2, "vm", "scan", "clear_sdk_ai");
        }
        if (this.scanCallback != null) {
            this.scanCallback.onStart();
        }
        if (this.scanComplete) {
            notifyScanFinished();
        } else {
            startScanThread();
        }
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Rebuilds every category's counts and sizes from its current videos. Example: sizes 10, 20
     * and 30 with the first and last selected give totalSize 60, totalCount 3, selectedCount 2,
     * selectedSize 40 and isAllSelected false; an empty category is never marked all selected.
     */
    public void recomputeTotals(List<VideoCategory> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (VideoCategory videoCategory : list) {
            videoCategory.totalSize = 0;
            videoCategory.totalCount = 0;
            videoCategory.isAllSelected = false;
            videoCategory.selectedCount = 0;
            videoCategory.selectedSize = 0;
            for (VideoInfo videoInfo : videoCategory.videoList) {
                videoCategory.totalCount++;
                videoCategory.totalSize += videoInfo.size;
                if (videoInfo.isSelected) {
                    videoCategory.selectedCount++;
                    videoCategory.selectedSize += videoInfo.size;
                }
            }
            if (videoCategory.selectedCount != 0 && videoCategory.selectedCount == videoCategory.totalCount) {
                videoCategory.isAllSelected = true;
            }
        }
    }

    /**
     * Reads media-store videos under the given roots and sets each one's hitPath to its parent
     * folder relative to the root, lower-cased, or to an empty string for files directly in a root
     * or under no root. resultList is not touched; runScan adds the returned entries itself.
     */
    public List<VideoInfo> queryVideosWithHits(Context context, List<VideoInfo> resultList, List<String> pathPrefixes) {
        List<VideoInfo> queryMediaVideos = queryMediaVideos(context, pathPrefixes);
        Iterator<VideoInfo> it = queryMediaVideos.iterator();
        while (it.hasNext()) {
            VideoInfo next = it.next();
            String relativeToRoot = relativeToRoot(next.path, pathPrefixes);
            if (TextUtils.isEmpty(relativeToRoot))
                next.hitPath = "";
            else
                next.hitPath = relativeToRoot.toLowerCase();
        }
        return queryMediaVideos;
    }

    /**
     * Reads every video row from the external media store and keeps a row only when its file
     * exists, its size is positive and its path starts with one of the roots. dateAdded is taken
     * from the file's last-modified time rather than from a column. Any exception or Error ends
     * the read and returns the rows gathered so far.
     */
    private static List<VideoInfo> queryMediaVideos(Context context, List<String> pathPrefixes) {
        ContentResolver contentResolver = context.getContentResolver();
        ArrayList<VideoInfo> arrayList = new ArrayList<>();
        String[] projection = {"_id", "title", "_data", "duration", "_size", "date_added", "date_modified"};
        Cursor query = null;
        try {
            query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            while (query != null && query.moveToNext()) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.id = nextVideoId();
                videoInfo.dbID = query.getInt(0);
                String title = query.getString(1);
                videoInfo.title = title;
                if (title != null) {
                    videoInfo.title = title.trim();
                }
                videoInfo.path = query.getString(2);
                videoInfo.duration = query.getLong(3);
                videoInfo.size = query.getLong(4);
                videoInfo.type = -1;
                FileHelper fileHelper = new FileHelper(videoInfo.path);
                if (fileHelper.exists() && videoInfo.size > 0 && startsWithAny(videoInfo.path, pathPrefixes)) {
                    videoInfo.dateAdded = fileHelper.lastModified() / 1000;
                    if (TextUtils.isEmpty(videoInfo.title))
                        videoInfo.title = fileHelper.getName();
                    arrayList.add(videoInfo);
                }
            }
        } catch (Exception e) {
        } catch (Error e2) {
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            throw th;
        }
        if (query != null)
            query.close();
        return arrayList;
    }

    /**
     * Returns the folder part of a path, or null: "/sdcard/a.mp4" gives "/sdcard", "/a.mp4" keeps
     * the root separator and gives "/", and a path ending in the separator or containing none
     * gives null.
     */
    public static String parentDir(String path) {
        int length = path.length();
        int keepSeparator = 0;
        // on Windows a leading drive letter ("C:") belongs to the root
        int rootLength = File.separatorChar == '\\' && length > 2 && path.charAt(1) == ':' ? 2 : 0;
        int lastIndexOf = path.lastIndexOf(File.separatorChar);
        if (lastIndexOf == -1 && rootLength > 0) {
            lastIndexOf = 2;
        }
        if (lastIndexOf != -1 && path.charAt(length - 1) != File.separatorChar) {
            if (path.indexOf(File.separatorChar) == lastIndexOf && path.charAt(rootLength) == File.separatorChar)
                keepSeparator = 1;
            if (keepSeparator != 0)
                return path.substring(0, lastIndexOf + 1);
            return path.substring(0, lastIndexOf);
        }
        return null;
    }

    private static boolean startsWithAny(String path, List<String> list) {
        if (TextUtils.isEmpty(path) || list == null || list.size() == 0) {
            return false;
        }
        for (String prefix : list) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the parent folder of path below the first root it starts with, without the leading
     * separator: root "/storage/emulated/0" and "/storage/emulated/0/Movies/x/a.mp4" give
     * "Movies/x". A file directly in that root, or a path under no root, gives null; roots after
     * the first match are not tried.
     */
    public static String relativeToRoot(String path, List<String> list) {
        for (String root : list) {
            if (path.startsWith(root)) {
                String parentDir = parentDir(path);
                if (parentDir != null && parentDir.length() > root.length()) {
                    return parentDir.substring(root.length() + 1);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Applies every rule to every root, reporting one progress step per rule before checking
     * cancel. An exception in one rule skips its remaining roots but not the following rules. With
     * no roots or no rules it returns before touching progress or the scan counter.
     */
    public void scanConfiguredPaths(List<String> rootPaths, List<VideoInfo> resultList, boolean readDuration) {
        if (rootPaths == null) {
            return;
        }
        if (rootPaths.size() == 0) {
            return;
        }
        if (this.scanConfigs == null)
            loadRules();
        List<ScanRule> rules = this.scanConfigs;
        if (rules == null) {
            return;
        }
        if (rules.size() == 0) {
            return;
        }
        this.progressTotal += this.scanConfigs.size();
        for (ScanRule scanRule : this.scanConfigs) {
            if (this.scanCallback != null) {
                ICallbackVideoScan iCallbackVideoScan = this.scanCallback;
                int progress = this.progressCurrent + 1;
                this.progressCurrent = progress;
                iCallbackVideoScan.onProgress(progress, this.progressTotal, "scan config video");
            }
            if (isCancelled()) {
                break;
            }
            try {
                for (String rootPath : rootPaths) {
                    scanByConfig(scanRule, rootPath, resultList, readDuration);
                }
            } catch (Exception e) {
            }
        }
        StatsReporter.increment(this.context, StatsReporter.CounterKey.TRASH_VIDEO_SCAN_COUNT.id);
    }

    /**
     * Synchronous rule-only scan of the given roots, classified and arranged but without
     * media-store or big-file results, sorting or extra categories; the result is returned, not
     * stored in categories. It still adds the rule count to progressTotal and reports rule
     * progress.
     */
    public List<VideoCategory> scanCategories(List<String> list) {
        ArrayList<VideoInfo> arrayList = new ArrayList<>();
        scanConfiguredPaths(list, arrayList, false);
        List<VideoCategory> result = VideoUtils.classify(arrayList, 0, this.context);
        fixPaths(result);
        VideoUtils.arrangeCategories(result);
        return result;
    }

    /**
     * Passes the current list to BigVideoFinder, then lets addFileMapVideos turn the returned
     * path-to-source map into entries.
     */
    public void fillHitPaths(List<VideoInfo> list, List<String> list2) {
        addFileMapVideos(BigVideoFinder.findBigVideos(list, this.context), list, list2);
    }

    public List<VideoInfo> queryVideos(List<VideoInfo> list, List<String> list2) {
        return queryVideosWithHits(this.context, list, list2);
    }

    /**
     * For each existing path in the map, skips it when its folder relative to the roots starts
     * with a rule hitPath; otherwise it builds an entry that deletes as a single file, reads title
     * and duration from the file, and takes source from the map value. A path under no root gets
     * no hitPath and is still added.
     */
    private void addFileMapVideos(HashMap<String, String> hashMap, List<VideoInfo> list, List<String> list2) {
        List<VideoInfo> list3 = list;
        if (hashMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String path = entry.getKey();
            String source = entry.getValue();
            FileHelper fileHelper = new FileHelper(path);
            if (fileHelper.exists()) {
                String relativeToRoot = relativeToRoot(path, list2);
                if (!matchesHitPath(relativeToRoot)) {
                    System.currentTimeMillis();
                    VideoInfo videoInfo = new VideoInfo();
                    String title = VideoUtils.readTitle(path);
                    if (TextUtils.isEmpty(title)) {
                        title = fileHelper.getName();
                    }
                    videoInfo.title = title;
                    videoInfo.id = nextVideoId();
                    videoInfo.appID = 0;
                    videoInfo.path = path;
                    videoInfo.duration = VideoUtils.readDuration(path);
                    videoInfo.size = fileHelper.length();
                    videoInfo.dateAdded = fileHelper.lastModified() / 1000;
                    videoInfo.source = source;
                    videoInfo.isDelFile = true;
                    if (!TextUtils.isEmpty(relativeToRoot)) {
                        videoInfo.hitPath = relativeToRoot.toLowerCase(Locale.US);
                    }
                    // isRuleScan false: a path already listed keeps its existing source.
                    addIfAbsent(list3, videoInfo, false);
                }
            }
        }
    }

    // expands "prefix*suffix" over the folders in prefix whose names have at least 32 characters
    private List<String> expandWildcardDirs(String path) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] split = path.split("\\*");
        if (split.length != 2) {
            return arrayList;
        }
        List<JniFileInfo> listFiles = FileScanner.listFiles(split[0], 10000);
        if (listFiles != null && listFiles.size() > 0) {
            for (JniFileInfo jniFileInfo : listFiles) {
                if (jniFileInfo.isDirectory() && jniFileInfo.mName.length() >= 32) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(split[0]);
                    sb.append(jniFileInfo.mName);
                    sb.append(split[1]);
                    arrayList.add(sb.toString());
                }
            }
        }
        return arrayList;
    }
}
