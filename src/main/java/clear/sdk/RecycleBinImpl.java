package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.recyclebin.IRecycleBin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Moves deleted files into the recycle-bin folder set by "recyclebin_path" instead of removing them. */
public class RecycleBinImpl implements IRecycleBin {
    /**
     * Static, so every instance shares the bin folder, its database path and its expiry.
     */
    private static String path;
    private static String dbPath;
    private static long expiryTime;
    private final Context context;

    public RecycleBinImpl(Context context) {
        this.context = context;
    }

    public static void setPath(String value) {
        path = value;
    }

    public static void setDbPath(String value) {
        dbPath = value;
    }

    public static void setExpiryTime(String value) {
        // In milliseconds, as it is compared with differences of currentTimeMillis(). A value that
        // is not a number throws NumberFormatException.
        expiryTime = Long.parseLong(value);
    }

    /** Files already inside the bin stay where they are. */
    public boolean isInWhitelist(String filePath) {
        // A plain prefix test on the path string.
        return path != null && filePath.startsWith(path);
    }

    /** Deletes the files kept in the bin longer than the expiry time (their names start with the time they came in). */
    public void deleteExpiryData() {
        // An unset path or an expiry of zero or less turns expiry off.
        File[] files = path == null || expiryTime <= 0 ? null : new File(path).listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            int cut = file.getName().indexOf('_');
            try {
                // Names without a leading number before '_' are left alone.
                if (cut > 0 && now - Long.parseLong(file.getName().substring(0, cut)) > expiryTime) {
                    file.delete();
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** Nothing is held open between calls, so there is nothing to release. */
    public void destroy() {
    }

    public boolean addToRecycleBin(File file, int deleteMode, long time, String versionName) {
        if (path == null) {
            // With no bin folder set, the file is deleted for good.
            return file.delete();
        }
        File bin = new File(path);
        bin.mkdirs();
        // The time goes in front of the name: time 5000 and a.jpg give 5000_a.jpg. renameTo
        // returns false if the file cannot be moved.
        return file.renameTo(new File(bin, time + "_" + file.getName()));
    }

    /** The names the files in the bin had before they came in (without the time prefix). */
    public List<String> getRecycleList() {
        List<String> names = new ArrayList<>();
        File[] files = path == null ? null : new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                // A name with no '_' is listed whole, since indexOf gives -1.
                names.add(file.getName().substring(file.getName().indexOf('_') + 1));
            }
        }
        return names;
    }
}
