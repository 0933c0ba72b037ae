package com.ralrobex.expert.app.fc.uninstallapp

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Process
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext

object UsagePermissionChecker {

    @JvmStatic
    fun isUsageAccessGranted(): Boolean {
        val context = AppContext.get()
        val appOpsManager = context.getSystemService(
            StringDecoder.decode("", "")
        ) as? AppOpsManager
            ?: return false

        val mode = appOpsManager.checkOpNoThrow(
            StringDecoder.decode("", ""),
            Process.myUid(),
            context.packageName
        )

        return if (mode == AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(
                StringDecoder.decode("", "")
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
