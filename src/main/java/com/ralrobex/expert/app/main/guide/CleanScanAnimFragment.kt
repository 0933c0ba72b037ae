package com.ralrobex.expert.app.main.guide

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.base.BaseFragment
import com.ralrobex.expert.app.filecleaner.ActionHandler
import com.ralrobex.expert.lib.utils.ClockUtils
import com.ralrobex.expert.lib.utils.MemoryUtil
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.DualTextBinding
import androidx.fragment.app.viewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stats2.Stats

class CleanScanAnimFragment : BaseFragment<DualTextBinding>() {
    private val viewModel: GuideViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.c7

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.items.observe(this) { ActionHandler(this, 5)(it) }
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val now = ClockUtils.getTotal()
            val begin = ClockUtils.getUsed()
            val percent = MemoryUtil.getAvailableMemoryPercent()
            viewModel.mutableItems.postValue(
                GuideItem(percent = percent, scannedSize = now - begin, totalSize = now)
            )
        }
        binding!!.primaryText.setOnClickListener(ActionClickListener(this, 14))
    }

    override fun onResume() {
        super.onResume()
        Stats.getInstance().report(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
    }
}
