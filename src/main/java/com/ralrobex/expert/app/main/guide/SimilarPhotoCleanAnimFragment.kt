package com.ralrobex.expert.app.main.guide

import android.os.Bundle
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.base.BaseFragment
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.IncludedLayoutBaseBinding
import app.stats2.Stats

class SimilarPhotoCleanAnimFragment : BaseFragment<IncludedLayoutBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.c9

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.includedItem.root.setOnClickListener(ActionClickListener(this, 15))
    }

    override fun onResume() {
        super.onResume()
        Stats.getInstance().report(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
    }
}
