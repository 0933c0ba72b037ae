package com.ralrobex.expert.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.ralrobex.expert.app.dialog.FiveStarDialog;
import com.ralrobex.expert.app.fc.ui.AccessListActivity;
import com.ralrobex.expert.app.fc.ui.ShareChooserActivity;
import com.ralrobex.expert.app.main.HomeFragmentScan;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.app.push.PushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

import remote.UpdateConfigHolder;

/** The settings screen, opened from the home header: the push-bar switch and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;

    @Before
    public void grantNotifications() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void forgetUpdateSettings() {
        // The main screen keeps the update settings it read in a static; the tests after read their own
        UpdateConfigHolder.config = null;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    }

    /** Opens the settings the way the user does: the home screen's header icon. */
    private SettingsActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeFragmentScan home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentScan) home = (HomeFragmentScan) f;
        }
        // Drop what the main screen started on its own
        shadowOf(main).clearNextStartedActivities();
        home.binding.headerView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void theSwitchTurnsThePushBarOffAndOn() {
        SettingsActivity settings = openFromHome();
        assertTrue(settings.binding.leftPanel.isSelected());

        settings.binding.leftPanel.getIconView().performClick();
        assertFalse(settings.binding.leftPanel.isSelected());
        assertFalse(PushConfig.applyRemoteFlag());
        // The resident notification is posted again in the form the switch selects
        assertNotNull(notifications().getNotification(8001));
        assertNull(notifications().getNotification(8002));

        settings.binding.leftPanel.getIconView().performClick();
        assertTrue(PushConfig.applyRemoteFlag());
        assertNotNull(notifications().getNotification(8002));
        assertNull(notifications().getNotification(8001));
    }

    @Test
    public void withNotificationsBlockedTheSwitchAsksForThemFirst() {
        notifications().setNotificationsEnabled(false);
        SettingsActivity settings = openFromHome();
        assertFalse(settings.binding.leftPanel.isSelected());

        settings.binding.leftPanel.getIconView().performClick();
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, asked.getAction());
        assertEquals(app.getPackageName(), asked.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Back from the system page with notifications still off: the switch and its pref stay off
        shadowOf(settings).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertFalse(settings.binding.leftPanel.isSelected());
        assertFalse(PushConfig.applyRemoteFlag());

        // Once notifications are allowed, the switch turns the push bar on itself
        notifications().setNotificationsEnabled(true);
        // Drop the system page opened before
        shadowOf(settings).clearNextStartedActivities();
        settings.binding.leftPanel.getIconView().performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.binding.leftPanel.isSelected());
        assertTrue(PushConfig.applyRemoteFlag());
    }

    @Test
    public void theRowsOpenShareWhiteListAndRating() {
        SettingsActivity settings = openFromHome();
        settings.binding.topPanel.performClick();
        assertEquals(ShareChooserActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.binding.sidePanel.performClick();
        assertEquals(AccessListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.binding.bottomPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean rating = false;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            rating |= f instanceof FiveStarDialog;
        }
        assertTrue(rating);
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
