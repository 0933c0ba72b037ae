package app.clean.ui

import android.view.View
import com.ralrobex.expert.app.tool.EventLogger

class DialogClickListener constructor(
        private val page: WhatsAppCleanPage,
        private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                EventLogger.reportItemRename(page.activity)
                page.resultDialog!!.dismissAllowingStateLoss()
                page.resultDialog = null
            }
            1 -> WhatsAppCleanPage.cleanSelected(page)
            else -> {
                EventLogger.reportItemCopy(page.activity)
                page.confirmDialog!!.dismissAllowingStateLoss()
            }
        }
    }
}
