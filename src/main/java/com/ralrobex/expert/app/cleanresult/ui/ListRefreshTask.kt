package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.ItemSelectActivity
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.RecyclerBinding2
import app.ralvorio.ListFactory

class ListRefreshTask : Runnable {
    val action: Int

    val activity: ItemSelectActivity
    val items: MutableList<AppInfo>

    constructor(
        activity: ItemSelectActivity,
        items: MutableList<AppInfo>
    ) {
        this.action = 1
        this.activity = activity
        this.items = items
    }

    constructor(items: ArrayList<AppInfo>, activity: ItemSelectActivity) {
        this.action = 0
        this.items = items
        this.activity = activity
    }

    override fun run() {
        when (this.action) {
            0 -> {
                val installedApps = ArrayList(AppListManager.getInstance().apps)
                val markList = ListFactory.list()
                for (info in installedApps) {
                    info.checked = false
                    for (markPackage in markList) {
                        if (info.packageName == markPackage) {
                            info.checked = true
                        }
                    }
                    items.add(info)
                }
                ThreadUtil.runOnUiThread(ListRefreshTask(activity, items))
            }

            else -> {
                activity.adapter!!.addItems(items)
                activity.adapter!!.notifyDataSetChanged()
                (activity.binding!! as RecyclerBinding2).recyclerView.setBackgroundResource(R.drawable.h0)
            }
        }
    }
}
