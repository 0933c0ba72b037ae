/*
 * Exercises the notification cleaner under Robolectric through its listener service, its guide and
 * permission flow, the cleaner list and the app whitelist. A notification is posted by adding it
 * to the service's shadow and calling the listener. The listener cancels each notification it
 * takes and stores it in the NotificationCache singleton, and the cleaner screen lists that cache.
 * Setup empties the cache and drops the AppListManager instance, since both outlive a single test.
 * The tile leads to the guide until attribution is set, so tests that need the cleaner set it
 * first.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.core.app.NotificationCompat;

import com.ralrobex.expert.app.fc.permission.PermissionGuideActivity;
import com.ralrobex.expert.app.fc.permission.PermissionRequestActivity;
import com.ralrobex.expert.app.fc.service.CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.AppInfo;
import com.ralrobex.expert.lib.utils.AppListManager;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.notification.NotificationCache;
import app.shortcut.BatteryOptimizeAction;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import attribution.AttributionUtils;
import prefs.PreferenceStore;

/** The notification cleaner: its guide, the listener's capture, the cleaner screen and its whitelist. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private Application app;

    @Before
    public void setUp() {
        NotificationCache.Companion.getInstance().getItems().clear();
        // Dropping the singleton keeps an app list loaded in an earlier test from carrying over.
        AppListManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        // Idles a simulated second, so work the main screen posts for that window has run before a
        // tile acts.
        idle(1000);
        return main;
    }

    /** Opens the notification cleaner's tile (the tile titled like the cleaner) from the main screen. */
    private static Intent openTile() {
        MainActivity main = startMain();
        new BatteryOptimizeAction(main).onToggled(true);
        return shadowOf(main).getNextStartedActivity();
    }

    private Notification notification(String ticker, long when, int flags) {
        // The action open.<ticker> lets a test find the intent a tap sends. The request code is
        // taken from when.
        PendingIntent open = PendingIntent.getActivity(app, (int) when,
                new Intent("open." + ticker), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new NotificationCompat.Builder(app, "test").setSmallIcon(R.mipmap.a5)
                .setTicker(ticker).setWhen(when).setContentIntent(open).build();
        // Ongoing or no-clear flags are ORed in after build, keeping the builder's own flags.
        n.flags |= flags;
        return n;
    }

    /** Posts the notification as the system would, and waits until the listener has handled it. */
    private static void post(CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service, String pkg, int id,
                             Notification notification) throws Exception {
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        shadow.addActiveNotification(pkg, id, notification);
        // The listener gets null, so the test relies on it reading the shadow's active list rather
        // than the argument.
        service.onNotificationPosted(null);
        // An empty task submitted after the post is awaited. If the executor runs tasks in order,
        // the listener's queued work is then done. The 10 ms idle runs what that work posted to
        // the main thread.
        service.getExecutor().submit(() -> { }).get();
        idle(10);
    }

    /** The cleaner, opened from its tile once the guide was passed. */
    private static NotificationCleanActivity openCleaner() {
        AttributionUtils.setAttributed(true);
        Intent intent = openTile();
        assertEquals(NotificationCleanActivity.class.getName(), intent.getComponent().getClassName());
        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class, intent).setup().get();
        idle(100);
        return cleaner;
    }

    private static List<String> rows(NotificationCleanActivity cleaner) {
        // The RecyclerView has no children until it is measured and laid out. A fixed 1080 by 1920
        // pass creates the visible rows before they are read.
        RecyclerView list = cleaner.findViewById(R.id.sc);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.l8)).getText().toString());
        }
        return rows;
    }

    /** The next started activity (all screens share one record) with this class name or action; null if none. */
    private Intent next(String classOrAction) {
        Intent intent;
        // Each call drains the shared record up to the first match and drops what it skips. Tests
        // must therefore look for screens in the order they were started.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (classOrAction.equals(intent.getAction())
                    || intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private void grantListenerAccess() {
        // The listener-access check reads this secure setting, a colon-separated list of flattened
        // component names. Holding only the service's name is enough for the request screen to see
        // access granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.class).flattenToString());
    }

    @Test
    public void theGuideAsksForNotificationAccessAndOpensTheCleanerOnceGranted() throws Exception {
        Intent guideIntent = openTile();
        assertEquals(FunctionGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        FunctionGuideActivity guide = Robolectric.buildActivity(FunctionGuideActivity.class, guideIntent).setup().get();
        // The click starts the request screen for a result. Its intent and request code are
        // peeked, not consumed, so the code can be handed back to the guide later.
        guide.findViewById(R.id.dp).performClick();
        Intent request = shadowOf(guide).peekNextStartedActivityForResult().intent;
        int requestCode = shadowOf(guide).peekNextStartedActivityForResult().requestCode;
        assertEquals(PermissionRequestActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(2, request.getIntExtra(PermissionRequestActivity.EXTRA_MODE, 0));

        // The request screen opens the system's listener settings and its hint above them.
        PermissionRequestActivity requestScreen = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        // The settings screen starts at once; the hint starts only after 700 ms of simulated time.
        assertNotNull(next("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        idle(700);
        assertNotNull(next(PermissionGuideActivity.class.getName()));
        grantListenerAccess();
        // The request screen polls the access every second on its own thread.
        for (int i = 0; i < 300 && !requestScreen.isFinishing(); i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(requestScreen).getResultCode());

        // The result is handed to the guide by hand, since the two activities are built apart. The
        // guide then marks attribution, starts the cleaner and finishes.
        shadowOf(guide).callOnActivityResult(requestCode, shadowOf(requestScreen).getResultCode(), null);
        assertTrue(AttributionUtils.isAttributed());
        assertNotNull(next(NotificationCleanActivity.class.getName()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void notificationsOfOtherAppsAreCancelledAndListedNewestFirst() throws Exception {
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service =
                Robolectric.setupService(CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.class);
        // The notifications are timed: mail 1000, chat 2000, music 3000 (ongoing) and news 4000.
        post(service, "com.example.mail", 1, notification("mail", 1000, 0));
        post(service, "com.example.chat", 2, notification("chat", 2000, 0));
        post(service, "com.example.music", 3, notification("music", 3000, Notification.FLAG_ONGOING_EVENT));
        // A title given as styled text, as messaging apps post it (the title's extra key is hidden: "")
        Notification styled = notification("news", 4000, 0);
        styled.extras.putCharSequence("", new SpannableString("News"));
        post(service, "com.example.news", 4, styled);
        // Only the ongoing music notification stays active; the other three are cancelled once
        // taken.
        assertEquals(1, service.getActiveNotifications().length);

        NotificationCleanActivity cleaner = openCleaner();
        // Rows run by when descending (4000, 2000, 1000) and show the ticker, so the styled title
        // News does not replace news.
        assertEquals(Arrays.asList("news", "chat", "mail"), rows(cleaner));
    }

    @Test
    public void cleanAllEmptiesTheListAndTheCacheAndShowsTheResult() throws Exception {
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service =
                Robolectric.setupService(CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.class);
        post(service, "com.example.mail", 1, notification("mail", 1000, 0));
        NotificationCleanActivity cleaner = openCleaner();

        cleaner.findViewById(R.id.dq).performClick();
        // Robolectric reports every window as not shown, which holds Lottie's start until its drawable is shown.
        ((LottieAnimationView) cleaner.findViewById(R.id.ma)).getDrawable().setVisible(true, false);
        // Up to 100 rounds of 100 ms looper time let the animation and the clean run until the
        // screen finishes.
        for (int i = 0; i < 100 && !cleaner.isFinishing(); i++) {
            idle(100);
            Thread.sleep(5);
        }
        // Cleaning empties both the shared cache and the list, and starts the result screen.
        assertTrue(NotificationCache.Companion.getInstance().getItems().isEmpty());
        assertTrue(rows(cleaner).isEmpty());
        assertNotNull(next(ResultActivity.class.getName()));
    }

    @Test
    public void tappingACapturedNotificationSendsItsIntent() throws Exception {
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service =
                Robolectric.setupService(CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.class);
        post(service, "com.example.chat", 2, notification("chat", 2000, 0));
        NotificationCleanActivity cleaner = openCleaner();
        RecyclerView list = cleaner.findViewById(R.id.sc);
        // Called only for its layout pass, so the list has a child to click.
        rows(cleaner);

        // Tapping the row sends its PendingIntent, whose intent has the action open.chat. The tap
        // also takes the item out of the cache.
        list.getChildAt(0).performClick();
        assertNotNull(next("open.chat"));
        assertTrue(NotificationCache.Companion.getInstance().getItems().isEmpty());
    }

    @Test
    public void theWhitelistStoresAnAppAndTheSwitchOffClearsTheCacheAndStopsCapture() throws Exception {
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Main");
        // Chat is registered with a launcher filter so the whitelist screen lists it, and the
        // assertion below expects it in row 0.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, launcher);
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service =
                Robolectric.setupService(CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.class);
        post(service, "com.example.chat", 2, notification("chat", 2000, 0));
        NotificationCleanActivity cleaner = openCleaner();

        // The menu item opens the whitelist screen, which is then found in the shared record.
        shadowOf(cleaner).clickMenuItem(R.id.b9);
        AccessListActivity access = Robolectric.buildActivity(AccessListActivity.class,
                next(AccessListActivity.class.getName())).setup().get();
        RecyclerView apps = access.findViewById(R.id.si);
        // The app list fills in the background. Up to 200 rounds of 10 ms looper time and 5 ms
        // sleep wait for the first row.
        for (int i = 0; i < 200 && apps.getAdapter().getItemCount() == 0; i++) {
            idle(10);
            Thread.sleep(5);
        }
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        View box = apps.getChildAt(0).findViewById(R.id.l3);
        // The box's tag holds the AppInfo, which ties the clicked box to its package.
        assertEquals("com.example.chat", ((AppInfo) box.getTag()).packageName);
        box.performClick();
        assertTrue(PreferenceStore.getString("key_user_notification_whit_list", null).endsWith("#com.example.chat"));

        // The switch turns capture off and empties the cache. A notification posted afterwards
        // stays active, since nothing cancels it.
        access.findViewById(R.id.m3).performClick();
        assertFalse(AttributionUtils.isEnabled());
        assertTrue(NotificationCache.Companion.getInstance().getItems().isEmpty());
        post(service, "com.example.mail", 1, notification("mail", 3000, 0));
        assertEquals(1, service.getActiveNotifications().length);
    }

    @Test
    public void theListenerTakesOnlyClearableNotificationsWithTextOfOtherAppsAndEachOnce() throws Exception {
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service =
                Robolectric.setupService(CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA.class);
        // These are four notifications the listener must skip: ongoing, no-clear, one from this
        // app's own package, and one with neither ticker nor title.
        post(service, "com.example.music", 3, notification("music", 3000, Notification.FLAG_ONGOING_EVENT));
        post(service, "com.example.sync", 4, notification("sync", 3000, Notification.FLAG_NO_CLEAR));
        post(service, app.getPackageName(), 5, notification("own", 3000, 0));
        post(service, "com.example.silent", 6, notification(null, 3000, 0));
        // All four stay active and none reaches the cache.
        assertEquals(4, service.getActiveNotifications().length);
        assertTrue(NotificationCache.Companion.getInstance().getItems().isEmpty());

        post(service, "com.example.mail", 1, notification("mail", 1000, 0));
        // The same mail is posted twice. It is cancelled each time, since the active count stays
        // 4, but the cache keeps a single entry.
        post(service, "com.example.mail", 1, notification("mail", 1000, 0));
        assertEquals(4, service.getActiveNotifications().length);
        assertEquals(1, NotificationCache.Companion.getInstance().getItems().size());
    }
}
