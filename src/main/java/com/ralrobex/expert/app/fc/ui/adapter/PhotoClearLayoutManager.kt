/*
 * Places up to CELLS items from left to right in square cells, each a quarter of the inner width
 * wide. Auto-measure lets the RecyclerView take its height from these children.
 */
package com.ralrobex.expert.app.fc.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the thumbnails of a photo category out in one row of equal cells, one cell per thumbnail
 * the row can hold (the thumbnail adapter shows at most four).
 */
class PhotoClearLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each pass scraps all views first and lays them out again from position 0.
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) return
        // For example, a width of 400 with 20 px padding on each side gives 90 px cells; integer
        // division leaves any remainder empty at the right.
        val cellWidth = (width - paddingLeft - paddingRight) / CELLS
        var left = paddingLeft
        // Items after the fourth are never bound or shown.
        for (i in 0 until minOf(state.itemCount, CELLS)) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Margins and decorations are taken off the cell so that the decorated child fills
            // exactly cellWidth by cellWidth.
            child.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(cellWidth - lp.leftMargin - lp.rightMargin - getLeftDecorationWidth(child) - getRightDecorationWidth(child), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(cellWidth - lp.topMargin - lp.bottomMargin - getTopDecorationHeight(child) - getBottomDecorationHeight(child), android.view.View.MeasureSpec.EXACTLY)
            )
            layoutDecoratedWithMargins(child, left, paddingTop, left + cellWidth, paddingTop + cellWidth)
            left += cellWidth
        }
    }

    companion object {
        const val CELLS = 4
    }
}
