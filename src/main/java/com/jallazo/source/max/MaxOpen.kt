package com.jallazo.source.max

import android.app.Activity
import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.AppOpenAdItem
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * Wrapper class for Max app open ads.
 *
 * This class implements the AppOpenAdItem interface and MaxEventHandler,
 * providing a unified API for displaying AppLovin MAX app open ads.
 * It encapsulates the MaxAppOpenAd instance and manages ad display and event handling.
 * The show method can be used to display the app open ad and provide fullscreen completion callbacks.
 */
class MaxOpen(
    ad: MaxAd,
    private val item: MaxAppOpenAd,
    private val eventListener: AdConfig
) : MaxFullscreenItem(ad), AppOpenAdItem, MaxEventHandler {
    override fun getSdkName(): String {
        return "Max"
    }

    override fun getType(): AdType {
        return AdType.Open
    }

    override fun show(activity: Activity, scene: AdScene, dismiss: (Boolean) -> Unit) {
        val c=this.item
        // Listeners are replaced on every show, so callbacks report this call's scene and dismiss
        // callback. They also include the providers added so far.
        c.setListener(EasyFullscreenListener(this, scene, providers,eventListener, dismiss))
        c.setRevenueListener(EasyRevenueListener(this, scene, eventListener))
        // The activity parameter is not passed to showAd here.
        c.showAd()
    }
}
