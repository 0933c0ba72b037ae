package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.ScanResultActivity
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

class DialogActionClickListener(
    val activity: ScanResultActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                EventLogger.reportItemOpen(activity)
                activity.dialog!!.dismissAllowingStateLoss()
            }
            else -> {
                EventLogger.reportItemShare(activity)
                activity.dialog!!.dismissAllowingStateLoss()
                activity.startActivity(
                    MainActivity
                        .createIntent(activity, StringDecoder.decode("", ""))
                )
                activity.finish()
            }
        }
    }
}
