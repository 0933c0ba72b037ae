package app.clean.ui

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

class DialogButtonListener(

    val controller: VideoClearPage,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                EventLogger.reportItemOpen(controller.activity)
                controller.resultDialog!!.dismissAllowingStateLoss()
            }

            1 -> {
                EventLogger.reportItemShare(controller.activity)
                controller.resultDialog!!.dismissAllowingStateLoss()
                val activity = controller.activity!!
                activity.startActivity(
                    MainActivity.createIntent(
                        activity,
                        StringDecoder.decode("", "")
                    )
                )
                activity.finish()
            }

            2 -> controller.deleteSelected()
            3 -> {
                EventLogger.reportItemClose(controller.activity)
                controller.progressDialog!!.dismissAllowingStateLoss()
            }

            else -> {
                EventLogger.reportItemRename(controller.activity)
                controller.confirmDialog!!.dismissAllowingStateLoss()
                controller.confirmDialog = null
            }
        }
    }


}
