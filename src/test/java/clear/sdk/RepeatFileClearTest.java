/*
 * Drives the duplicate-file engine from ClearSDKUtils under Robolectric: files are written to
 * emulated storage, a scan groups them, and a clear deletes the chosen entries, with both
 * asynchronous steps awaited through AtomicInteger sentinels. scan builds the engine and blocks
 * until onFinished. The test then checks that there is a single group of three equal-content
 * copies and deletes two of them, keeping one.
 */
package clear.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileScanParam;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** The duplicate-file engine: files of equal content grouped (not equal size alone), the chosen copies deleted. */
@RunWith(RobolectricTestRunner.class)
public class RepeatFileClearTest {
    /**
     * Content bytes use the platform default charset, so with UTF-8 or any ASCII-based default the
     * 9-character texts below give 9-byte files.
     */
    static File write(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    static void waitFor(AtomicInteger result) throws InterruptedException {
        // Runs up to 200 rounds of idling the main looper and sleeping 75 ms, about 15 s in all;
        // the loop stops early once a callback has stored a value of 0 or more.
        for (int i = 0; i < 200 && result.get() < 0; i++) {
            // Callbacks posted to the main looper run only when Robolectric's paused looper is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(75);
        }
        // Fails on a timeout (value still -1) and on any finish code other than 1.
        assertEquals(1, result.get());
    }

    static IRepeatFileClear scan() throws InterruptedException {
        IRepeatFileClear engine = ClearSDKUtils.getRepeatFileClearImpl(RuntimeEnvironment.getApplication());
        AtomicInteger done = new AtomicInteger(-1);
        engine.scan(new RepeatFileScanParam(), new ICallbackRepeatFileScan() {
            @Override public void onStart() { }
            @Override public void onProgress(int progress, String path) { }
            @Override public void onFoundItem(RepeatFileGroup group) { }
            @Override public void onFinished(int result) { done.set(result); }
        });
        waitFor(done);
        return engine;
    }

    @Test
    public void equalContentIsGroupedAndTheChosenCopiesDeleted() throws Exception {
        File a1 = write("Download/a.txt", "same text");
        File a2 = write("Documents/x/a.txt", "same text");
        File a3 = write("Pictures/a-copy.txt", "same text");
        // Same 9-byte length as the copies, but one letter differs, so a size match alone must not
        // group it.
        File sameSize = write("Download/b.txt", "same tixt");
        File appData = write("Android/data/some.app/files/a.txt", "same text");
        write("Download/empty1", "");
        // Two empty files, equal to each other, which must not form a group either.
        write("Download/empty2", "");

        IRepeatFileClear engine = scan();
        assertEquals(1, engine.getRepeatFileGroups().size());
        RepeatFileGroup group = engine.getRepeatFileGroups().values().iterator().next();
        assertEquals(3, group.totalCount);
        // 27 = 3 copies × 9 bytes; had the Android/data copy been included, it would be 36.
        assertEquals(27, group.totalSize);
        Set<File> files = new HashSet<>();
        for (RepeatFileInfo info : group.repeatFileList) {
            files.add(new File(info.path, info.filename));
        }
        assertEquals(new HashSet<>(List.of(a1, a2, a3)), files);

        List<RepeatFileInfo> chosen = new ArrayList<>();
        for (RepeatFileInfo info : group.repeatFileList) {
            // Everything but a2, that is a1 and a3, is chosen for deletion.
            if (!new File(info.path, info.filename).equals(a2)) {
                chosen.add(info);
            }
        }
        AtomicInteger cleared = new AtomicInteger(-1);
        engine.clear(chosen, new ICallbackRepeatFileClear() {
            @Override public void onStart() { }
            @Override public void onProgress(int progress, int max, RepeatFileInfo info) { }
            @Override public void onFinished(int result) { cleared.set(result); }
        });
        waitFor(cleared);
        assertFalse(a1.exists() || a3.exists());
        assertTrue(a2.exists() && sameSize.exists() && appData.exists());
        // a group left with one copy holds no duplicate any more
        assertTrue(engine.getRepeatFileGroups().isEmpty());
    }
}
