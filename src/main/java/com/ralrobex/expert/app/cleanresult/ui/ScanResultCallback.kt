package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.ScanResultActivity
import com.ralrobex.expert.app.fc.ui.VirusListActivity
import android.content.Intent
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.LogUtil
import app.databinding.LoadingBinding
import app.ralvorio.ListFactory
import app.clean.ui.RalvoRioPage
import app.status.StatusMessage
import l2.FunctionLogger

class ScanResultCallback(
    val activity: ScanResultActivity,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                val currentPackage = it as String?
                (activity.binding!! as LoadingBinding).messageText.setText(currentPackage)
            }
            1 -> {
                val progress = it as Int?
                (activity.binding!! as LoadingBinding).progressBar.setProgress(progress!!)
            }
            else -> {
                val moment = it as Boolean?
                val ralvoRioPage = activity.resourceHolder as RalvoRioPage
                val results = ralvoRioPage.results
                LogUtil.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + results?.size
                )
                // True when marked packages exist and no unselected, unmarked item is left
                val moveLimitReached = !results.isNullOrEmpty() && ListFactory.list().let { markList ->
                    markList.isNotEmpty() && results.none {
                        it is VirusItem && !it.selected && markList.none { markPackage ->
                            markPackage == it.packageName
                        }
                    }
                }
                if (results.isNullOrEmpty() || moveLimitReached) {
                    val status: StatusMessage = StatusMessage.create(
                        0L,
                        activity.screenKey
                    )
                    ResultActivity.start(
                        activity,
                        status,
                        activity.pageTitle,
                        activity.source
                    )
                    FunctionLogger.log(StringDecoder.decode("", ""))
                } else {
                    val res = ArrayList(results)
                    val normalizedTitle = EventLogger.normalizeValue(activity.pageTitle)
                    val intent =
                        Intent(
                            activity,
                            VirusListActivity::class.java
                        )
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        res
                    )
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        EventLogger.normalizeValue(normalizedTitle)
                    )
                    intent.putExtra(
                        StringDecoder.decode(
                            "",
                            ""
                        ), activity.source
                    )
                    activity.startActivity(intent)
                }
                activity.finish()
                activity.exitAllowed = true
            }
        }
    }
}
