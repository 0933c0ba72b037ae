package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The whole-storage scan: walks every storage root for installation packages (type 34) and large
 * files (type 35), leaving out the folders the path scan already claimed, and takes the same kinds
 * of files that the path scan meets inside trash folders.
 */
public class AllDiskScanner extends AbstractScanner {
    /** One entry of the scanned tree; type 0 is a directory. */
    public static class FileNode {
        public final String name;
        public final int type;
        public final long length;
        public final long time;
        public final FileNode parent;
        public final String path;

        public FileNode(String name, int type, long length, long time, FileNode parent) {
            this.name = name;
            this.type = type;
            this.length = length;
            this.time = time;
            this.parent = parent;
            // Names are joined from the top node down; parent "/sdcard" and name "x" give
            // "/sdcard/x".
            this.path = parent == null ? name : parent.path + File.separator + name;
        }
    }

    private List<StorageDeviceUtils.StorageDevice> storageDevices;
    private ArrayList<String> volumePaths;
    private TrashRuleManager ruleManager;
    private final List<String> targets = new ArrayList<>();
    /**
     * Lower-cased in setScannedPaths, so the lookup in walk ignores case.
     */
    private final Set<String> scannedPaths = new HashSet<>();
    private HashMap<String, PathInfoStore.PathInfo> pathInfoMap;
    private boolean scanApk;
    private boolean scanBigFile;
    private int maxDepth;
    private FileScanner4 apkScanner;
    private VideoScanner bigFileScanner;

    /** Items from both file scanners: named after the trash folder they lie in, then reported. */
    private final TrashScanner.ScanListener resultListener = new TrashScanner.ScanListener() {
        @Override
        public void onItemFound(ScanItem item) {
            // After cancellation nothing more is reported to the caller.
            if (item == null || isCancelled()) {
                return;
            }
            // An item with no owner takes the app of the nearest folder the path scan knew.
            if (item.packageName == null && item.path != null && pathInfoMap != null) {
                PathInfoStore.PathInfo info = findPathInfo(item.path);
                if (info != null) {
                    item.packageName = info.packageName;
                    item.appName = info.appLabel;
                }
            }
            // Items of packages for which ruleManager.isTrashApp is true are never reported.
            if (ruleManager != null && item.packageName != null && ruleManager.isTrashApp(item.packageName)) {
                return;
            }
            if (listener != null) {
                listener.onTaskResult(item);
            }
        }
    };

    public AllDiskScanner(Context context) {
        super(context);
    }

    public void setStorageInfo(List<StorageDeviceUtils.StorageDevice> devices, ArrayList<String> paths, TrashRuleManager manager) {
        this.storageDevices = devices;
        this.volumePaths = paths;
        this.ruleManager = manager;
    }

    /** Which kinds this scan looks for, and how deep it walks (SdkEnv.scanDepth). */
    public void initConfig() {
        this.scanApk = TrashScanTask.isTaskEnabled(this.categories, 34);
        this.scanBigFile = TrashScanTask.isTaskEnabled(this.categories, 35);
        // A scanDepth of 0 or less means the default, 6 levels below each root.
        this.maxDepth = SdkEnv.scanDepth > 0 ? SdkEnv.scanDepth : 6;
    }

    public void initRules() {
        // Scanners are made only for enabled kinds, and are kept across calls until release.
        if (this.scanApk && this.apkScanner == null) {
            this.apkScanner = new FileScanner4(this.context, this.resultListener, 0);
        }
        if (this.scanBigFile && this.bigFileScanner == null) {
            this.bigFileScanner = new VideoScanner(this.context, this.resultListener);
        }
    }

    /** The roots to walk: the volume paths, else the storage devices' paths. */
    public void initTargets() {
        this.targets.clear();
        // Volume paths win even when the list is empty; device paths are used only when it is
        // null.
        if (this.volumePaths != null) {
            this.targets.addAll(this.volumePaths);
        } else if (this.storageDevices != null) {
            for (StorageDeviceUtils.StorageDevice device : this.storageDevices) {
                this.targets.add(device.path);
            }
        }
    }

    /** The relative folders the path scan claimed (left out of the walk) and its names for them. */
    public void setScannedPaths(List<String> paths, HashMap<String, PathInfoStore.PathInfo> infos) {
        this.scannedPaths.clear();
        if (paths != null) {
            for (String path : new ArrayList<>(paths)) {
                // Empty entries are skipped; the rest are lower-cased to match the lookup in walk.
                if (!TextUtils.isEmpty(path)) {
                    this.scannedPaths.add(path.toLowerCase(Locale.US));
                }
            }
        }
        this.pathInfoMap = infos;
    }

    /** Walks each root, then asks the media store for packages and the cloud for videos the walk missed. */
    public void scan() {
        int total = this.targets.size();
        for (int i = 0; i < total && !isCancelled(); i++) {
            String root = this.targets.get(i);
            // Progress counts roots: the second of three reports (1, 3, root).
            notifyProgress(i, total, root);
            // The root's length lets every deeper path be cut to its relative form.
            walk(root, root.length(), 0);
        }
        // These passes run only after every root is walked, and only when not cancelled.
        if (!isCancelled() && this.apkScanner != null) {
            this.apkScanner.scanPaths(this.targets);
        }
        if (!isCancelled() && this.bigFileScanner != null) {
            this.bigFileScanner.scanVideos(this.targets);
        }
        // 0 when the scan was cancelled, 1 when it ran to the end.
        notifyError(isCancelled() ? 0 : 1);
    }

    private void walk(String dir, int rootLength, int depth) {
        // The root is depth 0, so maxDepth 6 reaches folders six levels below it.
        if (depth > this.maxDepth || isCancelled()) {
            return;
        }
        // At most 5000 entries are read from one folder; null skips the folder.
        List<JniFileInfo> files = FileScanner.listFiles(dir, 5000);
        if (files == null) {
            return;
        }
        for (JniFileInfo file : files) {
            if (isCancelled()) {
                return;
            }
            String path = dir + File.separator + file.mName;
            if (file.isDirectory()) {
                String relative = getRelativePath(path, rootLength).toLowerCase(Locale.US);
                // ".tmfs" folders are never entered, and neither are folders the path scan already
                // claimed.
                if (!".tmfs".equals(file.mName) && !this.scannedPaths.contains(relative)) {
                    walk(path, rootLength, depth + 1);
                }
            } else if (file.isFile()) {
                // Files met by the walk itself carry no parent trash item.
                scanFile(file, dir, rootLength, null);
            }
        }
    }

    /**
     * Offers one file of folder dir to the package or large-file scan; true when it was taken as
     * a large file or handed to the package scan. parent is the trash item the folder belongs to.
     */
    public boolean scanFile(JniFileInfo file, String dir, int rootLength, ScanItem parent) {
        String path = dir + File.separator + file.mName;
        String dirName = getRelativePath(dir, rootLength);
        if (this.apkScanner != null && ScanUtils.isApkFile(file.mName)) {
            // A file directly in the root has an empty relative folder, which is passed as the
            // separator.
            this.apkScanner.addPath(false, TextUtils.isEmpty(dirName) ? File.separator : dirName, path, parent);
            return true;
        }
        // Other files go to the large-file scan, which decides whether to take them.
        return this.bigFileScanner != null && this.bigFileScanner.addFileWithInfo(false, file, dirName, path, parent);
    }

    /** The path scan's info for the nearest folder above the absolute path, if it has one. */
    private PathInfoStore.PathInfo findPathInfo(String path) {
        for (String root : this.targets) {
            // The trailing separator keeps root "/storage/a" from matching "/storage/ab/x".
            if (path.startsWith(root + File.separator)) {
                String relative = getRelativePath(new File(path).getParent(), root.length()).toLowerCase(Locale.US);
                // Walks up one folder at a time: "a/b/c" tries "a/b/c", then "a/b", then "a".
                while (!relative.isEmpty()) {
                    PathInfoStore.PathInfo info = this.pathInfoMap.get(relative);
                    if (info != null) {
                        return info;
                    }
                    int slash = relative.lastIndexOf(File.separatorChar);
                    // With a slash at index 0 or no slash, the search ends.
                    relative = slash > 0 ? relative.substring(0, slash) : "";
                }
            }
        }
        return null;
    }

    public void release() {
        if (this.apkScanner != null) {
            this.apkScanner.release();
            this.apkScanner = null;
        }
        if (this.bigFileScanner != null) {
            this.bigFileScanner.release();
            this.bigFileScanner = null;
        }
    }

    /** The part of path after its storage root of length rootLength, without the leading separator. */
    public static String getRelativePath(String path, int rootLength) {
        // A path no longer than the root gives "", the root itself.
        String relative = path.length() > rootLength ? path.substring(rootLength) : "";
        if (relative.startsWith(File.separator)) {
            relative = relative.substring(1);
        }
        return relative;
    }
}
