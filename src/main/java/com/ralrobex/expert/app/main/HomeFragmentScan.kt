package com.ralrobex.expert.app.main

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.g_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.adapter.GridAdapter
import com.ralrobex.expert.app.main.adapter.IconItemAdapter
import com.ralrobex.expert.app.tool.findAdapterAndPosition
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.ScrollBaseBinding2
import app.shortcut.ToolFilter
import app.shortcut.ToolsViewModel
import app.stats2.Stats
import ui.ScanClickListener

class HomeFragmentScan : BaseHomeFragment<ScrollBaseBinding2>() {
    companion object {

        const val ZERO = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.c5
    }

    lateinit var dataSource: ToolFilter
    private var adapter: GridAdapter? = null
    private var viewModel: ToolsViewModel? = null
    override fun initView(savedInstanceState: Bundle?) {
        val concatAdapter = ConcatAdapter()

        dataSource = ToolFilter(requireActivity())
        dataSource.filterTools(dataSource.getItems())
            .let { viewItems ->
                val spanCount = getString(R.string.m9).toInt()
                val gridLayoutManager = GridLayoutManager(context, spanCount)
                binding!!.recyclerView.layoutManager = gridLayoutManager

                adapter =
                    GridAdapter(
                        viewItems,
                        spanCount,
                        requireContext(),
                    ).also { it.setHasStableIds(true) }
                concatAdapter.addAdapter(adapter!!)

                if (dataSource.loadTools().isNotEmpty()) {
                    gridLayoutManager.spanSizeLookup = HomeFragmentScanSpanLookup(concatAdapter, spanCount)
                    val shortcutSelect =
                        IconItemAdapter(requireContext(), dataSource.loadTools())
                            .also { it.setHasStableIds(true) }
                    concatAdapter.addAdapter(shortcutSelect)
                }
            }

        binding!!.recyclerView.let { recyclerView ->
            recyclerView.adapter = concatAdapter
            val itemAnimator = recyclerView.itemAnimator!!
            itemAnimator.changeDuration = 0
            (recyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        }

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ToolsViewModel::class.java)

        binding?.headerView?.setOnClickListener(ScanClickListener(this, 0))
        binding!!.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()

        // 刷新列表数据
        adapter!!.replaceItems(dataSource.filterTools(dataSource.getItems()))

        if (viewModel!!.getState().value != 3) {
            viewModel!!.updateState(3)
            g_2.A(
                "Dha5xl4ki3MZEZTRWBmafB0guNtCDA==\n",
                "eH/Lsy17+BA=\n",
                Stats.getInstance(),
                StringDecoder.decode("", ""),
            )
        }
        viewModel!!.getBadge().value?.also { res ->
            binding!!.backgroundView.setBackgroundResource(res)
        }
        binding?.startButton?.setOnClickListener(ScanClickListener(this, 1))
        viewModel?.title?.value?.also { res ->
            binding?.titleText?.setText(res)
        }
        viewModel?.subtitle?.value?.also { res ->
            binding?.subtitleText?.setText(res)
        }
        viewModel?.icon?.value?.also { res ->
            binding!!.badgeView.setBackgroundResource(res)
        }
        binding?.badgeView?.setOnClickListener(ScanClickListener(this, 2))
        binding?.badgeView?.isVisible = viewModel?.state?.value != 0
        viewModel?.label?.value?.also { res ->
            binding?.labelText?.setText(res)
        }
        binding?.emptyView?.isVisible = viewModel?.state?.value == 0
        binding?.stateView?.isVisible = viewModel?.state?.value == 0
    }

    class HomeFragmentScanSpanLookup(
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
}
