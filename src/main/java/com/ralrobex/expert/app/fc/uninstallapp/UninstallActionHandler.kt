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
                (owner as UninstallActivity).viewModel.loadInstallApps(
                    hasUsageStatPermission = p1 as Boolean,
                )
                Unit
            }
            1 -> {
                val onChange = owner as UninstallActivity
                val h = p1 as UninstallItemViewHolder
                if (!onChange.viewModel.includeSystemApps && h.titleRes != R.string.qu) {
                    onChange.showPermissionDialog(
                        UninstallChainedAction(
                            0,
                            onChange,
                            h,
                        ),
                    )
                }
                onChange.viewModel.changeSort(h.createAction())
                Unit
            }
            2 -> {
                val onChange = owner as UninstallActivity
                val vm = onChange.viewModel
                val u = p1 as UninstallApp
                u.selected = !u.selected
                vm.viewModelScope.launch {
                    CheckChangeCoroutine(vm)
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
