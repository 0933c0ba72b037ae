package com.jallazo.source.max

import android.app.Activity
import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.InterstitialAdItem
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Wrapper class for Max interstitial ads.
 *
 * This class implements the InterstitialAd interface and MaxEventHandler,
 * providing a unified API for displaying Max interstitial ads.
 * It encapsulates the MaxInterstitialAd instance and manages ad display and event handling.
 * The show method can be used to display the interstitial ad and provide fullscreen completion callbacks.
 */
class MaxInterstitial(ad: MaxAd, private val item: MaxInterstitialAd, private val eventListener: AdConfig
) :
    MaxFullscreenItem(ad), InterstitialAdItem, MaxEventHandler {
    override fun getSdkName(): String {
        return "Max"
    }
    override fun getType(): AdType {
        return AdType.Interstitial
    }

    override fun show(activity: Activity, scene: AdScene, dismiss: (Boolean) -> Unit) {
        val c=this.item
        // Listeners are set on every show, right before showAd. Callbacks therefore use this
        // call's scene and dismiss callback, and the providers added so far.
        c.setListener(EasyFullscreenListener(this,scene, providers,eventListener, dismiss))
        c.setRevenueListener(EasyRevenueListener(this, scene, eventListener))
        // The activity is passed to showAd here, unlike in MaxOpen.
        c.showAd(activity)
    }
}
