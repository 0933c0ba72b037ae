/*
 * One checkbox listener serves three lists, with kind choosing how target and payload are cast.
 * Kind 0 toggles a similar-photo item through the similar service, and kind 1 flips a PhotoItem's
 * flag and has the group manager recount and notify. Any other kind toggles a junk category, then
 * pushes the clear helper's selected size into the view model and the title, primary and secondary
 * texts. Every branch acts only on a real press, so checks set while binding rows are ignored.
 */
package app.adapter

import android.widget.CompoundButton
import app.clean.settings.SizeFormatter
import app.clean.ui.TrashScanPresenter
import app.databinding.FragmentLottieBinding
import app.viewmodel2.CategoryItem
import app.viewmodel2.SizeViewModel
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import entity.PhotoItem

class SelectionListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        // Callers must pair kind with matching types: SimilarPhotoAdapter passes (0, item,
        // adapter) and SimilarGroupAdapter passes (1, adapter, item); a mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val info = target as PhotoSimilarItemInfo
                val adapter = payload as SimilarPhotoAdapter
                if (button.isPressed) {
                    val isSelected = info.isSelected
                    // The new state comes from the item's stored flag, not from z, so the service
                    // is asked to invert what it last recorded.
                    adapter.similarService.selectItem(info, !isSelected)
                }
            }
            1 -> {
                val adapter = target as SimilarGroupAdapter
                val photo = payload as PhotoItem
                if (button.isPressed) {
                    val e = adapter.groupService
                    val z2 = !photo.selected
                    photo.selected = z2
                    // The recount runs before the notification so observers see totals that
                    // already include this change.
                    e.recountSelected()
                    e.notifySelectionChanged()
                }
            }
            else -> {
                val j = target as CategoryItem
                val s = payload as SelectableItemAdapter
                if (button.isPressed) {
                    j.selected = !j.selected
                    val l = s.activity
                    val presenter = l.resourceHolder
                    // Without a presenter the category flag still flips, but nothing else is
                    // updated.
                    if (presenter != null) {
                        val l = presenter as TrashScanPresenter
                        // If no category matches the item's type, the helper call is skipped but
                        // the UI refresh below still runs.
                        val category = l.categories[j.type]
                        if (category != null) {
                            l.clearHelper.onCheckedChanged(category)
                        }
                        val a2 = l.activity
                        val a = a2 as JunkCleanActivity?
                        if (a != null) {
                            val b = a.binding
                            val b3 = b as FragmentLottieBinding?
                            if (b3 != null && b3.titleText != null) {
                                // The title is the label string followed by index 0 and index 1 of
                                // splitSize joined inside parentheses.
                                b3.titleText.setText(
                                    a.getString(R.string.k4) + '(' + 
                                    SizeFormatter.splitSize(l.clearHelper.resultInfo.selectedSize)[0] + 
                                    SizeFormatter.splitSize(l.clearHelper.resultInfo.selectedSize)[1] + ')'
                                )
                            }
                        }
                        // Unlike the null-checked cast above, this asserts that the activity and
                        // its model are non-null, so a missing activity throws here.
                        val activity = a2!! as JunkCleanActivity
                        val model = activity.model
                        val sizeModel = model!! as SizeViewModel
                        sizeModel.setSize(l.clearHelper.resultInfo.selectedSize)
                        val b4 = activity.binding
                        val b5 = b4 as FragmentLottieBinding?
                        if (b5 != null && b5.primaryText != null) {
                            b5.primaryText.setText(SizeFormatter.splitSize(l.clearHelper.resultInfo.selectedSize)[0])
                        }
                        val b6 = activity.binding
                        val b7 = b6 as FragmentLottieBinding?
                        if (b7 != null && b7.secondaryText != null) {
                            b7.secondaryText.setText(SizeFormatter.splitSize(l.clearHelper.resultInfo.selectedSize)[1])
                        }
                        val b8 = activity.binding
                        val b9 = b8 as FragmentLottieBinding?
                        if (b9 != null && b9.titleText != null) {
                            // The title is disabled exactly when the selected size is 0.
                            b9.titleText.setEnabled(l.clearHelper.resultInfo.selectedSize != 0L)
                        }
                    }
                }
            }
        }
    }
}
