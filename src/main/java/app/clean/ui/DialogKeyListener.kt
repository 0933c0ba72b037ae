package app.clean.ui

import android.content.DialogInterface
import android.view.KeyEvent
import com.ralrobex.expert.app.tool.EventLogger

class DialogKeyListener constructor(
        private val page: WhatsAppCleanPage,
        private val index: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        when (index) {
            0 -> if (keyCode == 4) {
                EventLogger.reportItemRename(page.activity)
                page.resultDialog!!.dismissAllowingStateLoss()
                page.resultDialog = null
                return true
            }
            else -> if (keyCode == 4) {
                EventLogger.reportItemCopy(page.activity)
                dialog.dismiss()
                return true
            }
        }
        return false
    }
}
