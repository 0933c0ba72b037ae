package com.ralrobex.expert.app.main.adapter

import androidx.databinding.ViewDataBinding
import app.databinding.EmptyBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

class TextAdapter protected constructor(): DataBindingAdapter<String>(null,null)
{
    override fun getLayoutId(position: Int): Int {
        return R.layout.cr
    }

    override fun bindItem(binding: ViewDataBinding, item: String, holder: BindingViewHolder<*>, position: Int) {
        val _binding = binding as EmptyBinding
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
