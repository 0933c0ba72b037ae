package com.ralrobex.expert.app.filecleaner.ui.photo

import android.widget.CompoundButton
import com.ralrobex.expert.ultra.battlefield6.R

class CategoryCheckListener(
    private val owner: SimilarCategoryActivity,
    private val type : Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when(type){
            0 -> {
                val activity = owner
                activity.selectedCountView?.setText(if (isChecked) R.string.jo else R.string.k_)

                if (button.isPressed) {
                    val isSelectAll = activity.category!!.isSelectAll
                    activity.similarSearch!!.selectAll(activity.category, !isSelectAll)
                }
            }
            else -> {
                val activity = owner
                if (button.isPressed) {
                    val isSelectAllDirty = activity.category!!.isSelectAllDirty
                    val similar = activity.similarSearch!!
                    similar.selectAll(activity.category, !isSelectAllDirty!!)
                }
            }
        }
    }
}
