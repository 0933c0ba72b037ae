package com.ralrobex.expert.app.feature.battery

import android.animation.ValueAnimator

class BatteryProgressListener(private val activity: BatteryActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        activity.binding.progressBar.progress = animator.animatedValue as Int
    }
}
