package com.ralrobex.expert.app

import com.ralrobex.expert.app.fc.flavor.AntivirusConfirmHelper

/**
 * Handles virus scan initialization using coroutines.
 */
class VirusScanContinuation(
    private val activity: SplashActivity
) {

    /**
     * Executes the virus scan confirmation flow and returns its result.
     */
    suspend fun execute() = run {
        val fragmentManager = activity.supportFragmentManager
        AntivirusConfirmHelper.showAntivirusConfirm(fragmentManager)
    }
}
