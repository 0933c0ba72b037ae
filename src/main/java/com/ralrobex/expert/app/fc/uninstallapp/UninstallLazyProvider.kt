package com.ralrobex.expert.app.fc.uninstallapp

import app.databinding.BaseItemBinding2

class UninstallLazyProvider(
    private val owner: UninstallActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> owner.binding!! as BaseItemBinding2
            else -> UnInstallAppAdapter(UninstallActionHandler(owner, 2))
        }
}
