/*
 * Robolectric tests of the photo-compress flow, from the home tile through to the result screen.
 * Each test writes camera JPEGs into the emulated DCIM/Camera folder and records them through a
 * test content provider registered under the "media" authority. It then opens the main activity,
 * toggles PhotoBackupAction to start the compress screen, and drives that screen with clicks.
 * Between steps the main looper is advanced so background work can finish. setUp must run before
 * any photo is written, because it installs the provider that photo() inserts into.
 */
package com.ralrobex.expert.app.fc.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.qihoo.cleandroid.sdk.PhotoEngineTest;
import com.qihoo.cleandroid.sdk.PritaNia;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity;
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
import java.util.Random;

import app.databinding.ActivityPageBinding;
import app.databinding.CheckBoxItemBinding;
import app.shortcut.PhotoBackupAction;
import prefs.PreferenceStore;

/** Photo compress, its preview and its delete-original setting, opened from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCompressScreensTest {
    /**
     * The folder that photo() writes into and that compressedCopy() lists to find the compressed
     * result.
     */
    private final File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    private Application app;

    @Before
    public void setUp() {
        // Kept so photo() can reach the content resolver.
        app = RuntimeEnvironment.getApplication();
        // Robolectric's device has no ANDROID_ID, so the id the Application gave the engine is empty
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // Runs after the ANDROID_ID is written above, so the id handed to the engine is read from
        // that value.
        PritaNia.setUniqueId(DeviceIdHelper.getDeviceId());
        // The provider's rows are shared across tests through a static field, so they are cleared
        // to leave each test with only its own photos.
        PhotoEngineTest.Media.rows.clear();
        // "media" is the MediaStore authority, so the insert on Images.Media.EXTERNAL_CONTENT_URI
        // in photo() reaches this test provider.
        Robolectric.setupContentProvider(PhotoEngineTest.Media.class, "media");
    }

    /** A large camera JPEG of grey noise at full quality, known to the MediaStore. */
    private File largePhoto(String name) throws Exception {
        // 500 px a side of full-quality noise gives a file well above the size the screen offers;
        // the 100 px photo in the last test is not offered.
        return photo(name, 500);
    }

    private File photo(String name, int side) throws Exception {
        // The random generator is seeded by the name's hash, so the same name always yields the
        // same pixels and the same file size.
        Random random = new Random(name.hashCode());
        int[] argb = new int[side * side];
        // Each pixel is opaque grey: multiplying by 0x010101 copies the byte into R, G and B, so
        // g=0x80 gives 0xff808080. Noise compresses poorly, which keeps the JPEG large.
        for (int i = 0; i < argb.length; i++) argb[i] = 0xff000000 | random.nextInt(256) * 0x010101;
        File file = new File(camera, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(argb, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        // Read after the stream is closed, so the recorded size is the final length on disk.
        values.put("_size", file.length());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /**
     * Each tenth moves the looper clock 100 ms and sleeps 50 ms of real time so worker threads can
     * progress; idle(60) is 6 s of looper time.
     */
    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The compress screen as the home tile opens it, past its scan. */
    private static PhotoCompressActivity compressScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        // Toggling the action starts the compress screen; the started intent is then used to build
        // it, so it gets the same extras.
        new PhotoBackupAction(main).onToggled(true);
        PhotoCompressActivity screen = Robolectric.buildActivity(PhotoCompressActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Long enough for the screen's scan to list the photos.
        idle(60);
        return screen;
    }

    private static void compress(PhotoCompressActivity screen) throws Exception {
        ((ActivityPageBinding) screen.binding).toolbarScan.performClick();
        // After the click, the screen is expected to have started ResultActivity once the
        // compression work is done.
        idle(40);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The one compressed copy the folder holds besides the given files. */
    private File compressedCopy(File... others) {
        // Returns the first file not among others. With no arguments, any file matches, so the
        // first test relies on the original having been removed.
        for (File file : camera.listFiles()) {
            if (!java.util.Arrays.asList(others).contains(file)) return file;
        }
        throw new AssertionError("no compressed copy");
    }

    @Test
    public void aLargePhotoIsListedUnderItsDateAndCompressedInPlaceOfTheOriginal() throws Exception {
        File photo = largePhoto("IMG_1.jpg");
        long before = photo.length();
        PhotoCompressActivity screen = compressScreen();
        // The count text shows the single large photo.
        assertEquals("(1)", ((android.widget.TextView) screen.findViewById(R.id.xj)).getText().toString());

        compress(screen);
        // With the default setting, the original is removed once its compressed copy is written.
        assertFalse(photo.exists());
        File copy = compressedCopy();
        assertTrue(copy.length() < before);
        // The width is unchanged, so the smaller file comes from JPEG quality, not from scaling.
        assertEquals(500, BitmapFactory.decodeFile(copy.getPath()).getWidth());
    }

    @Test
    public void aPhotosPreviewShowsItsCompressedSizeAndRatio() throws Exception {
        largePhoto("IMG_2.jpg");
        PhotoCompressActivity screen = compressScreen();
        ((android.view.View) screen.findViewById(R.id.e_).getParent()).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        PhotoCompressPreviewActivity preview = Robolectric.buildActivity(PhotoCompressPreviewActivity.class, intent).setup().get();
        idle(20);
        String ratio = preview.binding.savedRatioText.getText().toString();
        // The saved ratio is a percentage from 1 to 99, with no leading zero.
        assertTrue(ratio, ratio.matches("[1-9][0-9]?%"));
        assertTrue(preview.binding.compressedSizeText.getText().toString().matches("nr \\d.*B"));
    }

    @Test
    public void switchingDeleteOriginalOffInTheSettingKeepsTheOriginalWhenCompressing() throws Exception {
        File photo = largePhoto("IMG_3.jpg");
        PhotoCompressActivity screen = compressScreen();
        // This menu item opens the setting screen. That screen is the fc.ui.photo class, distinct
        // from the imported compress screen.
        shadowOf(screen).clickMenuItem(R.id.b9);
        com.ralrobex.expert.app.fc.ui.photo.PhotoCompressActivity setting = Robolectric.buildActivity(
                com.ralrobex.expert.app.fc.ui.photo.PhotoCompressActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        CheckBoxItemBinding binding = (CheckBoxItemBinding) setting.binding;
        assertTrue(binding.checkBox.isChecked());
        binding.checkBox.performClick();
        assertFalse(binding.checkBox.isChecked());
        // With a default of true, this reads false only if unticking wrote the key.
        assertFalse(PreferenceStore.getBoolean("key_photo_compress_delete_origin", "__global_config__", true));

        compress(screen);
        assertTrue(photo.exists());
        // The copy sits beside the kept original and is smaller than it.
        assertTrue(compressedCopy(photo).length() < photo.length());
    }

    /**
     * Only JPEG/PNG photos of 100 KB or more are offered, one group a day; the button sums half
     * the size of each selected photo and follows the selection.
     */
    @Test
    public void onlyLargePhotosAreOfferedGroupedByDayAndTheButtonSumsTheSelection() throws Exception {
        File today = photo("IMG_4.jpg", 500);
        File older = photo("IMG_5.jpg", 700);
        // Three days back (3 × 86,400,000 ms) puts this photo in its own day group.
        older.setLastModified(System.currentTimeMillis() - 3 * 86_400_000L);
        // At 100 px a side, the file is too small to be offered.
        photo("IMG_6.jpg", 100);
        File gif = new File(camera, "IMG_7.gif");
        // Same JPEG bytes as today's photo, excluded only by its .gif name.
        java.nio.file.Files.copy(today.toPath(), gif.toPath());
        PhotoCompressActivity screen = compressScreen();
        ActivityPageBinding binding = (ActivityPageBinding) screen.binding;
        java.util.List<String> days = new java.util.ArrayList<>();
        for (int i = 0; i < binding.tagView.getChildCount(); i++) {
            android.widget.TextView day = binding.tagView.getChildAt(i).findViewById(R.id.xh);
            if (day != null) days.add(day.getText().toString());
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        // The groups run newest day first.
        assertEquals(java.util.List.of(format.format(today.lastModified()), format.format(older.lastModified())), days);
        // Each size is halved before summing, with integer division per file; for example, 301 and
        // 500 bytes give 150 + 250 = 400.
        String both = com.qihoo.cleandroid.sdk.utils.FormatUtils.formatTrashSize(today.length() / 2 + older.length() / 2);
        assertEquals("oo " + both, binding.toolbarScan.getText().toString());

        ((android.widget.CheckBox) screen.findViewById(R.id.e_)).performClick();
        assertEquals("oo " + com.qihoo.cleandroid.sdk.utils.FormatUtils.formatTrashSize(older.length() / 2),
                binding.toolbarScan.getText().toString());
        assertTrue(binding.toolbarScan.isEnabled());
    }
}
