package com.ralrobex.expert.app.fc.permission.manager

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.filecleaner.BaseBatteryFuncActivity
import com.ralrobex.expert.app.fc.permission.manager.mvi.vm.PermissionManagerViewModel
import com.ralrobex.expert.app.fc.util.IntentFactory
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.widget.EmptyAndRetryView
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.EmptyRetryLayoutBinding
import app.state.UiEffect
import app.state2.SelectionState
import app.stats2.Stats
import adapters.PermissionAdapter
import permissions.AppPermissionInfo
import com.ralrobex.expert.app.tool.BindingViewHolder
import l2.FunctionLogger
import decoration.ListItemDecoration
import kotlinx.coroutines.launch

class PermissionManagerActivity : BaseBatteryFuncActivity<EmptyRetryLayoutBinding>() {
    var adapter: PermissionAdapter? = null
    internal lateinit var viewModel: PermissionManagerViewModel

    var clickCount = 0

    var insertShown = false

    override fun getLayoutId(): Int = R.layout.au

    override fun getTitleResId(): Int = R.string.im

    override val funcName: String
        get() = com.ralrobex.expert.app.StringDecoder.decode("", "")

    override val adsConfig: com.jallazo.AdScene
        get() = com.ralrobex.expert.app.ads.AdPlacements.interstitialPlacement24

    val packageListener = object : com.ralrobex.expert.lib.utils.PackageChangeListener {
        override fun onPackageRemoved(packageName: String) {
            adapter?.let {
                viewModel.dispatchIntent(UiEffect.EmptyEffect())
                viewModel.dispatchIntent(UiEffect.ToastEffect(packageName))
            }
        }

        override fun onPackageAdded(packageName: String) {
        }
    }

    val itemClickHandler = object : app.ui.DataBindingAdapter.OnItemClickListener<AppPermissionInfo> {
        override fun onItemClick(holder: BindingViewHolder<*>, position: Int, item: AppPermissionInfo) {
            ++clickCount
            val intent = Intent(this@PermissionManagerActivity, PermissionDetailActivity::class.java).apply {
                putExtra(com.ralrobex.expert.app.StringDecoder.decode("", ""), item.packageName)
                putExtra(com.ralrobex.expert.app.StringDecoder.decode("", ""), clickCount)
            }
            startActivity(intent)
        }
    }

    override fun isEnabled(): Boolean {
        return if (insertShown) {
            false.also { insertShown = it }
        } else {
            (this as Any) !is MainActivity
        }
    }

    override fun isRegularActivity(): Boolean = false

    override fun onDestroy() {
        com.applovin.mediation.adapters.b_2.v(
            "com.ralrobex.expert.app.intent",
            "context",
            "com.ralrobex.expert.app",
            "index",
            72000
        )
        super.onDestroy()
        com.ralrobex.expert.lib.utils.AppListManager.getInstance().listeners.remove(packageListener)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = com.applovin.mediation.adapters.b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.initViews(savedInstanceState)
        AppListManager.getInstance().listeners.add(packageListener)
        viewModel = ViewModelProvider(this).get(PermissionManagerViewModel::class.java)
        binding?.let {
            it.recyclerList.layoutManager = LinearLayoutManager(this@PermissionManagerActivity)
            it.recyclerList.addItemDecoration(ListItemDecoration())
        }
        EventLogger.reportSimple(title.toString(), funcName, statsLabel)

        lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is SelectionState.Initial -> {
                        setLoading(true)
                        binding?.emptyRetryView?.visibility = View.GONE
                        binding?.recyclerList?.visibility = View.GONE
                        viewModel.dispatchIntent(UiEffect.VisibilityEffect(false))
                    }
                    is SelectionState.Selection -> {
                        val items: List<AppPermissionInfo> = state.items
                        setLoading(false)
                        binding?.emptyRetryView?.visibility = View.GONE
                        binding?.recyclerList?.visibility = View.VISIBLE
                        if (adapter != null) {
                            adapter?.replaceItems(items)
                        } else {
                            adapter = PermissionAdapter(this@PermissionManagerActivity, items)
                            adapter?.itemClickListener = itemClickHandler
                        }
                        if (binding?.recyclerList?.adapter == null) {
                            binding?.recyclerList?.adapter = adapter
                        }
                        if (!state.selectAll) {
                            androidx.media3.common.util.g_2.A("PQyoVBhwiVQDDLlsEUaJSDML\n", "XHzYC3QZ+iA=\n", Stats.getInstance(), com.ralrobex.expert.app.StringDecoder.decode("", ""))
                        }
                    }
                    is SelectionState.Cleared -> {
                        setLoading(false)
                        binding?.emptyRetryView?.visibility = View.VISIBLE
                        binding?.recyclerList?.visibility = View.GONE
                    }
                }
            }
        }

        binding?.emptyRetryView?.setWidgetClickListener(
            object : EmptyAndRetryView.OnWidgetClickListener {
                override fun onTextClick(view: View) {
                    startActivity(IntentFactory.createPackageSettingsIntent())
                    insertShown = true
                }

                override fun onRetryClick(view: View) {
                    viewModel.dispatchIntent(UiEffect.VisibilityEffect(true))
                }
            }
        )
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.customView?.showLoading()
        } else {
            binding?.customView?.showIdle()
        }
        binding?.customView?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
