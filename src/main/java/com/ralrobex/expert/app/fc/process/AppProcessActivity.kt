package com.ralrobex.expert.app.fc.process

import adapters.ProcessAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.g_2
import com.jallazo.AdScene
import com.jallazo.provider.AdRequest2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.filecleaner.BaseBatteryFuncActivity
import com.ralrobex.expert.app.fc.process.mvi.vm.AppProcessViewModel
import com.ralrobex.expert.app.fc.util.IntentFactory
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.PackageChangeListener
import com.ralrobex.expert.lib.widget.EmptyAndRetryView
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.EmptyListBinding
import com.ralrobex.expert.app.fc.process.mvi.intent.ProcessIntent
import kotlinx.coroutines.launch
import com.ralrobex.expert.app.fc.process.mvi.model.ProcessItem
import app.stats2.Stats
import com.ralrobex.expert.app.tool.BindingViewHolder
import l2.FunctionLogger
import app.ui.DataBindingAdapter

class AppProcessActivity : BaseBatteryFuncActivity<EmptyListBinding>(),
    DataBindingAdapter.OnItemClickListener<ProcessItem> {
    internal lateinit var adapter: ProcessAdapter
    var pendingItem: Pair<Int, ProcessItem>? = null
    private val viewModel: AppProcessViewModel by lazy { ViewModelProvider(this)[AppProcessViewModel::class.java] }
    private var clickCount = 0

    internal val isAdapterInitialized: Boolean
        get() = ::adapter.isInitialized

    var skipEnabledCheck = false

    override fun getLayoutId(): Int = R.layout.a2
    override fun getTitleResId(): Int = R.string.ah

    override val adsConfig: AdScene
        get() = AdPlacements.interstitialPlacement22

    // Sends a message tagged with the app package to a main-thread handler
    fun killProcess() {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    private val messageListener = object : PackageChangeListener {
        override fun onPackageRemoved(packageName: String) {
            if (this@AppProcessActivity::adapter.isInitialized) {
                viewModel.dispatchIntent(ProcessIntent.Refresh())
                viewModel.dispatchIntent(ProcessIntent.RemovePackage(packageName))
            }
        }

        override fun onPackageAdded(packageName: String) = Unit
    }

    override fun initViews(savedInstanceState: Bundle?) {
        killProcess()
        super.initViews(savedInstanceState)
        AppListManager.getInstance().listeners.add(messageListener)
        Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), statsLabel, funcName)
        FunctionLogger.log(funcName)
        AdPolicy.adManager.preloader.preload(
            AdRequest2(
                this,
                AdPlacements.interstitialPlacement23
            )
        )
        lifecycleScope.launch {
            viewModel.stateFlow.collect(StateCollector(this@AppProcessActivity))
        }
        viewModel.dispatchIntent(ProcessIntent.Load())
        binding?.emptyListView?.setWidgetClickListener(object : EmptyAndRetryView.OnWidgetClickListener {
            override fun onRetryClick(view: View) {
                viewModel.dispatchIntent(ProcessIntent.Load())
            }

            override fun onTextClick(view: View) {
                startActivity(IntentFactory.createPackageSettingsIntent())
                skipEnabledCheck = true
            }
        })
    }

    override val funcName: String
        get() = StringDecoder.decode("", "")

    override fun onItemClick(holder: BindingViewHolder<*>, position: Int, item: ProcessItem) {
        pendingItem = Pair(position, item)
        clickCount++
        g_2.A("GltajNie/okKRA==\n", "aS81/If9kuA=\n", Stats.getInstance(), StringDecoder.decode("", ""))

        if (Logger2.enabled) Logger2.log(Logger2.Level.WARN, null, StringDecoder.decode("", ""), null)
        skipEnabledCheck = true
        val intent = Intent(this@AppProcessActivity, AppProcessStopAdActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), item.packageName)
        intent.putExtra(StringDecoder.decode("", ""), clickCount % AdPolicy.loadConfig(AdPlacements.interstitialPlacement23).getStopInterval() == 0)
        startActivity(intent)
    }

    override fun isEnabled(): Boolean {
        if (skipEnabledCheck) {
            skipEnabledCheck = false
            return false
        }
        return (this as Any) !is MainActivity
    }

    override fun onDestroy() {
        killProcess()
        super.onDestroy()
        AppListManager.getInstance().listeners.remove(messageListener)
    }

    internal fun updateCount(items: List<ProcessItem>) {
        binding?.let {
            it.tv3.text = String.format(
                getString(R.string.ai),
                items.count { it.selected }
            )
            val adapter = adapter
            if (adapter.items.isEmpty())
                it.emptyListView.visibility = View.VISIBLE
        }
    }

    override fun onRestart() {
        killProcess()
        super.onRestart()
        pendingItem?.let(ProcessIntent::ItemChanged)?.let(viewModel::dispatchIntent)
    }

    companion object {
        const val version: Int = 0
    }
}
