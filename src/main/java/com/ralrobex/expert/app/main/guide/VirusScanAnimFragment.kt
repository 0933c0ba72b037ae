package com.ralrobex.expert.app.main.guide

import android.os.Bundle
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.base.BaseFragment
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.IncludeIconBinding
import app.stats2.Stats

class VirusScanAnimFragment : BaseFragment<IncludeIconBinding>() {
    override fun getLayoutId(): Int = R.layout.c_

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.includedHolder.root.setOnClickListener(ActionClickListener(this, 16))
    }

    override fun onResume() {
        super.onResume()
        Stats.getInstance().report(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
    }
}
