package com.ralrobex.expert.app.main.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cusview.TreeHelper.TreeNode
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity
import com.ralrobex.expert.lib.utils.DensityUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralrobex.expert.ultra.battlefield6.R
import app.clean.settings.SizeFormatter
import java.io.File
import java.text.SimpleDateFormat
import app.ui.ClickDispatcher

class ItemAdapter(context:RepeatFileActivity) : ListItemAdapter(context) {
    init {
        SimpleDateFormat(StringDecoder.decode("",""))
        this.context = context
    }

    interface OnItemClickListener
    {
        fun onItemClick(item : RepeatFileItem)
    }

    var clickListener : OnItemClickListener ?= null

    val iconWidth = DensityUtils.dpToPx(context,60f)
    val iconHeight = DensityUtils.dpToPx(context,73f)

    init {
        DensityUtils.dpToPx(context,10f)
    }

    override fun getItemType(node: TreeNode): Int {
        return if(node.isFloating() || (node.flags and 7) == 2 ){

            if(node.parent.data is ArrayList<*>)
            {
                3
            }
            else
                2
        }
        else if((node.flags and 7) == 1 && node.data is ArrayList<*>)
        {
            1
        }
        else
        {
            0
        }
    }

    override fun getItemTypeCount(): Int {
        return 4           //4种模板
    }

    override fun getLayoutRes(): Int {
        return R.layout.d8
    }

    override fun getSelectedLayoutRes(): Int {
        return R.layout.cj
    }

    override fun createViewHolder(convertView: View): ItemViewHolder
    {
        return FileHolder(convertView)
    }

    override fun getItemView(
        pos: Int,
        convertView: View?,
        parent: ViewGroup,
        t: TreeNode
    ): View
    {
        var view: View? = convertView
        var viewHolder: ItemViewHolder?
        val type: Int = getItemType(t)
        if (view == null)
        {
            if(type == 0 || type == 1)
            {
                view = LayoutInflater.from(context).inflate(R.layout.ck, parent, false)
                viewHolder = IconViewHolder(view)
                viewHolder.iconView.setVisibility(View.GONE)
            }
            else
            {
                view = LayoutInflater.from(context).inflate(R.layout.cj, parent, false)
                viewHolder = FileHolder(view)
            }

            view.setTag(R.id.vc, viewHolder)
            viewHolder.item = t
            viewHolder.position = type
        }
        else
        {
            viewHolder = view.getTag(R.id.vc) as ItemViewHolder
        }
        bindView(viewHolder, t, type)

        return view
    }

    override fun bindView(viewHolder: ItemViewHolder, item: TreeNode, pos: Int) {
        val context = this.context
        when(viewHolder.position)
        {
            0 -> {
                val group = item.data as DuplicateFileGroup
                val holder = viewHolder as IconViewHolder
                var isSelected = false
                if (item.isExpanded())
                {
                    holder.itemView.setBackgroundResource(R.drawable.h2)
                } else
                {
                    holder.itemView.setBackgroundResource(R.drawable.ka)
                }
                val firstItem = group.items.get(0)
                holder.titleView.setText(firstItem?.info?.filename)
                holder.subtitleView.setText(SizeFormatter.format(group.totalSize))
                var selectCount = 0
                for (subItem in group.items)
                {
                    isSelected = subItem != null && subItem.info != null
                            && subItem.info.isSelected
                    if (isSelected) selectCount++
                }
                val totalCount = group.totalCount
                val tv = holder.checkBox
                //如果全选状态
                if (selectCount == totalCount)
                {
                    tv.setImageResource(R.mipmap.`as`)
                    tv.setSelected(true)
                } else if (selectCount == 0)
                {
                    tv.setImageResource(R.mipmap.bz)
                    tv.setSelected(false)
                } else
                {
                    tv.setImageResource(R.mipmap.bk)
                    tv.setSelected(false)
                }
                tv.setTag(group)
                tv.setOnClickListener(ItemClickListener(this,1))
            }
            1 -> {
                val groups = item.data as ArrayList<RepeatFileItem>
                var selectCount = 0
                var totalSize: Long = 0
                var childCount = 0
                for (file in groups)
                {
                    childCount++
                    totalSize += file.info.size
                    if (file.info.isSelected) selectCount++
                }
                val holder = viewHolder as IconViewHolder
                if (item.isExpanded())
                {
                    holder.itemView.setBackgroundResource(R.drawable.h2)
                } else
                {
                    holder.itemView.setBackgroundResource(R.drawable.ka)
                }
                var path = context.getString(R.string.lj) + StringDecoder.decode("", "")
                path = String.format(path, childCount)
                holder.titleView.setText(path)
                holder.subtitleView.setText(SizeFormatter.format(totalSize))
                val tv = holder.checkBox
                //如果全选状态
                if (selectCount == childCount)
                {
                    tv.setImageResource(R.mipmap.`as`)
                    tv.setSelected(true)
                } else if (selectCount == 0)
                {
                    tv.setImageResource(R.mipmap.bz)
                    tv.setSelected(false)
                } else
                {
                    tv.setImageResource(R.mipmap.bk)
                    tv.setSelected(false)
                }
                tv.setTag(groups)
                tv.setOnClickListener(ItemClickListener(this,0))
            }
            2, 3 -> {
                val data = item.data as RepeatFileItem
                val itemHolder = viewHolder as FileHolder
                itemHolder.itemView.setOnClickListener(ClickDispatcher(15, this, data))
                itemHolder.itemView.setBackgroundResource(if (item.isLastChild) R.drawable.h3 else R.color.white)
                val path = data.info.path + File.separator + data.info.filename

                itemHolder.titleView.setText(path)
                itemHolder.checkBox.isSelected = data.info.isSelected
                itemHolder.checkBox.tag = data
                itemHolder.subtitleView.setText(SizeFormatter.format(data.info.size))
                itemHolder.dateView.setText(
                    DateUtils.formatDateTime(
                        context,
                        data.info.modifyTime,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
                    )
                )
                itemHolder.checkBox.setOnClickListener(
                    ItemClickListener(
                        this,
                        2
                    )
                )
                itemHolder.selectedIcon.visibility = if (data.selected) View.VISIBLE else View.GONE
                val requestOptions = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(4))
                Glide.with(context).load(path).override(iconWidth, iconHeight)
                    .placeholder(R.mipmap.b0).apply(requestOptions)
                    .into(itemHolder.iconView)
                return
            }
            else -> return
        }
        (viewHolder as IconViewHolder).setChecked(item.isExpanded())
    }

    class FileHolder(convertView: View) : ListItemAdapter.ItemViewHolder(convertView) {
        val selectedIcon: ImageView
        val dateView: TextView
        init {
            selectedIcon = convertView.findViewById(R.id.lw)

            dateView = convertView.findViewById(R.id.x_)
        }
    }

    companion object Placeholder {
        const val TYPE_DEFAULT = 0

    }
}
