package com.ralrobex.expert.app.fc.ui

import android.view.View
import com.ralrobex.expert.app.dialog.CommonDialog
import prefs.PreferenceStore

/**
 * The buttons of the virus screen's first-use confirm dialog: closes [dialog] and runs [action];
 * [kind] 0 (go on) also marks the first use as confirmed so the dialog is not asked again.
 * [title] is the screen's title the dialog was shown for.
 */
class ConfirmClickListener(
    val dialog: CommonDialog,
    val action: () -> Any,
    val title: String,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // dismissAllowingStateLoss still works when the click comes after the state was saved.
        dialog.dismissAllowingStateLoss()
        if (kind == 0) {
            // Storing false ends the first use; the other kind leaves the confirm due again.
            PreferenceStore.putBoolean("key_virus_first_confirm", null, false)
        }
        action.invoke()
    }
}
