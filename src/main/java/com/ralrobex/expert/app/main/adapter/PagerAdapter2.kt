package com.ralrobex.expert.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AbstractTabBinding
import com.ralrobex.expert.app.tool.BaseListAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

class PagerAdapter2 :BaseListAdapter<Any, RecyclerView.ViewHolder>()
{
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val viewHolder = holder as BindingViewHolder<AbstractTabBinding>
        val binding = viewHolder.binding
        val pager = binding.viewPager as ViewPager2
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val binding : AbstractTabBinding = DataBindingUtil.inflate(inflater,R.layout.h_,parent,false)
        return BindingViewHolder<AbstractTabBinding>(binding)
    }
}
