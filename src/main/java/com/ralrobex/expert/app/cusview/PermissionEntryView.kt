package com.ralrobex.expert.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.applovin.mediation.nativeAds.ActionClickListener

/**
 * The notification-permission hint shown on the main screen while the permission is missing; a click
 * asks for the permission (ActionClickListener case 1, through PermissionManager) and tells
 * [permClickListener].
 */
class PermissionEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnPermClickListener {
        fun onPermClick()
    }

    var permClickListener: OnPermClickListener? = null

    /** Where the hint is shown, reported with the click. */
    @JvmField
    var from: String = ""

    val hostContext: Context
        get() = context

    init {
        // The listener is set at creation, so a later setOnClickListener replaces the permission
        // request.
        setOnClickListener(ActionClickListener(this, 1))
    }

    fun setOnPermClickListener(listener: OnPermClickListener?) {
        permClickListener = listener
    }

    fun setFrom(from: String) {
        this.from = from
    }
}
