package com.ralrobex.expert.app.fc.uninstallapp

import androidx.lifecycle.viewModelScope
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.launch

class UninstallActionHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (owner as UninstallAppActivity).viewModel.loadInstallApps(
                    includeSystemApps = p1 as Boolean,
                )
                Unit
            }
            1 -> {
                val onChange = owner as UninstallAppActivity
                val h = p1 as UninstallItemViewHolder
                if (!onChange.viewModel.includeSystemApps && h.titleRes != R.string.qu) {
                    @Suppress("UNCHECKED_CAST")
                    onChange.showPermissionDialog(
                        UninstallChainedAction(
                            0,
                            onChange,
                            h,
                        ) as (Boolean) -> Unit,
                    )
                }
                onChange.viewModel.changeSort(h.createAction())
                Unit
            }
            2 -> {
                val onChange = owner as UninstallAppActivity
                val vm = onChange.viewModel
                val u = p1 as UninstallApp
                u.selected = !u.selected
                vm.viewModelScope.launch {
                    vm.checkChange()
                }
                Unit
            }
            else -> {
                val onChange = owner as String
                val u = p1 as UninstallApp
                u.label == onChange
            }
        }
}
