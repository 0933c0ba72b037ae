package clear.sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Deletes files through the media provider, for storage the app can't write directly. */
public class MediaStoreHelper {
    private static Uri filesUri() {
        return MediaStore.Files.getContentUri("external");
    }

    private static String escapeLike(String s) {
        // Backslash goes first so the escapes added for % and _ aren't doubled. "a_b" becomes
        // "a\_b".
        return s.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

    public static boolean deleteMedia(Context context, String path) {
        try {
            // Exact DATA match only. Any exception counts as nothing deleted.
            return context.getContentResolver().delete(filesUri(), MediaStore.MediaColumns.DATA + "=?", new String[]{path}) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes the entries under the directory, and the directory's own entry when withSelf. */
    public static boolean clearMedia(Context context, String dirPath, boolean withSelf) {
        try {
            // The trailing "/%" matches only entries below the directory, not a sibling such as
            // dir2.
            int count = context.getContentResolver().delete(filesUri(), MediaStore.MediaColumns.DATA + " LIKE ? ESCAPE '\\'", new String[]{escapeLike(dirPath) + "/%"});
            if (withSelf) {
                count += context.getContentResolver().delete(filesUri(), MediaStore.MediaColumns.DATA + "=?", new String[]{dirPath});
            }
            return count > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the media provider indexes files on the storage at this path. */
    public static boolean isMediaStore(Context context, String path) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(filesUri(), new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + " LIKE ? ESCAPE '\\'", new String[]{escapeLike(path) + "/%"}, null);
            // True when at least one entry lies below the path.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
