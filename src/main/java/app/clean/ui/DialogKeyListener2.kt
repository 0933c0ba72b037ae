package app.clean.ui

import android.content.DialogInterface
import android.view.KeyEvent
import com.ralrobex.expert.app.tool.EventLogger

class DialogKeyListener2(
    val controller: VideoClearPage,
    val action: Int
) : DialogInterface.OnKeyListener {

    // key code 4 is the back key
    override fun onKey(di: DialogInterface, i: Int, event: KeyEvent?): Boolean {
        when (action) {
            0 -> {
                if (i == 4) {
                    EventLogger.reportItemClose(controller.activity)
                    di.dismiss()
                    return true
                }
                return false
            }

            else -> {
                if (i == 4) {
                    EventLogger.reportItemRename(controller.activity)
                    controller.confirmDialog!!.dismissAllowingStateLoss()
                    controller.confirmDialog = null
                    return true
                }
                return false
            }
        }
    }


}
