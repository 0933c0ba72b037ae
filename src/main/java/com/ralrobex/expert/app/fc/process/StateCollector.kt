package com.ralrobex.expert.app.fc.process

import adapters.ProcessAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import decoration.SpacingItemDecoration
import kotlinx.coroutines.flow.FlowCollector
import com.ralrobex.expert.app.fc.process.mvi.state.ProcessState
import app.stats2.Stats

internal class StateCollector(
    private val activity: AppProcessActivity
) : FlowCollector<ProcessState> {
    override suspend fun emit(value: ProcessState) {
        when (value) {
            is ProcessState.Loading -> {
                activity.binding?.run {
                    groupContent.visibility = View.GONE
                    rootGroup.visibility = View.VISIBLE
                    rootGroup.showLoading()
                    emptyListView.visibility = View.GONE
                }
            }

            is ProcessState.Loaded -> {
                val items = value.items
                activity.binding?.run {
                    rootGroup.visibility = View.GONE
                    rootGroup.showIdle()
                    emptyListView.visibility = View.GONE
                    groupContent.visibility = View.VISIBLE

                    recyclerView.layoutManager = LinearLayoutManager(activity)

                    tv3.text = String.format(
                        activity.getString(R.string.ai),
                        items.count { it.selected }
                    )
                    if (recyclerView.adapter == null) {
                        activity.adapter = ProcessAdapter(items)
                        recyclerView.adapter = activity.adapter
                        recyclerView.addItemDecoration(SpacingItemDecoration())
                        activity.adapter.itemClickListener = activity
                    }
                }
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    activity.statsLabel,
                    activity.funcName
                )
            }

            is ProcessState.Error -> activity.binding?.run {
                groupContent.visibility = View.GONE
                rootGroup.visibility = View.GONE
                rootGroup.showLoading()
                emptyListView.visibility = View.VISIBLE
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
