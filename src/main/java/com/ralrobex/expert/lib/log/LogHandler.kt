/*
 * Handles Messages on the creating thread's Looper and reads each message's obj as text.
 */
package com.ralrobex.expert.lib.log

import android.os.Handler
import android.os.Message

class LogHandler : Handler() {

    override fun handleMessage(msg: Message) {
        val text = msg.obj.toString()
        val now = LogFormatter.DATE_FORMAT
        TODO()
    }
}
