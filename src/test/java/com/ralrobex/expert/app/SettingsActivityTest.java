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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrobex.expert.app.dialog.FiveStarDialog;
import com.ralrobex.expert.app.dialog.StarRatingBar;
import com.ralrobex.expert.app.fc.ui.AccessListActivity;
import com.ralrobex.expert.app.fc.ui.ShareChooserActivity;
import com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest;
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

import app.databinding.DialogBinding;
import prefs.PreferenceStore;
import remote.UpdateConfigHolder;

/** The settings screen, opened from the home header: the push-bar switch and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;
    private FiveStarDialog rating;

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
        // The empty string is passed as the intent's extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Stays null when no HomeFragmentScan is attached, and the click below then throws.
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
        // With notifications granted, the switch starts on.
        assertTrue(settings.binding.leftPanel.isSelected());

        // The click goes to the icon view, not the panel.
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
        // Blocked before opening, so the switch starts off.
        notifications().setNotificationsEnabled(false);
        SettingsActivity settings = openFromHome();
        assertFalse(settings.binding.leftPanel.isSelected());

        settings.binding.leftPanel.getIconView().performClick();
        // The system page is opened for a result.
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
        // Once notifications are allowed, no system page is opened.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.binding.leftPanel.isSelected());
        assertTrue(PushConfig.applyRemoteFlag());
    }

    @Test
    public void theRowsOpenShareWhiteListAndRating() {
        SettingsActivity settings = openFromHome();
        // The top row opens share and the side row opens the white list.
        settings.binding.topPanel.performClick();
        assertEquals(ShareChooserActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.binding.sidePanel.performClick();
        assertEquals(AccessListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A tap on the first star drawn rates one: the dialog's button opens the share screen
        StarRatingBar stars = openRating(settings);
        // The offset plus half a drawable width is the centre of the first star.
        VideoCleanActivityTest.tap(stars, stars.getOffsetX() + stars.getDrawableWidth() / 2f);
        assertEquals(1, stars.getRating());
        VideoCleanActivityTest.tap(((DialogBinding) rating.getBinding()).messageText);
        assertEquals(ShareChooserActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // A one-star rating does not mark the user as having scored.
        assertFalse(PreferenceStore.getBoolean("user_already_scored", null, false));

        // A tap on the last star (the one the empty art was drawn at last) rates five: the store page
        stars = openRating(settings);
        VideoCleanActivityTest.tap(stars, stars.getEmptyDrawable().getBounds().exactCenterX());
        assertEquals(5, stars.getRating());
        VideoCleanActivityTest.tap(((DialogBinding) rating.getBinding()).messageText);
        // Five stars open the store page for this package and mark the user as having scored.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
        assertTrue(PreferenceStore.getBoolean("user_already_scored", null, false));
    }

    /** The rating row opens the dialog; its window is laid out and drawn once, as a frame would. */
    private StarRatingBar openRating(SettingsActivity settings) {
        settings.binding.bottomPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so a dialog left from an earlier open is not reused; the last FiveStarDialog
        // found wins.
        rating = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof FiveStarDialog) rating = (FiveStarDialog) f;
        }
        assertNotNull(rating);
        // Opening the dialog starts no activity, and the pop also empties the queue of earlier
        // starts.
        assertNull(shadowOf(settings).getNextStartedActivity());
        View root = rating.getDialog().getWindow().getDecorView();
        // 1000 px wide exactly and at most 1500 px tall.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Drawing sets the drawables' bounds, which the star taps read for their positions.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return ((DialogBinding) rating.getBinding()).dialogView;
    }
}
