package com.ralrobex.expert.app.dialog

import app.config.EventReporter
import flow.Callback

class ExitDialogAction(
    val dialog: ExitDialog,
    val type: Int
) : Callback {

    override fun invoke() {
        when (type) {
            0 -> {
                EventReporter.reportError(dialog.info.key, false)
            }
            else -> {
                EventReporter.reportEvent(dialog.info.key, false)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
