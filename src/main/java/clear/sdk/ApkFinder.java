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

        public ApkEntry(String path) {
            this.path = path;
        }
    }

    public static List<ApkEntry> findApks(Context context, List<String> roots) {
        List<ApkEntry> entries = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[]{"%.apk"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                for (String root : roots) {
                    if (path != null && path.startsWith(root)) {
                        entries.add(new ApkEntry(path));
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
