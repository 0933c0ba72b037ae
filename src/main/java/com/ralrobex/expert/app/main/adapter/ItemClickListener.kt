/*
 * Handles clicks for the duplicate-file lists, choosing from type what view.tag holds: a whole
 * group, a list of items, or one item. After changing the selection flags, each branch redraws
 * through the owner adapter and refreshes the clear button. The owner's context must be a
 * RepeatFileActivity, or the cast throws ClassCastException.
 */
package com.ralrobex.expert.app.main.adapter

import android.view.View
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity

class ItemClickListener(private val owner: ItemAdapter, private val type: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (type) {
            // 按分组选中
            1 -> {
                val group = view.tag as DuplicateFileGroup
                // The view's toggled state becomes the new state for every item in the group; null
                // items or infos are skipped by the safe calls.
                view.isSelected = !view.isSelected
                group.items.forEach { item ->
                    item?.info?.apply {
                        isSelected = view.isSelected
                    }
                }
                owner.notifyChanged()
                (owner.context as RepeatFileActivity).updateClearButton()
            }

            // 按列表选中
            0 -> {
                val items = view.tag as ArrayList<RepeatFileItem>
                items.forEach {
                    // The view's own state is not flipped here, so an unselected view selects
                    // every item, and each later click does the same until something else changes
                    // view.isSelected.
                    it.info.isSelected = !view.isSelected
                }
                owner.notifyChanged()
                (owner.context as RepeatFileActivity).updateClearButton()
            }

            else -> {
                val item = view.tag as RepeatFileItem
                // A single item just flips, for example from unselected to selected.
                item.info.isSelected = !item.info.isSelected
                owner.notifyChanged()
                (owner.context as RepeatFileActivity).updateClearButton()
            }
        }
    }
}
