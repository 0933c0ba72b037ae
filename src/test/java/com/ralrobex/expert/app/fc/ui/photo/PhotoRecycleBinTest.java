/*
 * Robolectric tests of the photo recycle bin: restoring a binned photo, deleting one for good, and
 * dropping entries older than seven days. Each test writes dark JPEGs into the external "bin"
 * folder and records them as PhotoItem rows in an in-memory Room database. That database is
 * installed as AppDatabase.instance before the bin is opened. The bin is reached through the main
 * activity, PhotoCleanupAction and the similar-photo screen's menu. Shared helpers come from
 * SimilarPhotoScreensTest.
 */
package com.ralrobex.expert.app.fc.ui.photo;

import static com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoScreensTest.dark;
import static com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoScreensTest.idle;
import static com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoScreensTest.press;
import static com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoScreensTest.pressDialog;
import static com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoScreensTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.room.Room;

import com.qihoo.cleandroid.sdk.PritaNia;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.app.stg.db.AppDatabase;
import com.ralrobex.expert.lib.utils.DeviceIdHelper;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ExpandableMenuBinding;
import app.shortcut.PhotoCleanupAction;
import entity.PhotoItem;

/**
 * The photo recycle bin, opened from the similar-photo screen's menu, on photos recorded in its
 * database. The database file is named by hidden folder names, so the test gives the bin an
 * in-memory database of the same schema. The test's application is not debuggable, as a release
 * build's isn't.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoRecycleBinTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;
    private final File bin = new File(Environment.getExternalStorageDirectory(), "bin");
    /**
     * The restore target that each record's originalPath points into; nothing is written here
     * before a restore.
     */
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        PritaNia.setUniqueId(DeviceIdHelper.getDeviceId());
        // Main-thread queries are allowed because binned() and recorded() call the DAO from the
        // test thread. This must be set before openBin().
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // The static is reset so no later test reuses this in-memory database.
        AppDatabase.instance = null;
    }

    /** A photo in the bin, moved there ageDays ago from the camera folder. */
    private File binned(String name, long ageDays) throws Exception {
        // The file is a 320×240 JPEG of uniform grey 8.
        File file = dark(new File(bin, name));
        PhotoItem item = new PhotoItem();
        item.path = file.getPath();
        item.name = name;
        item.originalPath = new File(camera, name).getPath();
        item.size = file.length();
        // The age is backdated from now; for example, 8 days is 691,200,000 ms earlier, past the
        // seven-day cutoff.
        item.time = System.currentTimeMillis() - ageDays * DAY;
        AppDatabase.instance.getRecordDao().insert(item);
        return file;
    }

    /**
     * The record names, in the order the DAO returns them.
     */
    private static List<String> recorded() {
        List<String> names = new ArrayList<>();
        for (PhotoItem item : AppDatabase.instance.getRecordDao().getAll()) names.add(item.name);
        return names;
    }

    /** The bin as the similar-photo screen's menu opens it. */
    private static FC14PhotoRecyclerActivity openBin() throws Exception {
        MainActivity main = SimilarPhotoScreensTest.main();
        new PhotoCleanupAction(main).onToggled(true);
        SimilarPhotoActivity similar = Robolectric.buildActivity(SimilarPhotoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the similar-photo scan finish before the menu is used.
        idle(30);
        shadowOf(similar).clickMenuItem(R.id.b7);
        Intent intent = shadowOf(similar).getNextStartedActivity();
        FC14PhotoRecyclerActivity screen = Robolectric.buildActivity(FC14PhotoRecyclerActivity.class, intent).setup().get();
        idle(20);
        return screen;
    }

    @Test
    public void theBinDropsEntriesOlderThanSevenDaysAndRestoresASelectedPhotoToItsPath() throws Exception {
        File recent = binned("recent.jpg", 0);
        binned("week.jpg", 6);
        binned("old.jpg", 8);
        FC14PhotoRecyclerActivity screen = openBin();
        // Opening the bin removed the 8-day record and kept the 6-day one.
        assertEquals(List.of("recent.jpg", "week.jpg"), recorded());
        assertEquals(2, screen.getScanner().getTotalCount());

        // The first checkbox is recent.jpg's, as the restore checks below show.
        press(screen.findViewById(R.id.e_));
        ((ExpandableMenuBinding) screen.binding).subtitleText.performClick();
        idle(30);
        assertFalse(recent.exists());
        // The restore moved the file back to its recorded original path.
        assertTrue(new File(camera, "recent.jpg").exists());
        assertEquals(List.of("week.jpg"), recorded());
        result(screen);
    }

    @Test
    public void deletingASelectedPhotoInTheBinRemovesItForGood() throws Exception {
        File photo = binned("gone.jpg", 1);
        FC14PhotoRecyclerActivity screen = openBin();

        press(screen.findViewById(R.id.e_));
        ((ExpandableMenuBinding) screen.binding).titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The primary button confirms the permanent delete.
        pressDialog(screen, true);
        idle(30);
        assertFalse(photo.exists());
        // The deleted photo was not restored to its original path.
        assertFalse(new File(camera, "gone.jpg").exists());
        assertTrue(recorded().isEmpty());
        result(screen);
    }
}
