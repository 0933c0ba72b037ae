package com.ralrobex.expert.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The scan banner of the feature screens: a spinning indicator with the scan text while a scan runs
 * ([showLoading] and its aliases), still once it is done ([showIdle], [stopAnim]).
 */
class ScanStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val progressView: ProgressBar = ProgressBar(context).apply { isIndeterminate = true }
    val scanText: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(scanText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setScanText(text: String?) {
        scanText.text = text
    }

    fun showLoading() {
        progressView.visibility = View.VISIBLE
    }

    fun showIdle() {
        progressView.visibility = View.GONE
    }

    fun startScanning() = showLoading()

    fun startAnimation() = showLoading()

    fun load() = showLoading()

    fun playAnim() = showLoading()

    fun stopAnim() = showIdle()
}
