/*
 * Shows a progress spinner beside a status text. startScanning makes the row visible and starts an
 * endless fade of the text, and stopAnim, clearAnimation and detaching cancel it. The single
 * animator field keeps a second fade from starting over a running one.
 */
package com.ralrobex.expert.app.cusview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The scan status row of the scan screens: a spinning indicator while loading and a status text
 * that pulses while a scan runs. [startScanning] shows the running state, [clearAnimation] /
 * [stopAnim] end it.
 */
class ScanStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Starts hidden, so the row stays idle until showLoading or playAnim is called.
     */
    private val progressBar = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = GONE
    }

    private val scanText = TextView(context)

    private var animator: ObjectAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(scanText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setScanText(text: String) {
        scanText.text = text
    }

    fun showLoading() {
        progressBar.visibility = VISIBLE
    }

    fun showIdle() {
        progressBar.visibility = GONE
    }

    fun playAnim() {
        showLoading()
        // A second call while the fade runs keeps the existing animator, so fades never stack; the
        // spinner is still shown.
        if (animator?.isRunning == true) return
        // Fades from full to 40% opacity over 600 ms and back again, one full pulse every 1.2 s,
        // until cancelled.
        animator = ObjectAnimator.ofFloat(scanText, View.ALPHA, 1.0f, 0.4f).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        animator = null
        // Cancel leaves the text at its last animated alpha, so the alpha is set back to fully
        // opaque.
        scanText.alpha = 1.0f
        showIdle()
    }

    fun startScanning() {
        visibility = VISIBLE
        playAnim()
    }

    override fun clearAnimation() {
        super.clearAnimation()
        stopAnim()
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window; the alpha and the spinner
        // are left as they were.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
