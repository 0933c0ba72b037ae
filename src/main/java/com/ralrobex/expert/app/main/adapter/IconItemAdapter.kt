package com.ralrobex.expert.app.main.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTextBinding2
import app.shortcut.ShortcutItem
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

class IconItemAdapter(context : Context,list: ArrayList<*>?) : DataBindingAdapter<ShortcutItem>(context,list)
{
    override fun getLayoutId(position: Int): Int {
        return R.layout.cq
    }

    override fun bindItem(binding: ViewDataBinding, item: ShortcutItem, holder: BindingViewHolder<*>, position: Int) {
        val mBinding = binding as ImageTextBinding2
        val info = item
        mBinding.icon.setImageResource(info.getIcon())
        mBinding.label.setText(info.getTitle())
        mBinding.root.setOnClickListener(ToggleClickListener(info,1))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
