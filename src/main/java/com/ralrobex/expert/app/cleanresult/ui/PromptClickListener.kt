package com.ralrobex.expert.app.cleanresult.ui

import android.view.View
import com.ralrobex.expert.app.fc.ui.ScanResultActivity
import com.ralrobex.expert.app.fc.ui.VirusScanActivity

/**
 * The two buttons of the virus scan prompt: each starts the scan screen for [source],
 * [index] 1 (positive) a quick scan, 0 (negative) a full scan; the prompt then closes.
 */
class PromptClickListener(
    val activity: VirusScanActivity,
    val source: String,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only index 1 asks for a quick scan; any other value gives a full scan.
        ScanResultActivity.launch(activity, activity.pageTitle, source, index == 1)
        // The prompt is closed so that Back from the results does not return to it.
        activity.finish()
    }
}
