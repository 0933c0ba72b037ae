/*
 * Queries the external media store once for rows whose path ends in .apk, keeps each row whose
 * path begins with one of the given roots, and returns them as path and size pairs. If the query
 * throws, the entries gathered so far are returned, which may be none.
 */
package clear.sdk;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Finds the APK files the media store knows under the given storage roots. */
public class ApkFinder {
    public static class ApkEntry {
        public final String path;
        public final long size;

        public ApkEntry(String path, long size) {
            this.path = path;
            this.size = size;
        }
    }

    public static List<ApkEntry> findApks(Context context, List<String> roots) {
        List<ApkEntry> entries = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[]{"%.apk"}, null)) {
            // A null cursor skips the loop, so the result is an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                for (String root : roots) {
                    // This is a plain string prefix test. The break adds a file only once, even
                    // when several roots match it.
                    if (path != null && path.startsWith(root)) {
                        entries.add(new ApkEntry(path, cursor.getLong(1)));
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            // no media store to ask: nothing found
        }
        return entries;
    }
}
