package clear.sdk;

import android.content.Context;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.i.plugins.ApkInfo;
import com.qihoo.cleandroid.sdk.i.plugins.IApkScanProcess;

import java.util.ArrayList;
import java.util.List;

/** The engine's own APK reader, used when the host gives none: the package manager reads the archive. */
public class DefaultApkScanner implements IApkScanProcess {
    private final Context context;

    public DefaultApkScanner(Context context) {
        this.context = context;
    }

    /** Labels are read per scan in the current language, so a language change needs no reload. */
    public static void reload(Context context) {
    }

    /** The folders downloaded APKs land in. */
    public static List<String> getApkPaths(Context context) {
        List<String> paths = new ArrayList<>();
        // Only the public Downloads folder of primary shared storage is listed.
        paths.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        return paths;
    }

    /**
     * Nothing is set up or freed here; create and destroy always report 0.
     */
    public int create() {
        return 0;
    }

    public ApkInfo scanApk(String path) {
        // Each call reads the archive anew; nothing is cached between scans.
        return ScanUtils.parseApkInfo(context, path);
    }

    public int destroy() {
        return 0;
    }
}
