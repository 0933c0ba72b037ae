/*
 * Renders an AdMob native ad into a caller-supplied `FrameLayout` and reports its impression and
 * revenue. `show` hides every child of the layout, reuses a `NativeAdView` already among them or
 * builds one from the delegate's layout, fills and registers each asset view, and only then binds
 * the ad. `onDestroy` destroys the ad after the inherited cleanup, while the `NativeAdView` stays
 * in the layout for a later show.
 */
package com.jallazo.source.admob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.jallazo.AdConfig
import com.jallazo.AdDelegate
import com.jallazo.AdEventLogger
import com.jallazo.AdScene
import com.jallazo.AdType
import com.jallazo.Ads
import com.jallazo.item.NativeAdItem
import com.ralrobex.expert.ultra.battlefield6.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdMobNative(
    unitId: String,
    private val item: NativeAd,
    private val dispatcher: AdDispatcher,
    private val delegate: AdDelegate,
    val eventListener: AdConfig,
) : AdMobItem, NativeAdItem {
    override fun getType() = AdType.Native
    override val name: String = "AdMob"
    private val settings = Ads.settings

    override val mediationAdapter: String
        get() = item.responseInfo?.mediationAdapterClassName ?: "Unknown"

    override val adUnitId: String = unitId


    override fun onDestroy(owner: LifecycleOwner) {
        super<AdMobItem>.onDestroy(owner)
        item.destroy()
    }


    /**
     * Children are hidden instead of removed, so a `NativeAdView` built on an earlier show can be
     * found again. It is made visible again further down.
     */
    private fun hideAllViews(layout: FrameLayout) {
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).visibility = View.GONE
        }
    }

    override fun show(layout: FrameLayout, scene: AdScene) {
        hideAllViews(layout)
        var adView: NativeAdView? =
            layout.children.filter { it is NativeAdView }.firstOrNull() as? NativeAdView
        val nativeLayout: Int
        if (adView == null) {
            nativeLayout = delegate.getNativeLayout(this@AdMobNative)
            val newAdView = NativeAdView(layout.context)
            newAdView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.addView(newAdView)
            // 初始化通用布局
            val commonView = LayoutInflater.from(layout.context)
                .inflate(nativeLayout, newAdView, false) as ViewGroup
            newAdView.addView(commonView)
            // 将媒体占位视图替换为 MediaView
            val originalView = commonView.findViewById<View>(R.id.o6)
            val linearLayout = originalView.parent as ViewGroup
            linearLayout.removeView(originalView)
            val mediaView = MediaView(layout.context)
            // Copying the id, layout params and minimum height lets the later lookup by `R.id.o6`
            // find the `MediaView`. It is appended at the end of the parent, not at the
            // placeholder's former index.
            mediaView.id = originalView.id
            mediaView.layoutParams = originalView.layoutParams
            mediaView.minimumHeight = originalView.minimumHeight
            linearLayout.addView(mediaView)
            adView = newAdView
        }
        adView.visibility = View.VISIBLE
        // 设置图标
        val iconView = adView.findViewById<ImageView>(R.id.le).also {
            // Each asset view is shown only when its field is present; for example, a null
            // advertiser leaves that `TextView` gone.
            it.visibility = if (item.icon != null) View.VISIBLE else View.GONE
            item.icon?.let { icon -> it.setImageDrawable(icon.drawable) }
        }
        adView.iconView = iconView
        // 设置图片
        val imageView = adView.findViewById<ImageView>(R.id.lf).also {
            // This view stays hidden on every show, and the `MediaView` carries the main media.
            it.visibility = View.GONE // 默认隐藏
        }
        adView.imageView = imageView
        // 设置媒体内容
        val mediaView = adView.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.o6)
        adView.mediaView = mediaView
        // 设置标题
        val headlineView = adView.findViewById<TextView>(R.id.x1).also {
            it.visibility = if (item.headline != null) View.VISIBLE else View.GONE
            it.text = item.headline
        }
        adView.headlineView = headlineView
        // 设置广告主信息
        val advertiserView = adView.findViewById<TextView>(R.id.x3).also {
            it.visibility = if (item.advertiser != null) View.VISIBLE else View.GONE
            it.text = item.advertiser
        }
        adView.advertiserView = advertiserView
        // 设置描述
        val bodyView = adView.findViewById<TextView>(R.id.x0).also {
            it.visibility = if (item.body != null) View.VISIBLE else View.GONE
            it.text = item.body ?: ""
        }
        adView.bodyView = bodyView
        // 设置按钮
        val callToActionView = adView.findViewById<TextView>(R.id.df).also {
            it.visibility = if (item.callToAction != null) View.VISIBLE else View.GONE
            it.text = item.callToAction ?: ""
        }
        adView.callToActionView = callToActionView


        // Posted so that the relayout runs after all the visibility changes above.
        adView.post(adView::requestLayout)

        // 注册 NativeAd 的 OnPaidEventListener，传入场景
        dispatcher.listeners.add(RawPathChecker(this@AdMobNative, scene))
        item.onPaidEventListener = EasyPaidEventListener(
            item = this@AdMobNative,
            scene = scene,
            eventListener = eventListener
        )
        AdEventLogger.logAdShowed(this@AdMobNative)
        eventListener.onAdShowed(this@AdMobNative, scene)

        // Set last, after every asset view is registered, so the SDK sees the complete set of
        // views when the ad is bound.
        adView.nativeAd = item
    }

}
