/*
 * A Runnable that, for task 0, blurs the bitmap in the view found under the ad view's R.id.mk
 * container and sets the blurred copy as that view's background. Any other task value does
 * nothing.
 */
package com.jallazo.source.max

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import bitmap.blur.BlurHelper
import blur.ImageViewFinder
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ralrobex.expert.ultra.battlefield6.R

/**
 * 原生广告视图任务：0 将图片模糊后设为背景
 */
internal class NativeAdBlurTask(
    private val adView: MaxNativeAdView,
    val task: Int
) : Runnable {

    override fun run() {
        when (task) {
            0 -> {
                val bgView = adView.findViewById<ViewGroup>(R.id.mk)
                // If no view is found, or its drawable is not a BitmapDrawable, nothing changes
                // and the drawable stays in place.
                ImageViewFinder.find(bgView)?.run {
                    (drawable as? BitmapDrawable)?.bitmap?.apply {
                        val blur =
                            BlurHelper.blur(adView.context, this)
                        this@run.background =
                            BitmapDrawable(this@run.context.resources, blur)
                    }
                }
            }
        }
    }
}
