package com.ralrobex.expert.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.ralrobex.expert.app.SplashActivity;
import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Pushes of the remote keywords, sent on an event (an ad click) and held back by the push rules. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // The permission notifySafely checks is a hidden name; grant it beside the real one.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, StringDecoder.decode("", ""));
        notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        // What RemoteConfigApplier hands PushConfig from the remote config
        PushConfig.applyRemoteConfig(new JSONObject("{\"push_keywords\":[\"junk\",\"boost\"]}"));
    }

    private Notification posted(String keyword) {
        // Each keyword's push is posted under the id PushCodes gives it, so a repeat replaces the
        // earlier one.
        return notifications.getNotification(PushCodes.lookupCode(keyword));
    }

    @Test
    public void anAdClickPostsAPushThatOpensTheAppOverTheMainScreen() {
        // The app's start hands the ad-click push its sender
        assertSame(PushManager.INSTANCE, AdClickPush.INSTANCE.getSender());
        // The push is read right after send, so posting happens within the call.
        AdClickPush.INSTANCE.getSender().send(PushEvent.AD_CLICK);

        Notification push = posted("junk");
        assertNotNull(push);
        // Tapping it starts the main screen with the splash on top
        Intent[] tap = shadowOf(push.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), tap[0].getComponent().getClassName());
        // The first intent is the bottom of the back stack and the last is the one shown on top.
        assertEquals(SplashActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
        assertTrue(shadowOf(push.deleteIntent).isBroadcastIntent());
    }

    @Test
    public void pushesWaitForTheirIntervalTheSwitchAndTheNotificationPermission() {
        // Two events post both keywords, one per call.
        assertTrue(PushManager.processPending(PushEvent.AD_CLICK));
        assertTrue(PushManager.processPending(PushEvent.AD_CLICK));
        assertNotNull(posted("junk"));
        assertNotNull(posted("boost"));
        // Both keywords were shown within the interval
        assertFalse(PushManager.processPending(PushEvent.AD_CLICK));

        // Once the interval has passed, the first keyword may come again, unless push is switched off or blocked
        PushPrefs.prefs().edit().putLong("push_last_shown" + "junk", System.currentTimeMillis() - 9 * 3_600_000L).commit();
        // Nine hours back puts junk past its interval, while boost, shown just now, is still
        // within it.
        PushConfig.getPrefs().edit().putBoolean(StringDecoder.decode("", ""), false).commit();
        assertFalse(PushManager.processPending(PushEvent.AD_CLICK));
        PushConfig.getPrefs().edit().putBoolean(StringDecoder.decode("", ""), true).commit();
        // With the switch back on, notifications blocked for the app still stop the push.
        notifications.setNotificationsEnabled(false);
        assertFalse(PushManager.processPending(PushEvent.AD_CLICK));
        notifications.setNotificationsEnabled(true);
        ((NotificationManager) app.getSystemService(NotificationManager.class)).cancelAll();
        // cancelAll clears the earlier posts, so a null for boost below shows it was not posted
        // again.
        assertTrue(PushManager.processPending(PushEvent.AD_CLICK));
        assertNotNull(posted("junk"));
        assertNull(posted("boost"));
    }
}
