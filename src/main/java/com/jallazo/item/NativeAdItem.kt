package com.jallazo.item

import android.widget.FrameLayout
import com.jallazo.AdScene

interface NativeAdItem : AdItem {
    fun show(container: FrameLayout, scene: AdScene)
}
