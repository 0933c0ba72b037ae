package com.ralrobex.expert.app.fc.uninstallapp

import android.view.View
import com.ralrobex.expert.app.fc.util.IntentFactory
import com.ralrobex.expert.lib.widget.EmptyAndRetryView

class UninstallRetryListener(
    private val activity: UninstallAppActivity
) : EmptyAndRetryView.OnWidgetClickListener {
    override fun onTextClick(view: View) {
        activity.startActivity(IntentFactory.createPackageSettingsIntent())
        activity.waitingForSettings = true
    }

    override fun onRetryClick(view: View) {
        // 重新检查权限后让VM重新加载数据
        activity.viewModel.loadInstallApps(UsagePermissionChecker.isUsageAccessGranted())
    }
}
