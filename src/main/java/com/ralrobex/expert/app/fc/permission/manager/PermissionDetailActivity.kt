package com.ralrobex.expert.app.fc.permission.manager

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jallazo.item.AdItemShower
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.ActionDispatcher
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.fc.permission.manager.mvi.vm.PermissionManagerDetailViewModel
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.ActionCardBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.BaseBindingActivity
import app.state.UiState

class PermissionDetailActivity : BaseBindingActivity<ActionCardBaseBinding>() {

    @JvmField
    val layoutRes: Int = R.layout.`as`
    @JvmField
    val titleRes: Int = R.string.im

    internal lateinit var viewModel: PermissionManagerDetailViewModel

    @Override
    override fun initViews(bundle: Bundle?) {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        AdPolicy.adManager.provider.preload(
            AdRequest2(
                this,
                AdPlacements.interstitialPlacement25
            )
        )
        viewModel = ViewModelProvider(this)[PermissionManagerDetailViewModel::class.java]
        var intent = getIntent()
        var stringExtra = intent.getStringExtra(StringDecoder.decode("",""))

        if (stringExtra.isNullOrEmpty()) {
            finish()
            return
        }

        viewModel.dispatchIntent(UiState.ErrorState(stringExtra))

        lifecycleScope.launch {
            viewModel.stateFlow.collect(PermissionStateCollector(this@PermissionDetailActivity))
        }


        var intent3 = getIntent()
        var intExtra = intent3.getIntExtra(StringDecoder.decode("",""), 1)
        if (Logger2.enabled) {
            Logger2.debug(StringDecoder.decode("",""), StringDecoder.decode("","")+intExtra)
        }
        if (intExtra % 3 == 0) {
            lifecycleScope.launch {
                tryShowInsertAdByOpenAppCount(this@PermissionDetailActivity)
            }
        }

    }


    @Override
    override fun getTitleResId(): Int {
        return titleRes
    }

    @Override
    override fun getLayoutId(): Int {
        return layoutRes
    }

    @Override
    override fun onRestart() {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.onRestart()
        lifecycleScope.launch(Dispatchers.IO) {
            var stringExtra = getIntent().getStringExtra(StringDecoder.decode("",""))
            if(stringExtra.isNullOrEmpty()) {
                return@launch
            }else{
                viewModel.dispatchIntent(UiState.IdleState)
                viewModel.dispatchIntent(UiState.MessageState(stringExtra))
            }
        }

    }


    @Override
    override fun isEnabled(): Boolean {
        if(savedFlag){
            savedFlag = false
            return false
        }
        return if((this as Any) !is MainActivity){
            true
        }else{
            false
        }
    }

    companion object {

        const val ZERO_INDEX        = 0

        @JvmStatic
        fun showAd(activity: PermissionDetailActivity) {

            val creativeId = AdResult.DEFAULT_CODE

            val scene = AdPlacements.interstitialPlacement25

            val request = AdRequest2(activity, scene)
            when(val result = AdPolicy.requestAd(request)) {
                is AdResult.Success -> {
                    val item: AdItemShower = result.value
                    item.show(
                        activity,
                        scene,
                        ActionDispatcher(6)
                    )
                }

                else -> {}
            }
        }


    }

}
