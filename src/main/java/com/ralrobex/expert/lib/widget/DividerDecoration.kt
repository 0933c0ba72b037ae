/*
 * Reserves size pixels under each row and paints that gap with a rectangle in the given color,
 * spanning the list's width inside its horizontal padding.
 */
package com.ralrobex.expert.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a line of [size] pixels in [color] under each row of a vertical list. */
class DividerDecoration(context: Context, private val size: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom offset is set, so the last row gets a divider below it as well.
        outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the list's current child views are drawn, not every item in the adapter.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The strip starts at the row's bottom edge, the top of the reserved gap: a row ending
            // at 200 with size 2 gets a strip from 200 to 202.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
        }
    }
}
