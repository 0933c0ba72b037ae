package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.VirusScanActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity
import app.databinding.TwoButtonBinding
import app.stats2.Stats

class RawPathChecker(
    val activity: VirusScanActivity,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.binding!! as TwoButtonBinding
            1 -> {
                activity.startActivity(MainActivity.createIntent(
                    activity,
                    StringDecoder.decode("", "")
                ))
                activity.finish()
            }
            else -> {
                val contentResult = activity.intent.getStringExtra(
                    StringDecoder.decode("", "")
                )
                    ?: ""
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    activity.pageName,
                    contentResult
                )
                activity.buttonBinding.negativeButton.setOnClickListener(PromptClickListener(activity, contentResult, 0))
                activity.buttonBinding.positiveButton.setOnClickListener(PromptClickListener(activity, contentResult, 1))
            }
        }
    }

}
