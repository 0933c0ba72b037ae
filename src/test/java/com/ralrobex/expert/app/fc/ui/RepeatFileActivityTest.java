/*
 * Drives the duplicate-file screen end to end under Robolectric. Six small files are written to
 * external storage with chosen modification times. The main screen's NotificationCleanAction then
 * starts RepeatFileActivity, and the test reads the RepeatFileController behind it. Selection is
 * steered through the footer's divider (select all), a group row's checkbox and the footer's title
 * (clean), whose result dialog confirms the delete. The helpers layout, waitUntil and
 * passClickGuard come from VideoCleanActivityTest, and row comes from
 * ProfessionalCleanActivityTest. The order matters: lay out before finding a row, and pass the
 * click guard before the clean click.
 */
package com.ralrobex.expert.app.fc.ui;

import static com.ralrobex.expert.app.fc.ui.ProfessionalCleanActivityTest.row;
import static com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest.layout;
import static com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.app.main.adapter.DuplicateFileGroup;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clean.ui.RepeatFileController;
import app.databinding.BaseContentBinding;
import app.databinding.ScanResultBaseBinding;
import app.shortcut.NotificationCleanAction;

/** The duplicate-file screen, opened from its tile: copies grouped, all but the newest deleted, the result screen next. */
@RunWith(RobolectricTestRunner.class)
public class RepeatFileActivityTest {
    /**
     * Writes content under external storage and sets its last-modified time, which decides the
     * newest copy of a group. Parent folders are made first so paths such as Download/ and Music/
     * exist. getBytes() uses the default charset, and each text in this test is 13 ASCII bytes.
     */
    static File write(String path, String content, long time) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void duplicateTileKeepsTheNewestCopyOfEachGroup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Group A is three 13-byte copies of first content at 1,000,000, 3,000,000 and 2,000,000
        // ms, so newA is its newest. Group B is two 13-byte copies with newB newest at 5,000,000.
        // The text of single differs in one byte, so it has no duplicate.
        File oldA = write("Download/a.txt", "first content", 1_000_000L);
        File newA = write("Documents/a copy.txt", "first content", 3_000_000L);
        File midA = write("DCIM/a.txt", "first content", 2_000_000L);
        File oldB = write("Download/b.bin", "other content", 1_000_000L);
        File newB = write("Music/b.bin", "other content", 5_000_000L);
        File single = write("Download/c.txt", "first kontent", 1_000_000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Toggling the shortcut on starts the duplicate screen; that started intent is the one
        // used to build the screen.
        new NotificationCleanAction(main).onToggled(true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RepeatFileActivity.class.getName(), intent.getComponent().getClassName());

        RepeatFileActivity screen = Robolectric.buildActivity(RepeatFileActivity.class, intent).setup().get();
        RepeatFileController controller = (RepeatFileController) screen.resourceHolder;
        BaseContentBinding binding = screen.binding;
        // The scan ends asynchronously, so the test polls until the footer is visible before
        // reading the controller's counts.
        waitUntil(() -> binding.footer.container.getVisibility() == android.view.View.VISIBLE);
        assertEquals(2, controller.getGroups().size());
        // The total counts every copy: 3 × 13 + 2 × 13 = 65 bytes. The selected bytes, read
        // through isEnabled(), start at every copy but the newest: oldA and midA (26) plus oldB
        // (13) = 39.
        assertEquals(3L * 13 + 2L * 13, controller.getTotalSize());
        assertEquals(2L * 13 + 13, controller.isEnabled());

        // select-all off and on again: on keeps the newest copy of each group
        binding.footer.divider.performClick();
        // With nothing selected, the footer's primary text is disabled.
        assertEquals(0L, controller.isEnabled());
        assertFalse(binding.footer.primaryText.isEnabled());
        binding.footer.divider.performClick();
        assertEquals(2L * 13 + 13, controller.isEnabled());
        // a group's check chooses all its copies, the newest too, and then none
        DuplicateFileGroup groupB = controller.getGroups().get(1);
        // The rows must be laid out before one can be found in the card, and layout is repeated
        // before the second lookup.
        layout(screen);
        row(binding.footer.card, groupB).findViewById(R.id.checkbox).performClick();
        assertEquals(2L * 13 + 2L * 13, controller.isEnabled());
        layout(screen);
        row(binding.footer.card, groupB).findViewById(R.id.checkbox).performClick();
        assertEquals(2L * 13, controller.isEnabled());
        // Two clicks on the divider, off then on, restore the default pick of 39 bytes whatever
        // was selected before.
        binding.footer.divider.performClick();
        binding.footer.divider.performClick();
        assertEquals(2L * 13 + 13, controller.isEnabled());

        // ClickGuard would ignore the clean click if it came too soon after the earlier clicks.
        VideoCleanActivityTest.passClickGuard();
        binding.footer.title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ScanResultBaseBinding) controller.getResultDialog().getBinding()).secondaryButton.performClick();
        // Only the older copies are deleted; the poll ends once all three are gone.
        waitUntil(() -> !(oldA.exists() || midA.exists() || oldB.exists()));
        // Robolectric's window never turns visible and it stops an endless animation after two rounds;
        // on a device the clean overlay's animation is showing and still looping when the clear ends
        binding.header.animationView.getDrawable().setVisible(true, false);
        // The wait below relies on the screen finishing after this animation, then opening the
        // result screen.
        binding.header.animationView.playAnimation();
        waitUntil(screen::isFinishing);
        assertEquals(ResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The newest copy of each group and the file without a duplicate survive.
        assertTrue(newA.exists() && newB.exists() && single.exists());
    }
}
