package com.ralrobex.expert.app.fc.uninstallapp

import kotlin.jvm.internal.Ref

/**
 * kind=0: 应用 ViewHolder 对应的排序方式，参数为 true 时重新加载应用列表
 * kind=1: 收起其他 ViewHolder 后回调被点击的 ViewHolder
 * kind=2: 仅在第一次遇到目标对象时返回 false
 */
class UninstallChainedAction(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val needRefresh = p1 as Boolean
                val activity = target as UninstallAppActivity
                activity.viewModel.changeSort(
                    (extra as UninstallItemViewHolder).createAction(),
                )
                if (needRefresh) activity.viewModel.loadInstallApps(includeSystemApps = true)
                Unit
            }
            1 -> {
                val allHolders = target as Array<UninstallItemViewHolder>
                val onShrink = extra as (UninstallItemViewHolder) -> Unit
                (p1 as UninstallItemViewHolder).let { triggerHolder ->
                    mutableListOf<UninstallItemViewHolder>().apply {
                        allHolders.forEach {
                            if (it != triggerHolder) add(it)
                        }
                    }.forEach {
                        it.expanded = false
                        it.refresh()
                    }
                    onShrink.invoke(triggerHolder)
                }
            }
            else -> {
                val found = target as Ref.BooleanRef
                var consumed = true
                if (!found.element && p1 == extra) {
                    found.element = true
                    consumed = false
                }
                consumed
            }
        }
}
