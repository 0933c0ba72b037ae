package com.ralrobex.expert.app.fc.device.activity

import adapters.DeviceInfoAdapter
import adapters.DeviceInfoListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.g_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallazo.AdScene
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.filecleaner.BaseBatteryFuncActivity
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.MainLayoutBinding
import mviState.ViewState
import kotlinx.coroutines.launch
import app.code.DeviceSummary
import states.DeviceInfoEvent
import app.stats2.Stats
import app.deviceinfo.DeviceInfoHandler

class DeviceInfoActivity : BaseBatteryFuncActivity<MainLayoutBinding>() {

    //region 初始化
    override val funcName: String = StringDecoder.decode("", "")
    lateinit var infoAdapter: DeviceInfoAdapter
    lateinit var listAdapter: DeviceInfoListAdapter
    override fun getTitleResId(): Int = R.string.dd
    override fun getLayoutId(): Int = R.layout.a4
    lateinit var viewModel: DeviceInfoHandler
    override val adsConfig: AdScene = AdPlacements.interstitialPlacement20

    //endregion

    override fun initViews(savedInstanceState: Bundle?) {
        // Posts a message with a random "what" value to the main looper
        val msg = Message.obtain()
        msg.obj = "com.ralrobex.expert.app"
        msg.what = com.applovin.mediation.adapters.b_2.c(100000)

        val mainLooper = Looper.getMainLooper()
        val uiHandler = Handler(mainLooper)
        uiHandler.sendMessage(msg)

        super.initViews(savedInstanceState)
        viewModel = ViewModelProvider(this)[DeviceInfoHandler::class.java]
        lifecycleScope.launch {
            viewModel.stateFlow.collect {
                when (it) {
                    is DeviceInfoEvent.ShowInfo -> {
                        val first = it.data
                        val summary = first.first as DeviceSummary
                        if (!::infoAdapter.isInitialized) {
                            infoAdapter = DeviceInfoAdapter(this@DeviceInfoActivity, arrayListOf<DeviceSummary>(summary))
                        } else {
                            infoAdapter.replaceItems(arrayListOf<DeviceSummary>(summary))
                        }

                        val deviceInfos = first.second as List<Any>
                        if (!::listAdapter.isInitialized) {
                            listAdapter = DeviceInfoListAdapter(this@DeviceInfoActivity, deviceInfos)
                        } else {
                            listAdapter.replaceItems(deviceInfos)
                        }

                        if (binding?.listView?.adapter == null) {
                            val concatAdapter = ConcatAdapter(infoAdapter, listAdapter)
                            binding?.listView?.adapter = concatAdapter
                            binding?.listView?.layoutManager = LinearLayoutManager(this@DeviceInfoActivity)
                        }

                        g_2.A("wtSAWFCyS4LH1pNuQL97hQ==\n", "prH2MTPXFPI=\n", Stats.getInstance(), StringDecoder.decode("", ""))
                    }

                    else -> {

                    }
                }
            }
        }
        viewModel.dispatchIntent(ViewState.ContextState(applicationContext))
    }
}
