package app.clean.ui

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

class CleanDialogListener(private val owner: TrashScanPresenter, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            TrashScanPresenter.startClear(owner)
        } else if (action == 1) {
            EventLogger.reportItemOpen(owner.activity)
            owner.dialog!!.dismissAllowingStateLoss()
        } else {
            EventLogger.reportItemShare(owner.activity)
            owner.dialog!!.dismissAllowingStateLoss()
            val activity: JunkCleanActivity = owner.activity!!
            activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
            activity.finish()
        }
    }

}
