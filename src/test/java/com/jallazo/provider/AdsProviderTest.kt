/*
 * Exercises AdsProviderImpl under Robolectric with AdMob and Max sources, a delegate whose answers
 * come from mutable test fields, and a reporter that appends each load start, load failure and
 * poll failure to events as text. Tests flip those fields between preloads. They then compare the
 * event log and the failure codes returned by loadAd, idling the main looper after each call so
 * that posted loads finish first.
 */
package com.jallazo.provider

import android.app.Application
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.jallazo.AdConfig
import com.jallazo.AdDelegate
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.UnitId
import com.jallazo.item.AdItem
import com.jallazo.item.NativeAdItem
import com.jallazo.source.admob.AdMobSource
import com.jallazo.source.max.MaxAdsProvider
import com.jallazo.source.max.MaxSource
import kotlin.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The provider's rules: one cache per ad type, prefetch after a poll, and the failure code of each way a load or poll fails. */
@RunWith(RobolectricTestRunner::class)
class AdsProviderTest {
    /**
     * Kept in call order; assertions compare the whole list, so any extra report fails a test.
     */
    private val events = mutableListOf<String>()
    private val interstitial = AdScene("", AdType.Interstitial)
    /**
     * Read by the delegate at each call, so changing them between preloads changes the next load.
     */
    private var network = true
    private var enabled = true
    private var units = listOf(UnitId("AdMob", "unit-1"))
    private lateinit var app: Application
    private lateinit var provider: AdsProviderImpl

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Lets the ad SDKs the Application started report that they are ready.
        idle()
        provider = AdsProviderImpl()
        provider.sourceMap["AdMob"] = AdMobSource()
        provider.sourceMap["Max"] = MaxSource()
        provider.stateMap[AdType.Interstitial] = AdsProvider.CacheConfig(1, true)
        provider.adsSettings = object : AdDelegate {
            override fun hasNetwork(scene: AdScene, pushSender: AdDelegate.PushSender?) = network
            override fun isEnabled(scene: AdScene, pushSender: AdDelegate.PushSender?) = enabled
            override fun unitIds(scene: AdScene) = units
            override fun getNativeLayout(item: NativeAdItem) = 0
        }
        provider.eventReporter = object : AdConfig {
            override fun onLoadStart(scene: AdScene, unitId: UnitId) {
                events += "start ${unitId.id}"
            }

            override fun onLoadFailed(scene: AdScene, unitId: UnitId, failure: AdResult.Failure, duration: Duration) {
                events += "failed ${unitId.id} ${failure.code}"
            }

            override fun onPollFailed(scene: AdScene, failure: AdResult.Failure) {
                events += "poll failed ${failure.code}"
            }
        }
    }

    @After
    fun tearDown() {
        // Turns test fill off again so a fill set by one test does not carry into the next.
        MobileAds.setTestFill(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun request(scene: AdScene) = AdRequest2(app, scene)

    private fun preload(scene: AdScene) {
        provider.preload(request(scene))
        idle()
    }

    private fun cached() = provider.observeStats().value.countCached(AdType.Interstitial)

    /**
     * The cast throws if the poll succeeds, which fails the test.
     */
    private fun pollCode(scene: AdScene) = (provider.loadAd<AdItem>(request(scene)) as AdResult.Failure).code

    @Test
    fun oneAdIsCachedPerTypeAndTakingItLoadsTheNext() {
        MobileAds.setTestFill(true)
        preload(interstitial)
        assertEquals(1, cached())
        // Full (code 9): a second preload asks no network.
        preload(AdScene("other", AdType.Interstitial))
        // Only one start: the second preload found the cache full and loaded nothing.
        assertEquals(listOf("start unit-1"), events)

        // Any scene of the type takes the cached ad; the poll loads the next one.
        val hit = provider.loadAd<AdItem>(request(AdScene("other", AdType.Interstitial)))
        assertEquals("unit-1", (hit as AdResult.Success).value.unitId)
        idle()
        assertEquals(1, cached())
        // The second start is the refill that the poll triggered, run by idle().
        assertEquals(listOf("start unit-1", "start unit-1"), events)

        MobileAds.setTestFill(false)
        // Takes the refilled ad; its own refill gets no fill, and those events are cleared next,
        // leaving the cache empty.
        provider.loadAd<AdItem>(request(interstitial)) as AdResult.Success
        idle()
        events.clear()
        // A miss (code 4) also loads the next one, which gets no fill (code 7).
        assertEquals(4, pollCode(interstitial))
        idle()
        assertEquals(listOf("poll failed 4", "start unit-1", "failed unit-1 7"), events)
    }

    @Test
    fun eachWayALoadFailsHasItsCode() {
        network = false
        preload(interstitial)
        assertEquals(13, pollCode(interstitial))
        network = true
        enabled = false
        preload(interstitial)
        assertEquals(2, pollCode(interstitial))
        enabled = true
        units = emptyList()
        preload(interstitial)
        // The double space marks a unit id with no text: these failures come before any unit is
        // tried. The empty unit list fails the preload with code 3, and no poll follows it.
        assertEquals(listOf("failed  13", "poll failed 13", "failed  2", "poll failed 2", "failed  3"), events)

        // A network that doesn't answer within the MAX timeout: code 8.
        events.clear()
        units = listOf(UnitId("Max", "max-1"))
        val timeout = MaxAdsProvider.timeout
        // A zero timeout makes the Max load time out at once; finally restores the shared value
        // for later tests.
        MaxAdsProvider.timeout = Duration.ZERO
        try {
            preload(interstitial)
        } finally {
            MaxAdsProvider.timeout = timeout
        }
        assertEquals(listOf("start max-1", "failed max-1 8"), events)
    }
}
