package com.ralrobex.expert.app.cusview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.ralrobex.expert.lib.utils.DensityUtils

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is dark and is played the
 * effect (e.g. [PulseAnimator]) when its page is selected. When interactive, a tap on a dot opens its page.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var viewPager: ViewPager? = null
    private var interactive = false
    private var effectClass: Class<out PulseAnimator>? = null
    /**
     * This is 6 dp in pixels, e.g. 18 px at density 3; half of it is each dot's margin.
     */
    private val dotSize = DensityUtils.dpToPx(context, 6f)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    fun setEffectClass(effectClass: Class<out PulseAnimator>) {
        this.effectClass = effectClass
    }

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        // Call setInteractive before this, since dots get click listeners only when they are
        // built.
        checkAdapter()
    }

    /**
     * Makes one dot per page of the pager's adapter; call it after the adapter's data changed.
     */
    fun checkAdapter() {
        // The old dots go first; with no pager or no adapter the row stays empty.
        removeAllViews()
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            if (interactive) {
                dot.setOnClickListener { pager.currentItem = i }
            }
            val params = LayoutParams(dotSize, dotSize)
            params.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2)
            addView(dot, params)
        }
        // New dots have no colour until one is selected.
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            (dot.background as GradientDrawable).setColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
            if (i == position) {
                // A new effect instance is made per selection, and the class needs a no-argument
                // constructor.
                effectClass?.getDeclaredConstructor()?.newInstance()?.pulse(dot)
            } else {
                // This undoes any scale the effect left on a dot that is no longer selected.
                dot.scaleX = 1f
                dot.scaleY = 1f
            }
        }
    }
}
