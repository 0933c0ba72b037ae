/*
 * Runs the per-app junk screen under Robolectric from an intent that names a removed app's
 * package. It polls until the screen starts its next activity, then checks which files written
 * under external storage survive. One test builds the intent through the screen's Launcher, the
 * other puts the package straight into EXTRA_TEXT, and the two end differently on disk.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.ralrobex.expert.app.fc.ui.result.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The per-app junk screen: it scans the leftovers of removed apps and clears those of its package. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanActivityTest {
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Every file is 1000 zero bytes; later only whether it still exists is checked.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000]);
        }
        return file;
    }

    private static Intent runToResult(Intent intent) throws InterruptedException {
        JunkScanActivity screen = Robolectric.buildActivity(JunkScanActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        boolean ok = false;
        // Runs up to 300 rounds of 50 ms real sleep plus 100 ms of main-looper time. ok stays
        // false, and the assertion fails, if no activity was started. The first started activity
        // of any kind ends the wait.
        for (int i = 0; i < 300 && !(ok = (next[0] = shadowOf(screen).getNextStartedActivity()) != null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(ok);
        return next[0];
    }

    @Test
    public void thePushEntryScansAndEndsOnTheResult() throws Exception {
        File leftover = write(new File(root, "Android/data/com.gone.app/files/a.bin"));
        Intent intent = JunkScanActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), "com.gone.app", "", false);
        Intent result = runToResult(intent);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // the package name, the source and the push flag share one hidden key: the package is lost
        assertTrue(leftover.exists());
    }

    @Test
    public void onlyTheLeftoversOfItsPackageAreCleared() throws Exception {
        File leftover = write(new File(root, "Android/data/com.gone.app/files/a.bin"));
        // A leftover of a second removed package, in the obb folder, shows that clearing stops at
        // the named package.
        File other = write(new File(root, "Android/obb/com.other.gone/b.obb"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JunkScanActivity.class)
                .putExtra(JunkScanActivity.EXTRA_TEXT, "com.gone.app");
        runToResult(intent);
        assertFalse(leftover.exists());
        assertTrue(other.exists());
    }
}
