package com.ralrobex.expert.app.cleanresult.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralrobex.expert.app.StringDecoder

/**
 * From Android 12 on, the toolbar notification's buttons open this activity instead of sending their
 * broadcast directly: it sends the broadcast intent it carries and closes.
 */
class NotificationProxyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing nothing is sent, but the activity finishes either way so no
        // screen stays.
        val broadcast = intent.getParcelableExtra<Intent>(StringDecoder.decode("", ""))
        if (broadcast != null) {
            sendBroadcast(broadcast)
        }
        finish()
    }
}
