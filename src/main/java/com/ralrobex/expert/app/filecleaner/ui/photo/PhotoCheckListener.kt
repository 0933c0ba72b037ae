package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.fc.ui.photo.FC14PhotoRecyclerActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoPreviewActivity
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoPreviewActivity
import android.widget.CompoundButton
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats

class PhotoCheckListener(
    private val owner: BasePhotoActivity<*, *>,
    private val type : Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when(type) {
            0 -> {
                val activity = owner as PhotoPreviewActivity
                if (button.isPressed) {
                    val item = activity.photoList?.getOrNull(activity.currentIndex)
                    if (item != null) {
                        val manager = activity.manager!!
                        item.selected = !item.selected
                        manager.recountSelected()
                        manager.notifySelectionChanged()
                    }
                }
            }
            1 -> {
                val activity = owner as FC14PhotoRecyclerActivity
                activity.selectAllLabel?.setText(if (isChecked) R.string.jo else R.string.k_)
                if (button.isPressed) {
                    val manager = activity.scanner
                    if (manager != null) {
                        val allSelected: Boolean = manager.totalCount == manager.selectedCount
                        val selectAll = !allSelected
                        for (index in manager.photoList!!.indices) {
                            val item = manager.photoList!![index]
                            if (item != null) {
                                item.selected = selectAll
                            }
                        }
                        manager.recountSelected()
                        manager.notifySelectionChanged()
                        val stats = Stats.getInstance()
                        val source = activity.source
                        if (isChecked) {
                            androidx.media3.common.util.g_2.A("C1MtNuRwHpkKUyIq5Gg=\n", "eTZOT4cce8Y=\n", stats, source)
                        } else {
                            androidx.media3.common.util.g_2.A("0vfDEYQvywXT98wNhDfxOcH8ww2L\n", "oJKgaOdDrlo=\n", stats, source)
                        }
                    }
                }

            }
            else -> {
                val activity = owner as SimilarPhotoPreviewActivity
                if (button.isPressed) {
                    val info = activity.items!![activity.position]
                    val similar = activity.similarSearch!!
                    similar.selectItem(info!!, !info.isSelected)
                }
            }
        }
    }
}
