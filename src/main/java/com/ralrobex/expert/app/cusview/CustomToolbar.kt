package com.ralrobex.expert.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The clickable root of a photo category row (layout dp): its header text, list and footer text
 * stacked vertically.
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // The orientation is set in code, so layouts need not declare it.
        orientation = VERTICAL
    }
}
