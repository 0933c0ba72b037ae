package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

class DialogActionListener2(val activity: SimilarPhotoActivity, val mAction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val uri: String
        when (mAction) {
            0 -> {
                EventLogger.reportItemOpen(activity)
                activity.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                EventLogger.reportItemShare(activity)
                activity.confirmDialog!!.dismissAllowingStateLoss()
                uri = StringDecoder.decode("", "")
                activity.startActivity(MainActivity.createIntent(activity, uri))
                activity.finish()
            }
        }
    }
}
