package com.ralrobex.expert.app.filecleaner.ui.photo

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger

class DialogClickListener(
    @JvmField val owner: PhotoSimilarActivity,
    @JvmField val dialog: CommonDialog,
    @JvmField val action: Int
) : View.OnClickListener {

    constructor(dialog: CommonDialog, owner: PhotoSimilarActivity) : this(owner, dialog, 2)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                EventLogger.reportItemOpen(owner)
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                EventLogger.reportItemShare(owner)
                dialog.dismissAllowingStateLoss()
                owner.startActivity(
                    MainActivity.createIntent(owner, StringDecoder.decode("", ""))
                )
                owner.finish()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                owner.viewModel.apply {
                    categories.forEach { category ->
                        similarService.deleteItems(category)
                    }
                    resultState.postValue(ScanState.Idle)
                }
            }
        }
    }
}
