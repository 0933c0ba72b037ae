package com.ralrobex.expert.app.main.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ConstraintCardBinding
import app.shortcut.ShortcutItem
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import logging.AdLogger
import provider.RepositoryFactory

class GridAdapter(list:ArrayList<*>?,val columns:Int, context: Context) : DataBindingAdapter<ShortcutItem>(context, list)
{
    val spacing: Int by lazy(RepositoryFactory(9))
    val headerTopMargin: Int by lazy(RepositoryFactory(10))
    val itemTopMargin: Int by lazy(RepositoryFactory(11))

    // 需要设置顶部间距的条目数
    val firstRowCount: Int by lazy(RepositoryFactory(12))

    override fun getLayoutId(position: Int): Int {
        return R.layout.cp
    }

    override fun bindItem(binding: ViewDataBinding, item: ShortcutItem, holder: BindingViewHolder<*>, position: Int) {

        val mBinding = binding as ConstraintCardBinding
        val info = item
        val iconId = info.getIcon()
        val ivIcon = mBinding.icon
        val ivLabel = mBinding.titleText
        val container = mBinding.root
        if (iconId == 0)
        {
            ivIcon.setImageResource(iconId)
            ivLabel.text = ""
            mBinding.subtitleText.text = ""

        }
        else
        {
            ivIcon.setImageResource(info.getIcon())
            ivLabel.setText(info.getTitle())
            ivLabel.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            container.setOnClickListener(ToggleClickListener(info,0))

        }
        val logger = AdLogger.logger
        logger.tag(StringDecoder.decode("", ""))
        logger.log("$position,$columns,$spacing")
        if (columns > 0 && spacing > 0)
        {
            val lp = container.layoutParams
            if (lp is ViewGroup.MarginLayoutParams)
            {
                val col = position % columns
                when (col)
                {
                    // 第一列：左侧双倍间距
                    0 ->
                    {
                        lp.marginStart = spacing * 2
                        lp.marginEnd = spacing
                    }
                    // 第三列：右侧双倍间距
                    2 ->
                    {
                        lp.marginStart = spacing
                        lp.marginEnd = spacing * 2
                    }
                    else ->
                    {
                        lp.marginStart = spacing
                        lp.marginEnd = spacing
                    }
                }
                container.layoutParams = lp
            }
        }

        val marginTop = headerTopMargin
        if (marginTop > 0)
        {
            // 应用到外层容器
            val root = mBinding.getRoot()
            val vlp = root.layoutParams
            if (vlp is ViewGroup.MarginLayoutParams)
            {
                // 仅对前 firstRowCount 个条目设置
                vlp.topMargin = if (position <= firstRowCount - 1) marginTop else 0
                root.layoutParams = vlp
            }
        }

        if(itemTopMargin > 0)
        {
            val vlp = container.layoutParams as? ViewGroup.MarginLayoutParams
            if (vlp != null) {
                // 仅对前 firstRowCount 个条目设置
                vlp.topMargin = if (position <= firstRowCount - 1) itemTopMargin else vlp.topMargin
                container.layoutParams = vlp
            }
        }

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
