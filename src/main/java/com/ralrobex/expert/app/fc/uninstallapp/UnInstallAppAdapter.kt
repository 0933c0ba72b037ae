package com.ralrobex.expert.app.fc.uninstallapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.clean.settings.SizeFormatter
import app.databinding.DetailRowBinding2
import com.ralrobex.expert.app.tool.BaseListAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UnInstallAppAdapter(val onItemChecked: (UninstallApp) -> Unit) : BaseListAdapter<UninstallApp, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<DetailRowBinding2>(DataBindingUtil.inflate<DetailRowBinding2>(LayoutInflater.from(parent.context), R.layout.h3, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<DetailRowBinding2>
        val item = items[position]
        holder.binding.titleView.text = item.packageName
        holder.binding.iconView.setImageDrawable(item.icon)
        if (item.cacheSize == -1L) {
            holder.binding.valueView.text = AppContext.get().getString(R.string.qp)
        } else {
            if (item.cacheSize <= 0 || item.cacheSize / 1000 / 1000 / 1000 / 10 == 0L) {
                holder.binding.valueView.text = AppContext.get().getString(R.string.r1)
            } else {
                val curCalendar = Calendar.getInstance()
                curCalendar.set(Calendar.MILLISECOND, 0)
                curCalendar.set(Calendar.SECOND, 0)
                curCalendar.set(Calendar.MINUTE, 0)
                curCalendar.set(Calendar.HOUR_OF_DAY, 0)
                val curTime = curCalendar.time.time

                val targetCalendar = Calendar.getInstance()
                targetCalendar.time = Date(item.cacheSize)
                targetCalendar.set(Calendar.MILLISECOND, 0)
                targetCalendar.set(Calendar.SECOND, 0)
                targetCalendar.set(Calendar.MINUTE, 0)
                targetCalendar.set(Calendar.HOUR_OF_DAY, 0)
                val targetTime = targetCalendar.time.time

                val daySite = (curTime - targetTime) / (24 * 60 * 60 * 1000L)
                val dayText = when {
                    daySite <= 0 -> {
                        AppContext.get().getString(R.string.qz)
                    }
                    daySite == 1L -> {
                        AppContext.get().getString(R.string.qz)
                    }
                    daySite <= 30 -> {
                        AppContext.get().getString(R.string.qw, daySite)
                    }
                    else -> {
                        val sdf = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
                        sdf.format(item.cacheSize)
                    }
                }
                val date = AppContext.get().getString(R.string.qy, dayText)
                holder.binding.valueView.text = date
            }
        }
        holder.binding.subtitleView.text = when {
            item.dataSize < 0 -> {
                AppContext.get().getString(R.string.qp)
            }
            item.dataSize == 0L -> {
                AppContext.get().getString(R.string.r1)
            }
            else -> {
                SizeFormatter.format(item.dataSize)
            }
        }
        val checked = item.selected
        holder.binding.selectBox.isChecked = checked
        holder.binding.selectBox.setOnClickListener {
            onItemChecked(item)
        }
    }
}
