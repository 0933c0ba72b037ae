package com.jallazo.item

import android.view.ViewGroup
import com.jallazo.AdScene

interface BannerShower {
    fun show(container: ViewGroup, scene: AdScene)
}
