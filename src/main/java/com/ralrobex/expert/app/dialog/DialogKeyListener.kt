package com.ralrobex.expert.app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import app.stats2.Stats

class DialogKeyListener(val target: Any, val type: Int) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        when (type) {
            0 -> {
                val confirmDialog = target as ConfirmDialog

                return when (keyCode) {
                    4 -> {
                        return confirmDialog.dismissAllowingStateLoss().let { true }
                    }
                    else -> false
                }
            }
            1 -> {
                val fileTypeDialog = target as FileTypeDialog

                return when (keyCode) {
                    4 -> {
                        return fileTypeDialog.dismissAllowingStateLoss().let { true }
                    }
                    else -> false
                }
            }
            2 -> {
                val permissionDialog = target as PermissionDialog

                return when (keyCode) {
                    4 -> {
                        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), permissionDialog.negativeText)
                        return permissionDialog.dismissAllowingStateLoss().let { true }
                    }
                    else -> false
                }
            }
            else -> {
                val resultActivity = target as ResultActivity

                return when (keyCode) {
                    4 -> {
                        val fiveStarDialog = resultActivity.fiveStarDialog!!
                        return fiveStarDialog.dismissAllowingStateLoss().let { true }
                    }
                    else -> false
                }
            }
        }
    }
}
