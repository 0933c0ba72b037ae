package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The storage volumes the engine scans: the primary shared storage and the app-visible external ones. */
public class StorageDeviceUtils {
    /** One storage volume: its root path and total size in bytes. */
    public static class StorageDevice {
        public String path;
        public long totalSize;

        @Override
        public String toString() {
            return path;
        }
    }

    public static ArrayList<String> getInternalAndExternalSDPath(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // The primary storage is always first.
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        File[] dirs = context.getExternalFilesDirs(null);
        // getExternalFilesDirs gives null entries for volumes not available right now.
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            // .../Android/data/<pkg>/files: the volume root is four levels up
            String root = dir.getAbsolutePath();
            // For example, /storage/sdcard1/Android/data/p/files gives /storage/sdcard1.
            int idx = root.indexOf("/Android/data/");
            // idx > 0 skips a path starting with /Android/data/; contains() drops the primary
            // volume seen again.
            if (idx > 0 && !paths.contains(root.substring(0, idx))) {
                paths.add(root.substring(0, idx));
            }
        }
        return paths;
    }

    public static List<StorageDevice> getAllStorageDeviceListWithoutUSB(Context context) {
        List<StorageDevice> devices = new ArrayList<>();
        for (String path : getInternalAndExternalSDPath(context)) {
            StorageDevice device = new StorageDevice();
            device.path = path;
            // Index 0 is the total bytes.
            device.totalSize = getStorageSize(path)[0];
            devices.add(device);
        }
        return devices;
    }

    /** Total and free bytes of the primary storage. */
    public static long[] getStorageSize(Context context) {
        return getStorageSize(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    private static long[] getStorageSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return new long[]{stat.getTotalBytes(), stat.getAvailableBytes()};
        } catch (IllegalArgumentException e) {
            // A path StatFs can't read reports 0 total and 0 free.
            return new long[]{0L, 0L};
        }
    }

    /** Each storage root with the other roots mounted inside it, which a walk of that root skips. */
    public static HashMap<String, ArrayList<String>> getStoragePathMap(Context context) {
        ArrayList<String> roots = getInternalAndExternalSDPath(context);
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        for (String root : roots) {
            ArrayList<String> nested = new ArrayList<>();
            for (String other : roots) {
                // The separator is appended so /storage/sd doesn't count /storage/sd1 as nested; a
                // root never lists itself.
                if (other.startsWith(root + File.separator)) {
                    nested.add(other);
                }
            }
            map.put(root, nested);
        }
        return map;
    }
}
