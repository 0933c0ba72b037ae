package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.VirusListActivity
import android.view.View
import app.ralvorio.ListFactory
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.GsonHolder
import com.ralrobex.expert.lib.utils.ToastUtil
import com.ralrobex.expert.ultra.battlefield6.R
import prefs.PreferenceStore
import app.stats2.Stats

class BaseSimilarActivity(
    val activity: VirusListActivity,
    val item: VirusItem,
    val index: Int
) : View.OnClickListener {
    override fun onClick(
        v: View
    ) {
        when (index) {
            0 -> {
                activity.confirmDialog!!.dismissAllowingStateLoss()
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    activity.pageName,
                    activity.source
                )
                item.selected = true
                activity.adapter!!.removeItem(item.title, item)
                activity.refreshList()
                activity.finishIfEmpty()
            }

            else -> {
                activity.confirmDialog!!.dismissAllowingStateLoss()
                val packageName = item.packageName
                val packageNames = ListFactory.list()
                if (!packageNames.contains(packageName)) {
                    packageNames.add(packageName)
                }
                PreferenceStore.save(
                    ListFactory.PREFS_KEY,
                    try {
                        GsonHolder.getGSON().toJson(packageNames)
                    } catch (e: Exception) {
                        Logger2.debug("GsonUtils", e.message)
                        null
                    }
                )
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    activity.pageName,
                    activity.source
                )
                activity.adapter!!.removeItem(item.title, item)
                ToastUtil.showResId(R.string.pz, activity)
                activity.finishIfEmpty()
            }
        }
    }
}
