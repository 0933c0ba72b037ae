/*
 * Robolectric tests of the result screen. Before each test, setUp grants the notification
 * permission and registers a package named com.android.vending. One test clicks the home scan
 * button on a real MainActivity, builds a ResultActivity from the intent that click started,
 * checks its title, list and layout, then checks where back leads. The other opens the result
 * screen repeatedly through show and checks on which opening the rate dialog appears.
 */
package com.ralrobex.expert.app.fc.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrobex.expert.app.main.HomeFragmentScan;
import com.ralrobex.expert.app.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.databinding.LottieScreenBinding2;
import app.databinding.ScrollBaseBinding2;
import app.status.StatusMessage;

/** The result screen every feature ends on: the cleaned size, then the list, and the rate prompt on its turn. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * Robolectric gives each test a fresh application, so the permission and package set up here
     * do not carry from one test to the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Registers a package under the store's name in the shadow package manager, so any lookup
        // of that package while the screen runs finds it installed.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
    }

    /**
     * Builds the launch intent from a StatusMessage with the given size and empty strings, then
     * runs the full create-start-resume lifecycle through setup.
     */
    private ResultActivity show(long size) {
        Intent intent = ResultActivity.Launcher.createIntent(app, StatusMessage.create(size, ""), "", "");
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // idleFor runs every task posted to the main looper with a delay of up to three seconds;
        // work delayed any longer would not run before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return screen;
    }

    @Test
    public void theHomeScanButtonOpensTheJunkResultWithItsListAndBackLeadsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the start button of each HomeFragmentScan found; if none is attached, nothing
        // starts and the intent read below is null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragmentScan) {
                ((ScrollBaseBinding2) ((HomeFragmentScan) fragment).binding).startButton.performClick();
            }
        }
        // the status card stays in its "done" state on the scan tab, so it opens the junk result
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        // Building the screen from the intent MainActivity actually started makes it see exactly
        // the extras the button put in.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LottieScreenBinding2 binding = (LottieScreenBinding2) screen.binding;
        // With no junk found, the cleaned size shown is zero, formatted as "0 B".
        assertEquals("0 B", binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.phoneStatusList.getVisibility());
        assertEquals(View.GONE, binding.hideLayout.getVisibility());

        // Back must both start MainActivity and finish the result screen; both are checked.
        screen.onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRatePromptComesOnTheSixthResultAndTheCountStartsAgain() {
        // The count of openings lasts across these separate activities, so the first five openings
        // in a row must each leave fiveStarDialog null; the message names the failing opening.
        for (int i = 1; i <= 5; i++) {
            assertNull("result " + i, show(100).fiveStarDialog);
        }
        ResultActivity sixth = show(100);
        // isAdded shows the sixth opening's dialog is really attached to the fragment manager, not
        // only created.
        assertTrue(sixth.fiveStarDialog != null && sixth.fiveStarDialog.isAdded());
        // The seventh opening has no prompt again, so the count restarts after the prompt is shown
        // instead of prompting on every later result.
        assertNull(show(100).fiveStarDialog);
    }
}
