package com.ralrobex.expert.app.fc.uninstallapp

import androidx.core.content.ContextCompat
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.IconTextBinding

class UninstallItemViewHolder(
    val binding: IconTextBinding,
    val titleRes: Int,
    expand: Boolean = false
) {
    var expanded = expand
        set(expand) {
            field = expand
        }

    // 点击后回调，用于与其他 ViewHolder 联动
    lateinit var onToggle: (UninstallItemViewHolder) -> Unit

    var checked = true
        set(selected) {
            field = selected
        }

    init {
        binding.root.setOnClickListener(UninstallClickListener(this, 2))
        binding.labelView.text = AppContext.getContext().getString(titleRes)
        refresh()
    }

    fun refresh() {
        binding.run {
            iconView.setImageResource(
                if (expanded) {
                    if (checked) R.drawable.mq else R.drawable.mr
                } else {
                    if (checked) R.drawable.mt else R.drawable.mu
                },
            )
            root.setBackgroundResource(if (expanded) R.drawable.mp else R.drawable.ms)
            labelView.setTextColor(
                ContextCompat.getColor(
                    AppContext.getContext(),
                    if (expanded) R.color.ui else R.color.uj,
                ),
            )
        }
    }

    fun createAction(): UninstallState =
        // 根据标题字符串的资源 id 创建对应的状态
        when (titleRes) {
            R.string.qt -> UninstallState.ForcedState(checked)
            R.string.qu -> UninstallState.PendingState(checked)
            R.string.qv -> UninstallState.DoneState(checked)
            else -> UninstallState.PendingState(checked)
        }

    companion object
}
