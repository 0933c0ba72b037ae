package app.shortcut

import androidx.fragment.app.FragmentManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.filecleaner.ui.photo.DialogActionListener
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R

class DialogHelper {

    var dialog: CommonDialog? = null

    fun show(fragmentManager: FragmentManager) {
        val openDialog = dialog
        if (openDialog != null) {
            openDialog.dismissAllowingStateLoss()
        }

        val builder = CommonDialog.Builder()
        val alertInfo = builder.info
        alertInfo.title = AppContext.get().getString(R.string.nk)
        alertInfo.message = AppContext.get().getString(R.string.nj)
        alertInfo.cancelable = true
        val dlg = builder.build()
        builder.setSecondaryButton(AppContext.get().getString(R.string.k8),
            DialogActionListener(dlg, 0x1))
        dlg.show(fragmentManager,
            StringDecoder.decode("",
                ""))
        dialog = dlg
    }
}
