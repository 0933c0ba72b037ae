package com.ralrobex.expert.app.filecleaner.ui.photo

import android.view.View
import com.ralrobex.expert.app.tool.EventLogger

class PhotoSelectionClickListener(val selectionActivity: BasePhotoActivity<*, *>, val mAction: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mAction) {
            0 -> {
                selectionActivity.onScanStarted()
                selectionActivity.onDeleteConfirmed()
                selectionActivity.hideResultPanel()
                selectionActivity.sizeDialog!!.dismissAllowingStateLoss()
            }
            1 -> {
                EventLogger.reportItemOpen(selectionActivity)
                selectionActivity.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                EventLogger.reportItemShare(selectionActivity)
                selectionActivity.confirmDialog!!.dismissAllowingStateLoss()
                selectionActivity.finish()
            }
        }
    }
}
