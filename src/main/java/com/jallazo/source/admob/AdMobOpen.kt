/*
 * Adapts a loaded AdMob app-open ad to the app's open-ad contract. Show, dismiss, click, failure
 * and revenue events go to the inherited listeners and the app-wide hooks, tagged with the scene.
 */
package com.jallazo.source.admob

import android.app.Activity
import com.jallazo.AdConfig
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.AppOpenAdItem
import com.google.android.gms.ads.appopen.AppOpenAd

class AdMobOpen(
    private val item: AppOpenAd,
    private val eventListener: AdConfig
) : AdMobFullscreenItem(), AppOpenAdItem, AdMobItem {

    override fun getType() = AdType.Open
    override val name: String = "AdMob"

    override val mediationAdapter: String
        get() = item.responseInfo.mediationAdapterClassName ?: "Unknown"

    override val adUnitId: String
        get() = item.adUnitId

    override fun show(
        activity: Activity,
        scene: AdScene,
        dismissCallback: (needLoad: Boolean) -> Unit,
    ) {
        // 设置Open广告的回调
        item.fullScreenContentCallback =
            EasyFullscreenCallback(
                item = this,
                scene = scene,
                listener = listeners,
                eventListener = eventListener,
                dismiss = dismissCallback,
            )
        item.onPaidEventListener =
            EasyPaidEventListener(item = this, scene = scene, eventListener = eventListener)
        // The callbacks must be assigned above before this call. `dismissCallback` later receives
        // true after the ad closes, or false if it fails to show.
        item.show(activity)
    }
}
