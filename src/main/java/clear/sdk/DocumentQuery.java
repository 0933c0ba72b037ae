/*
 * Each getter runs its own ContentResolver query that projects one column of the document URI,
 * reads the first row and closes the cursor. A query that throws or returns no usable row gives
 * null for strings and the caller's default for numbers: -1 for flags, 0 for time and size. Kind
 * checks rest on the MIME type: the directory MIME type marks a folder, any other non-empty type
 * marks a file, and an empty or absent type means the document can't be reached.
 */
package clear.sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/** Reads single columns of a SAF document; a failed query gives the column's default. */
public class DocumentQuery {
    /**
     * Any exception, such as a missing grant or provider, becomes null, and callers treat null as
     * absent.
     */
    private static Cursor query(Context context, Uri uri, String column) {
        try {
            return context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = query(context, uri, column);
        try {
            // A NULL cell gives null here rather than a value read from the cell.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static long queryLong(Context context, Uri uri, String column, long defValue) {
        Cursor cursor = query(context, uri, column);
        try {
            // A NULL cell gives defValue instead of whatever getLong would return for it.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return defValue;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static long getFlags(Context context, Uri uri) {
        // The default of -1 tells a failed query apart from a document with no flags set (0).
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, -1L);
    }

    public static String getName(Context context, Uri uri) {
        return queryString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    private static String getType(Context context, Uri uri) {
        return queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
    }

    public static boolean isDirectory(Context context, Uri uri) {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(getType(context, uri));
    }

    public static boolean isFile(Context context, Uri uri) {
        String type = getType(context, uri);
        // A null or empty type, meaning an unreachable document, is neither file nor folder.
        return !DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && !TextUtils.isEmpty(type);
    }

    public static long lastModified(Context context, Uri uri) {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED, 0L);
    }

    public static long length(Context context, Uri uri) {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_SIZE, 0L);
    }

    public static boolean canRead(Context context, Uri uri) {
        // 0 is PERMISSION_GRANTED, so without a read grant this returns false before any query.
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
            return false;
        }
        return !TextUtils.isEmpty(getType(context, uri));
    }

    public static boolean canWrite(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0) {
            return false;
        }
        String type = getType(context, uri);
        // Here the flags default to 0, so a failed flag query grants nothing. For example, a
        // folder whose flags hold only FLAG_DIR_SUPPORTS_CREATE passes the second check, and a
        // file with only FLAG_SUPPORTS_WRITE passes the last.
        long flags = queryLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0L);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
            return true;
        }
        return !TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    public static boolean exists(Context context, Uri uri) {
        return documentExists(context, uri);
    }

    public static boolean documentExists(Context context, Uri uri) {
        Cursor cursor = query(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID);
        try {
            // Existence means only that the query returned at least one row; the id value itself
            // is not read.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
