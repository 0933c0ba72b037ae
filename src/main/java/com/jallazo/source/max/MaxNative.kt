package com.jallazo.source.max

import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.jallazo.Ads
import com.jallazo.AdConfig
import com.jallazo.AdDelegate
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.item.NativeAdItem
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.ralrobex.expert.ultra.battlefield6.R

/**
 * Wrapper for AppLovin MAX Native ads.
 *
 * Implements the [NativeAdItem] interface, allowing native ads to be displayed within a specified container.
 * Handles event mapping, UI rendering and custom layout inflation.
 *
 * ## Features
 * - Binds native ad UI elements to your layout (title, body, advertiser, icon, media, options, call-to-action).
 * - Supports inflating custom layouts via [AdDelegate].
 *
 * @property ad The loaded MaxAd instance.
 * @property loader The MaxNativeAdLoader used for ad rendering.
 * @property delegate Supplies the layout used for a new ad view.
 * @property eventListener Ad event callback handler.
 *
 * @see NativeAdItem
 * @see MaxAd
 * @see MaxNativeAdLoader
 */
class MaxNative(
    private val ad: MaxAd,
    private val loader: MaxNativeAdLoader,
    private val delegate: AdDelegate,
    val eventListener: AdConfig
) : NativeAdItem, MaxEventHandler {
    private val runtimeState = Ads.AdsRuntimeRegistry.requireInstalled()

    /**
     * Displays the native ad inside the given [container].
     */
    override fun show(container: FrameLayout, scene: AdScene) {
        // Hide all children in container
        for (i in 0 until container.childCount) {
            // Every child is hidden, including an ad view from an earlier show; the chosen ad view
            // is made visible again below.
            val child = container.getChildAt(i)
            child.isVisible = false
        }

        // Find MaxNativeAdView
        var maxView = container.children.filter { it is MaxNativeAdView }.firstOrNull() as MaxNativeAdView?
        if (maxView == null) {
            // A new MaxNativeAdView is built only when the container has none. Later shows reuse
            // the first one found, so the delegate layout is applied once per container.
            val layoutId = delegate.getNativeLayout(this)
            val binder = MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(R.id.x2)
                .setBodyTextViewId(R.id.x0)
                .setAdvertiserTextViewId(R.id.x3)
                .setIconImageViewId(R.id.le)
                .setMediaContentViewGroupId(R.id.mk)
                .setOptionsContentViewGroupId(R.id.mh)
                .setCallToActionButtonId(R.id.df)
                .build()
            maxView = MaxNativeAdView(binder, container.context)
            container.addView(maxView)
        }
        // The view is made visible again because the loop above hid every child.
        maxView.isVisible = true
        // Set listeners
        loader.setRevenueListener(EasyRevenueListener(this, scene,eventListener))
        // Listeners are set on each show, so click and revenue events carry this show's scene.
        loader.setNativeAdListener(MaxNativeClickListener(this,scene))
        // Shown is logged and reported before render is called, so it does not wait for rendering.
        AdEventLogger.logAdShowed(this)
        eventListener.onShown(this,scene)
        // Render ad
        loader.render(maxView, ad)

        // The blur task is posted to the view's queue, so it runs after this method returns and
        // after render has filled the view.
        maxView.post(NativeAdBlurTask(maxView, 0))

    }
    override fun getSdkName(): String {
        return "Max"
    }
    override fun getType(): AdType {
        return AdType.Native
    }
    override fun getNetworkName(): String = ad.networkName
    override fun getAdUnitId(): String = ad.adUnitId

    /**
     * Destroys the native ad and its lifecycle bindings.
     */
    override fun destroy(owner: LifecycleOwner) {
        super<NativeAdItem>.destroy(owner)
        // The ad is released through its loader after the interface's own teardown.
        loader.destroy(ad)
    }

}
