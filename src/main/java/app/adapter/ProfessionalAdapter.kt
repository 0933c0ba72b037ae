package app.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cusview.TreeHelper
import com.ralrobex.expert.app.main.adapter.ListItemAdapter
import com.ralrobex.expert.app.main.adapter.ListItemAdapter.IconViewHolder
import com.ralrobex.expert.app.main.adapter.ListItemAdapter.ItemViewHolder
import com.ralrobex.expert.lib.utils.DensityUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import icons.CategoryIcon
import java.io.File

class ProfessionalAdapter(context: Context?) : ListItemAdapter(context!!) {

    val iconCache = HashMap<ProfessionalCategory, CategoryIcon>()

    companion object {
        const val TYPE_HEADER = 0
    }

    override fun getSelectedLayoutRes(): Int {
        return R.layout.d_
    }

    override fun getLayoutRes(): Int {
        return R.layout.di
    }

    override fun bindView(holder : ItemViewHolder, node : TreeHelper.TreeNode, position : Int) {
        when {
            holder.position != 0 -> {
                bindInfoItem(holder, node)

            } else -> {
                val holderImpl = holder as IconViewHolder
                val category = node.data as ProfessionalCategory
                holder.position = 0
                val isExpanded = node.isExpanded()
                holderImpl.item = node
                holderImpl.setChecked(isExpanded)
                if (iconCache[category] == null) {
                    iconCache[category] = CategoryIcon(category)
                }

                val icon = iconCache[category]

                try {
                    holderImpl.iconView.setImageResource(icon!!.iconRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                holder.itemView.setBackgroundResource(if (isExpanded) R.drawable.h2 else R.drawable.ka)

                holderImpl.titleView.text = category.desc

                val toggle = holderImpl.checkBox

                toggle.visibility = View.VISIBLE

                var totalSize: Long
                if (category.isSelected) {
                    toggle.setImageResource(R.mipmap.`as`)
                    totalSize = category.size

                    holderImpl.subtitleView.text = String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(totalSize),
                        FormatUtils.formatTrashSize(totalSize)
                    )

                } else {
                    val professionalInfoList = category.professionalInfoList

                    var checkCount = 0

                    totalSize = 0

                    professionalInfoList?.let {
                        if (it.size > 0) {
                            for (junkInfo in it) {
                                if (junkInfo.isSelected) {
                                    checkCount++
                                    totalSize += junkInfo.size
                                }
                            }

                            if (checkCount == it.size) {
                                toggle.setImageResource(R.mipmap.`as`)
                            } else if (checkCount == 0) {
                                toggle.setImageResource(R.mipmap.bz)
                            } else {
                                toggle.setImageResource(R.mipmap.bk)
                            }
                        }
                    }

                    holderImpl.subtitleView.text = String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(totalSize),
                        FormatUtils.formatTrashSize(category.size)
                    )
                }
                toggle.isSelected = category.isSelected

                toggle.setOnClickListener(PhotoItemClickListener(this, holder, TYPE_HEADER))
            }
        }

    }

    fun bindInfoItem(holder: ItemViewHolder, node: TreeHelper.TreeNode) {
        val item = node.data as ProfessionalInfo
        holder.position = 1
        val isSelected = item.isSelected
        holder.item = node
        Glide.with(context)
            .load(item.path)
            .placeholder(R.mipmap.b0)
            .apply(RequestOptions()
                .override(DensityUtils.dpToPx(40f), DensityUtils.dpToPx(40f))
                .transform(CenterCrop(), RoundedCorners(8)))
            .into(holder.iconView)

        // extract file name
        val path = item.path
        val name = path.substring(path.lastIndexOf(File.separator) + 1)
        holder.titleView.text = name
        val checkBox = holder.checkBox
        checkBox.visibility = View.VISIBLE
        checkBox.isSelected = isSelected
        holder.itemView.setBackgroundResource(
            if (!node.isLastChild()) R.color.white else R.drawable.h3
        )
        checkBox.setOnClickListener(PhotoItemClickListener(this, holder, 1))
        holder.subtitleView.text = FormatUtils.formatTrashSize(item.size)
    }

    override fun getItemTypeCount(): Int {
        return 2
    }

    //用 node.getFlags 的低三位表示类型
    override fun getItemType(node: TreeHelper.TreeNode): Int {
        return (node.flags and 7) - 1
    }

    override fun createViewHolder(v: View): ItemViewHolder {
        return ItemViewHolder(v)
    }

}
