package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import clear.sdk.AppNameResolver
import app.databinding.ImageTextRowBinding
import app.databinding.ItemIconsBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import app.viewmodel2.TrashNode

class TrashAdapter(context: Context?, list: ArrayList<Any?>?) :
    DataBindingAdapter<Any?>(context!!, list) {
    var listener: OnTrashSelectListener? = null

    override fun bindItem(
        binding: ViewDataBinding,
        model: Any?,
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        val trashNode = model as TrashNode?
        if (trashNode == null) {
            return
        }

        val ctx = this.context
        if (binding is ItemIconsBinding) {
            val itemBinding = binding as ItemIconsBinding
            val selectResId: Int = if (trashNode.selected) R.mipmap.ah else R.mipmap.ag
            itemBinding.leftIcon.setImageResource(selectResId)
            val isAllSelected: Boolean = trashNode.trashInfo.isSelected
            val backgroundImage: Int = if (trashNode.selected) R.drawable.h2 else R.drawable.h0
            itemBinding.root.setBackgroundResource(backgroundImage)

            if (TextUtils.isEmpty(trashNode.trashInfo.desc)) {
                // desc 名称为空时，配置名称。
                trashNode.trashInfo.desc = AppNameResolver.getAppLabel(
                    trashNode.trashInfo.packageName, ctx
                        .getPackageManager()
                )
            }
            val isUnknowType: Boolean =
                StringDecoder.decode("", "") == trashNode.trashInfo.desc
            if (isUnknowType) {
                itemBinding.bottomText.setText(R.string.mb)
                itemBinding.rightIcon.setImageResource(R.mipmap.bj)
            } else {
                itemBinding.rightIcon.setImageResource(R.mipmap.be)
                itemBinding.bottomText.text = trashNode.trashInfo.desc
            }
            val holdTrashInfo: TrashInfo = trashNode.trashInfo
            if (holdTrashInfo.isSelected) {
                itemBinding.checkIcon
                    .setImageResource(R.mipmap.`as`)
                itemBinding.topText.text =
                    String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(trashNode.trashInfo.size),
                        FormatUtils.formatTrashSize(trashNode.trashInfo.size)
                    )
            } else {
                val list = holdTrashInfo.bundle
                    .getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                if (list != null && list.size > 0) {
                    var selectSize: Long = 0
                    var selectCount: Int = 0
                    for (info in list) {
                        if (info.isSelected) {
                            selectSize += info.size
                            selectCount++
                        }
                    }
                    if (selectCount == list.size) {
                        itemBinding.checkIcon
                            .setImageResource(R.mipmap.`as`)
                    } else if (selectCount == 0) {
                        itemBinding.checkIcon
                            .setImageResource(R.mipmap.bz)
                    } else {
                        itemBinding.checkIcon
                            .setImageResource(R.mipmap.bk)
                    }
                    itemBinding.topText.text = String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(selectSize),
                        FormatUtils.formatTrashSize(trashNode.trashInfo.size)
                    )
                } else {
                    itemBinding.topText.text = String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(trashNode.trashInfo.size),
                        FormatUtils.formatTrashSize(trashNode.trashInfo.size)
                    )
                }
            }
            itemBinding.checkIcon.isSelected = trashNode.trashInfo.isSelected

            // 选择事件
            val leftCheckListener =
                CheckClickListener(trashNode, isAllSelected, true)
            itemBinding.checkIcon.setOnClickListener(leftCheckListener)
            val itemClickListener =
                ClickListener(trashNode, position)
            itemBinding.root.setOnClickListener(itemClickListener)

            return
        } else if (binding is ImageTextRowBinding) {
            val itemBinding = binding as ImageTextRowBinding
            val info: TrashInfo = trashNode.trashInfo
            val isSelected: Boolean = info.isSelected
            if (TextUtils.isEmpty(info.desc)) {
                // desc 名称为空时，配置名称。
                info.desc = AppNameResolver.getAppLabel(
                    info.packageName,
                    ctx.getPackageManager()
                )
            }
            val isLast: Boolean
            val parent = trashNode.parent
            if (parent != null) {
                val childrenCount = parent.children.size
                isLast =
                    if (childrenCount == 0) false else trashNode === parent.children[childrenCount - 1]
            } else {
                isLast = false
            }

            val backgroundImage: Int = if (isLast) R.drawable.h3 else R.drawable.gy
            itemBinding.root.setBackgroundResource(backgroundImage)
            Glide.with(ctx)
                .load(info.path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.b0)
                .centerCrop()
                .sizeMultiplier(0.2f)
                .into(itemBinding.rightImage)
            itemBinding.secondaryText.text = info.desc
            val leftImage: ImageView = itemBinding.leftImage
            leftImage.visibility = View.VISIBLE
            leftImage.isSelected = info.isSelected
            val leftCheckListener =
                CheckClickListener(trashNode, isSelected, false)
            leftImage.setOnClickListener(leftCheckListener)
            val str = FormatUtils.formatTrashSize(info.size)
            itemBinding.primaryText.text = str

            return
        }
    }

    override fun getLayoutId(position: Int): Int {
        return when (position) {
            1 -> // 一级
                R.layout.d8

            2 -> // 二级
                R.layout.d9

            else -> // 默认
                R.layout.d8
        }
    }

    public override fun getItemViewType(position: Int): Int {
        val trashNode = items[position] as TrashNode?
        val depth: Int = trashNode!!.depth
        return if (depth == 1) {
            1
        } else if (depth == 2) {
            2
        } else {
            super.getItemViewType(position)
        }
    }

    interface OnTrashSelectListener {
        /**
         * 文件夹是否全选
         *
         * @param trashNode  文件夹对象
         * @param isAllCheck 是否全选
         */
        fun onItemSelected(trashNode: TrashNode?, isAllCheck: Boolean)
    }

    internal inner class CheckClickListener(
        private val trashNode: TrashNode,
        private val isAllSelected: Boolean,
        private val isGroup: Boolean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            trashNode.selected = !trashNode.selected
            val mKeepSelectedList: ArrayList<TrashNode> = ArrayList()
            this@TrashAdapter.notifyDataSetChanged()
            if (isAllSelected != trashNode.selected) {
                var parent = trashNode.parent
                if (isGroup) {
                    trashNode.trashInfo.isSelected = trashNode.selected
                    try {
                        val children = trashNode.children
                        parent = trashNode
                        var index = 0
                        while (index < children.size) {
                            // 默认选中 且 未勾选的节点
                            if (getSelectNode(mKeepSelectedList, children[index]).selected) {
                                // 更新子节点在文件列表的数据状态
                                children[index].trashInfo.isSelected = trashNode.selected
                                // 更新所有父节点状态(选中状态)
                                parent?.selected = true
                                parent = parent?.parent
                                index++
                            } else {
                                // 更新子节点在文件列表的数据状态
                                children[index].trashInfo.isSelected = false
                                // 更新父层节点的选中：未选中
                                parent?.selected = false
                                parent = parent?.parent
                                break
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    while (parent != null) {
                        // 更新父层节点的选中：未选中
                        parent.trashInfo.isSelected = trashNode.selected
                        parent = parent.parent
                    }
                }
            }
            if (listener != null) {
                this@TrashAdapter.listener!!.onItemSelected(
                    trashNode,
                    !isAllSelected
                )
            }
        }

        // 获取勾选节点
        private fun getSelectNode(list: ArrayList<TrashNode>, node: TrashNode): TrashNode {
            for (keptNode in list) {
                if (keptNode.parent === node.parent && keptNode === node) {
                    return keptNode
                }
            }
            return node
        }
    }

    // refreshes the clicked row
    private inner class ClickListener(private val trashNode: TrashNode, private val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            this@TrashAdapter.notifyItemChanged(position)
        }
    }

    companion object {
        val DEFAULT_TYPE: Int = 0
    }
}
