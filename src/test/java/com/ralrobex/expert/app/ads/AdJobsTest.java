/*
 * Robolectric tests that drive the app's ad layer from real screens, using the test hooks of the
 * ad, consent, attribution and analytics libraries to set fill, the paid value, consent and
 * attribution. serve puts the remote config in place as defaults, and every load goes through the
 * one manager that AdPolicy.getAdManager() returns. Much of this state is static and outlives a
 * test. For that reason setUp clears the activity registry, and tearDown resets each hook, static
 * field and the report scheduler's queue, then drains the cached ads. A new test that sets another
 * global value has to reset it there too.
 */
package com.ralrobex.expert.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.applovin.sdk.AppLovinSdk;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustAttribution;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jallazo.AdScene;
import com.jallazo.AdType;
import com.jallazo.item.BannerShower;
import com.jallazo.item.NativeAdItem;
import com.jallazo.provider.AdRequest2;
import com.jallazo.provider.AdResult;
import com.jallazo.provider.AdsProvider;
import com.ralrobex.expert.app.SplashActivity;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.app.push.AdClickPush;
import com.ralrobex.expert.lib.AdConstants;
import com.ralrobex.expert.lib.utils.ActivityState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.stats2.ReportScheduler;
import app.stats2.Stats;
import attribution.AttributionUtils;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import prefs.PreferenceStore;
import remote.UpdateConfigHolder;

/** The ad layer's jobs from the app's start: consent and open ad, an ad shown with its revenue, remote config, attribution, event reports. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Remote config with a single AdMob unit, "unit-1", in the default priority list; the revenue
     * test expects this id on the tracked revenue.
     */
    private static final String ONE_ADMOB_UNIT = "{\"ad_priority\":[{\"source\":\"AdMob\",\"id\":\"unit-1\"}]}";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so code that checks the notification permission finds it held in every
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Screens of earlier tests are never destroyed; the splash would take them for a running app.
        ActivityState.activityRefs.clear();
    }

    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
        AppLovinSdk.setTestFill(false);
        MobileAds.setTestPaidValue(null);
        UserMessagingPlatform.setTestConsentRequired(false);
        AdConstants.countryCode = Locale.getDefault().getCountry();
        // Resets the served config so that ad units served by one test don't reach the next.
        serve("");
        UpdateConfigHolder.config = null;
        // Zero lies far outside any show interval, so an ad shown in one test doesn't hold back
        // the first ad of the next.
        AdTimer.timestamp = 0;
        Stats.baseUrl = "";
        // Drops queued report tasks, because the report test counts the queue.
        ReportScheduler.getInstance().tasks.clear();
        // Leaves no cached ad behind for the next test.
        for (AdType type : AdType.values()) {
            AdScene scene = new AdScene("", type);
            AdRequest2 request = new AdRequest2(app, scene, scene, false, 0, Collections.emptyMap());
            // Each Success takes one cached ad of that type, and the loop stops at the first
            // result that isn't a Success, which leaves every type's cache empty.
            while (AdPolicy.getAdManager().loadAd(request) instanceof AdResult.Success) { }
        }
    }

    /** What the remote config serves under the key the app reads ("": its keys are hidden). */
    private static void serve(String json) {
        // FirebaseRemoteConfig returns the default for a key that has no fetched value, so setting
        // defaults is how these tests choose what the app reads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("", json));
    }

    /**
     * Advances the main looper's clock by the given seconds and runs the delayed messages that
     * fall due, such as the splash's timeouts.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The launcher's splash, past its privacy agreement. */
    private SplashActivity startSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title click is the step that moves past the agreement; the tests read the splash's
        // next screen only after it.
        splash.binding.title.performClick();
        return splash;
    }

    /**
     * Depth-first search of the view tree: it returns true as soon as the view or any descendant
     * is an instance of type, and false once every branch is exhausted.
     */
    private static boolean contains(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), type)) return true;
            }
        }
        return false;
    }

    private static int cached(AdType type) {
        // Number of ads of the given type that the shared manager holds cached, read through the
        // provider's companion.
        return AdsProvider.Companion.getCachedCount(AdPolicy.getAdManager(), type);
    }

    @Test
    public void splashAsksConsentInTheEeaAndGoesOnAtTheOpenAdTimeoutWithoutFill() {
        // "DE" places the device in the EEA for the consent check; tearDown puts the country back
        // to the locale's.
        AdConstants.countryCode = "DE";
        UserMessagingPlatform.setTestConsentRequired(true);
        serve(ONE_ADMOB_UNIT);
        SplashActivity splash = startSplash();
        // Ten seconds is past the 6 s ad wait, so the splash has already started its next screen
        // by the time of the assertions.
        idleFor(10);
        // The consent form was shown and answered, so ads may be requested.
        assertTrue(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
        // The open ad is allowed, so the splash waits its ad duration (6 s by default) for it.
        assertEquals(6000, splash.getLoadingDurationMillis());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Without fill no open ad was cached, so the splash moved on when its wait ran out, not
        // after showing an ad.
        assertEquals(0, cached(AdType.Open));
    }

    @Test
    public void consentIsNotAskedOutsideTheEeaNorWithoutNetwork() {
        UserMessagingPlatform.setTestConsentRequired(true);
        // Consent is still flagged as required, but with a US country no form is shown, so ads
        // can't be requested, yet the splash still goes on to MainActivity.
        AdConstants.countryCode = "US";
        SplashActivity splash = startSplash();
        idleFor(10);
        assertFalse(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        AdConstants.countryCode = "DE";
        // A null active network makes the device offline, and then even a DE country gets no
        // consent form.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        startSplash();
        idleFor(10);
        assertFalse(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
    }

    @Test
    public void resultScreenShowsTheCachedInterstitialAndItsRevenueReachesAdjust() {
        serve(ONE_ADMOB_UNIT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "")).setup().get();
        // Lets the main screen's start-up work run before the result screen is launched from it.
        idleFor(1);
        // With no fill the result screen goes on without an ad.
        ResultActivity.Launcher.start(main, "", "");
        ResultActivity noAd = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // insertAdShown records whether the result screen showed its interstitial; with no fill it
        // stays false, and the screen stays open.
        assertFalse(noAd.insertAdShown);
        assertFalse(noAd.isFinishing());

        MobileAds.setTestFill(true);
        // 1,500,000 micros of USD, which the assertions below expect as revenue 1.5 (1,500,000 /
        // 1,000,000).
        MobileAds.setTestPaidValue(new AdValue(1_500_000L, "USD"));
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With fill on, the rebuilt main screen preloaded one interstitial, which the result
        // screen then takes.
        assertEquals(1, cached(AdType.Interstitial));
        // Cleared so that the log check below sees only the messages from showing this ad.
        ShadowLog.clear();
        ResultActivity.Launcher.start(main, "", "");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.insertAdShown);
        // Showing the ad stamped AdTimer, so the next show interval now counts from this moment.
        assertTrue(AdTimer.timestamp > 0);
        // The revenue event is the last entry Adjust tracked, so any event tracked after the show
        // would break this lookup.
        AdjustAdRevenue revenue = (AdjustAdRevenue) Adjust.tracked.get(Adjust.tracked.size() - 1);
        assertEquals(1.5, revenue.revenue, 1e-9);
        assertEquals("USD", revenue.currency);
        assertEquals("unit-1", revenue.adRevenueUnit);
        assertTrue(ShadowLog.getLogsForTag("AdsProvider").stream()
                .anyMatch(log -> log.msg.startsWith("onAdPaid") && log.msg.contains("revenue=1500000")));
        // The list below takes the cached native ad into its ad card.
        idleFor(3);
        assertTrue(contains(result.getWindow().getDecorView(), NativeAdView.class));
    }

    /** Loads an ad for the scene from the served units and shows it in a new container. */
    private FrameLayout show(AdScene scene) {
        AdRequest2 request = new AdRequest2(app, scene, scene, true, 0, Collections.emptyMap());
        // The preload finishes on the main looper, so the idle that follows lets it complete
        // before requestAd reads the cache.
        AdPolicy.getAdManager().getProvider().preload(request);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = new FrameLayout(app);
        // The cast fails at once if the policy refused the ad, so the helper needs a scene that is
        // free to show.
        Object ad = ((AdResult.Success<?>) AdPolicy.requestAd(request)).getValue();
        // Banners and native ads show through different types, and any other result fails the
        // NativeAdItem cast.
        if (ad instanceof BannerShower) ((BannerShower) ad).show(container, scene);
        else ((NativeAdItem) ad).show(container, scene);
        return container;
    }

    /** The push waits a minute before it is sent; the wait is what the click leaves behind. */
    private static void assertClickSchedulesThePush(Runnable click) {
        // The push scope's job is the parent of each scheduled push, so after the click the
        // scheduled push is its child.
        Job pushes = JobKt.getJob(AdClickPush.INSTANCE.getScope().getCoroutineContext());
        click.run();
        // single throws unless the job has exactly one child, so a click that schedules no push,
        // or two pushes, fails here.
        Job scheduled = SequencesKt.single(pushes.getChildren());
        assertTrue(scheduled.isActive());
        // Cancelled so that the pending push doesn't fire during later tests and the next call
        // again finds a single child.
        scheduled.cancel(null);
    }

    @Test
    public void aClickOnAShownBannerOrMaxNativeAdSchedulesTheAdClickPush() {
        serve(ONE_ADMOB_UNIT);
        MobileAds.setTestFill(true);
        FrameLayout banner = show(AdPlacements.bannerPlacement1);
        // Calls the banner's listener directly, as the ad library would on a real click.
        assertClickSchedulesThePush(() -> ((AdView) banner.getChildAt(0)).getAdListener().onAdClicked());

        // Switches the served unit to a Max source, so the native placement below loads through
        // AppLovin.
        serve("{\"ad_priority\":[{\"source\":\"Max\",\"id\":\"unit-m\"}]}");
        AppLovinSdk.setTestFill(true);
        FrameLayout nativeAd = show(AdPlacements.nativePlacement1);
        assertClickSchedulesThePush(() -> nativeAd.getChildAt(0).performClick());
    }

    @Test
    public void remoteConfigFetchedAtStartSetsTheSplashAdDurationAndTheUpdateConfig() {
        // The nested object holds the splash duration under a hidden key together with the update
        // fields; the 9 is read back as seconds, and the splash turns it into 9 × 1000 = 9000 ms.
        serve("{\"\":{\"\":9,\"update_enable\":true,\"force_update\":true,\"version_code\":99}}");
        SplashActivity splash = startSplash();
        idleFor(1);
        assertEquals(9, PreferenceStore.getInt(6, "key_splash_ad_loading_duration", null));
        assertEquals(9000, splash.getLoadingDurationMillis());
        // What MainActivity reads for its update prompt. (It can't start after this config: the global part
        // writes an int under the hidden key "" that MainActivity reads as its daily-report time, a long.)
        assertTrue(UpdateConfigHolder.config.updateEnable);
        assertEquals(99, UpdateConfigHolder.config.versionCode);
        // The update config is also kept as JSON under app_update_config, so it outlives the
        // in-memory holder.
        assertTrue(PreferenceStore.getString("app_update_config", null).contains("\"version_code\":99"));
    }

    @Test
    public void attributionPicksTheOrganicOrThePaidUnits() {
        serve("{\"ad_priority\":[{\"source\":\"AdMob\",\"id\":\"any\"}],"
                + "\"ad_priority_organic\":[{\"source\":\"AdMob\",\"id\":\"organic\"}],"
                + "\"ad_priority_media\":[{\"source\":\"Max\",\"id\":\"paid\"}]}");
        AdScene scene = AdPlacements.interstitialPlacement3;
        // Before any attribution is known, the scene takes its units from ad_priority.
        assertEquals("any", AdPolicy.INSTANCE.unitIds(scene).get(0).getId());
        AdjustAttribution attribution = new AdjustAttribution();
        // "Organic" selects ad_priority_organic, and any other network name selects
        // ad_priority_media.
        attribution.network = "Organic";
        Adjust.setTestAttribution(attribution);
        // The attribution update is delivered on the main looper, so it has to be drained before
        // AttributionUtils reports the new value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Organic", AttributionUtils.getAttribution());
        assertEquals("organic", AdPolicy.INSTANCE.unitIds(scene).get(0).getId());
        attribution.network = "Some Network";
        Adjust.setTestAttribution(attribution);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Some Network", AttributionUtils.getAttribution());
        assertEquals("paid", AdPolicy.INSTANCE.unitIds(scene).get(0).getId());
    }

    @Test
    public void aReportGoesToTheSchedulerAndTheAllowListedOnesToAnalytics() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        // Loopback server on a free port (port 0) that records each query string and answers 200
        // with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/r", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // With no report address the report stays with the scheduler.
            Stats.getInstance().reportWithExtra("ad_impression", "show", "interstitial");
            // "ad_impression" is on the analytics allow list, so it reaches FirebaseAnalytics as
            // well as the scheduler.
            assertTrue(FirebaseAnalytics.getInstance(app).events.contains("ad_impression"));
            assertEquals(1, ReportScheduler.getInstance().tasks.size());
            // Waiting on an empty task gives the executor the chance to run whatever was queued
            // before it; the count stays at 1 because no report address is set.
            ReportScheduler.getInstance().executor.submit(() -> { }).get();
            assertEquals(1, ReportScheduler.getInstance().tasks.size());

            ReportScheduler.getInstance().tasks.clear();
            // Points Stats at the local server's /r path, so the report is really sent.
            Stats.baseUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/r";
            Stats.getInstance().report("scan", "start");
            // "scan" is not on the allow list, so it goes only to the report address.
            assertFalse(FirebaseAnalytics.getInstance(app).events.contains("scan"));
            ReportScheduler.getInstance().executor.submit(() -> { }).get();
            // The DES key is a hidden string (""), so the report's encrypted query is empty.
            assertEquals(Collections.singletonList("data="), queries);
            // Once the report has been sent, it leaves the scheduler's queue.
            assertTrue(ReportScheduler.getInstance().tasks.isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
