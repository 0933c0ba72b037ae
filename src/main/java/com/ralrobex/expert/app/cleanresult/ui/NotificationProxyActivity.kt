package com.ralrobex.expert.app.cleanresult.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralrobex.expert.app.StringDecoder

/**
 * Hop for the toolbar notification's buttons from Android 12 on (app.notification.NotificationHelper):
 * sends the wrapped broadcast intent on and closes.
 */
class NotificationProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val broadcast = intent.getParcelableExtra<Intent>(StringDecoder.decode("", ""))
        if (broadcast != null) {
            sendBroadcast(broadcast)
        }
        finish()
    }
}
