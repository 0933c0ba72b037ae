package com.ralrobex.expert.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseImageBinding
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ralrobex.expert.app.tool.BaseListAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

class ActionAdapter() :BaseListAdapter<String, RecyclerView.ViewHolder>()
{
    init {
        items = arrayListOf("")
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val viewHolder = holder as BindingViewHolder<BaseImageBinding>
        val binding = viewHolder.binding
        val imageView = binding.imageView
        imageView.setOnClickListener(ActionClickListener(viewHolder,13))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val binding : BaseImageBinding = DataBindingUtil.inflate(inflater,R.layout.cy,parent,false)
        return BindingViewHolder<BaseImageBinding>(binding)
    }

}
