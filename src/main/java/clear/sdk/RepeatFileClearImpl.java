/*
 * Runs the duplicate scan on a background thread and keeps its result in this instance's groups
 * map. The result is also copied into a static cache shared by all instances, and a later scan may
 * reuse that cache within the caller's expiry time. clear deletes files on another thread and
 * removes each one from both maps, dropping groups that fall below two files. Both maps are only
 * changed while holding the cachedGroups lock.
 */
package clear.sdk;

import android.content.Context;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileScanParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds files of the same content on the external storage: files are grouped by size first, and
 * only files that share a size are hashed (MD5). Android/data and Android/obb are left out.
 */
public class RepeatFileClearImpl implements IRepeatFileClear {
    /**
     * Shared by every instance. It is also the lock object for both maps in runScan and
     * removeFromGroups.
     */
    private static final Map<String, RepeatFileGroup> cachedGroups = new LinkedHashMap<>();
    /**
     * Wall-clock millis of the last fresh scan; read and written only under the cachedGroups lock.
     */
    private static long cacheTime;

    private final Context context;
    private final Map<String, RepeatFileGroup> groups = new LinkedHashMap<>();
    /**
     * volatile so that isScanning and isClearing see the updates made on the worker threads.
     */
    private volatile boolean scanning;
    private volatile boolean clearing;

    public RepeatFileClearImpl(Context context) {
        this.context = context;
    }

    @Override
    public void scan(final RepeatFileScanParam param, final ICallbackRepeatFileScan callback) {
        // Set before the thread starts, so isScanning is already true when scan returns.
        scanning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                runScan(param, callback);
            }
        }, "RepeatFileScan").start();
    }

    private void runScan(RepeatFileScanParam param, ICallbackRepeatFileScan callback) {
        callback.onStart();
        // The lock is held for the whole scan, so a second scan or a clear's removeFromGroups
        // waits until this scan has filled and cached its groups.
        synchronized (cachedGroups) {
            // A finished scan younger than the expiry time is handed out again.
            if (param != null && param.isScanUseCache() && !cachedGroups.isEmpty()
                    && System.currentTimeMillis() - cacheTime < param.getCacheExpireTime()) {
                groups.clear();
                groups.putAll(cachedGroups);
            } else {
                groups.clear();
                findDuplicates(callback);
                cachedGroups.clear();
                // Both maps now hold the same group objects, not copies.
                cachedGroups.putAll(groups);
                cacheTime = System.currentTimeMillis();
            }
        }
        // Reported after the lock is released: one onFoundItem per group, then onFinished(1).
        for (RepeatFileGroup group : groups.values()) {
            callback.onFoundItem(group);
        }
        scanning = false;
        callback.onFinished(1);
    }

    private void findDuplicates(ICallbackRepeatFileScan callback) {
        Map<Long, List<File>> bySize = new HashMap<>();
        File root = Environment.getExternalStorageDirectory();
        collect(root, new File(root, "Android"), bySize);
        int done = 0;
        // total counts every size bucket, including single files skipped below. With 4 buckets,
        // for example, the third reports 3*100/4 = 75. The loop only runs when a bucket exists, so
        // total is never zero at the division.
        int total = bySize.size();
        for (List<File> sameSize : bySize.values()) {
            done++;
            // A file alone at its size can't have a duplicate, so it is never hashed.
            if (sameSize.size() < 2) {
                continue;
            }
            callback.onProgress(done * 100 / total, sameSize.get(0).getAbsolutePath());
            Map<String, List<File>> byHash = new LinkedHashMap<>();
            for (File file : sameSize) {
                String md5 = md5(file);
                if (md5 == null) {
                    // Unreadable files are left out of every group.
                    continue;
                }
                List<File> list = byHash.get(md5);
                if (list == null) {
                    list = new ArrayList<>();
                    byHash.put(md5, list);
                }
                list.add(file);
            }
            for (Map.Entry<String, List<File>> entry : byHash.entrySet()) {
                // Same size but different content, so no group.
                if (entry.getValue().size() < 2) {
                    continue;
                }
                RepeatFileGroup group = new RepeatFileGroup();
                group.md5 = entry.getKey();
                for (File file : entry.getValue()) {
                    RepeatFileInfo info = new RepeatFileInfo();
                    // path holds the parent directory; clear rebuilds the file from path and
                    // filename.
                    info.path = file.getParent();
                    info.filename = file.getName();
                    info.size = file.length();
                    info.modifyTime = file.lastModified();
                    info.isSelected = true;
                    group.repeatFileList.add(info);
                    group.totalSize += info.size;
                    group.totalCount++;
                }
                groups.put(group.md5, group);
            }
        }
    }

    private static void collect(File dir, File skip, Map<Long, List<File>> bySize) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // File.equals compares paths, so only the Android folder directly under the
                // storage root is skipped.
                if (!child.equals(skip)) {
                    collect(child, skip, bySize);
                }
            } else if (child.length() > 0) {
                List<File> list = bySize.get(child.length());
                if (list == null) {
                    list = new ArrayList<>();
                    bySize.put(child.length(), list);
                }
                list.add(child);
            }
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 64 KiB chunks, so a large file is never held in memory whole.
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two lowercase hex digits per byte, so the 16 MD5 bytes give a 32-character key.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void clear(final List<RepeatFileInfo> list, final ICallbackRepeatFileClear callback) {
        clearing = true;
        // Copied so that the caller's list may change while the thread runs.
        final List<RepeatFileInfo> items = new ArrayList<>(list);
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                for (int i = 0; i < items.size(); i++) {
                    RepeatFileInfo info = items.get(i);
                    File file = new File(info.path, info.filename);
                    // A file that is already gone counts as cleared, so it still leaves the
                    // groups.
                    if (file.delete() || !file.exists()) {
                        removeFromGroups(info);
                    }
                    // Counts every item, whether deleted or not: i + 1 of items.size().
                    callback.onProgress(i + 1, items.size(), info);
                }
                clearing = false;
                callback.onFinished(1);
            }
        }, "RepeatFileClear").start();
    }

    private void removeFromGroups(RepeatFileInfo info) {
        synchronized (cachedGroups) {
            // Because both maps share group objects, the first pass updates the group, and the
            // second pass only drops it once it has fewer than two files.
            for (Map<String, RepeatFileGroup> map : new Map[]{groups, cachedGroups}) {
                // Iterates over a copy of the keys because entries are removed inside the loop.
                for (String md5 : new ArrayList<>(map.keySet())) {
                    RepeatFileGroup group = map.get(md5);
                    if (group.repeatFileList.remove(info)) {
                        group.totalSize -= info.size;
                        group.totalCount--;
                    }
                    // A group left with one file holds no duplicate any more.
                    if (group.totalCount < 2) {
                        map.remove(md5);
                    }
                }
            }
        }
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public boolean isClearing() {
        return clearing;
    }

    @Override
    public Map<String, RepeatFileGroup> getRepeatFileGroups() {
        // The live map, not a copy.
        return groups;
    }
}
