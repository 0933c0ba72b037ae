/*
 * Checks which activity each result card and exit prompt opens from a running MainActivity, and
 * that the two permission entries show dialogs instead of opening anything. Each test builds the
 * main screen and idles its looper so start-up work settles. It then empties the started-activity
 * queue, so next reads only the launch made by the entry under test. The helpers next and dialogs
 * read that queue and the fragment manager.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prompt.CalendarCleanPrompt;
import app.prompt.CallLogCleanPrompt;
import app.prompt.PermissionPrompt;
import app.promo.ResultActionTwo;
import app.shortcut.PermissionPromptAction;
import kotlin.Unit;
import promo.PromoActionB;
import promo.PromoActionC;

/** The other ways into the three screens: result cards and exit prompts; WhatsApp's entries ask for the app when it isn't installed. */
@RunWith(RobolectricTestRunner.class)
public class ScreenEntriesTest {
    /**
     * Pops the oldest started activity. If none was started, getNextStartedActivity returns null
     * and this call throws.
     */
    static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Counts the CommonDialog fragments attached to the main screen, so a test can compare before
     * and after instead of assuming none at the start.
     */
    static int dialogs(MainActivity main) {
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void resultCardsAndExitPromptsOpenTheScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();

        // Each entry is clicked with a null view and must start its screen at once; the queue is
        // read right after each click so every launch is matched to its entry.
        new ResultActionTwo(main, "").onClick(null);
        assertEquals(VideoCleanActivity.class.getName(), next(main));
        new PromoActionC(main, "").onClick(null);
        assertEquals(RepeatFileActivity.class.getName(), next(main));
        new PromoActionB(main, "").onClick(null);
        assertEquals(ProfessionalCleanActivity.class.getName(), next(main));
        // The prompts take a Kotlin function returning Unit, written from Java as a lambda that
        // gives Unit.INSTANCE.
        new CallLogCleanPrompt(main).launch(() -> Unit.INSTANCE);
        assertEquals(VideoCleanActivity.class.getName(), next(main));
        new CalendarCleanPrompt(main).launch(() -> Unit.INSTANCE);
        assertEquals(RepeatFileActivity.class.getName(), next(main));
    }

    @Test
    public void whatsAppEntriesAskForTheAppWhenItIsNotInstalled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        int before = dialogs(main);

        new PermissionPromptAction(main).onToggled(true);
        new PermissionPrompt(main).launch(() -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // No activity starts, and each of the two entries adds one dialog, so the count rises by
        // two.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(before + 2, dialogs(main));
    }
}
