package com.ralrobex.expert.app.fc.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.clean.ui.RepeatFileController
import app.clean.ui.TrashPresenter
import app.clean.ui.VideoClearPage
import app.clean.ui.WhatsAppCleanPage
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.app.fc.helper.FileOpener
import com.ralrobex.expert.app.fc.permission.manager.PermissionDetailActivity
import com.ralrobex.expert.app.main.adapter.RepeatFileItem
import com.ralrobex.expert.app.main.adapter.VideoItem
import permissions.AppPermissionInfo

/**
 * The clicks of the clean screens' item dialogs and of the permission detail screen; [kind] is the
 * case: 2 opens the app's system settings page, 4 plays the video shown in the video screen's
 * preview dialog and closes that dialog, 11/12/13 open the file of the item shown in the
 * detail dialog of the professional, duplicate-file and junk screens and close that dialog.
 */
class ItemClickDispatcher(val kind: Int, val owner: Any, val item: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind other than 2, 4, 11 and 12, 13 included, falls to the junk case below.
        when (kind) {
            2 -> {
                val activity = owner as PermissionDetailActivity
                val info = item as AppPermissionInfo
                // A package URI opens that app's details page in the system settings.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", info.packageName, null))
                activity.startActivity(intent)
            }
            4 -> {
                val page = owner as VideoClearPage
                // The dialog is dismissed and its field cleared before the file opens, so the page
                // holds no stale dialog.
                page.confirmDialog?.dismissAllowingStateLoss()
                page.confirmDialog = null
                // The video opens by playPath, not by another path of the item.
                openFile(page.activity, (item as VideoItem).info.playPath)
            }
            11 -> {
                val page = owner as WhatsAppCleanPage
                page.resultDialog?.dismissAllowingStateLoss()
                page.resultDialog = null
                openFile(page.activity, (item as ProfessionalInfo).path)
            }
            12 -> {
                val controller = owner as RepeatFileController
                controller.confirmDialog?.dismissAllowingStateLoss()
                controller.confirmDialog = null
                openFile(controller.activity, (item as RepeatFileItem).info.path)
            }
            else -> {
                val presenter = owner as TrashPresenter
                presenter.cancelDialog?.dismissAllowingStateLoss()
                presenter.cancelDialog = null
                openFile(presenter.activity, (item as TrashInfo).path)
            }
        }
    }

    private fun openFile(activity: BaseFunctionActivity<*, *>?, path: String) {
        // The page may have no activity, or a finishing one, by the time of the click; then
        // nothing opens.
        if (activity == null || activity.isFinishing) return
        FileOpener.open(activity, path, activity.getScreenKey(), activity.pageName, activity.source)
    }
}
