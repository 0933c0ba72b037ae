package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.VirusListActivity
import android.view.View
import androidx.appcompat.widget.g2_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ThreadUtil
import app.stats2.Stats

class DialogClickListener1(
    val activity: VirusListActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    activity.pageName,
                    activity.source
                )
                if (!activity.pending.get()) {
                    ThreadUtil.execute(
                        g2_2(activity, 22)
                    )
                }
            }

            1 -> {
                EventLogger.reportItemOpen(activity)
                activity.commonDialog!!.dismissAllowingStateLoss()
            }

            else -> {
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    activity.pageName,
                    activity.source
                )
                activity.startActivity(MainActivity.createIntent(
                    activity,
                    StringDecoder.decode("", "")
                ))
                activity.finish()
            }
        }
    }

}
