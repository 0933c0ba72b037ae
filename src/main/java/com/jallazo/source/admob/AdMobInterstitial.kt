/*
 * Adapts a loaded AdMob interstitial to the app's fullscreen contract. The SDK's show, dismiss,
 * click and revenue events are routed to the inherited listeners and to the app-wide hooks, tagged
 * with the scene.
 */
package com.jallazo.source.admob

import android.app.Activity
import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.AdItemShower
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdMobInterstitial(
    private val item: InterstitialAd,
    private val eventListener: AdConfig
) : AdMobFullscreenItem(), AdItemShower, AdMobItem {

    override fun getType() = AdType.Interstitial
    override val name: String = "AdMob"

    override val mediationAdapter: String
        get() = item.responseInfo.mediationAdapterClassName ?: "Unknown"

    override val adUnitId: String
        get() = item.adUnitId

    override fun show(
        activity: Activity,
        scene: AdScene,
        dismiss: (needLoad: Boolean) -> Unit
    ) {
        // Both callbacks are installed before `item.show`, so the first events of this showing
        // carry the new scene. Each call to `show` replaces the callbacks of the previous one.
        item.fullScreenContentCallback = EasyFullscreenCallback(
            item = this,
            scene = scene,
            listener = listeners,
            eventListener = eventListener,
            dismiss = dismiss
        )
        item.onPaidEventListener =
            EasyPaidEventListener(item = this, scene = scene, eventListener = eventListener)
        item.show(activity)
    }
}
