package com.ralrobex.expert.app.fc.uninstallapp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume

class UninstallResultCallback(
    private val owner: UninstallAppActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 ->
                owner.permissionContinuation?.takeIf { it.isActive }?.let {
                    it.resume(UsagePermissionChecker.isUsageAccessGranted())
                }
            else ->
                owner.resumeContinuation?.takeIf { it.isActive }?.let {
                    val resumed: Boolean = result.resultCode == Activity.RESULT_OK
                    it.resume(resumed)
                }
        }
    }
}
