package com.ralrobex.expert.app.fc.process

import adapters.ProcessAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import decoration.SpacingItemDecoration
import kotlinx.coroutines.flow.FlowCollector
import states.ProcessState
import app.stats2.Stats

internal class StateCollector(
    private val activity: AppProcessActivity
) : FlowCollector<ProcessState> {
    override suspend fun emit(value: ProcessState) {
        when (value) {
            is ProcessState.Loading -> {
                activity.binding?.run {
                    group.visibility = View.GONE
                    headerContainer.visibility = View.VISIBLE
                    headerContainer.showLoading()
                    emptyRetryView.visibility = View.GONE
                }
            }

            is ProcessState.Loaded -> {
                val items = value.items
                activity.binding?.run {
                    headerContainer.visibility = View.GONE
                    headerContainer.showIdle()
                    emptyRetryView.visibility = View.GONE
                    group.visibility = View.VISIBLE

                    listView.layoutManager = LinearLayoutManager(activity)

                    statusText.text = String.format(
                        activity.getString(R.string.ai),
                        items.count { it.selected }
                    )
                    if (listView.adapter == null) {
                        activity.adapter = ProcessAdapter(items)
                        listView.adapter = activity.adapter
                        listView.addItemDecoration(SpacingItemDecoration())
                        activity.adapter.itemClickListener = activity
                    }
                }
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    activity.source,
                    activity.tag
                )
            }

            is ProcessState.Error -> activity.binding?.run {
                group.visibility = View.GONE
                headerContainer.visibility = View.GONE
                headerContainer.showLoading()
                emptyRetryView.visibility = View.VISIBLE
            }

            is ProcessState.ItemChanged -> {
                val pair = value.pair
                if (activity.isAdapterInitialized) {
                    val adapter = activity.adapter
                    adapter.notifyItemChanged(pair.first)
                    activity.updateCount(adapter.items)
                }
            }

            is ProcessState.ItemRemoved -> {
                val packageName = value.packageName
                if (activity.isAdapterInitialized) {
                    val adapter = activity.adapter
                    val index = adapter.items.indexOfFirst { it.packageName == packageName }
                    if (index >= 0) {
                        adapter.notifyItemRemoved(index)
                        adapter.items.removeAt(index)
                        activity.updateCount(adapter.items)
                    }
                }
            }
        }

    }
}
