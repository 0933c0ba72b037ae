package app.clean.ui

import android.content.DialogInterface
import android.view.KeyEvent
import com.ralrobex.expert.app.tool.EventLogger

class DialogKeyListener4(val dialogState: TrashPresenter, val actionId: Int) : DialogInterface.OnKeyListener {
    // key code 4 is KeyEvent.KEYCODE_BACK
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean = when (actionId) {
        0 -> {
            if (keyCode == 4) { EventLogger.reportItemCopy(dialogState.activity); dialog.dismiss(); true } else { false }
        }
        else -> {
            if (keyCode == 4) { EventLogger.reportItemRename(dialogState.activity); dialogState.cancelDialog!!.dismissAllowingStateLoss(); dialogState.cancelDialog = null; true } else { false }
        }
    }
}
