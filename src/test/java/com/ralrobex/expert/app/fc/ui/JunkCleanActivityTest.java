/*
 * Drives junk clean from real files under Robolectric. Each test writes zero-filled files of
 * chosen sizes under external storage, starts the screen that the tile's action picks, and polls
 * until the scan presenter reports it has finished. The list rows, the view model's size and the
 * clean click are then checked against the bytes written. The result screen is built from the
 * intent the clean starts, so the freed size shown there is checked as well. Setup clears the
 * click guard and sets the rescan interval to zero, so the tile scans unless a test sets another
 * interval.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.ClickGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.ralrobex.expert.ultra.battlefield6.R;

import app.clean.settings.SizeFormatter;
import app.clean.ui.TrashScanPresenter;
import app.databinding.FragmentLottieBinding;
import app.databinding.LottieScreenBinding2;
import app.shortcut.JunkCleanAction;
import app.viewmodel2.SizeViewModel;
import prefs.PreferenceStore;

/** Junk clean from its home tile: scan, the five categories, clean, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {
    /**
     * Every file a test writes sits under this root, and the scans below find them there.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Runs before each test. Without it, a click time kept from an earlier test could swallow the
     * clean click. A non-zero interval could also send the tile straight to the result screen, as
     * the last test shows.
     */
    @Before
    public void noWaitAfterTheLastClean() throws ReflectiveOperationException {
        forgetLastClick();
        // the remote interval after which junk clean scans again instead of showing the last result
        PreferenceStore.putLong("key_function_1_interval", "__global_config__", 0L);
    }

    /** The click guard keeps the last click time across tests, while each test starts the clock anew. */
    static void forgetLastClick() throws ReflectiveOperationException {
        java.lang.reflect.Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps the current time minus this value near 4.6e18, still a
        // positive long. Subtracting Long.MIN_VALUE itself would wrap around to a negative number.
        last.setLong(ClickGuard.getInstance(), Long.MIN_VALUE / 2);
    }

    /**
     * Parent folders are created first, and exactly size zero bytes are written, so the file's
     * length is size. The returned file lets a test check later whether it still exists.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Idles the main looper and lets background work run until done holds (at most 15 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // ok keeps the last check's outcome, so the assertion fails if 300 rounds pass without
        // done holding. Each round sleeps 50 ms of real time for background threads and moves the
        // main looper 100 ms ahead.
        boolean ok = false;
        for (int i = 0; i < 300 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(ok);
    }

    private static Intent tileIntent() {
        // The main screen is set up and its looper idled before the action runs, so its start-up
        // posts have run. The started intent is only read from the shadow, not launched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new JunkCleanAction(main).onToggled(true);
        return shadowOf(main).getNextStartedActivity();
    }

    private static JunkCleanActivity scanned(Intent intent) throws InterruptedException {
        // setup() runs create, start and resume, which starts the scan. resourceHolder is cast to
        // the presenter only to poll getFinished.
        JunkCleanActivity screen = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        TrashScanPresenter presenter = (TrashScanPresenter) screen.resourceHolder;
        waitFor(() -> presenter.getFinished());
        return screen;
    }

    private static FragmentLottieBinding binding(JunkCleanActivity screen) {
        return (FragmentLottieBinding) screen.binding;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Intent cleanAndWaitForResult(JunkCleanActivity screen) throws InterruptedException {
        binding(screen).titleText.performClick();
        // A one-slot array lets the lambda store the intent, since lambdas capture only
        // effectively final locals. The poll ends on the first started activity of any kind.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theTileScansShowsTheCategoriesCleansAndShowsTheFreedSize() throws Exception {
        // The five junk files total 1000 + 1000 + 3000 + 4000 + 5000 = 14000 bytes. keep.txt (100
        // bytes) must neither add to the sum nor be deleted.
        File tmp = write(new File(root, "Download/a.tmp"), 1000);
        File log = write(new File(root, "Documents/b.log"), 1000);
        File cache = write(new File(root, "Android/data/com.ralrobex.expert/cache/c.bin"), 3000);
        File leftover = write(new File(root, "Android/data/com.gone.app/files/d.bin"), 4000);
        File apk = write(new File(root, "Download/e.apk"), 5000);
        File kept = write(new File(root, "Documents/keep.txt"), 100);

        Intent intent = tileIntent();
        assertEquals(JunkCleanActivity.class.getName(), intent.getComponent().getClassName());
        JunkCleanActivity screen = scanned(intent);

        RecyclerView list = binding(screen).listView;
        assertEquals(5, list.getAdapter().getItemCount());
        // rows in scan-type order: other junk (36), app cache (32), 323, leftovers (33), APKs (34)
        String[] junk = FormatUtils.getFormatSizeSource(2000);
        // Row 0 sums a.tmp and b.log, 1000 + 1000 = 2000, compared as FormatUtils' number and unit
        // joined. Row 3 holds only d.bin, the 4000 bytes of the removed package.
        assertEquals(junk[0] + junk[1], rowText(list, 0, R.id.kr));
        String[] leftovers = FormatUtils.getFormatSizeSource(4000);
        assertEquals(leftovers[0] + leftovers[1], rowText(list, 3, R.id.kr));
        assertEquals(14000L, ((SizeViewModel) screen.model).size.getValue().longValue());

        Intent result = cleanAndWaitForResult(screen);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        for (File file : new File[]{tmp, log, cache, leftover, apk}) {
            assertFalse(file.getPath(), file.exists());
        }
        assertTrue(kept.exists());

        // The result screen takes the freed size from the clean's intent, so its title must format
        // the same 14000.
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals(SizeFormatter.format(14000), ((LottieScreenBinding2) shown.binding).titleText.getText().toString());
    }

    @Test
    public void anUncheckedCategoryLeavesTheSumAndKeepsItsFiles() throws Exception {
        File tmp = write(new File(root, "Download/a.tmp"), 1000);
        File apk = write(new File(root, "Download/b.apk"), 5000);
        JunkCleanActivity screen = scanned(tileIntent());
        // 6000 = 1000 of a.tmp + 5000 of b.apk.
        assertEquals(6000L, ((SizeViewModel) screen.model).size.getValue().longValue());

        CheckBox apkRow = binding(screen).listView.getChildAt(4).findViewById(R.id.e_);
        // Child 4 is the APK row, the last of the five. It is marked pressed before the click, as
        // it is during a real tap.
        apkRow.setPressed(true);
        apkRow.performClick();
        // Unchecking the APK row takes away its 5000 bytes, leaving 1000. Only the first part of
        // the split size is compared with the primary text.
        assertEquals(1000L, ((SizeViewModel) screen.model).size.getValue().longValue());
        String[] sum = SizeFormatter.splitSize(1000);
        assertEquals(sum[0], binding(screen).primaryText.getText().toString());

        Intent result = cleanAndWaitForResult(screen);
        // Only checked categories are cleaned: a.tmp is deleted, b.apk stays, and the result shows
        // 1000 freed.
        assertFalse(tmp.exists());
        assertTrue(apk.exists());
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals(SizeFormatter.format(1000), ((LottieScreenBinding2) shown.binding).titleText.getText().toString());
    }

    @Test
    public void withinTheRemoteIntervalTheTileOpensTheResultWithoutAScan() {
        // the last result's time shares its hidden key with the main screen's daily-report time, written at start
        PreferenceStore.putLong("key_function_1_interval", "__global_config__", TimeUnit.HOURS.toMillis(1));
        // With a one-hour interval the last result still counts as recent, so the tile starts
        // ResultActivity directly.
        Intent intent = tileIntent();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
    }
}
