package app.clean.ui

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

class DialogClickListener3(val dialogState: TrashPresenter, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = dialogState
        when (actionId) {
            0 -> { EventLogger.reportItemOpen(presenter.activity); presenter.mainDialog!!.dismissAllowingStateLoss() }
            1 -> {
                EventLogger.reportItemShare(presenter.activity)
                presenter.mainDialog!!.dismissAllowingStateLoss()
                val cleanView = presenter.activity!!
                val activity = cleanView as TrashCleanActivity
                val extra = StringDecoder.decode("", "")
                activity.startActivity(MainActivity.createIntent(cleanView, extra))
                activity.finish()
            }
            2 -> { presenter.onClearConfirmed() }
            3 -> { presenter.clearDialog!!.dismissAllowingStateLoss(); EventLogger.reportItemCopy(presenter.activity) }
            else -> { EventLogger.reportItemRename(presenter.activity); presenter.cancelDialog!!.dismissAllowingStateLoss(); presenter.cancelDialog = null }
        }
    }
}
