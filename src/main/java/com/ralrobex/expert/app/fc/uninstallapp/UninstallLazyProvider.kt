package com.ralrobex.expert.app.fc.uninstallapp

import app.databinding.BaseItemBinding2

class UninstallLazyProvider(
    private val owner: UninstallAppActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> owner.binding!! as BaseItemBinding2
            else -> @Suppress("UNCHECKED_CAST")
            UnInstallAppAdapter(UninstallActionHandler(owner, 2) as (UninstallApp) -> Unit)
        }
}
