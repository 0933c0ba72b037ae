/*
 * Collects relative paths in two static lists, one for cloud logs and one for trash, and saves the
 * paths not yet recorded into files under the app's files directory. uploadCloudLogs and
 * uploadTrashLogs each pass their list to uploadPaths and then empty it; the trash upload also
 * needs a config value equal to "true". A preference timestamp paces the work: isScanDue reports a
 * scan as due once a week, and uploadPaths stamps the current time on every call.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudTrashSync {
    public static boolean enabled = true;
    private static List<String> uploadPaths = androidx.media3.common.util.g_2.r();
    private static List<String> trashPaths = androidx.media3.common.util.g_2.r();

    public static boolean isScanDue(Context context) {
        long last = PrefsManager.getInstance().getLong("key_clear_cloud_log_last_scan", 0L);
        long now = System.currentTimeMillis();
        // The first call only seeds the stored value with 1 and reports not due, and that value 1
        // makes the next call due at once. After that, a scan is due once 604800000 ms (seven
        // days) have passed. Math.abs also counts a clock set back by seven days or more as due.
        if (last == 0) {
            PrefsManager.getInstance().putLong("key_clear_cloud_log_last_scan", 1L);
            return false;
        } else if (Math.abs(now - last) >= 604800000 || last == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static void uploadCloudLogs(Context context) {
        uploadPaths(context, uploadPaths, "o_c_y_h", "o_c_y_u");
        clearUploadPaths();
    }

    public static void uploadTrashLogs(Context context) {
        if (readFlag(context, "trashtime", "isuploadtime")) {
            uploadPaths(context, trashPaths, "o_c_y_t_h", "o_c_y_t_u");
        }
        // The trash list is emptied even when the flag is off, so paths gathered then are dropped
        // rather than kept for a later upload.
        clearTrashPaths();
    }

    public static void deleteFile(Context context, String filename) {
        String path = context.getFilesDir().getAbsolutePath();
        VirtualFile file = new VirtualFile(path + File.separator + filename);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void addTrashPath(Context context, String path) {
        if (!TextUtils.isEmpty(path) && !trashPaths.contains(path)) {
            trashPaths.add(path);
        }
    }

    private static boolean readFlag(Context context, String name, String key) {
        String value = new ConfigReader(context).getValue(name, key);
        return value != null && value.equals("true");
    }

    public static void clearTrashPaths() {
        trashPaths.clear();
    }

    public static void uploadPaths(Context context, List<String> paths, String key, String hashKey) {
        long now = System.currentTimeMillis();
        // The timestamp is written before the empty check, so even a call with nothing to save
        // restarts the seven-day wait in isScanDue.
        PrefsManager.getInstance().putLong("key_clear_cloud_log_last_scan", now);
        String path = context.getFilesDir().getAbsolutePath();
        if (paths == null || paths.size() == 0) {
            return;
        }
        // Only paths not already recorded in the key file are written out
        List<String> md5List = FileCleaner.readLinesOrEmpty(path + File.separator + key);
        ArrayList<String> filter = new ArrayList<>();
        synchronized (paths) {
            for (String s : paths) {
                if (!md5List.contains(s)) {
                    filter.add(s);
                }
            }
        }
        if (filter.size() > 0) {
            FileCleaner.saveLines(context, filter, hashKey);
            FileCleaner.saveLines(context, filter, key);
        }
    }

    /**
     * Reads the lines of the file named key and joins each non-empty line that PathFilter does not
     * filter out, putting a semicolon after each one. Lines ["a", "", "b"] with none filtered give
     * "a;b;", and an empty file gives an empty string.
     */
    public static String joinPaths(Context context, String key) {
        StringBuilder sb = new StringBuilder();
        androidx.media3.common.util.g_2.u(context, sb);
        sb.append(File.separator).append(key);
        String filename = sb.toString();
        List<String> paths = FileCleaner.readLinesOrEmpty(filename);
        if (paths.isEmpty()) {
            return "";
        }
        PathFilter filter = PathFilter.getInstance(context);
        String ret = "";
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && !filter.isFiltered(path)) {
                ret = ret + path + ";";
            }
        }
        return ret;
    }

    public static void clearUploadPaths() {
        uploadPaths.clear();
    }

    /**
     * Unlike addUploadPath, this adds every path as given, without skipping empty ones or
     * duplicates.
     */
    public static void addUploadPaths(Context context, List<String> paths) {
        if (paths != null && paths.size() > 0) {
            uploadPaths.addAll(paths);
        }
    }

    public static void addUploadPath(String path) {
        if (!TextUtils.isEmpty(path) && !uploadPaths.contains(path)) {
            uploadPaths.add(path);
        }
    }

    /**
     * For each root, lists root/dirName and records every child directory through addUploadPath as
     * dirName/child, relative to the root, so the same subfolder found under two roots is recorded
     * once. Example: dirName "cache" with a child folder "img" adds "cache/img". Nothing happens
     * when enabled is false or dirName is empty.
     */
    public static void addSubdirectories(List<String> roots, String dirName) {
        if (enabled && !TextUtils.isEmpty(dirName)) {
            for (String root : roots) {
                StringBuilder sb = new StringBuilder();
                sb.append(root).append(File.separator).append(dirName);
                String path = sb.toString();
                VirtualFile dir = new VirtualFile(path);
                String absolutePath = dir.getAbsolutePath();
                List<JniFileInfo> results = FileScanner.listFiles(absolutePath, 2000);
                if (results != null) {
                    for (JniFileInfo info : results) {
                        if (info.isDirectory()) {
                            StringBuilder relativeBuilder = new StringBuilder();
                            relativeBuilder.append(dirName).append(File.separator).append(info.mName);
                            String relative = relativeBuilder.toString();
                            addUploadPath(relative);
                        }
                    }
                }
            }
        }
    }
}
