package clear.sdk;

import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.util.List;

/** Which paths the file scans leave out. */
public class ExcludeRules {
    public static boolean checkDirPermission;
    /** When on, FileScanner lists only paths the app may write. */
    public static boolean restrictToWritable;

    /**
     * App-private folders (under Android/data or Android/obb) are left to the app system-cache
     * scan; with roots given, so is anything under one of them.
     */
    public static boolean isExcluded(String path, List<String> roots) {
        if (path == null) {
            return false;
        }
        if (roots != null) {
            for (String root : roots) {
                if (path.startsWith(root)) {
                    return true;
                }
            }
            return false;
        }
        String lower = path.toLowerCase();
        return lower.contains("/android/data/") || lower.contains("/android/obb/");
    }

    /** Total bytes of the device the root path lies on; 0 when no device holds it. */
    public static long getVolume(List<StorageDeviceUtils.StorageDevice> devices, String rootPath) {
        if (devices != null && rootPath != null) {
            for (StorageDeviceUtils.StorageDevice device : devices) {
                if (rootPath.startsWith(device.path)) {
                    return device.totalSize;
                }
            }
        }
        return 0;
    }
}
