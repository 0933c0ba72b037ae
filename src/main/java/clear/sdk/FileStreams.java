/*
 * Opens byte streams and a character reader for the engine, first passing every path through
 * SafUtils.normalizePath so each open uses the same path form; File overloads go through
 * getAbsolutePath into the String versions. The constants give the data-directory suffix in stored
 * and lower-case spelling, and its full path.
 */
package clear.sdk;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;

/** File streams for the engine, opened on the path as SafUtils.normalizePath gives it. */
public class FileStreams {
    public static final String ANDROID_DATA_SUFFIX = "/Android/data";
    public static final String ANDROID_DATA_SUFFIX_LOWER = "/android/data";
    // the SAF spelling of the data dir: the same path, so toSafPath/fromSafPath leave paths as they are
    public static final String ANDROID_DATA_SEGMENT_PATH = ANDROID_DATA_SUFFIX;
    public static final String ANDROID_DATA_SEGMENT_PATH_LOWER = ANDROID_DATA_SUFFIX_LOWER;
    /**
     * Computed once at class load from the external storage root, e.g. "/storage/emulated/0" gives
     * "/storage/emulated/0/Android/data".
     */
    public static final String ANDROID_DATA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + ANDROID_DATA_SUFFIX;

    public static FileInputStream openInputStream(String path) throws FileNotFoundException {
        return new FileInputStream(SafUtils.normalizePath(path));
    }

    public static FileInputStream openInputStream(File file) throws FileNotFoundException {
        return openInputStream(file.getAbsolutePath());
    }

    public static FileOutputStream openOutputStream(String path) throws FileNotFoundException {
        // Without append, an existing file is truncated.
        return openOutputStream(path, false);
    }

    public static FileOutputStream openOutputStream(String path, boolean append) throws FileNotFoundException {
        return new FileOutputStream(SafUtils.normalizePath(path), append);
    }

    public static FileOutputStream openOutputStream(File file) throws FileNotFoundException {
        return openOutputStream(file.getAbsolutePath(), false);
    }

    public static Reader openReader(File file) throws FileNotFoundException {
        // FileReader decodes with the platform default charset, not with the explicit UTF-8 that
        // FileCleaner uses.
        return new FileReader(SafUtils.normalizePath(file.getAbsolutePath()));
    }
}
