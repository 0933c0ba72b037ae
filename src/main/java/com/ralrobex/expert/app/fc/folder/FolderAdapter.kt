package com.ralrobex.expert.app.fc.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.ultra.battlefield6.R
import com.ralrobex.expert.app.tool.BaseListAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.databinding.BaseTextBinding

class FolderAdapter : BaseListAdapter<String, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<BaseTextBinding>).binding.label.text = items[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder<BaseTextBinding>(
            DataBindingUtil.inflate<BaseTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.c2, parent, false
            )
        )
    }
}
