package com.ralrobex.expert.app.cleanresult.ui

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps Back from closing the permission dialog. */
class ConsumeKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, and every other key goes on to the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
