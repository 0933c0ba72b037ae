package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.recyclebin.IRecycleBin;

import java.io.File;

/** Moves deleted files into the recycle-bin folder set by "recyclebin_path" instead of removing them. */
public class RecycleBinImpl implements IRecycleBin {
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
        expiryTime = Long.parseLong(value);
    }

    /** Files already inside the bin stay where they are. */
    public boolean isInWhitelist(String filePath) {
        return path != null && filePath.startsWith(path);
    }

    public boolean addToRecycleBin(File file, int deleteMode, long time, String versionName) {
        if (path == null) {
            return file.delete();
        }
        File bin = new File(path);
        bin.mkdirs();
        return file.renameTo(new File(bin, time + "_" + file.getName()));
    }
}
