package com.ralrobex.expert.app.ads

import android.app.Application
import app.analytics.Analytics
import app.analytics.AnalyticsHolder
import app.stats2.AdjustComponent
import app.stats2.Stats
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.jallazo.Ads
import com.jallazo.NoOpAdListener
import com.jallazo.source.admob.AdMobInitListener
import com.jallazo.source.admob.AdMobSource
import com.jallazo.source.max.MaxAdsProvider
import com.jallazo.source.max.MaxSource

/**
 * Starts the ad layer once, from the Application: registers the sources, the policy and the event
 * listener with the provider, starts the ad SDKs, and gives event reporting its analytics and attribution sink.
 */
object AdInit {
    @JvmStatic
    fun init(application: Application) {
        Stats.analytics = Analytics(application)
        AdjustComponent = AnalyticsHolder.instance
        val provider = AdPolicy.providerImpl
        provider.sourceMap["AdMob"] = AdMobSource()
        provider.sourceMap["Max"] = MaxSource()
        provider.adsSettings = Ads.settings
        provider.eventReporter = NoOpAdListener()
        MobileAds.initialize(application, AdMobInitListener())
        AppLovinSdk.getInstance(application).initializeSdk {
            MaxAdsProvider.initializationEvents.complete(Unit)
        }
    }
}
