package app.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.adapter.VideoItem
import com.ralrobex.expert.lib.utils.DensityUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.BaseItemBinding
import app.databinding.ItemIconsBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import app.viewmodel2.TreeNode

class VideoClearAdapter(context: Context?, list: ArrayList<Any>?) :
    DataBindingAdapter<Any?>(
        context!!, list
    ) {

    interface OnItemClickListener {
        fun onItemClick(node: TreeNode?)
    }

    var listener: OnItemClickListener? = null


    override fun getItemViewType(position: Int): Int {
        val treeNode = items[position]!! as TreeNode
        return when (treeNode.depth) {
            0 -> 0
            1 -> 1
            else -> super.getItemViewType(position)
        }
    }


    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.dd
            else -> R.layout.d8
        }
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any?,
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        val node = item as TreeNode? ?: return
        if (binding is ItemIconsBinding) {
            val section = node.category
            val res = if (node.expanded) R.drawable.h2 else R.drawable.h0
            val rightIcon = binding.rightIcon
            binding.root.setBackgroundResource(res)
            val arrowIcon: Int = if (node.expanded) R.mipmap.ah else R.mipmap.ag
            binding.leftIcon.setImageResource(arrowIcon)
            try {
                val drawable = section.icon
                if (drawable != null) {
                    rightIcon.setImageDrawable(drawable)
                } else {
                    rightIcon.setImageResource(R.mipmap.c1)
                }
            } catch (e: java.lang.Exception) {
                rightIcon.setImageResource(R.mipmap.c1)
            }
            val desc = section.name
            binding.bottomText.text = desc
            val checkIcon = binding.checkIcon
            checkIcon.visibility = View.VISIBLE
            val selectText: String
            if (section.allSelected) {
                checkIcon.setImageResource(R.mipmap.`as`)
                selectText = String.format(
                    StringDecoder.decode("", ""), FormatUtils.formatTrashSize(
                        section.totalSize
                    ),
                    FormatUtils.formatTrashSize(section.totalSize)
                )
            } else {
                val childArrayList = section.items as ArrayList<VideoItem>?
                if (childArrayList != null && childArrayList.size > 0) {
                    var selectNum = 0
                    var totalSize: Long = 0
                    for (childItem in childArrayList) {
                        val video = childItem.info
                        if (video.isSelected) {
                            selectNum++
                            totalSize += video.size
                        }
                    }
                    if (selectNum == childArrayList.size) {
                        checkIcon.setImageResource(R.mipmap.`as`)
                    } else {
                        checkIcon.setImageResource(if (selectNum == 0) R.mipmap.bz else R.mipmap.bk)
                    }
                    selectText = String.format(
                        StringDecoder.decode("", ""), FormatUtils.formatTrashSize(
                            totalSize
                        ),
                        FormatUtils.formatTrashSize(section.totalSize)
                    )
                } else {
                    selectText = String.format(
                        StringDecoder.decode("", ""), FormatUtils.formatTrashSize(
                            section.totalSize
                        ),
                        FormatUtils.formatTrashSize(section.totalSize)
                    )
                }
            }
            binding.topText.text = selectText
            checkIcon.isSelected = section.allSelected
            checkIcon.setOnClickListener {
                listener?.onItemClick(node)
            }

        } else if (binding is BaseItemBinding) {
            val section = node.section
            val parentTreeNode = node.parent
            val isLastChild =
                if (parentTreeNode == null || parentTreeNode.children.size == 0) false else node === parentTreeNode.children[parentTreeNode.children.size - 1]
            val innerRes: Int = if (isLastChild) R.drawable.h3 else R.drawable.gy
            binding.container.setBackgroundResource(innerRes)
            val loadingProgressBar = binding.loading
            loadingProgressBar.visibility = View.GONE
            val iconPath: String = section.info.iconPath
            Glide.with(context)
                .load(iconPath)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.c1).override(
                            DensityUtils.dpToPx(context, 64f), DensityUtils.dpToPx(
                                context, 48f
                            )
                        )
                        .transform(
                            CenterCrop(),
                            RoundedCorners(8)
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).listener(ThumbnailListener(binding)).into(binding.thumbnail)
            val info = section.info
            val title: String = info.title
            val titleTextView = binding.titleText
            titleTextView.text = title
            val checkIcon = binding.checkIcon
            checkIcon.visibility = View.VISIBLE
            checkIcon.isSelected = info.isSelected
            checkIcon.setOnClickListener {
                listener?.onItemClick(node)
            }

            val sizeText0 = FormatUtils.formatTrashSize(info.size)
            binding.sizeText.text = sizeText0
            val duration = info.duration
            val padding = StringDecoder.decode("", "")
            val separator = StringDecoder.decode("", "")
            var hourText = StringDecoder.decode("", "")
            var minuteText = StringDecoder.decode("", "")
            var secondText = StringDecoder.decode("", "")
            // Split the duration in milliseconds into padded hour, minute and second parts
            val totalSeconds = duration / 1000
            if (totalSeconds > 0L) {
                val base: Long = 60
                val seconds = totalSeconds % base
                secondText = StringBuilder().append(if (seconds >= 10L) "" else padding).append(seconds).toString()
                val totalMinutes = totalSeconds / base
                if (totalMinutes > 0L) {
                    val minutes = totalMinutes % base
                    minuteText = StringBuilder().append(if (minutes >= 10L) "" else padding).append(minutes).toString()
                    val totalHours = totalMinutes / base
                    if (totalHours > 0L) {
                        val hours = totalHours % base
                        hourText = StringBuilder().append(if (hours >= 10L) "" else padding).append(hours).toString()
                    }
                }
            }
            val timeString = hourText + separator + minuteText + separator + secondText
            val durationText = binding.durationText
            durationText.text = timeString
            val formatTime = DateUtils.formatDateTime(
                context, section.lastModified,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_TIME
            )
            binding.dateText.text = formatTime
        }
    }

    companion object

}
