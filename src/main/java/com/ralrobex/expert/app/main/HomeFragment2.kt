package com.ralrobex.expert.app.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.applovin.impl.f9_2
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ralrobex.expert.app.Constants
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.adapter.GridAdapter
import com.ralrobex.expert.app.main.adapter.IconItemAdapter
import com.ralrobex.expert.app.main.guide.CleanScanAnimFragment
import com.ralrobex.expert.app.main.guide.SimilarPhotoCleanAnimFragment
import com.ralrobex.expert.app.main.guide.VirusScanAnimFragment
import com.ralrobex.expert.app.tool.findAdapterAndPosition
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.AbstractRecyclerBinding
import app.shortcut.ShortcutItem
import app.shortcut.EmptyShortcut
import app.shortcut.ToolFilter
import app.stats2.Stats
import com.ralrobex.expert.app.main.adapter.HomePagerAdapter
import app.adapter.ClickListener

class HomeFragment2 : BaseHomeFragment<AbstractRecyclerBinding>() {
    companion object {

        const val ZERO = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.c4
    }

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerBinding = binding!!
        val filterTools = ToolFilter(requireActivity())
        val concatAdapter = ConcatAdapter()

        filterTools.filterTools(filterTools.getItems()).let { viewItems ->

            val spanCount = getString(R.string.m9).toInt()
            val remainder = viewItems.size % spanCount

            // 补齐最后一行的空位
            if (resources.getBoolean(R.bool.f) && remainder != ZERO) {
                val placeholderItem = (0 until spanCount - remainder).map { EmptyShortcut(requireActivity()) }
                viewItems.addAll(placeholderItem)
            }

            val gridLayoutManager = GridLayoutManager(context, spanCount)
            recyclerBinding.recyclerList.layoutManager = gridLayoutManager

            val shortcutItems =
                GridAdapter(
                    viewItems,
                    spanCount,
                    requireContext(),
                ).also { it.setHasStableIds(true) }
            concatAdapter.addAdapter(shortcutItems)

            gridLayoutManager.spanSizeLookup =
                HomeFragment2SpanLookup(
                    concatAdapter,
                    spanCount,
                )

            if (filterTools.loadTools().isNotEmpty()) {
                val shortcutSelect =
                    IconItemAdapter(requireContext(), filterTools.loadTools())
                        .also { it.setHasStableIds(true) }
                concatAdapter.addAdapter(shortcutSelect)
            }
        }

        recyclerBinding.recyclerList.let { recyclerView ->
            recyclerView.adapter = concatAdapter
            val itemAnimator = recyclerView.itemAnimator!!
            itemAnimator.changeDuration = 0
            (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }

        recyclerBinding.lifecycleOwner = this
        requireBinding().pagerInclude.imageView.setOnClickListener(ActionClickListener(this, 12))

        val isCompleteScan = Constants.trueValue

        val fragmentTabs = mutableListOf<String>()
        val fragments = fragmentTabs.map { type ->
            when (type) {
                StringDecoder.decode("", "") -> CleanScanAnimFragment()
                StringDecoder.decode("", "") -> VirusScanAnimFragment()
                StringDecoder.decode("", "") -> SimilarPhotoCleanAnimFragment()
                else -> throw IllegalArgumentException(
                    StringDecoder.decode("", "") + type +
                        StringDecoder.decode("", ""),
                )
            }
        }
        val tableTypes = fragmentTabs.map { type ->
            when (type) {
                StringDecoder.decode("", "") -> AppContext.getContext().getString(R.string.fh)
                StringDecoder.decode("", "") -> AppContext.getContext().getString(R.string.fj)
                StringDecoder.decode("", "") -> AppContext.getContext().getString(R.string.fi)
                else -> throw IllegalArgumentException(
                    StringDecoder.decode("", "") + type +
                        StringDecoder.decode("", ""),
                )
            }
        }

        requireBinding().tabInclude.viewPager.apply {
            offscreenPageLimit = fragments.size
            isUserInputEnabled = false
            adapter = HomePagerAdapter(this@HomeFragment2, fragments)
        }

        if (fragments.size == 1) {
            requireBinding().tabInclude.root.findViewById<View>(R.id.a0e)?.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickListener(this@HomeFragment2, 0, fragmentTabs))
            }
        }

        TabLayoutMediator(
            requireBinding().tabInclude.tabLayout,
            requireBinding().tabInclude.viewPager,
            f9_2(2, tableTypes, this, fragmentTabs),
        ).attach()

    }

    class HomeFragment2SpanLookup(
        private val concatAdapter: ConcatAdapter,
        private val spanCount: Int,
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val adapterPair = concatAdapter.findAdapterAndPosition(position)
            return if (adapterPair?.first is GridAdapter) {
                1  // 对于 GridAdapter 的项，返回 1
            } else {
                spanCount  // 对于其他 Adapter 的项，返回 spanCount(一行)
            }
        }
    }

    /**
     * 切换对应工具项并上报统计
     */
    fun logEvent(const: String) {
        ShortcutItem.create(requireActivity(), const)?.onToggled(
            true,
        )
        Stats.getInstance().reportWithExtra(
            StringDecoder.decode("", ""),
            String.format(
                StringDecoder.decode("", ""),
                const,
            ),
            StringDecoder.decode("", ""),
        )
    }
}
