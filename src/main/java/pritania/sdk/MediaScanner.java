/*
 * scan does all its work on the calling thread. It looks up the path's row with
 * MediaStoreHelper.getMediaId, then either calls MediaStoreHelper.updateMediaPath or inserts the
 * row itself, and reports the outcome to the optional listener exactly once.
 */
package pritania.sdk;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes MediaStore know a file before scan returns: its image row is updated, or inserted when
 * it has none; the listener gets the row's uri (null when MediaStore refused).
 */
public class MediaScanner {
    /**
     * When a listener is set, onScanCompleted always comes before onScanFinished, and both run on
     * the thread that called scan.
     */
    public interface ScanListener {
        void onScanCompleted(Uri uri, String path);

        void onScanFinished();
    }

    public final Context context;
    public final ScanListener listener;

    public MediaScanner(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void scan(String path) {
        Uri uri = null;
        try {
            File file = new File(path);
            // -1 means no row or a failed query, so a query error also leads to an insert.
            long id = MediaStoreHelper.getMediaId(context.getContentResolver(), path);
            if (id != -1) {
                // The uri is built from id whatever updateMediaPath returns.
                MediaStoreHelper.updateMediaPath(context, id, file);
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.SIZE, file.length());
                // Every inserted row is typed image/jpeg, whatever the file holds.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // MediaStore keeps this date in seconds while lastModified is in milliseconds:
                // 12345 ms is stored as 12.
                values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } catch (Throwable e) {
            // Any failure, such as a SecurityException from the resolver, ends as a null uri
            // rather than an exception.
            uri = null;
        }
        // Without a listener the row is still written, but nothing is reported.
        if (listener != null) {
            listener.onScanCompleted(uri, path);
            listener.onScanFinished();
        }
    }
}
