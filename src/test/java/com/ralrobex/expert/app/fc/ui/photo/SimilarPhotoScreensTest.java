package com.ralrobex.expert.app.fc.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrobex.expert.app.filecleaner.ui.photo.SimilarCategoryActivity;

import com.qihoo.cleandroid.sdk.PritaNia;
import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.DeviceIdHelper;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.databinding.ExpandableMenuBinding;
import app.shortcut.CleanShortcut;
import app.shortcut.PhotoCleanupAction;
import app.status.StatusMessage;

/** The similar-photo screens as the home tiles open them, on photos in the emulated DCIM. */
@RunWith(RobolectricTestRunner.class)
public class SimilarPhotoScreensTest {
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    @Before
    public void setUp() {
        // Robolectric's device has no ANDROID_ID, so the id the Application gave the engine is empty
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // This runs after ANDROID_ID is set, so the id handed to the engine is not empty.
        PritaNia.setUniqueId(DeviceIdHelper.getDeviceId());
    }

    static File write(File file, int w, int h, int[] grey) throws Exception {
        int[] argb = new int[w * h];
        // Each grey from 0 to 255 fills all three channels with alpha opaque, e.g. 8 gives
        // 0xff080808. The array must hold w * h values.
        for (int i = 0; i < argb.length; i++) argb[i] = 0xff000000 | grey[i] * 0x010101;
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static File dark(File file) throws Exception {
        int[] grey = new int[320 * 240];
        // A flat grey of 8 out of 255 makes the photo count as dark.
        Arrays.fill(grey, 8);
        return write(file, 320, 240, grey);
    }

    /** Blocks of random grey with sharp edges: neither dark nor blurry. */
    static File sharp(File file, long seed) throws Exception {
        // The seed fixes the blocks, so the photo is the same on every run.
        java.util.Random random = new java.util.Random(seed);
        // Blocks are 16 px, giving 20 columns and 15 rows, with a stride of 21 per row. Greys run
        // from 40 to 219, so no block is near black.
        int[] blocks = new int[21 * 16];
        for (int i = 0; i < blocks.length; i++) blocks[i] = 40 + random.nextInt(180);
        int[] grey = new int[320 * 240];
        // Pixel 5000 lies in row 5000 / 320 / 16 = 0 and column (5000 % 320) / 16 = 12, so it
        // takes blocks[12].
        for (int i = 0; i < grey.length; i++) grey[i] = blocks[(i / 320 / 16) * 21 + (i % 320) / 16];
        return write(file, 320, 240, grey);
    }

    /**
     * Each tenth moves the looper clock 100 ms and sleeps 50 ms of real time, so background work
     * keeps pace.
     */
    static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * The home screen gets one second of looper time before a tile is used.
     */
    static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        return main;
    }

    /** Presses the button of the dialog the screen shows. */
    static void pressDialog(FragmentActivity screen, boolean primary) throws InterruptedException {
        // Every CommonDialog the screen holds gets the press.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                CommonDialog dialog = (CommonDialog) fragment;
                (primary ? dialog.getBinding().primaryButton : dialog.getBinding().secondaryButton).performClick();
            }
        }
        // Work the button starts on another thread is done before the next frame, as for a few photos on a phone
        Thread.sleep(300);
        // This runs what the background work posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(CheckBox box) {
        // The box is marked pressed first, so the click reads as a touch.
        box.setPressed(true);
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static StatusMessage result(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen's message is the serializable extra of the intent that started it.
        return (StatusMessage) next.getSerializableExtra("");
    }

    /** The cleanup tile's mode: the dark photo is listed alone, selected, deleted, and the result shows its size. */
    @Test
    public void theCleanupModeListsTheDarkPhotoAndDeletesItWhenSelected() throws Exception {
        File dark = dark(new File(camera, "dark.jpg"));
        File kept = sharp(new File(camera, "kept.jpg"), 1);
        long size = dark.length();
        MainActivity main = main();
        new CleanShortcut(main).onToggled(true);
        PhotoCleanupActivity screen = Robolectric.buildActivity(PhotoCleanupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(30);
        // Only the dark photo is listed; the sharp one is not.
        assertEquals("1", ((TextView) screen.findViewById(R.id.y2)).getText().toString());

        press(screen.findViewById(R.id.e_));
        screen.findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In this mode's dialog, the secondary button goes on to delete.
        pressDialog(screen, false);
        idle(30);
        assertFalse(dark.exists());
        assertTrue(kept.exists());
        // The result carries the deleted file's size in bytes.
        assertEquals(size, result(screen).getValue());
    }

    /**
     * The similar-photo tile: its screen lists the photos by category, a category opens its screen,
     * a photo there its preview; the selected photo is deleted and the result shows its size.
     */
    @Test
    public void theSimilarPhotoScreenDeletesThePhotoSelectedInItsCategoryAndShowsTheResult() throws Exception {
        File dark = dark(new File(camera, "dark.jpg"));
        File kept = sharp(new File(camera, "kept.jpg"), 1);
        long size = dark.length();
        MainActivity main = main();
        new PhotoCleanupAction(main).onToggled(true);
        SimilarPhotoActivity screen = Robolectric.buildActivity(SimilarPhotoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(30);
        assertEquals("1", ((TextView) screen.findViewById(R.id.y2)).getText().toString());

        ((ViewGroup) screen.findViewById(R.id.rh)).getChildAt(0).performClick();
        // The first category row opens its category screen.
        SimilarCategoryActivity category = Robolectric.buildActivity(SimilarCategoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        idle(5);
        category.findViewById(R.id.lg).performClick();
        SimilarPhotoPreviewActivity preview = Robolectric.buildActivity(SimilarPhotoPreviewActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        // The title gives the photo's position out of the category's total.
        assertEquals("1/1", preview.getTitle().toString());
        // The preview is closed before selecting in the category screen.
        preview.finish();

        press(category.findViewById(R.id.e_));
        ((ExpandableMenuBinding) category.binding).titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the category's dialog, the primary button deletes.
        pressDialog(category, true);
        idle(30);
        assertFalse(dark.exists());
        assertTrue(kept.exists());
        assertEquals(size, result(category).getValue());
        // Deleting from a category also closes the similar-photo screen under it.
        assertTrue(screen.isFinishing());
    }

    /**
     * The mode screen's select-all box selects every listed photo, and the delete button counts the
     * selection as single photos are unticked. (Whether all are selected is read, for every mode, the
     * way the first mode reads it, as the mode keys are hidden; so the box itself is not checked here.)
     */
    @Test
    public void theSelectAllBoxOfAModeSelectsEveryPhotoAndTheDeleteButtonCountsTheSelection() throws Exception {
        dark(new File(camera, "dark1.jpg"));
        // A second folder shows that photos outside the camera folder are listed too.
        dark(new File(Environment.getExternalStorageDirectory(), "Pictures/dark2.jpg"));
        MainActivity main = main();
        new CleanShortcut(main).onToggled(true);
        PhotoCleanupActivity screen = Robolectric.buildActivity(PhotoCleanupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(30);
        TextView delete = screen.findViewById(R.id.delete_btn);
        // The delete button stays hidden while nothing is selected.
        assertEquals(android.view.View.GONE, delete.getVisibility());

        ((CheckBox) screen.findViewById(R.id.el)).performClick();
        idle(12);
        // After select-all the button counts both photos.
        assertEquals("mg 2", delete.getText().toString());
        press(screen.findViewById(R.id.e_));
        idle(12);
        // Unticking one lowers the count to one and changes the button's prefix.
        assertEquals("mf 1", delete.getText().toString());
        assertEquals(android.view.View.VISIBLE, delete.getVisibility());
    }
}
