/*
 * Asks the media provider for external videos above VideoScanner.minVideoSize, drops those whose
 * path is in the given list, and maps the rest to an empty source. findBigVideos queries through
 * the context it is passed; the context stored by init is not read here.
 */
package clear.sdk;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Finds large video files through the media provider that the rule scan didn't report. */
public class BigVideoFinder {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Path to source (empty: not known) of each video larger than VideoScanner.minVideoSize not already in the list. */
    public static HashMap<String, String> findBigVideos(List<VideoInfo> found, Context context) {
        HashMap<String, String> result = new HashMap<>();
        // A null list leaves the set empty, so every row the provider returns is kept.
        Set<String> known = new HashSet<>();
        if (found != null) {
            for (VideoInfo info : found) {
                known.add(info.path);
            }
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.SIZE + ">?",
                    new String[]{String.valueOf(VideoScanner.minVideoSize)}, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && !known.contains(path)) {
                    result.put(path, "");
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
