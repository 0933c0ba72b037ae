/*
 * Robolectric tests of PermissionRequestActivity. A feature screen starts it for a result with
 * request code 1011; it opens a system settings page and, 600 ms later, starts
 * PermissionGuideActivity with a hint. It then finishes with RESULT_OK once access is granted, or
 * with RESULT_CANCELED when the user comes back without granting. All-files access is switched
 * through the shadow AppOpsManager.
 */
package com.ralrobex.expert.app.fc.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.ralrobex.expert.app.fc.ui.JunkCleanActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** The access requests a feature screen starts: the system page, the hint over it, and the answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the mode of the manage-external-storage op for this app's uid and package, which is
     * what the all-files-access check reads.
     */
    private void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** The request as a feature screen starts it on Android 11 and later. */
    private Intent requestFromAFeatureScreen() {
        // the app's uid names its package, as the all-files-access check looks it up
        ShadowEnvironment.addExternalDir("emulated");
        // With the op ignored, the feature screen finds no access and starts the request.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        JunkCleanActivity screen = Robolectric.buildActivity(JunkCleanActivity.class,
                JunkCleanActivity.Launcher.createIntent(app, "")).setup().get();
        screen.requestPermissions();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The feature screen uses 1011 as its request code, and the assertion pins it.
        assertEquals(1011, request.requestCode);
        return request.intent;
    }

    /** The hint screen the request starts after 600 ms, opened: it shows the given hint. */
    private void opensTheHint(PermissionRequestActivity request, int hint) {
        // Advances the looper 600 ms, to the moment the hint screen is due to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class,
                shadowOf(request).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(hint), guide.binding.titleView.getText().toString());
    }

    @Test
    public void grantingAllFilesAccessAnswersOk() throws Exception {
        ActivityController<PermissionRequestActivity> controller =
                Robolectric.buildActivity(PermissionRequestActivity.class, requestFromAFeatureScreen()).setup();
        PermissionRequestActivity request = controller.get();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(request).getNextStartedActivity().getAction());
        opensTheHint(request, R.string.storage_permission_hint);

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Up to 100 rounds of 20 ms real sleep and 200 ms of looper time, so the request's own
        // checks can notice the grant and finish.
        for (int i = 0; i < 100 && !request.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(request.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
    }

    @Test
    public void theNotificationAccessRequestOpensItsHintOverTheListenerSettings() {
        // No listener access (unset, the compat library would answer the list an earlier test granted)
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Mode 2 is the mode this test pairs with the notification-listener settings page.
        Intent intent = new Intent(app, PermissionRequestActivity.class).putExtra(PermissionRequestActivity.EXTRA_MODE, 2);
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup().get();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(request).getNextStartedActivity().getAction());
        opensTheHint(request, R.string.notification_permission_hint);
    }

    @Test
    public void comingBackWithoutGrantingAnswersCanceled() {
        ActivityController<PermissionRequestActivity> controller =
                Robolectric.buildActivity(PermissionRequestActivity.class, requestFromAFeatureScreen()).setup();
        // A pause, stop and restart round trip, as a user leaving for settings and coming back
        // without granting would produce.
        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }
}
