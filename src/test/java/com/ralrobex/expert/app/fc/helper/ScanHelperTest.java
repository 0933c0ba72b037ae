/*
 * Robolectric tests that run ScanHelper and SingleScanHelper against files written to the emulated
 * storage. Each test registers scan and clear callbacks delivered through a main-looper Handler,
 * starts the work, and polls with runUntil until an end callback sets a flag. The helper field
 * keeps the instance from getInstance, and tearDown destroys it under the same "test" tag.
 */
package com.ralrobex.expert.app.fc.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The junk scan the junk-clean screens run: real files on the emulated storage are found, then cleaned. */
@RunWith(RobolectricTestRunner.class)
public class ScanHelperTest {
    private ScanHelper helper;

    @After
    public void tearDown() {
        if (helper != null) {
            helper.destroy("test");
        }
    }

    /**
     * Writes size zero bytes after creating the parent folders; the sizes let the apk (1000 bytes)
     * differ from the others.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Up to 200 rounds of 75 ms sleep (15 s in all) with 25 ms of looper time each: the sleep
     * gives background work real time, and the idle delivers the callbacks posted to the main
     * handler. The assertion fails if the flag is never set.
     */
    private void runUntil(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.get(); i++) {
            Thread.sleep(75);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.get());
    }

    @Test
    public void junkScanFindsTempLogEmptyFolderAndApkThenCleans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File tmp = write(new File(root, "Download/a.tmp"), 100);
        File log = write(new File(root, "Documents/b.log"), 100);
        File empty = new File(root, "Empty/Nothing");
        empty.mkdirs();
        File apk = write(new File(root, "Download/c.apk"), 1000);
        File kept = write(new File(root, "Documents/keep.txt"), 100);

        helper = ScanHelper.getInstance(app, "test");
        AtomicBoolean scanned = new AtomicBoolean();
        AtomicBoolean cleaned = new AtomicBoolean();
        helper.registerCallback(new IClear.ICallbackScan() {
            @Override public void onStart() { }
            @Override public void onProgressUpdate(int progress, int max, String currentPath) { }
            @Override public void onFoundJunk(long totalSize, long selectedSize, TrashInfo info) { }
            @Override public void onFoundJunk(int type, long totalSize, long size, TrashInfo info) { }
            @Override public void onSingleTaskEnd(int type, long size, long selectedSize) { }
            @Override public void onAllTaskEnd(boolean done) { scanned.set(true); }
        }, new IClear.ICallbackClear() {
            @Override public void onStart() { }
            @Override public void onProgressUpdate(int progress, int max, TrashInfo info) { }
            @Override public void onFinish(boolean done) { cleaned.set(true); }
        }, new Handler(Looper.getMainLooper()));
        // init is called before scan here; the later scanAll calls rely on a helper that scans
        // without it.
        helper.init();
        helper.scan();
        runUntil(scanned);

        List<TrashCategory> categories = helper.getCategoryList();
        long found = 0;
        for (TrashCategory category : categories) {
            found += category.count;
        }
        // At least four, because the scan may also count other entries on the storage.
        assertTrue("temp, log, empty folder and apk are found", found >= 4);

        // Clearing removes what the scan found; the apk's fate is not asserted.
        helper.clear();
        runUntil(cleaned);
        assertFalse(tmp.exists());
        assertFalse(log.exists());
        assertFalse(empty.exists());
        assertTrue("a file that is no junk stays", kept.exists());
    }

    private List<TrashInfo> scanAll(ScanHelper scanner) throws InterruptedException {
        List<TrashInfo> found = new java.util.concurrent.CopyOnWriteArrayList<>();
        AtomicBoolean scanned = new AtomicBoolean();
        scanner.registerCallback(new IClear.ICallbackScan() {
            @Override public void onStart() { }
            @Override public void onProgressUpdate(int progress, int max, String currentPath) { }
            @Override public void onFoundJunk(long totalSize, long selectedSize, TrashInfo info) { }
            // Only the overload that carries a type records entries, so the list holds exactly
            // what that callback reports.
            @Override public void onFoundJunk(int type, long totalSize, long size, TrashInfo info) { found.add(info); }
            @Override public void onSingleTaskEnd(int type, long size, long selectedSize) { }
            // The flag is set only when the scan ended without being cancelled, so a cancelled
            // scan makes runUntil fail.
            @Override public void onAllTaskEnd(boolean isCanceled) { scanned.set(!isCanceled); }
        }, null, new Handler(Looper.getMainLooper()));
        scanner.scan();
        runUntil(scanned);
        return found;
    }

    @Test
    public void perAppScanReportsOnlyTheLeftoversOfRemovedAppsWithTheirPackage() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Android/data/com.gone.app/files/a.bin"), 300);
        write(new File(root, "Android/obb/com.gone.other/b.obb"), 200);
        // The app's own data folder does not count as a removed app's leftover and is not expected
        // in the results.
        write(new File(root, "Android/data/com.ralrobex.expert/cache/c.bin"), 100);
        // A loose temp file is no per-app leftover either, which leaves two entries: com.gone.app
        // and com.gone.other.
        write(new File(root, "Download/d.tmp"), 100);

        List<TrashInfo> found = scanAll(new SingleScanHelper(RuntimeEnvironment.getApplication(), "test"));
        assertEquals(2, found.size());
        for (TrashInfo info : found) {
            assertEquals(33, info.type);
            // Each leftover's package is taken from its folder name, for example com.gone.app for
            // Android/data/com.gone.app.
            assertEquals(new File(info.path).getName(), info.packageName);
        }
    }

    @Test
    public void theEmptyFolderGroupListsTheOutermostEmptyFolderBelowTheTopLevel() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Old holds kept/x.txt, so Old/a is the outermost empty folder in this chain, and TopEmpty
        // is at the top level, so it is not listed.
        new File(root, "Old/a/b/c").mkdirs();
        new File(root, "TopEmpty").mkdirs();
        write(new File(root, "Old/kept/x.txt"), 10);

        helper = ScanHelper.getInstance(RuntimeEnvironment.getApplication(), "test");
        TrashInfo group = null;
        for (TrashInfo info : scanAll(helper)) {
            // Keeps the last entry of type 365, whose bundle carries the list of paths.
            if (info.type == 365) {
                group = info;
            }
        }
        assertEquals(java.util.Collections.singletonList(new File(root, "Old/a").getAbsolutePath()),
                group.bundle.getStringArrayList(com.qihoo.cleandroid.sdk.BaseClearHelper.KEY_PATH_LIST));
    }
}
