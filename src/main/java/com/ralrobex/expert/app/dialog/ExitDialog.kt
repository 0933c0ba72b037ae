package com.ralrobex.expert.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jallazo.provider.AdRequest2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.StatusCardBinding
import kotlinx.coroutines.launch
import app.prompt.PromptBase

class ExitDialog : BaseDialog<StatusCardBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var info: PromptBase

    override fun getLayoutId(): Int {
        return R.layout.by
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isCancelable = false
        viewLifecycleOwner.lifecycleScope.launch {
            refreshNativeAd()
        }
        if (!::info.isInitialized) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        if (!::info.isInitialized) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        binding?.valueText?.setText(info.buttonRes)
        binding?.footerText?.setText(info.summaryRes)
        binding?.subtitleText?.setText(info.positiveRes)
        binding?.subtitleText?.setOnClickListener(ExitClickListener(this, 0))
        binding?.titleText?.setText(info.titleRes)
        binding?.titleText?.setOnClickListener(ExitClickListener(this, 1))
        binding?.iconImage?.setImageResource(info.iconRes)
        /**
         * Preload
         */
        AdPolicy.adManager.provider.preload(
            AdRequest2(
                requireContext(),
                AdPlacements.nativePlacement13
            )
        )
    }
}
