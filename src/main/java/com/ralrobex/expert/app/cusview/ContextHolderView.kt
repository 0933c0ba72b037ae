package com.ralrobex.expert.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The grid of one tool panel (FramePanelBaseBinding.panelView): rows of tiles stacked vertically; the
 * adapter builds its rows with [hostContext].
 */
class ContextHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This is the context the view was created with, handed to the adapter to build its rows.
     */
    val hostContext: Context
        get() = context

    init {
        orientation = VERTICAL
    }
}
