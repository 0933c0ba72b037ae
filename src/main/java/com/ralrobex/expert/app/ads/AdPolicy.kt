package com.ralrobex.expert.app.ads

import com.google.gson.Gson
import com.jallazo.AdScene
import com.jallazo.item.AdItemShower
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.jallazo.provider.AdsProviderImpl
import remote.RemoteConfigManager

/**
 * The screens' entry to ads: the provider, the per-scene config from remote config and the rules of
 * when an ad may show.
 */
object AdPolicy {
    internal val providerImpl = AdsProviderImpl()

    @JvmStatic
    val adManager = ProviderWrapper(providerImpl)

    @JvmStatic
    val adsProvider: ProviderWrapper get() = adManager

    @JvmStatic
    val nativeProvider: ProviderWrapper get() = adManager

    /**
     * The scene's config: the remote JSON stored under the scene's name, or the defaults.
     */
    @JvmStatic
    fun loadConfig(scene: AdScene): AdConfig {
        val json = RemoteConfigManager.asString(RemoteConfigManager.getValue(scene.name))
        return if (json.isEmpty()) AdConfig() else Gson().fromJson(json, AdConfig::class.java)
    }

    /**
     * An ad may show once the scene's show interval (seconds) has passed since the last ad shown.
     */
    @JvmStatic
    fun canShowAd(scene: AdScene): Boolean =
        System.currentTimeMillis() - AdTimer.timestamp >= loadConfig(scene).showInterval * 1000L

    @JvmStatic
    fun isAdAllowed(scene: AdScene): Boolean = canShowAd(scene)

    @JvmStatic
    fun isOpenAdAllowed(): Boolean = canShowAd(AdPlacements.openPlacement)

    /**
     * Logs the request and tells whether an ad may show for it now.
     */
    @JvmStatic
    fun promptEventAndChance(request: AdRequest2): AdResult<Unit> {
        AdLog.logRequest(request.scene)
        return if (canShowAd(request.scene)) AdResult.Success(Unit) else AdResult.Failure(2)
    }

    /**
     * Takes a cached fullscreen ad for the request.
     */
    @JvmStatic
    fun requestAd(request: AdRequest2): AdResult<AdItemShower> = providerImpl.loadAd(request)
}
