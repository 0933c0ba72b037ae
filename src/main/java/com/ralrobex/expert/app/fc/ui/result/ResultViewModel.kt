package com.ralrobex.expert.app.fc.ui.result

import androidx.lifecycle.ViewModel
import com.jallazo.AdScene
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements

/**
 * State of the result screen: where it was opened from and its two ad scenes,
 * the interstitial shown on entry ([scene]) and the native card in the list ([adScene]),
 * chosen by the key of the finished feature as the feature screens preload them.
 */
class ResultViewModel : ViewModel() {
    @JvmField
    var source: String = ""

    @JvmField
    var scene: AdScene = AdPlacements.interstitialPlacement3

    @JvmField
    var adScene: AdScene = AdPlacements.nativePlacement3

    /**
     * Each known feature key sets its interstitial and native pair, and the first matching branch
     * wins. Any other key keeps the placement-3 pair, which is also the default before init runs.
     */
    fun init(key: String, source: String) {
        this.source = source
        val scenes = when (key) {
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement11 to AdPlacements.nativePlacement12
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement4 to AdPlacements.nativePlacement4
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement8 to AdPlacements.nativePlacement8
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement7 to AdPlacements.nativePlacement7
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement2 to AdPlacements.nativePlacement2
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement1 to AdPlacements.nativePlacement1
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement6 to AdPlacements.nativePlacement6
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement9 to AdPlacements.nativePlacement10
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement5 to AdPlacements.nativePlacement5
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement26 to AdPlacements.nativePlacement14
            StringDecoder.decode("", "") -> AdPlacements.interstitialPlacement10 to AdPlacements.nativePlacement11
            else -> AdPlacements.interstitialPlacement3 to AdPlacements.nativePlacement3
        }
        scene = scenes.first
        adScene = scenes.second
    }
}
