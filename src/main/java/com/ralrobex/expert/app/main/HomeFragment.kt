package com.ralrobex.expert.app.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.g_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import attribution.AttributionUtils
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.main.adapter.GridAdapter
import com.ralrobex.expert.app.main.adapter.IconItemAdapter
import com.ralrobex.expert.app.tool.findAdapterAndPosition
import com.ralrobex.expert.lib.utils.ClockUtils
import com.ralrobex.expert.lib.utils.MemoryUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.ScrollBaseBinding
import ui.ScanClickListener
import app.shortcut.ToolFilter
import app.shortcut.ToolsViewModel
import app.stats2.Stats

class HomeFragment : BaseHomeFragment<ScrollBaseBinding>() {
    var viewModel: ToolsViewModel? = null
    var adapter: GridAdapter? = null
    lateinit var dataProvider: ToolFilter

    override fun initView(savedInstanceState: Bundle?) {
        val concatAdapter = ConcatAdapter()
        dataProvider = ToolFilter(requireActivity())

        val filterData = dataProvider.filterTools(dataProvider.repository.tools)
        val spanCount = getString(R.string.m9).toInt()
        val layoutManager = GridLayoutManager(context, spanCount)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        adapter = GridAdapter(filterData, spanCount, requireContext()).apply {
            setHasStableIds(true)
        }
        concatAdapter.addAdapter(adapter!!)
        if (dataProvider.loadTools().isNotEmpty()) {
            layoutManager.setSpanSizeLookup(SpanSizeLookup(concatAdapter, spanCount))
            val itemAdapter = IconItemAdapter(requireContext(), dataProvider.loadTools()).apply {
                setHasStableIds(true)
            }
            concatAdapter.addAdapter(itemAdapter)
        }
        binding!!.recyclerView.setAdapter(concatAdapter)
        binding!!.recyclerView.getItemAnimator()!!.changeDuration = 0L
        val animator = binding!!.recyclerView.getItemAnimator() as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ToolsViewModel::class.java
        )
        binding?.headerButton?.setOnClickListener(ScanClickListener(this, 3))
        binding!!.setLifecycleOwner(this)
    }

    override fun onResume() {
        super.onResume()
        adapter!!.replaceItems(dataProvider.filterTools(dataProvider.repository.tools))
        // State 1 once the stored time is older than the interval, otherwise state 0
        if (System.currentTimeMillis() - AttributionUtils.getTimestamp(StringDecoder.decode("", "")) > AttributionUtils.getInterval())
        {
            val value = viewModel!!.getState().value as Int?
            if (value == null || value.toInt() != 1) {
                viewModel!!.updateState(1)
                g_2.A("yamwBP9RzQbCsoEN1VDDD8aDrQfPRQ==\n", "o9zeb6AyoWM=\n", Stats.getInstance(), StringDecoder.decode("", ""))
            }
        } else {
            val value2 = viewModel!!.getState().value as Int?
            if (value2 == null || value2.toInt() != 0) {
                viewModel!!.updateState(0)
                g_2.A("Bk2iuuleUwAAQaWn2VNjHQxHpg==\n", "ZCjRzrY9PG4=\n", Stats.getInstance(), StringDecoder.decode("", ""))
            }
        }
        val value3 = viewModel!!.getBadge().value as Int?
        if (value3 != null) {
            binding?.statusBackground!!.setBackgroundResource(value3.toInt())
        }
        binding?.statusCard?.setVisibility(
            if ((viewModel?.getState()?.value as Int?) == 0 || (viewModel?.getState()?.value as Int?) == 1) View.VISIBLE else View.GONE
        )
        binding?.memoryText?.text = viewModel?.let { model ->
            if (model.message == null) {
                model.message = MutableLiveData()
                model.message!!.value = MemoryUtil.getAvailableMemoryPercent().toString()
            }
            model.message!!.getValue()
        }

        binding?.storageSizeText?.text = viewModel?.let { model ->
            if (model.hint == null) {
                model.hint = MutableLiveData()
                val total = ClockUtils.getTotal()
                val used = ClockUtils.getUsed()
                FormatUtils.formatTrashSize(total)
                model.hint!!.setValue(FormatUtils.formatTrashSize(total - used))
            }
            model.hint!!.getValue()
        }
        binding?.storageTotalText?.text = viewModel?.let { model ->
            if (model.footer == null) {
                model.footer = MutableLiveData()
                val total = ClockUtils.getTotal()
                val used = ClockUtils.getUsed()
                val formatted = FormatUtils.formatTrashSize(total)
                FormatUtils.formatTrashSize(total - used)
                model.footer!!.setValue("/$formatted")
            }
            model.footer!!.getValue()
        }
        viewModel?.let { model ->
            if (model.progress == null) {
                model.progress = MutableLiveData<Int>().apply {
                    value = model.idleIconRes
                }
            }
            val value7 = model.progress!!.value
            if (value7 != null) {
                binding?.statusIcon!!.setImageResource(value7)
            }
        }

        binding?.statusCard?.setOnClickListener(ScanClickListener(this, 0))
        binding?.statusIcon?.isClickable = (viewModel?.getState()?.value as Int?) != 0

        if (!TextUtils.equals(getString(R.string.fl), StringDecoder.decode("", ""))) {
            binding?.statusIcon?.setVisibility(
                if ((viewModel?.getState()?.value as Int?) == 0 || (viewModel?.getState()?.value as Int?) == 1) View.GONE else View.VISIBLE
            )
        }
        binding?.statusIcon?.setOnClickListener(ScanClickListener(this, 1))
        binding?.idleLayout?.setVisibility(
            if ((viewModel?.getState()?.value as Int?) == 0 || (viewModel?.getState()?.value) as Int? ==
                1
            ) View.GONE else View.VISIBLE
        )
        val value10 = viewModel?.getTitle()?.value as Int?
        if (value10 != null) {
            binding?.titleText?.setText(value10.toInt())
        }
        val value11 = viewModel?.getSubtitle()?.value as Int?
        if (value11 != null) {
            binding?.subtitleText?.setText(value11.toInt())
        }
        val value12 = viewModel?.getIcon()?.value as Int?
        if (value12 != null) {
            binding?.actionButton!!.setBackgroundResource(value12.toInt())
        }
        binding?.actionButton?.setOnClickListener(ScanClickListener(this, 2))
        binding?.actionButton?.setVisibility(
            if ((viewModel?.getState()?.value as Int?) == 0) View.GONE else View.VISIBLE
        )
        val value13 = viewModel?.getLabel()?.value as Int?
        if (value13 != null) {
            binding?.labelText?.setText(value13.toInt())
        }
        binding?.cleanLayout?.setVisibility(
            if ((viewModel?.getState()?.value as Int?) == 0) View.VISIBLE else View.GONE
        )
        binding?.cleanHint?.setVisibility(
            if ((viewModel?.getState()?.value as Int?) == 0) View.VISIBLE else View.GONE
        )
    }

    override fun getLayoutId(): Int = R.layout.c3

    class SpanSizeLookup(
        private val concatAdapter: ConcatAdapter,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val find = concatAdapter.findAdapterAndPosition(position)
            return if ((find?.first) is GridAdapter) {
                1
            } else {
                spanCount
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
