/*
 * Handles key presses on dialogs owned by RepeatFileController, chosen by actionType. A value of 0
 * closes the dialog the listener is attached to, and any other value closes the controller's
 * progressDialog; both log an event first.
 */
package app.clean.ui

import android.content.DialogInterface
import android.view.KeyEvent
import com.ralrobex.expert.app.tool.EventLogger

class DialogKeyListener3(val owner: RepeatFileController, val actionType: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        return when (actionType) {
            0 -> {
                // Back key -> dismiss current dialog & report copy event
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    EventLogger.reportItemCopy(owner.activity)
                    dialog.dismiss()
                    // Returning true consumes the back key so the dialog's own back handling does
                    // not also run; other keys return false and pass through.
                    true
                } else false
            }
            else -> {
                // Other: back key -> report rename event and dismiss progressDialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    EventLogger.reportItemRename(owner.activity)
                    // Requires progressDialog to be non-null here, and nulls it afterwards so
                    // later code sees no dialog.
                    owner.progressDialog!!.dismissAllowingStateLoss()
                    owner.progressDialog = null
                    true
                } else false
            }
        }
    }
}
