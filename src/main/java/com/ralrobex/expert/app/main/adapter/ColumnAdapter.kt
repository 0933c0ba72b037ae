package com.ralrobex.expert.app.main.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

class ColumnAdapter protected constructor() : DataBindingAdapter<String>(null,null)
{
    override fun getLayoutId(position: Int): Int
    {
        return R.layout.cs
    }

    override fun bindItem(binding: ViewDataBinding, item: String, holder: BindingViewHolder<*>, position: Int) {
        val mBinding : RecyclerBinding = binding as RecyclerBinding
        val rv = mBinding.contentList


        val n = rv.context.getString(R.string.m9).toInt()
        rv.layoutManager = GridLayoutManager(rv.context,n)
        rv.adapter = GridAdapter(null,n,context)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
