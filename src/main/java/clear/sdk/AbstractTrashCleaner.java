/*
 * Deletes the files behind a ScanItem by walking its path tree, filtering by depth, cancellation,
 * a lower-case path whitelist, file age and, for some item kinds, file size. cleanPath picks one
 * of two walkers. cleanRecursive works on File objects and removes each file through deleteFile,
 * which may move it to the recycle bin or use the StoragePathManager or plain File.delete, then
 * retries with SdcardFileUtils. cleanEntry works on JniFileInfo entries and removes them as
 * documents through DocumentDeleter. notifyStart, onError and cancel drive the shared state field,
 * and both walkers stop as soon as isCancelled sees state 3.
 */
package clear.sdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.recyclebin.IRecycleBin;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.io.File;
import java.util.List;

public abstract class AbstractTrashCleaner {
    /**
     * Not assigned in this class; it is used as the tag of the OpLog failure message.
     */
    protected static String TAG;
    /**
     * Run state: 0 before start, 1 after notifyStart, 2 after onError, 3 after cancel. Only 3
     * counts as cancelled, and notifyStart overwrites it.
     */
    protected int state = 0;
    protected Context context;
    protected ScanCallback listener;
    protected StoragePathManager fileDeleter = null;
    /**
     * Passed through to the recycle bin; the value 1 also makes whitelisted paths be skipped
     * instead of binned.
     */
    protected int deleteMode = 0;
    protected IRecycleBin recycleBin;
    
    /**
     * Counts deleteFile calls whose final retry failed. Debris-size skips and recycle-bin
     * whitelist skips return false without counting. It is never reset here.
     */
    public int failCount = 0;

    public AbstractTrashCleaner(Context context) {
        this.context = context;
    }
    
    public void setFileDeleter(StoragePathManager fileDeleter) {
        this.fileDeleter = fileDeleter;
    }
    
    public void onError(int errorCode) {
        state = 2;
        if (listener != null) {
            listener.onProgress(errorCode);
        }
    }

    public void setListener(ScanCallback listener) {
        this.listener = listener;
    }

    public void setDeleteMode(int deleteMode) {
        this.deleteMode = deleteMode;
    }
    
    public void setRecycleBin(IRecycleBin recycleBin) {
        this.recycleBin = recycleBin;
    }
    
    public void cancel() {
        this.state = 3;
    }

    /**
     * 递归删除执行
     * @param path 路径
     * @param needRemove 退出前是否删除自身
     * @param level 文件树的深度
     * @param isWhiteList 是否为白名单项
     * @param trash 垃圾项
     * @param checkDays 是否需要检查文件上次修改时间
     * @param ageMatch 上面参数为true时，此参数生效（true：表示只删除修改时间在maxDays以内的文件）
     * @param now 当前时间
     * @param maxDays 与上次修改时间的间隔（毫秒）
     * @param whiteList 文件白名单
     */
    private void cleanRecursive(String path, boolean needRemove, int level, boolean isWhiteList, ScanItem trash, boolean checkDays, boolean ageMatch, long now, long maxDays, List<String> whiteList, boolean useSystemSds) {
        // Depth guard: a call with a level above 20 does nothing, not even removing its own path.
        if (level > 20) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isCancelled()) {
            return;
        }
        VirtualFile file = new VirtualFile(path);
        if (!file.exists()) {
            return;
        }
        String filePath = file.getAbsolutePath();
        
        int sourceType = trash.type;
        
        if (file.isDirectory()) {
            // A null listing aborts this node entirely, so the directory itself is not removed
            // either.
            List<String> listPaths = FileScanner.listNames(filePath);
            if (listPaths == null) {
                return;
            }
            
            for (String fileName : listPaths) {
                if (isCancelled()) {
                    return;
                }

                String subPath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(filePath), File.separator, fileName);
                // A child is skipped when its lower-cased path equals a whitelist entry or lies
                // under the entry plus the separator. Entries are compared as given, so only
                // lower-case entries can match. The first entry that is a string prefix decides.
                // Example: the entry /sdcard/a skips /sdcard/a and /sdcard/a/x but not /sdcard/ab.
                if (whiteList != null) {
                    String lowerPath = subPath.toLowerCase();
                    boolean bIsExclueded = false;
                    for (String excludedPath : whiteList) {
                        if (lowerPath.startsWith(excludedPath)) {
                            if (lowerPath.length() > excludedPath.length()) {
                                bIsExclueded = lowerPath.startsWith(android.support.v4.media.h_2.s(excludedPath).append(File.separator).toString());
                                break;
                            } else {
                                bIsExclueded = true;
                                break;
                            }
                        }
                    }
                    if (bIsExclueded) {
                        continue;
                    }
                }
                
                // Children are always removable and never whitelist items, whatever flags this
                // call received.
                cleanRecursive(subPath, true, level + 1, false, trash, checkDays, ageMatch, now, maxDays, whiteList, useSystemSds);
            }
        } 
         
        // This runs after the children are processed, so a directory emptied by its own walk can
        // be removed now. A root call with needRemove false keeps the root itself.
        if (needRemove) {
            if (file.isDirectory()) {
                // The directory is removed only if the listing, capped at 10000 entries, comes
                // back empty and the item is not a whitelist item.
                List<JniFileInfo> fileInfos = FileScanner.listFiles(filePath, 10000);
                if (fileInfos == null) {
                    return;
                }
                if (fileInfos.size() == 0 && !isWhiteList) {
                    deleteFile(file, useSystemSds, fileDeleter, recycleBin, deleteMode, trash);
                }
            } else {
                if (checkDays) {  // 按修改时间过滤
                    // timed is true when the modification time is more than maxDays away from now.
                    // With maxDays of 7 days, a file changed 10 days ago gives timed true, so
                    // ageMatch true keeps it and ageMatch false deletes it; a file changed 2 days
                    // ago goes the other way.
                    boolean timed = Math.abs(now - file.lastModified()) > maxDays;
                    if ((ageMatch && timed) || (!ageMatch && !timed)) {
                        return;
                    }
                }
                deleteFile(file, useSystemSds, fileDeleter, recycleBin, deleteMode, trash);
            }
        }
    }

    public void notifyStart() {
        // Clears an earlier cancel, since only state 3 counts as cancelled.
        state = 1;
        if (listener != null) {
            listener.onStart();
        }
    }

    public void notifyProgress(int taskId, int resultType, ScanItem rpInfo) {
        if (listener != null) {
            listener.onItemFound(taskId, resultType, rpInfo);
        }
    }

    /**
     * 开始路径递归清除
     * @param path 文件路径
     * @param needRemove 退出前是否删除
     * @param level 递归的深度
     * @param isWhiteList 是否为白名单项
     * @param trash 垃圾项
     * @param checkDays 是否需要检查文件上次修改时间
     * @param ageMatch 上面参数为true时，此参数生效（true：表示只删除修改时间在maxDays以内的文件）
     * @param now 当前时间
     * @param maxDays 与上次修改时间的间隔（毫秒）
     * @param whiteList 文件白名单
     * @param isUseSystemInterface 是否必须用系统接口删除文件
     */
    public void cleanPath(String path, boolean needRemove, int level, boolean isWhiteList, ScanItem trash, boolean checkDays, boolean ageMatch, long now, long maxDays, List<String> whiteList, boolean isUseSystemInterface) {
            // AppNameResolver.isScannablePath picks the walker: cleanEntry removes through
            // DocumentDeleter, cleanRecursive through deleteFile. Both apply the same filters.
            if (AppNameResolver.isScannablePath(path)) {
                cleanEntry(path, null, needRemove, level, isWhiteList, trash, checkDays, ageMatch, now, maxDays, whiteList, isUseSystemInterface);
            } else {
                cleanRecursive(path, needRemove, level, isWhiteList, trash, checkDays, ageMatch, now, maxDays, whiteList, isUseSystemInterface);
            }
    }
    
    /**
     * 删除文件
     * @param file 文件
     * @param useSystemSds 是否使用系统删除方法
     * @param fileDeleter 删除器
     * @param rb 回收器
     * @param deleteMode 删除和白名单配置项
     * @param trash 垃圾项
     * @return true 表示删除成功，反之删除失败
     */
    public final boolean deleteFile(File file, boolean useSystemSds, StoragePathManager fileDeleter, IRecycleBin rb, int deleteMode, ScanItem trash) {
        boolean res = false;
        // The label stored with a recycle-bin entry: the app name, falling back to the
        // description.
        String versionName = trash.appName != null ? trash.appName : trash.desc;
        
        // Debris size filter, the same rule cleanEntry applies. For these item types with no tag,
        // not marked and scanType 2, a positive sizeMode keeps files over 20 MiB (20<<20 =
        // 20971520 bytes) and a sizeMode of 0 keeps files under it. A file of exactly 20 MiB
        // passes both checks, and a negative sizeMode applies no size limit. Skips return false
        // without touching failCount.
        if (SdkEnv.debrisSwitch) {
            if ((trash.type == 321 || trash.type == 33 || trash.type == 323) && TextUtils.isEmpty(trash.tag) && !trash.marked
                && trash.scanType == 2) {
                if (trash.sizeMode > 0L && file.length() > (20<<20)) {
                    return false;
                } else if (trash.sizeMode == 0L && file.length() < (20<<20)) {
                    return false;
                }
            }
        }
        
        if (file != null && file.isFile()) {
            // The report is made before any attempt, so it happens even if deletion later fails.
            CleanReporter.onFileDeleted(file, false);
        }
        
        // The recycle bin is used when the recycle bin switch is on and type is 35 or the file
        // passes the per-type size threshold.
        if (rb != null && SdkEnv.bigFileRecycleBinSwitch && (trash.type == 35 || exceedsSizeThreshold(file))) {
            // With deleteMode 1, a whitelisted path is neither binned nor deleted, and returns
            // false without counting as a failure.
            if (1 == deleteMode && rb.isInWhitelist(file.getAbsolutePath())) {
                return false;
            }
            res = rb.addToRecycleBin(file, deleteMode, System.currentTimeMillis(), versionName);
        } else if (useSystemSds && fileDeleter != null) {
            res = fileDeleter.deleteFile(file);
        } else {
            res = file.delete();
            if (!res) {
                Log.w(SdkEnv.logTag, "file delete fail, path: " + file.getAbsolutePath() + " permissions: " + FileCleaner.checkPermissions(file.getAbsolutePath()));
            }
        }
        
        // 删除失败或文件仍存在时，改用其他方式再删除一次
        if (!res || file.exists()) {
            // This also runs after a recycle-bin move that left the file in place, and its result
            // replaces the earlier one.
            res = SdcardFileUtils.deleteFile(AppConfig.getContext(), file.getAbsolutePath(), null);
        }
        
        // Only a failed retry counts, and the OpLog line is written only when SdkConfig.forced is
        // set.
        if (!res) {
            failCount++;
            if (SdkConfig.forced) {
                OpLog.log(2, TAG, "Deleting files failed! path: " + file.getAbsolutePath(), "clear_sdk_trash_clear");
            }
        }
        return res;
    }
    
    /**
     * Document-based walker. de carries the entry already read from the parent's listing, so it is
     * not looked up again; it is null for the starting path. Unlike cleanRecursive, results are
     * not checked and failCount is not updated.
     */
    private void cleanEntry(String path, JniFileInfo de, boolean needRemove, int level, boolean isWhiteList, ScanItem trash, boolean checkDays, boolean ageMatch, long now, long maxDays, List<String> whiteList, boolean useSystemSds) {
        if (level > 20) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isCancelled()) {
            return;
        }
        // The same debris condition as deleteFile. It is computed once per call because it also
        // blocks the fast path below.
        boolean debrisFilter = SdkEnv.debrisSwitch && (trash.type == 321 || trash.type == 33 || trash.type == 323) && TextUtils.isEmpty(trash.tag) && !trash.marked && (trash.scanType == 2);
        // Fast path: when removal is wanted and nothing could exclude part of the tree (no debris
        // filter, no age check, no whitelist, keepFlag unset), the whole path is deleted as one
        // document, without walking it or using the recycle bin.
        if (!(debrisFilter) && needRemove && !checkDays && (whiteList == null || whiteList.isEmpty()) && !trash.keepFlag) { 
            Uri uri = SafUtils.toUri(path);
            DocumentDeleter.deleteDocument(context, uri);
            return;
        }
        
        JniFileInfo entry = de != null ? de : FileScanner.getFileInfo(path);
        if (entry == null) {
            return;
        }
        
        String filePath = path;
        // A directory is not deleted after its children are walked. Only one that was already
        // empty when listed is removed, so a directory emptied by this walk stays in place.
        boolean shouldRemove = entry.isDirectory();
        
        if (entry.isDirectory()) {
            List<JniFileInfo> listFiles = FileScanner.listFiles(filePath, 10000);
            if (listFiles == null) {
                return;
            }
            if (needRemove && listFiles.isEmpty()) {
                Uri uri = SafUtils.toUri(filePath);
                DocumentDeleter.deleteDocument(context, uri);
                return;
            }
            for (JniFileInfo dirEntry : listFiles) {
                if (isCancelled()) {
                    return;
                }

                String subPath = android.support.v4.media.h_2.s(filePath).append(File.separator).append(dirEntry.mName).toString();
                if (whiteList != null) {
                    String label = subPath.toLowerCase();
                    boolean bIsExclueded = false;
                    for (String excludedPath : whiteList) {
                        if (label.startsWith(excludedPath)) {
                            if (label.length() > excludedPath.length()) {
                                bIsExclueded = label.startsWith(android.support.v4.media.h_2.s(excludedPath).append(File.separator).toString());
                                break;
                            } else {
                                bIsExclueded = true;
                                break;
                            }
                        }
                    }
                    if (bIsExclueded) {
                        continue;
                    }
                }

                cleanEntry(subPath, dirEntry, true, level + 1, false, trash, checkDays, ageMatch, now, maxDays, whiteList, useSystemSds);
            }
        } else { 
            shouldRemove = false;
        }

        if (!shouldRemove) {
            if (checkDays) {
                // The same age rule as cleanRecursive, using the mtime from the JNI entry instead
                // of a File lookup.
                boolean timed = Math.abs(now - entry.mTime) > maxDays;
                if ((ageMatch && timed) || (!ageMatch && !timed)) {
                    return;
                }
            }
            
            if (debrisFilter) {
                if (trash.sizeMode > 0L && entry.mLength > (20<<20)) {
                    return;
                } else if (trash.sizeMode == 0L && entry.mLength < (20<<20)) {
                    return;
                }
            }
            
            // When the recycle bin is on, an existing file of type 35, or one over its size
            // threshold, is binned instead of deleted; under deleteMode 1 a whitelisted one is
            // left alone. Other files fall through to document deletion.
            if (recycleBin != null && SdkEnv.bigFileRecycleBinSwitch) {
                VirtualFile file = new VirtualFile(path);
                if (!file.exists()) {
                    return;
                }
                
                if ((trash.type != 35 && !exceedsSizeThreshold(file))) {
                    // 不放入回收站，继续直接删除
                } else {
                    if (1 == deleteMode && recycleBin.isInWhitelist(path)) {
                        return;
                    }
                    String versionName = trash.appName != null ? trash.appName : trash.desc;
                    recycleBin.addToRecycleBin(file, deleteMode, System.currentTimeMillis(), versionName);
                    return;
                }
            }
            
            // Uses the application context from AppConfig, not the context field used on the fast
            // path.
            Uri uri = SafUtils.toUri(filePath);
            DocumentDeleter.deleteDocument(AppConfig.getContext(), uri);
        }
    }
    
    /**
     * Size limits per code from FileTypeDetector.typeOfFile: code 1 needs more than 524288 bytes
     * (512 KiB), codes 2 and 3 more than 1048576 (1 MiB), and codes 0, 4 and 6 more than 10240 (10
     * KiB). Directories and any other code give false. Example: a 600 KiB file of code 1 returns
     * true; the same file with code 2 returns false.
     */
    public static boolean exceedsSizeThreshold(File file) {
        // A File that is not a VirtualFile is rewrapped by its path, so the checks go through
        // VirtualFile.
        if (!(file instanceof VirtualFile)) {
            file = new VirtualFile(file.getAbsolutePath());
        }
        
        if (file.isDirectory()) {
            return false;
        }
        
        switch (FileTypeDetector.typeOfFile(file)) {
        case 1:
            if (file.length() > 524288L) {
                return true;
            }
            break;
            
        case 2:
            if (file.length() > 1048576L) {
                return true;
            }
            break;
            
        case 3:
            if (file.length() > 1048576L) {
                return true;
            }
            break;
            
        case 6:
            if (file.length() > 10240L) {
                return true;
            }
            break;
            
        case 0:
            if (file.length() > 10240L) {
                return true;
            }
            break;
            
        case 4:
            if (file.length() > 10240L) {
                return true;
            }
            break;
        }
        
        return false;
    }

    public boolean isCancelled() {
        return state == 3;
    }
}
