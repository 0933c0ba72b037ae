package com.ralrobex.expert.app.fc.ui.result

import android.animation.ValueAnimator

/**
 * Animator that animates the layout of the result screen.
 *
 * @param host The activity hosting the result screen.
 * @param size The starting size of the animation view.
 */
class ResultLayoutAnimator(
    // The activity hosting the result screen.
    private val host: ResultActivity,

    // The starting size of the animation view.
    private val size: Float
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Animates the layout of the result screen.
     *
     * @param animation The animation.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Fade out the frame and panel.
        host.binding!!.hideLayout.alpha = 1 - animation.animatedFraction
        host.binding!!.hideInnerLayout.alpha = 1 - animation.animatedFraction

        // Shrink the animation view down to half its size.
        val layoutParams = host.binding!!.animationView.getLayoutParams()
        layoutParams.width = (size - size / 2 * animation.animatedFraction).toInt()
        layoutParams.height = (size - size / 2 * animation.animatedFraction).toInt()
    }
}
