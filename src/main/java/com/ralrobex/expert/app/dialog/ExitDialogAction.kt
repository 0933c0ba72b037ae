package com.ralrobex.expert.app.dialog

import app.config.EventReporter

class ExitDialogAction(
    val dialog: ExitDialog,
    val type: Int
) : () -> Unit {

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
