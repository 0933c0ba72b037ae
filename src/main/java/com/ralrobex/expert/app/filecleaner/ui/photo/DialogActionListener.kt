package com.ralrobex.expert.app.filecleaner.ui.photo

import android.view.View
import com.ralrobex.expert.app.dialog.CommonDialog

/** A dialog button that only closes [dialog]; [kind] tells the buttons apart. */
class DialogActionListener(val dialog: CommonDialog, val kind: Int) : View.OnClickListener {
    /**
     * Allows state loss, so a click after the activity saved its state still closes the dialog.
     */
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
