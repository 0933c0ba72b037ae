package com.ralrobex.expert.app.fc.permission.manager

import adapter.PermissionGroupAdapter
import androidx.media3.common.util.g_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.flow.FlowCollector
import permissions.AppPermissionInfo
import permissions.PermissionGroup
import app.state2.ScreenState
import app.stats2.Stats
import com.ralrobex.expert.app.fc.ui.ItemClickDispatcher

class PermissionStateCollector<T>(
    val activity: PermissionDetailActivity
) : FlowCollector<T> {
    @Override
    override suspend fun emit(value: T) {
        val binding = activity.binding
        when(val state = value as ScreenState){

            is ScreenState.Empty -> {

            }

            is ScreenState.Idle -> {

            }

            is ScreenState.Loaded -> {

                val (first, permissionGroups) = state.loader

                val zeroIndex = PermissionDetailActivity.ZERO_INDEX
                if (binding != null) {
                    val appInfo = first as AppPermissionInfo
                    binding.iconImage.setImageDrawable(appInfo.icon)
                    binding.nameText.setText(appInfo.label)

                    val info: PermissionGroup? = appInfo.permissionGroups[1]

                    val appCount = if (info != null) {
                        info.details.size
                    } else {
                        0
                    }

                    val textResId = if (appCount != 0 && appCount != 1) {
                        R.string.ip
                    } else {
                        R.string.iq
                    }
                    val t =
                        activity.getString(textResId)
                    binding.countText.text = String.format(
                        t,
                        appCount
                    )

                    binding.actionButton.setOnClickListener(
                        ItemClickDispatcher(
                            2,
                            activity,
                            appInfo
                        )
                    )

                    val recycler = binding.recyclerList

                    recycler.layoutManager = LinearLayoutManager(activity)

                    if(recycler.adapter == null) {
                        recycler.adapter = PermissionGroupAdapter()
                    }

                    (recycler.adapter as PermissionGroupAdapter).setItems(permissionGroups)
                }

                val stats1 = Stats.getInstance()
                g_2.A(
                    "9pU9f2kMtTXwgD9/dAy8MciWJU9z\n",
                    "l+VNIARt21Q=\n",
                    stats1,
                    StringDecoder.decode("", "")
                )
                return
            }
        }
    }


}
