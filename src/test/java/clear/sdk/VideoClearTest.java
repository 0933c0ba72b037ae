/*
 * Checks the video engine from ClearSDKUtils under Robolectric. A content provider registered
 * under the media authority answers the engine's video query, files are written to emulated
 * storage, and a scan followed by a clear is awaited through AtomicInteger sentinels. The test
 * expects one category per app plus one more for the provider's video, and expects that clearing
 * the WhatsApp category removes only its video file.
 */
package clear.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The video engine the video-clean screen drives: videos in the rule file's app folders and in the MediaStore, grouped by app; the chosen ones deleted. */
@RunWith(RobolectricTestRunner.class)
public class VideoClearTest {
    /** The MediaStore's video table, answering for the one video file the test writes. */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads the file's current length
         * on every call.
         */
        public static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            long size = new File(path).length();
            // The first selection argument is taken as a size bound, and a row is returned only
            // for a file larger than it: a 1000-byte file against "500" gives one row, and against
            // "1000" none.
            if (args != null && args.length > 0 && size <= Long.parseLong(args[0])) {
                return cursor;
            }
            // Fills the columns in the requested projection order; any column not named here gets
            // 1000L.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = 1; break;
                    case "title": row[i] = "clip"; break;
                    case "_data": row[i] = path; break;
                    case "_size": row[i] = size; break;
                    default: row[i] = 1000L;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Same polling as in RepeatFileClearTest (200 rounds of 75 ms with looper idling), but with no
     * assertion, so callers check the result themselves.
     */
    private static void waitFor(AtomicInteger result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(75);
        }
    }

    @Test
    public void videosInAppFoldersAndTheMediaStoreAreFoundByAppAndTheChosenDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 1000 bytes in Movies, a file the engine can learn of only through the row that Media
        // returns.
        File video = write("Movies/clip.mp4", 1000);
        File whatsApp = write("WhatsApp/Media/WhatsApp Video/VID-1.MP4", 3000);
        // Not a video, so it must not join the WhatsApp list even though it shares the folder.
        File note = write("WhatsApp/Media/WhatsApp Video/notes.txt", 500);
        Media.path = video.getAbsolutePath();
        // Registers Media under the authority that MediaStore content URIs use, so the engine's
        // queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");

        IVideoClear engine = ClearSDKUtils.getVideoClearImpl(app);
        AtomicInteger scanned = new AtomicInteger(-1);
        engine.scan(new ICallbackVideoScan() {
            @Override public void onStart() { }
            @Override public void onProgress(int done, int total, String path) { }
            @Override public void onFinished(int code) { scanned.set(code); }
        });
        waitFor(scanned);
        // waitFor does not assert, so the finish code is checked here.
        assertEquals(1, scanned.get());

        Map<String, VideoCategory> byApp = new HashMap<>();
        for (VideoCategory category : engine.getAppVideoList()) {
            byApp.put(category.name, category);
        }
        assertEquals(2, byApp.size());
        VideoCategory whatsAppVideos = byApp.get("WhatsApp");
        assertEquals(1, whatsAppVideos.videoList.size());
        assertEquals(whatsApp.getAbsolutePath(), whatsAppVideos.videoList.get(0).path);
        // 3000 is the single VID-1.MP4; notes.txt adds nothing.
        assertEquals(3000, whatsAppVideos.totalSize);
        assertEquals(video.getAbsolutePath(), byApp.get("").videoList.get(0).path);

        AtomicInteger cleared = new AtomicInteger(-1);
        // A copy of the category's list is passed, not the list itself.
        engine.clear(new ArrayList<>(whatsAppVideos.videoList), new ICallbackVideoClear() {
            @Override public void onStart() { }
            @Override public void onProgress(int done, int total, VideoInfo info) { }
            @Override public void onFinished(int code) { cleared.set(code); }
        });
        waitFor(cleared);
        assertFalse(whatsApp.exists());
        assertTrue(video.exists() && note.exists());
        // A value still at -1 would mean onFinished never ran within the wait.
        assertTrue(cleared.get() >= 0);
    }

    /** Writes size zero bytes to path under the emulated storage, making its folders. */
    public static File write(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A fresh byte array is all zeros; size 0 gives an empty file, as used for the
            // .nomedia marker in ProfessionalClearTest.
            out.write(new byte[size]);
        }
        return file;
    }
}
