/*
 * Builds the tool screen as a vertical RecyclerView of shortcut cards, one for each step in the
 * ToolFilter repository's stepList. initView turns each step into a card object and keeps it only
 * if it has items or is the EmptyShortcut placeholder. It then hands the kept cards, in step
 * order, to ToolAdapter. The top divider is sized to the status bar, and each onResume logs an
 * event and preloads a native ad.
 */
package com.ralrobex.expert.app.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CustomButtonBinding
import app.shortcut.EmptyShortcut
import app.shortcut.FavoriteShortcut
import app.shortcut.FavoriteToolsCard
import app.shortcut.HistoryToolsCard
import app.shortcut.ListedToolsCard
import app.shortcut.PopularToolsCard
import app.shortcut.RecentShortcut
import app.shortcut.RecentToolsCard
import app.shortcut.ShortcutItem
import app.shortcut.ToolFilter
import app.tool.GroupListTool
import app.tool.HeaderListTool
import com.jallazo.provider.AdRequest2
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.base.BaseFragment
import com.ralrobex.expert.app.main.adapter.ToolAdapter
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ScreenUtils
import com.ralrobex.expert.ultra.battlefield6.R

class ToolFragment : BaseFragment<CustomButtonBinding>() {

    /**
     * Null until initView runs, so callers must use it with a safe call.
     */
    var adapter: ToolAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.c6
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mContext = activity!!

        val listItem = ArrayList<ShortcutItem>()
        ToolFilter(mContext).run {
            // Cards are added in stepList order, so that list decides the on-screen order of the
            // cards.
            repository.stepList.forEach { action ->
                // 这两类不加入列表
                if (action == ToolFilter.stepSix || action == ToolFilter.stepFive) {
                    // This only skips to the next step; it does not leave initView.
                    return@forEach
                }
                // Any step constant not matched below falls back to a RecentShortcut card.
                val items = when (action) {
                    ToolFilter.stepOne -> {
                        RecentShortcut(activity, repository)
                    }

                    ToolFilter.stepTwo -> {
                        ListedToolsCard(activity, repository)
                    }


                    ToolFilter.stepThree -> {
                        FavoriteShortcut(activity, repository)
                    }

                    ToolFilter.stepFour -> {
                        EmptyShortcut(activity)
                    }

                    ToolFilter.stepFive -> {
                        GroupListTool(activity, repository)
                    }

                    ToolFilter.stepSix -> {
                        HeaderListTool(activity, repository)
                    }
                    ToolFilter.stepSeven -> {
                        PopularToolsCard(activity, repository)
                    }

                    ToolFilter.stepEight -> {
                        RecentToolsCard(activity, repository)
                    }

                    ToolFilter.stepNine -> {
                        FavoriteToolsCard(activity, repository)
                    }
                    ToolFilter.stepTen -> {
                        HistoryToolsCard(activity, repository)
                    }

                    else -> RecentShortcut(activity, repository)
                }

                // Placeholders are kept even when empty, so a FavoriteShortcut with zero items is
                // dropped but an EmptyShortcut always gets a row.
                if (items !is EmptyShortcut && items.getItems().isEmpty()) {
                    // 如果不是占位符，且数据为空，则不添加
                } else {
                    listItem.add(items)
                }
            }
        }

        binding!!.customView.layoutManager = LinearLayoutManager(context)
        adapter = ToolAdapter(listItem, context!!, viewLifecycleOwner).apply {
            // This is set inside apply, before the adapter is attached at the next step, because
            // RecyclerView rejects changing stable ids once the adapter has observers.
            setHasStableIds(true) // 使用稳定的 item ID
        }
        binding!!.customView.adapter = adapter
        binding!!.customView.itemAnimator = null

        // 设置分割线高度
        binding!!.divider.layoutParams =
            (binding!!.divider.layoutParams as LinearLayout.LayoutParams).apply {
                // The divider takes the status bar height, so the list starts below the bar.
                height = ScreenUtils.getStatusBarHeight(context)
            }

        // 刷新 adapter
        adapter?.let {
            if (isVisibleToUser) {
                // Refreshes only position 1, the second kept card, passing false as the payload,
                // and only while the fragment is visible.
                it.notifyItemChanged(1, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventLogger.reportToggle("", false)
        val adRequest2 = AdRequest2(
            requireContext(),
            AdPlacements.nativePlacement9
        )
        // Runs on every resume, so the placement is preloaded again each time the screen returns.
        AdPolicy.adManager.provider.preload(adRequest2)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
