/*
 * Tests of MainActivity's update prompt, exit dialog and home tiles. Each test first clears the
 * cached UpdateConfigHolder.config, so the update config is parsed from the JSON that test writes
 * to PreferenceStore under "app_update_config". The start helper launches the screen through
 * createIntent and idles the main looper for one second, so prompts posted during start-up are
 * showing before the assertions run.
 */
package com.ralrobex.expert.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;


import com.ralrobex.expert.app.dialog.ConfirmDialog2;
import com.ralrobex.expert.app.dialog.ExitDialog;
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity;
import com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import prefs.PreferenceStore;
import remote.UpdateConfigHolder;

/** The main screen's remote update prompt and its interval. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void grantNotifications() {
        UpdateConfigHolder.config = null; // read again from the prefs each test stores
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Each call builds a new activity; calling it twice in one test simulates a second launch
     * while stored preferences persist.
     */
    private static MainActivity start() {
        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void aNewerVersionInTheUpdateConfigShowsTheUpdatePrompt() {
        // version_code 2 with update_enable true and force_update false should give the optional
        // update prompt, a ConfirmDialog2, on the first start.
        PreferenceStore.putString("app_update_config",
                "{\"update_enable\":true,\"force_update\":false,\"version_code\":2,\"popup_interval_time\":60}", null);
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUpdatePromptWaitsForItsIntervalBeforeShowingAgain() {
        // With a popup interval of 3600, the second start in the same test falls well inside the
        // interval, so no prompt is expected.
        PreferenceStore.putString("app_update_config",
                "{\"update_enable\":true,\"force_update\":false,\"version_code\":2,\"popup_interval_time\":3600}", null);
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        // Reset clears the shadow's latest dialog, so the check below sees only what the second
        // start showed; instanceof is false when nothing was shown.
        ShadowDialog.reset();
        start();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
    }

    @Test
    public void backShowsTheExitDialogOnceAPromptIsDueAgain() {
        MainActivity main = start();
        // The prompts' last-use times are read under the (hidden) key the daily report stamps at start:
        // make that stamp older than the prompts' page interval.
        PreferenceStore.putLong("", null, System.currentTimeMillis() - Duration.ofHours(13).toMillis());
        // Because the stamp is 13 hours old, back must open an ExitDialog fragment and leave the
        // activity running instead of finishing it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExitDialog));
    }

    @Test
    public void aTapOnAHomeTileOpensItsFeature() {
        MainActivity main = start();
        // Drop what the main screen started on its own
        shadowOf(main).clearNextStartedActivities();
        VideoCleanActivityTest.layout(main);
        // Stays null if no HomeFragmentScan is attached; if there are several, the last one found
        // is used.
        HomeFragmentScan home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentScan) home = (HomeFragmentScan) f;
        }
        // A finger on the fifth tile's icon
        View icon = home.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ky);
        VideoCleanActivityTest.passClickGuard();
        VideoCleanActivityTest.tap(icon);
        // The grid's keys are hidden, so every tile is the first kind of ShortcutItem.create: the duplicate files
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RepeatFileActivity.class.getName(), next.getComponent().getClassName());
    }
}
