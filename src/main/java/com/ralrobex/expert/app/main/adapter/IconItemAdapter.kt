package com.ralrobex.expert.app.main.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import databinding.ImageTextBinding
import app.shortcut.ShortcutItem
import app.ui.DataBindingAdapter
import ui.ItemHolder
import com.ralrobex.expert.ultra.battlefield6.R

class IconItemAdapter(context : Context,list: ArrayList<*>?) : DataBindingAdapter<ShortcutItem>(context,list)
{
    override fun getLayoutId(position: Int): Int {
        return R.layout.cq
    }

    override fun bindItem(binding: ViewDataBinding, item: ShortcutItem, holder: ItemHolder, position: Int) {
        val mBinding = binding as ImageTextBinding
        val info = item
        mBinding.icon.setImageResource(info.getIcon())
        mBinding.label.setText(info.getTitle())
        mBinding.root.setOnClickListener(ToggleClickListener(info,1))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
