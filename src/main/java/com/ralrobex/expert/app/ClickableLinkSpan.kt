package com.ralrobex.expert.app

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.BaseBindingActivity

/** The policy link in the splash's agreement text: opens the policy page. */
class ClickableLinkSpan(private val activity: BaseBindingActivity<*>) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebPageActivity.start(activity, WebPageActivity.EXPECTED_SOURCE)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and the default underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
