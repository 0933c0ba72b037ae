package com.ralrobex.expert.app.filecleaner

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ui.BaseBindingActivity
import com.jallazo.AdScene
import com.jallazo.provider.AdRequest2
import com.ralrobex.expert.app.ValueSupplier
import com.ralrobex.expert.app.ads.AdPolicy

/**
 * Base of the device tool screens (battery, running apps, device info, permissions): each names its
 * function for the stats and the ad placement it preloads.
 */
abstract class BaseBatteryFuncActivity<BINDING : ViewDataBinding> : BaseBindingActivity<BINDING>() {

    /** The function's name in the stats. */
    abstract val funcName: String

    /** The placement preloaded when the screen opens. */
    abstract val adsConfig: AdScene

    /** Where the screen was opened from, as reported to the stats. */
    @Suppress("UNCHECKED_CAST")
    val statsLabel: String by lazy(ValueSupplier(this, 2) as () -> String)

    /** False for screens that are not started as a regular function screen. */
    open fun isRegularActivity(): Boolean = true

    /**
     * Does nothing here; the ad preload is in initBaseViews, which this does not call.
     */
    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Subclasses call this themselves. It starts loading the ad of [adsConfig] for this screen.
     */
    fun initBaseViews() {
        AdPolicy.adManager.provider.preload(AdRequest2(this, adsConfig))
    }
}
