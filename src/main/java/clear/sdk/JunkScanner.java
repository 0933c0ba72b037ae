/*
 * Sorts entries reported by a native folder walk into fixed junk groups (temporary, backup, log,
 * thumbnail, invalid thumbnail, empty folder), then gathers the non-empty groups into a result
 * list. The constructor loads four name lists from CleanConfig and builds the six groups.
 * classifyFile, addFilesToLogGroup, addLostDirectory and scanThumbnails fill the groups while the
 * walk runs, and each goes through accumulateSize so size and count grow with cleanPaths.
 * collectResults is called once filling is done; it also measures fixed system log and backup
 * folders under the given roots. The static reportJunkStatistics path is separate: for each
 * configured package that is not installed, it asks a loaded plugin about the package's data
 * folder and logs a statistic.
 */
package clear.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.plugins.IStatistician;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects junk-file candidates into fixed groups while a native file walk feeds it entries. Each
 * group's cleanPaths list is the collected path set, and size and count are kept in step with
 * it by accumulateSize. Groups are shared across threads, so every change to one happens while
 * holding that group's monitor.
 */
public class JunkScanner {
    /**
     * Key passed to both PluginLoader.acquire and PluginLoader.release in reportJunkStatistics, so
     * the two calls match.
     */
    private static final String TAG = "gp";
    private final Context context;
    /**
     * Created in the constructor and cancelled by stopScan.
     */
    private final PluginLoader sizeTracker;
    /**
     * Set to true by stopScan.
     */
    private boolean scanEnabled;
    /**
     * Each group field is assigned once, by initGroup from the constructor. The synchronized
     * blocks lock on these objects, so a field must not be replaced after construction or two
     * threads could hold different locks for the same group.
     */
    private ScanItem tempFilesGroup;
    private ScanItem thumbnailGroup;
    private ScanItem invalidThumbnailGroup;
    private ScanItem logFilesGroup;
    private ScanItem emptyFolderGroup;
    private ScanItem backupGroup;
    /**
     * Stays null until initExtraGroups runs. When it is non-null and non-empty, collectResults
     * appends all its items unchanged.
     */
    private List<ScanItem> extraGroups;
    /**
     * Sets skipDirNames to null so isSkipDir builds that list on first use. initGroup can run in
     * any order because each type code writes a different field.
     */
    public JunkScanner(Context context) {
        this.skipDirNames = null;
        this.context = context;
        this.sizeTracker = new PluginLoader();
        // ignoredNames entries are matched as substrings of a lowercased folder path. An entry
        // with uppercase ASCII letters can therefore never match.
        this.ignoredNames = CleanConfig.getInstance().getPrefixWPaths();
        this.junkPrefixes = CleanConfig.getInstance().getPrefixOnePaths();
        this.junkSuffixes = CleanConfig.getInstance().getPrefixOneBracketPaths();
        this.junkExactNames = CleanConfig.getInstance().getPrefixTwoPaths();
        initGroup(369);
        initGroup(365);
        initGroup(367);
        initGroup(363);
        initGroup(361);
        initGroup(362);
    }
    private List<String> ignoredNames;
    /**
     * Puts a name-list match into the log group; there is no group of its own for it. Unlike the
     * .log branch of classifyFile, it does not check cleanPaths first, so a path reported twice is
     * counted twice.
     */
    private void addFileToGroup(JniFileInfo info, String dir) {
        // Only the folder is tested, not the file name, so an ignored substring that appears just
        // in the name does not exclude the file.
        if (isIgnoredPath(dir)) {
            return;
        }
        String path = android.support.v4.media.h_2.s(dir).append(File.separator).append(
                info.mName).toString();
        synchronized (this.logFilesGroup) {
            this.logFilesGroup.cleanPaths.add(path);
            accumulateSize(info, this.logFilesGroup);
        }
    }
    /**
     * Returns true as soon as the lowercased path contains any entry. For example, with entry
     * "cache", "/sdcard/App/Cache/x" matches because it lowercases to "/sdcard/app/cache/x". An
     * empty list returns false without lowercasing.
     */
    private boolean isIgnoredPath(String path) {
        if (this.ignoredNames.size() <= 0) {
            return false;
        }
        String lower = path.toLowerCase();
        Iterator iterator = this.ignoredNames.iterator();
        while (iterator.hasNext()) {
            if (lower.contains((String) iterator.next())) {
                return true;
            }
        }
        return false;
    }
    public void stopScan() {
        this.scanEnabled = true;
        if (this.sizeTracker != null) {
            this.sizeTracker.cancel();
        }
    }
    /**
     * Builds one group for a type code and stores it in the matching field. The thumbnail and
     * backup groups get state 1 and the others get 2; accumulateSize updates modifiedTime and
     * lastAccessTime only for state 2. An unknown code builds an item and drops it.
     */
    private void initGroup(int type) {
        ScanItem item = new ScanItem();
        switch (type) {
            case 361/*0x169*/:
                this.tempFilesGroup = item;
                this.tempFilesGroup.type = 361;
                this.tempFilesGroup.state = 2;
                this.tempFilesGroup.label = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.TEMP_FILES, "\u4e34\u65f6\u6587\u4ef6", "Temporary files");
                this.tempFilesGroup.cleanPaths = new ArrayList();
                return;
            case 362/*0x16a*/:
                this.thumbnailGroup = item;
                this.thumbnailGroup.path = "DCIM/.thumbnails";
                this.thumbnailGroup.type = 362;
                this.thumbnailGroup.state = 1;
                this.thumbnailGroup.label = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.THUMBNAIL, "\u56fe\u5e93\u7f29\u7565\u56fe", "Thumbnail");
                // rootPath here holds the warning text returned by getLocalizedString, not a
                // folder path.
                this.thumbnailGroup.rootPath = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.THUMBNAIL_WARNING, "\u5220\u9664\u540e\u53ef\u80fd\u9020\u6210\u76f8\u673a\u5361\u987f\u73b0\u8c61", "Camera will be slowly alter deleted");
                this.thumbnailGroup.cleanPaths = new ArrayList();
                return;
            case 363/*0x16b*/:
                this.logFilesGroup = item;
                this.logFilesGroup.type = 363;
                this.logFilesGroup.state = 2;
                this.logFilesGroup.label = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.LOG_FILES, "\u65e5\u5fd7\u6587\u4ef6", "Log Files");
                this.logFilesGroup.cleanPaths = new ArrayList();
                return;
            case 365/*0x16d*/:
                this.emptyFolderGroup = item;
                this.emptyFolderGroup.type = 365;
                this.emptyFolderGroup.state = 2;
                this.emptyFolderGroup.label = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.EMPTY_FOLDERS, "\u7a7a\u6587\u4ef6\u5939", "Empty Folders");
                this.emptyFolderGroup.cleanPaths = new ArrayList();
                return;
            case 367/*0x16f*/:
                this.invalidThumbnailGroup = item;
                this.invalidThumbnailGroup.path = "DCIM/.thumbnails";
                this.invalidThumbnailGroup.type = 367;
                this.invalidThumbnailGroup.state = 2;
                this.invalidThumbnailGroup.label = ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.INVALID_THUMBNAIL, "\u65e0\u6548\u56fe\u5e93\u7f29\u7565\u56fe", "Invalid Snapshot");
                this.invalidThumbnailGroup.cleanPaths = new ArrayList();
                return;
            case 369/*0x171*/:
                this.backupGroup = item;
                this.backupGroup.type = 369;
                this.backupGroup.state = 1;
                // The backup group gets no label in this method.
                this.backupGroup.cleanPaths = new ArrayList();
                return;
            default:
                return;
        }
    }
    /**
     * Synchronized so that callers on different threads create the list only once. Later calls
     * keep the existing list and its items.
     */
    public synchronized void initExtraGroups() {
        if (this.extraGroups == null) {
            this.extraGroups = new ArrayList();
        }
    }
    /**
     * These three lists are used by classifyFile's last step against the lowercased file name:
     * junkPrefixes with startsWith, junkSuffixes with endsWith and junkExactNames with equals.
     */
    private List<String> junkPrefixes;
    private List<String> junkSuffixes;
    private List<String> junkExactNames;
    private List<String> skipDirNames = null;

    /**
     * Matches the whole string exactly, so "logs" matches but "LOGS" and "logs/old" do not. The
     * four entries are the same relative folders that addSystemLogGroups measures on its own.
     */
    public boolean isSkipDir(String dirName) {
        if (this.skipDirNames == null) {
            this.skipDirNames = new ArrayList();
            this.skipDirNames.add("bugreports");
            this.skipDirNames.add("sleeplog");
            this.skipDirNames.add("logs");
            this.skipDirNames.add("clockworkmod/backup");
        }
        return this.skipDirNames.contains(dirName);
    }

    /**
     * Checks a path built from each root and the relative path, and stops at the first one that
     * exists. An empty roots list returns false.
     */
    private final boolean existsInAnyRoot(String relative, List<String> roots) {
        Iterator it = roots.iterator();
        while (it.hasNext()) {
            if (new VirtualFile(android.support.v4.media.h_2.q(android.support.v4.media.h_2.s((String) it.next()), File.separator, relative)).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a single type-368 item for a relative folder and adds up the files under that folder
     * in every root through accumulateDirectory. A folder present on two volumes therefore gives
     * one item holding both totals. The item is added only when the summed size is above zero, so
     * a folder holding only empty files or subfolders is left out.
     */
    private final void addBackupGroupIfExists(String label, String relative, List<ScanItem> out, List<String> roots, int state) {
        if (!existsInAnyRoot(relative, roots)) {
            return;
        }
        ScanItem item = new ScanItem();
        item.label = label;
        item.path = relative;
        item.type = 368;
        item.state = state;
        item.count = 0;
        item.updateSelectable();
        Iterator it = roots.iterator();
        while (it.hasNext()) {
            accumulateDirectory(item, android.support.v4.media.h_2.q(android.support.v4.media.h_2.s((String) it.next()), File.separator, relative));
        }
        if (item.size > 0) {
            out.add(item);
        }
    }

    /**
     * Records an empty folder found by the walk. Because no file info is passed, accumulateSize
     * counts it with its fixed size. Returns false without recording when emptyFolderSwitch is off
     * or the path ends with LOST.DIR, and true otherwise. Duplicates are not checked.
     */
    public boolean addLostDirectory(String path) {
        if (!SdkEnv.emptyFolderSwitch) {
            return false;
        }
        if (path.endsWith("LOST.DIR")) {
            return false;
        }
        synchronized (this.emptyFolderGroup) {
            this.emptyFolderGroup.cleanPaths.add(path);
            accumulateSize(null, this.emptyFolderGroup);
        }
        return true;
    }

    /**
     * Routes one file by its lowercased name; the first rule that matches wins, and true means the
     * file was claimed. Names ending .tmp or .temp, or containing dalvik-cache, go to temp files.
     * .bak goes to backup only when scanBakFile is set. .log goes to logs unless the name ends in
     * gps.log. Otherwise the CleanConfig lists are tried. For example, "Trace.LOG" becomes
     * "trace.log" and goes to logs, while "gps.log" returns false and never reaches the lists.
     */
    public boolean classifyFile(JniFileInfo info, String dirPath) {
        if (!info.isFile()) {
            return false;
        }
        String name = info.mName;
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String lowerName = name.toLowerCase();
        String fullPath = android.support.v4.media.h_2.s(dirPath).append(File.separator).append(name).toString();
        if (lowerName.endsWith(".tmp") || lowerName.endsWith(".temp") || lowerName.contains("dalvik-cache")) {
            synchronized (this.tempFilesGroup) {
                this.tempFilesGroup.cleanPaths.add(fullPath);
                accumulateSize(info, this.tempFilesGroup);
            }
            return true;
        } else if (lowerName.endsWith(".bak")) {
            // With the switch off, .bak files return false at once, so they are not tried against
            // the name lists either.
            if (!SdkEnv.scanBakFile) {
                return false;
            }
            synchronized (this.backupGroup) {
                this.backupGroup.cleanPaths.add(fullPath);
                accumulateSize(info, this.backupGroup);
            }
            return true;
        } else if (lowerName.endsWith(".log")) {
            if (lowerName.endsWith("gps.log")) {
                return false;
            }
            synchronized (this.logFilesGroup) {
                // This check keeps duplicates out of the log group, since addFilesToLogGroup may
                // already have added the same path. It scans cleanPaths linearly while the lock is
                // held.
                if (!this.logFilesGroup.cleanPaths.contains(fullPath)) {
                    this.logFilesGroup.cleanPaths.add(fullPath);
                    accumulateSize(info, this.logFilesGroup);
                }
            }
            return true;
        } else {
            Iterator it = this.junkPrefixes.iterator();
            while (it.hasNext()) {
                if (lowerName.startsWith((String) it.next())) {
                    addFileToGroup(info, dirPath);
                    return true;
                }
            }
            Iterator it2 = this.junkSuffixes.iterator();
            while (it2.hasNext()) {
                if (lowerName.endsWith((String) it2.next())) {
                    addFileToGroup(info, dirPath);
                    return true;
                }
            }
            Iterator it3 = this.junkExactNames.iterator();
            while (it3.hasNext()) {
                if (lowerName.equals((String) it3.next())) {
                    addFileToGroup(info, dirPath);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds the entries of a listed folder to the log group, skipping paths already present.
     * Entries are not checked for being files. The whole call is skipped when the folder path
     * contains an ignored name.
     */
    public void addFilesToLogGroup(List<JniFileInfo> files, String dirPath) {
        if (isIgnoredPath(dirPath)) {
            return;
        }
        // dir is the list index, not a path. The loop stops after the first 500 entries even when
        // files is longer.
        int dir = 0;
        while (dir < files.size() && dir < 500) {
            JniFileInfo info = files.get(dir);
            String fullPath = android.support.v4.media.h_2.s(dirPath).append(File.separator).append(info.mName).toString();
            synchronized (this.logFilesGroup) {
                if (!this.logFilesGroup.cleanPaths.contains(fullPath)) {
                    this.logFilesGroup.cleanPaths.add(fullPath);
                    accumulateSize(info, this.logFilesGroup);
                }
            }
            dir++;
        }
    }

    /**
     * Lists DCIM/.thumbnails under one root and adds every entry to the thumbnail group;
     * .thumbindex entries also go to the invalid group. It then asks MediaStore which .jpg
     * thumbnails belong to an image whose file still exists, and adds the rest to the invalid
     * group. An exception during the queries is swallowed after the cursor is closed, and whatever
     * was already added stays in the groups.
     */
    public void scanThumbnails(String rootPath, List<StorageDeviceUtils.StorageDevice> devices) {
        if (!SdkEnv.thumbnailSwitch) {
            return;
        }
        VirtualFile dir = new VirtualFile(android.support.v4.media.h_2.i(rootPath, "/DCIM/.thumbnails"));
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        // The folder is skipped when its listed total is above the limit ExcludeRules gives for
        // this root's device. listFilesWithTotal writes that total into the one-element array.
        long deviceVolumn = ExcludeRules.sizeLimit(devices, rootPath);
        long[] totalSize = new long[]{0};
        List<JniFileInfo> files = FileScanner.listFilesWithTotal(dir.getAbsolutePath(), 10000, totalSize);
        if (files == null || totalSize[0] > deviceVolumn) {
            return;
        }
        long startTime = System.currentTimeMillis();
        Map<String, JniFileInfo> thumbFiles = new HashMap<>();
        for (JniFileInfo info : files) {
            String path = new StringBuilder().append(dir.getAbsolutePath()).append(File.separator).append(info.mName).toString();
            // Only names ending .jpg or .JPG are checked for orphans; a mixed case such as .Jpg is
            // not. Every entry is also added to the thumbnail group below, so a .thumbindex file
            // counts in both groups.
            if (info.mName.endsWith(".jpg") || info.mName.endsWith(".JPG")) {
                thumbFiles.put(path, info);
            } else if (info.mName.startsWith(".thumbindex")) {
                synchronized (this.invalidThumbnailGroup) {
                    this.invalidThumbnailGroup.cleanPaths.add(path);
                    accumulateSize(info, this.invalidThumbnailGroup);
                }
            }
            synchronized (this.thumbnailGroup) {
                this.thumbnailGroup.cleanPaths.add(path);
                accumulateSize(info, this.thumbnailGroup);
            }
        }
        // With no jpg candidates there is nothing to check against MediaStore.
        if (thumbFiles.size() <= 0) {
            return;
        }
        ContentResolver resolver = this.context.getContentResolver();
        Cursor cursor = null;
        try {
            // One prefix pattern covers the whole folder, so the argument count stays at one.
            // Rows whose path is not a collected candidate are skipped below.
            String selection = "_data like ?";
            String[] selectionArgs = new String[]{dir.getAbsolutePath() + File.separator + "%"};
            cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"image_id", "_data"}, selection, selectionArgs, null);
            // Maps image_id to the thumbnail path, but only for rows whose _data is an exact key
            // in thumbFiles. A later row with the same image_id overwrites the earlier path.
            SparseArray mediaIds = new SparseArray();
            while (cursor != null && cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex("image_id");
                if (idIndex != -1) {
                    int imageId = cursor.getInt(idIndex);
                    int dataIndex = cursor.getColumnIndex("_data");
                    if (dataIndex != -1 && thumbFiles.containsKey(cursor.getString(dataIndex))) {
                        mediaIds.put(imageId, cursor.getString(dataIndex));
                    }
                }
            }
            if (!(cursor == null)) {
                cursor.close();
            }
            if (mediaIds.size() > 0) {
                // Builds an IN list from the collected ids. SparseArray keys come back in
                // ascending order, so ids 40, 7 and 12 give "_id in (7, 12, 40)". The ids are ints
                // read from the cursor.
                String selectionIds = "_id in (" + mediaIds.keyAt(0);
                for (int i = 1; i < mediaIds.size(); i++) {
                    selectionIds = selectionIds + ", " + mediaIds.keyAt(i);
                }
                selectionIds = selectionIds + ")";
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, selectionIds, null, null);
                while (cursor != null && cursor.moveToNext()) {
                    int idIndex2 = cursor.getColumnIndex("_id");
                    if (idIndex2 != -1) {
                        int mediaId = cursor.getInt(idIndex2);
                        int pathIndex = cursor.getColumnIndex("_data");
                        if (pathIndex != -1) {
                            VirtualFile mediaFile = new VirtualFile(cursor.getString(pathIndex));
                            if (mediaFile.exists()) {
                                // The thumbnail still has its original image, so it is not orphaned
                                String thumbPath = (String) mediaIds.get(mediaId, null);
                                // Taking the path out of thumbFiles is what keeps this thumbnail
                                // out of the invalid group.
                                mediaIds.remove(mediaId);
                                thumbFiles.remove(thumbPath);
                            }
                        }
                    }
                }
            }
            // What remains had no thumbnail row, no matching image row, or an image whose file is
            // missing. If no thumbnail row matched at all, every jpg ends up here.
            for (Map.Entry<String, JniFileInfo> entry : thumbFiles.entrySet()) {
                JniFileInfo info2 = (JniFileInfo) entry.getValue();
                if (info2 != null) {
                    synchronized (this.invalidThumbnailGroup) {
                        this.invalidThumbnailGroup.cleanPaths.add((String) entry.getKey());
                        accumulateSize(info2, this.invalidThumbnailGroup);
                    }
                }
            }
            if (!(cursor == null)) {
                cursor.close();
            }
        } catch (Exception e) {
            if (!(cursor == null)) {
                try {
                    cursor.close();
                } catch (Exception e1) {
                }
            }
        } catch (Throwable th) {
            if (!(cursor == null)) {
                try {
                    cursor.close();
                } catch (Exception e1) {
                }
            }
            throw th;
        }
    }

    /**
     * Runs only when getStorageSize returns exactly two values. If the summed size is above
     * volumn[0], it is replaced by a tenth of volumn[0]; for example, 70,000 against 64,000
     * reports 6,400. count and cleanPaths are left as they were.
     */
    private void clampThumbnailSize(ScanItem item) {
        long[] volumn = StorageDeviceUtils.getStorageSize(this.context);
        if (volumn != null && volumn.length == 2 && item != null && item.size > volumn[0]) {
            item.size = volumn[0] / 10;
        }
    }

    /**
     * Returns the groups in a fixed order: temp; thumbnail and invalid thumbnail when
     * thumbnailSwitch is set; logs; empty folders when emptyFolderSwitch is set; backup; extra
     * groups; then the system log items. The group objects themselves are returned, not copies. A
     * group with empty cleanPaths is left out. The parameter is passed on to addSystemLogGroups as
     * the list of roots to probe.
     */
    public List<ScanItem> collectResults(List<String> skipDirNames) {
        List<ScanItem> groups = new ArrayList();
        if (this.tempFilesGroup != null && !this.tempFilesGroup.cleanPaths.isEmpty()) {
            groups.add(this.tempFilesGroup);
        }
        if (SdkEnv.thumbnailSwitch) {
            if (this.thumbnailGroup != null && !this.thumbnailGroup.cleanPaths.isEmpty()) {
                // Clamping happens only here, just before the group is returned.
                clampThumbnailSize(this.thumbnailGroup);
                groups.add(this.thumbnailGroup);
            }
            if (this.invalidThumbnailGroup != null && !this.invalidThumbnailGroup.cleanPaths.isEmpty()) {
                groups.add(this.invalidThumbnailGroup);
            }
        }
        if (this.logFilesGroup != null && !this.logFilesGroup.cleanPaths.isEmpty()) {
            groups.add(this.logFilesGroup);
        }
        if (SdkEnv.emptyFolderSwitch && this.emptyFolderGroup != null && !this.emptyFolderGroup.cleanPaths.isEmpty()) {
            groups.add(this.emptyFolderGroup);
        }
        if (this.backupGroup != null && !this.backupGroup.cleanPaths.isEmpty()) {
            groups.add(this.backupGroup);
        }
        if (this.extraGroups != null && this.extraGroups.size() > 0) {
            groups.addAll(this.extraGroups);
        }
        addSystemLogGroups(groups, skipDirNames);
        return groups;
    }

    /**
     * Callers hold the group's lock. Adds the size to size and one to count. For state-2 groups
     * with debrisSwitch on, modifiedTime also grows by 3 per entry and lastAccessTime by the size,
     * so two 100-byte files add 6 and 200.
     */
    private void accumulateSize(JniFileInfo info, ScanItem item) {
        // Entries without file info (empty folders) count with a fixed size
        long fileSize = 12288;
        if (info != null) {
            fileSize = info.mLength;
        }
        item.size += fileSize;
        item.count++;
        if (SdkEnv.debrisSwitch && item.state == 2) {
            item.modifiedTime += 3;
            item.lastAccessTime += fileSize;
        }
    }

    /**
     * Appends at most one item each for the bugreports, sleeplog, logs and clockworkmod/backup
     * folders (the last with state 1), plus one item for each root where pushLog.txt exists. Every
     * call probes all roots.
     */
    public void addSystemLogGroups(List<ScanItem> out, List<String> roots) {
        addBackupGroupIfExists(ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.ERROR_SYSTEM_LOG, "\u7cfb\u7edf\u9519\u8bef\u65e5\u5fd7", "Error System Log"), "bugreports", out, roots, 2);
        addBackupGroupIfExists(ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.SLEEP_LOG, "\u7cfb\u7edf\u7761\u7720\u65e5\u5fd7", "System Log"), "sleeplog", out, roots, 2);
        addBackupGroupIfExists(ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.GENERAL_SYSTEM_LOG, "\u7cfb\u7edf\u901a\u7528\u65e5\u5fd7", "General System Log"), "logs", out, roots, 2);
        addSingleFileGroups(ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.PUSH_LOG, "GDC\u63a8\u9001\u65e5\u5fd7", "GDC Push Log"), "pushLog.txt", out, roots, 2);
        addBackupGroupIfExists(ScanUtils.getLocalizedString(this.context, ProfessionalTextStore.FLASH_BACKUP, "\u5237\u673a\u5907\u4efd", "Backup Of Flash ROM"), "clockworkmod/backup", out, roots, 1);
    }

    /**
     * Unlike the folder version, this makes a separate item for each root where the file exists.
     * Each item has count 1 and the file's length as its size, and it is added even when that
     * length is zero.
     */
    private final void addSingleFileGroups(String label, String relative, List<ScanItem> out, List<String> roots, int state) {
        Iterator it = roots.iterator();
        while (it.hasNext()) {
            VirtualFile file = new VirtualFile(android.support.v4.media.h_2.q(android.support.v4.media.h_2.s((String) it.next()), File.separator, relative));
            if (file.exists()) {
                ScanItem item = new ScanItem();
                item.size = file.length();
                item.label = label;
                item.path = relative;
                item.type = 368;
                item.state = state;
                item.selectable = true;
                item.count = 1;
                if (SdkEnv.debrisSwitch && state == 2) {
                    item.modifiedTime += 3;
                    item.lastAccessTime += item.size;
                }
                out.add(item);
            }
        }
    }

    /**
     * Recurses into subfolders and adds file lengths to the item; folders themselves add nothing
     * to count. Each level passes 2000 to FileScanner.listFiles, and a null listing ends that
     * branch. Recursion depth follows the folder tree.
     */
    private void accumulateDirectory(ScanItem item, String dir) {
        List<JniFileInfo> list = FileScanner.listFiles(dir, 2000);
        if (list == null) {
            return;
        }
        for (JniFileInfo info : list) {
            if (info.isDirectory()) {
                accumulateDirectory(item, android.support.v4.media.h_2.s(dir).append(File.separator).append(info.mName).toString());
            } else {
                item.size += info.mLength;
                item.count++;
                if (SdkEnv.debrisSwitch && item.state == 2) {
                    item.modifiedTime += 3;
                    item.lastAccessTime += info.mLength;
                }
            }
        }
    }

    /**
     * Runs only when ApiLevelChecker reports support and at least one of the three configured
     * packages is not installed. For each missing package it passes the package's /data/data path
     * to plugin call 24. When that returns 1, it logs code 1, 2 or 3 for the safe, store or clean
     * package, with value 1. The statistician is fetched on the first such answer and reused once
     * it is non-null. acquire and release are paired through finally, and exceptions in the loop
     * are dropped.
     */
    public static final void reportJunkStatistics(Context context) {
        if (!new ApiLevelChecker().isSupported()) {
            return;
        }
        ArrayList<String> missingPkgs = new ArrayList<>(4);
        addIfNotInstalled(context, SdkConfig.SAFE_PKG, missingPkgs);
        addIfNotInstalled(context, SdkConfig.STORE_PKG, missingPkgs);
        addIfNotInstalled(context, SdkConfig.CLEAN_PKG, missingPkgs);
        if (missingPkgs.size() == 0) {
            return;
        }
        PluginHandle handle = new PluginLoader().load(context);
        if (handle == null) {
            return;
        }
        try {
            PluginLoader.acquire(handle, TAG);
            IStatistician sta = null;
            Iterator<String> it = missingPkgs.iterator();
            while (it.hasNext()) {
                String pkg = it.next();
                Bundle bundle = new Bundle();
                bundle.putString("dir_path", "/data/data/" + pkg);
                if (1 == handle.invoke(24, bundle)) {
                    IStatistician icon = sta;
                    if (icon == null) {
                        sta = SdkEnv.getInstance().getStatistician();
                    } else {
                        sta = icon;
                    }
                    if (sta != null) {
                        if (SdkConfig.SAFE_PKG.equals(pkg)) {
                            sta.log(1, 1);
                        } else if (SdkConfig.STORE_PKG.equals(pkg)) {
                            sta.log(2, 1);
                        } else if (SdkConfig.CLEAN_PKG.equals(pkg)) {
                            sta.log(3, 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            PluginLoader.release(handle, TAG);
        }
    }

    /**
     * Adds pkg to out only when SysOptUtils reports that it is not installed.
     */
    private static void addIfNotInstalled(Context context, String pkg, ArrayList<String> out) {
        if (SysOptUtils.isPackageInstalled(context, pkg)) {
            return;
        }
        out.add(pkg);
    }
}
