/*
 * Wraps an already loaded AdMob banner view so it can be shown in any container and reported to
 * the app's event hooks. `show` clears the container, binds click and revenue listeners to the
 * given scene, reports the impression and then attaches the banner. `onDestroy` releases the view
 * after the inherited cleanup.
 */
package com.jallazo.source.admob

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jallazo.AdConfig
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.Ads
import com.jallazo.item.BannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

class AdMobBanner(
    private val adView: AdView,
    private val eventListener: AdConfig,
) : AdMobItem, BannerAd {
    override fun getType() = AdType.Banner
    override val name: String = "AdMob"
    /**
     * This is read once at construction. If the banner has no response info yet, the value stays
     * "Unknown" for this instance.
     */
    override val mediationAdapter: String =
        (adView.responseInfo?.mediationAdapterClassName ?: "Unknown")
    override val adUnitId: String = adView.adUnitId
    private val settings = Ads.settings

    override fun onDestroy(owner: LifecycleOwner) {
        super<AdMobItem>.onDestroy(owner)
        adView.destroy()
    }

    override fun show(container: ViewGroup, scene: AdScene) {
        // Clearing first leaves the banner as the only child. When the same banner is shown again
        // here, it is detached so `addView` does not get a view that still has a parent.
        container.removeAllViews()
        // 为每次展示绑定独立的点击监听器（含 scene）
        adView.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                AdEventLogger.logAdClicked(this@AdMobBanner)
                eventListener.onAdClicked(this@AdMobBanner, scene)
            }
        })
        // 注册 OnPaidEventListener，传入场景
        adView.onPaidEventListener = EasyPaidEventListener(
            item = this@AdMobBanner,
            scene = scene,
            eventListener = eventListener
        )
        // The impression is reported here, before the view is attached, and not from an SDK
        // callback.
        AdEventLogger.logAdShowed(this@AdMobBanner)
        eventListener.onAdShowed(this@AdMobBanner, scene)

        container.addView(adView)

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                AdEventLogger.logAdClicked(this@AdMobBanner)
                eventListener.onAdClicked(this@AdMobBanner, scene)
            }
        }
    }
}
