package com.ralrobex.expert.app.main.adapter

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup

class DuplicateFileGroup(t: RepeatFileGroup) {
    @JvmField val totalSize: Long
    @JvmField val selectedItems = ArrayList<RepeatFileItem>()
    @JvmField val items = ArrayList<RepeatFileItem>()
    val totalCount: Int
    @JvmField var newestModifyTime = java.lang.Long.MIN_VALUE

    init {
        this.totalSize = t.totalSize
        this.totalCount = t.totalCount
        var newestItem: RepeatFileItem? = null
        for (info in t.repeatFileList) {
            val item = RepeatFileItem(info)
            val modifyTime = info.modifyTime
            if (modifyTime > newestModifyTime) {
                newestModifyTime = modifyTime
                newestItem = item
            }
            items.add(item)
            if (info.isSelected) {
                selectedItems.add(item)
            }
        }
        // The most recently modified file is always kept and never selected for removal
        if (newestItem != null) {
            selectedItems.remove(newestItem)
            newestItem.selected = true
            newestItem.info.isSelected = false
        }
    }
}
