package com.ralrobex.expert.app.ads

import android.app.Application
import app.analytics.Analytics
import app.analytics.AnalyticsHolder
import app.stats.UsageTracker
import app.stats2.AdjustComponent
import app.stats2.Stats
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.jallazo.AdType
import com.jallazo.Ads
import com.jallazo.provider.AdsProvider
import com.jallazo.source.admob.AdMobInitListener
import com.jallazo.source.admob.AdMobSource
import com.jallazo.source.max.MaxAdsProvider
import com.jallazo.source.max.MaxSource
import com.ralrobex.expert.app.ActionDispatcher
import com.ralrobex.expert.app.StringDecoder

/**
 * Starts the ad layer once, from the Application: registers the sources, the cache size of each ad
 * type, the policy and the event listener with the provider, starts the ad SDKs, and gives event
 * reporting its analytics and attribution sink (the attribution SDK reports the install's network
 * through ActionDispatcher kind 8).
 */
object AdInit {
    @JvmStatic
    fun init(application: Application) {
        // Analytics and the attribution sink are set before any ad source is registered.
        Stats.analytics = Analytics(application)
        AdjustComponent = AnalyticsHolder.instance
        AdjustComponent.init(application, StringDecoder.decode("", ""), ActionDispatcher(8))
        UsageTracker.recordLaunch()
        val provider = AdPolicy.providerImpl
        provider.sourceMap["AdMob"] = AdMobSource()
        provider.sourceMap["Max"] = MaxSource()
        // One ad of each type is kept ready, and taking it loads the next.
        AdType.values().forEach { provider.stateMap[it] = AdsProvider.CacheConfig(1, true) }
        // The policy is set on Ads first, and the provider reads it from there, so both hold the
        // same object.
        Ads.settings = AdPolicy
        provider.adsSettings = Ads.settings
        provider.eventReporter = AdEventReporter
        // The SDKs start only after the provider is wired.
        MobileAds.initialize(application, AdMobInitListener())
        AppLovinSdk.getInstance(application).initializeSdk {
            // initializationEvents completes only from the AppLovin ready callback.
            MaxAdsProvider.initializationEvents.complete(Unit)
        }
    }
}
