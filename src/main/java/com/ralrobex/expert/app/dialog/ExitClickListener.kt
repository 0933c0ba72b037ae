package com.ralrobex.expert.app.dialog

import android.view.View

class ExitClickListener(val dialog: ExitDialog, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.info.finishWith(ExitDialogAction(dialog, 1))
            }
            else -> {
                dialog.info.launch(ExitDialogAction(dialog, 0))
            }
        }
    }
}
