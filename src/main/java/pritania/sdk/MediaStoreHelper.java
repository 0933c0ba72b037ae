/*
 * Looks up, reads, updates and removes the row in MediaStore's external images table whose DATA
 * column equals a file path. Each call goes through a ContentResolver and turns any Throwable into
 * a neutral result (-1, null, false or nothing), so provider errors never reach the caller.
 */
package pritania.sdk;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.MediaStore;

import java.io.File;

/** The MediaStore image row of a file path. */
public class MediaStoreHelper {
    /**
     * An exact match on DATA, so the path must be spelled as MediaStore stored it; another form of
     * the same path finds no row.
     */
    public static final String WHERE_PATH = MediaStore.Images.Media.DATA + "=?";

    /**
     * The first matching row's _ID, or -1 when there is none, the cursor is null or the query
     * throws.
     */
    public static long getMediaId(ContentResolver cr, String path) {
        Cursor cursor = null;
        try {
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                    WHERE_PATH, new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Returning inside try still runs finally, so the cursor is closed on every path.
                return cursor.getLong(0);
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /** The row's values, or null when the file has none. */
    public static ContentValues getMediaValues(ContentResolver cr, String path) {
        Cursor cursor = null;
        try {
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, WHERE_PATH, new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                // Copies every column of the first row, keyed by column name.
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                return values;
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Points the row id at file (path, name, size); true when the row was updated. */
    public static boolean updateMediaPath(Context context, long id, File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.SIZE, file.length());
            // Matches by _ID rather than by path, so the row can be pointed at a file whose path
            // differs from the one it had.
            return context.getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
                    MediaStore.Images.Media._ID + "=?", new String[]{String.valueOf(id)}) > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Removes every row with this path; an error or a missing row passes silently.
     */
    public static void deleteMediaEntry(ContentResolver cr, String path) {
        try {
            cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, WHERE_PATH, new String[]{path});
        } catch (Throwable e) {
        }
    }
}
