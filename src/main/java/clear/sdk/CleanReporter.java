/*
 * Gathers the absolute paths of deleted files in one static list shared by all callers; commit
 * empties it and passes each path to MediaStoreHelper.deleteMedia.
 */
package clear.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the files a clean deleted and, on commit, drops them from the media provider. */
public class CleanReporter {
    private static final List<String> deleted = new ArrayList<>();

    public static synchronized void onFileDeleted(File file, boolean isDirectory) {
        if (file != null) {
            deleted.add(file.getAbsolutePath());
        }
    }

    public static void commit(Context context) {
        List<String> paths;
        // The copy and clear happen under the class lock that onFileDeleted also takes. The list
        // is emptied even when context is null, so those paths are then dropped.
        synchronized (CleanReporter.class) {
            paths = new ArrayList<>(deleted);
            deleted.clear();
        }
        if (context == null) {
            return;
        }
        for (String path : paths) {
            MediaStoreHelper.deleteMedia(context, path);
        }
    }
}
