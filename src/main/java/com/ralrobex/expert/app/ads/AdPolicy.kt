package com.ralrobex.expert.app.ads

import android.content.Context
import android.net.ConnectivityManager
import attribution.AttributionUtils
import com.google.gson.Gson
import com.jallazo.AdDelegate
import com.jallazo.AdScene
import com.jallazo.UnitId
import com.jallazo.item.AdItemShower
import com.jallazo.item.NativeAdItem
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.jallazo.provider.AdsProviderImpl
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import remote.RemoteConfigManager

/**
 * The screens' entry to ads: the provider, the per-scene config from remote config and the rules of
 * when an ad may show. It is also the provider's policy: ads load while there is a network, and the units
 * of a scene come from its config, the organic or the paid list by the install's attribution.
 */
object AdPolicy : AdDelegate {
    /**
     * There is one provider for the whole app, and every wrapper below hands out this instance.
     */
    internal val providerImpl = AdsProviderImpl()

    @JvmStatic
    val adManager = ProviderWrapper(providerImpl)

    /**
     * adsProvider and nativeProvider are aliases of adManager, not separate providers.
     */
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
        // The config is parsed on every call, so a changed remote value applies on the next check.
        return if (json.isEmpty()) AdConfig() else Gson().fromJson(json, AdConfig::class.java)
    }

    /**
     * An ad may show once the scene's show interval (seconds, by attribution) has passed since the
     * last ad shown, and not before the new-user time (seconds since install) is over.
     */
    @JvmStatic
    fun canShowAd(scene: AdScene): Boolean {
        val config = loadConfig(scene)
        val now = System.currentTimeMillis()
        // The new-user time counts from install: with 3600, no ad shows in the first hour.
        if (now - AttributionUtils.installTime() < config.newUserAvoidTime * 1000L) return false
        // Organic is tested first, so an organic install never gets the media interval; with
        // neither, the general one applies.
        val interval = when {
            AttributionUtils.isOrganic() -> config.showIntervalOrganic
            AttributionUtils.getAttribution().isNotEmpty() -> config.showIntervalMedia
            else -> config.showInterval
        }
        // Seconds become milliseconds here: an interval of 30 needs 30000 ms since the last
        // fullscreen ad.
        return now - AdTimer.timestamp >= interval * 1000L
    }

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
        // Failure code 2 marks a show refused by the time rules.
        return if (canShowAd(request.scene)) AdResult.Success(Unit) else AdResult.Failure(2)
    }

    /**
     * Takes a cached fullscreen ad for the request, when an ad may show now.
     */
    @JvmStatic
    fun requestAd(request: AdRequest2): AdResult<AdItemShower> =
        when (val chance = promptEventAndChance(request)) {
            is AdResult.Success -> providerImpl.loadAd(request)
            is AdResult.Failure -> chance
        }

    override fun hasNetwork(scene: AdScene, pushSender: AdDelegate.PushSender?): Boolean {
        val manager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // activeNetworkInfo is null with no network at all; the scene plays no part.
        return info != null && info.isConnected
    }

    /** Every scene may load and poll; whether an ad shows is decided by [canShowAd]. */
    override fun isEnabled(scene: AdScene, pushSender: AdDelegate.PushSender?): Boolean = true

    override fun unitIds(scene: AdScene): List<UnitId> {
        val config = loadConfig(scene)
        val units = when {
            AttributionUtils.isOrganic() -> config.adPriorityOrganic
            AttributionUtils.getAttribution().isNotEmpty() -> config.adPriorityMedia
            else -> null
        }
        // The attribution list falls back to the general adPriority, then to no units.
        return units ?: config.adPriority ?: emptyList()
    }

    override fun getNativeLayout(item: NativeAdItem): Int = R.layout.ad_native
}
