package com.ralrobex.expert.app.cusview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import annotations.member.MemberOnly
import binding.BindingItem

class BindingItemLayout<BINDING : BindingItem>(context: Context) : LinearLayout(context, null, 0) {
    @MemberOnly
    val items: ArrayList<BINDING> = ArrayList()
    var itemCount = 3

    fun setItemSize(size: Int) {
        for (i in 0 until itemCount) {
            val it = items[i]
            if (i < size) {
                it.root.visibility = View.VISIBLE
            } else {
                it.root.visibility = View.INVISIBLE
            }
        }
    }

}
