package app.clean.ui

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.JunkScanActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

internal class JunkDialogListener(val presenter: JunkScanPresenter, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            EventLogger.reportItemOpen(presenter.activity)
            presenter.dialog!!.dismissAllowingStateLoss()
        } else {
            EventLogger.reportItemShare(presenter.activity)
            presenter.dialog!!.dismissAllowingStateLoss()
            val activity: JunkScanActivity = presenter.activity!!
            activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
            activity.finish()
        }
    }
}
