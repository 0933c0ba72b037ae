/*
 * Starts the app from its launcher intent, accepts the privacy agreement on the splash screen,
 * then follows the intent the splash starts into MainActivity. There it checks the two tabs and
 * switches to the second, capturing a PNG through Screens at each stage.
 * ActivityState.activityRefs is static, so it is cleared before each test.
 */
package com.ralrobex.expert.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.ActivityState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The app's start from its launcher: the splash screen, then the main screen with its two tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Before
    public void forgetActivitiesOfEarlierTests() {
        ActivityState.activityRefs.clear();
    }

    @Test
    public void launcherReachesMainScreenWithBothTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notification permission is granted before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);

        // setup runs create, start and resume, and idle then runs the main-thread work they
        // posted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.capture(splash, "1-splash-policy");
        // The privacy agreement waits for its button: a finger at its centre.
        VideoCleanActivityTest.tap(splash.binding.title);
        // Advances the looper clock ten seconds, so work the splash posted with a delay up to that
        // long gets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The splash must have started MainActivity and be finishing itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the very intent the splash started, so its extras carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, main.binding.viewpager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.binding.bottomNav.getVisibility());
        assertEquals(2, main.binding.bottomNav.getMenu().size());
        Screens.capture(main, "2-main");
        // Selecting the bottom-nav item R.id.bb must move the pager to index 1.
        main.binding.bottomNav.setSelectedItemId(com.ralrobex.expert.ultra.battlefield6.R.id.bb);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        Screens.capture(main, "3-tools");
    }
}
