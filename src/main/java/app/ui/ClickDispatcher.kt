/*
 * Routes a click to one of several actions chosen by kind. The actions open the system app
 * details, start photo category or preview screens, toggle a whole photo group, pass an item to a
 * callback, or close a dialog. target owns the context or state the action needs and payload is
 * the clicked data. Each branch casts both, so a pair that does not match its kind fails with
 * ClassCastException on click. Kinds with no branch do nothing.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.adapter.PhotoCategoryAdapter
import app.adapter.PhotoGroupAdapter2
import app.adapter.PhotoSimilarAdapter
import app.adapter.SimilarGroupAdapter
import app.adapter.SimilarPhotoAdapter
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import com.ralrobex.expert.app.fc.ui.photo.PhotoCompressPreviewActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoPreviewActivity
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoPreviewActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.BasePhotoActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.SimilarCategoryActivity
import com.ralrobex.expert.app.main.adapter.ItemAdapter
import com.ralrobex.expert.app.main.adapter.RepeatFileItem
import app.clean.ui.RepeatFileController
import entity.PhotoItem
import group.PhotoGroup
import permissions.AppPermissionInfo

/**
 * One click listener class serves several rows and dialog buttons; kind picks how target and
 * payload are cast, so the pair must match the kind the caller passes.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                // The permission detail screen: open the system page of the shown app.
                val context = target as Context
                val info = payload as AppPermissionInfo
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", info.packageName, null)
                context.startActivity(intent)
            }
            3 -> {
                // A category card opens the screen of that category.
                val adapter = target as PhotoCategoryAdapter
                val category = payload as PhotoSimilarCategory
                SimilarCategoryActivity.start(adapter.context, adapter.title, category.similarType, "")
            }
            4 -> {
                val adapter = target as SimilarPhotoAdapter
                val info = payload as PhotoSimilarItemInfo
                // Opens the similar-photo preview at the clicked image, carrying the adapter's
                // source path and similar type so the screen shows that set.
                SimilarPhotoPreviewActivity.start(adapter.context, adapter.sourcePath, adapter.similarType, info.imagePath, "")
            }
            5 -> {
                // The group header toggles the whole group: all selected becomes none, else all.
                val adapter = target as SimilarGroupAdapter
                val group = payload as PhotoGroup
                // Example: in a group of three with two selected, not all are selected, so all
                // three become selected. A second click finds all selected and clears them. An
                // empty group counts as all selected and is left unchanged.
                val allSelected = group.items.all { it.selected }
                for (item in group.items) {
                    item.selected = !allSelected
                }
                // The count is rebuilt before listeners are told of the change, so they read the
                // new total.
                adapter.groupService.recountSelected()
                adapter.groupService.notifySelectionChanged()
            }
            6 -> {
                val adapter = target as SimilarGroupAdapter
                val photo = payload as PhotoItem
                // The preview gets the photo's path and the group's title under the keys
                // BasePhotoActivity defines.
                val intent = Intent(adapter.context, PhotoPreviewActivity::class.java)
                intent.putExtra(BasePhotoActivity.LABEL_PRIMARY, photo.path)
                intent.putExtra(BasePhotoActivity.LABEL_SECONDARY, adapter.groupTitle)
                adapter.context.startActivity(intent)
            }
            7 -> {
                val adapter = target as PhotoGroupAdapter2
                PhotoCompressPreviewActivity.Launcher.start(adapter.context, payload as ImageInfo)
            }
            8 -> {
                val adapter = target as PhotoSimilarAdapter
                // The item itself is not changed here; it is only reported to the adapter's
                // callback as unchecked.
                adapter.callback.onItemUnchecked(payload as PhotoSimilarItemInfo)
            }
            9 -> {
                // The second button of the size dialog closes it.
                val activity = target as BasePhotoActivity<*, *>
                activity.sizeDialog?.dismissAllowingStateLoss()
            }
            12 -> {
                // The detail dialog of a repeated file: its second button closes it.
                val controller = target as RepeatFileController
                controller.confirmDialog?.dismissAllowingStateLoss()
                // Clearing the field shows the controller that no dialog is open. Dismissing while
                // allowing state loss keeps a click after the state is saved from throwing.
                controller.confirmDialog = null
            }
            15 -> {
                val adapter = target as ItemAdapter
                // With no listener set, the click is dropped.
                adapter.clickListener?.onItemClick(payload as RepeatFileItem)
            }
            else -> {
            }
        }
    }
}
