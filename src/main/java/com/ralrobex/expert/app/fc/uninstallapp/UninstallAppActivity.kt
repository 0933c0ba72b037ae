/*
 * Lists installed apps for uninstalling. The view model owns the app list and the UI state, and
 * this activity renders each state into the spinner row, the list and the empty view. initViews
 * wires up the list, the three tabs and the package listener, loads the apps with the current
 * usage-access result, and asks for access when it is missing. The flags waitingForSettings and
 * navigatedAway decide whether a return from the settings reloads the list and whether isEnabled
 * reports the screen as disabled.
 */
package com.ralrobex.expert.app.fc.uninstallapp

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseItemBinding2
import com.jallazo.AdScene
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.filecleaner.BaseBatteryFuncActivity
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.PackageChangeListener
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import l2.FunctionLogger

/**
 * Lists the installed apps with their size and last use, sorted by one of three tabs, and uninstalls
 * the ticked ones one after another through the system uninstall screen.
 */
class UninstallAppActivity : BaseBatteryFuncActivity<BaseItemBinding2>() {
    /**
     * by viewModels() keeps the same UninstallViewModel when this activity is recreated.
     */
    val viewModel: UninstallViewModel by viewModels()

    /** Resumed with the result of the system uninstall screen. */
    var resumeContinuation: CancellableContinuation<Boolean>? = null

    /** Resumed when the user comes back from the usage-access settings. */
    var permissionContinuation: CancellableContinuation<Boolean>? = null

    /** Set when the empty view's link opened the settings: the list reloads on return. */
    var waitingForSettings = false

    /** Set when the screen opened the settings itself: the return does not count as a new visit. */
    @JvmField
    var navigatedAway = false

    /**
     * Both launchers are registered as fields, during construction, because
     * registerForActivityResult must be called before the activity starts; each gets an
     * UninstallResultCallback with a different case number.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        UninstallResultCallback(this, 1),
    )
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        UninstallResultCallback(this, 0),
    )

    @Suppress("UNCHECKED_CAST")
    private val itemBinding: BaseItemBinding2 by lazy(UninstallLazyProvider(this, 0) as () -> BaseItemBinding2)

    @Suppress("UNCHECKED_CAST")
    private val adapter: UnInstallAppAdapter by lazy(UninstallLazyProvider(this, 1) as () -> UnInstallAppAdapter)

    /**
     * Kept in a field so that onDestroy removes the same object that initViews added to the shared
     * listener list.
     */
    private val packageListener = object : PackageChangeListener {
        override fun onPackageAdded(packageName: String) {
            // An added package is handled in a coroutine of this activity's lifecycleScope, while
            // a removal is passed straight to the view model.
            lifecycleScope.launch { OnPackageAddSuspend(viewModel, packageName).run() }
        }

        override fun onPackageRemoved(packageName: String) {
            viewModel.onPackageRemoved(packageName)
        }
    }

    override fun getLayoutId(): Int = R.layout.b0

    override fun getTitleResId(): Int = R.string.qn

    override val funcName: String
        get() = StringDecoder.decode("", "")

    override val adsConfig: AdScene
        get() = AdPlacements.interstitialPlacement21

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initBaseViews()
        FunctionLogger.log(funcName)
        // Registered here and removed in onDestroy; leaving it registered would keep this
        // destroyed activity reachable from AppListManager.
        AppListManager.getInstance().listeners.add(packageListener)
        val content = itemBinding.contentBinding
        content.recyclerList.layoutManager = LinearLayoutManager(this)
        content.recyclerList.adapter = adapter
        content.emptyView.setWidgetClickListener(UninstallRetryListener(this))
        content.retryButton.setOnClickListener(UninstallClickListener(this, 1))
        val holders = arrayOf(
            UninstallItemViewHolder(content.firstItem, R.string.qt),
            UninstallItemViewHolder(content.secondItem, R.string.qu, true),
            UninstallItemViewHolder(content.thirdItem, R.string.qv),
        )
        @Suppress("UNCHECKED_CAST")
        val onShrink = UninstallActionHandler(this, 1) as (UninstallItemViewHolder) -> Unit
        // Each tab gets its own toggle action, and each action is built over all three holders and
        // the same onShrink handler.
        for (holder in holders) {
            @Suppress("UNCHECKED_CAST")
            holder.onToggle = UninstallChainedAction(1, holders, onShrink) as (UninstallItemViewHolder) -> Unit
        }
        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch { viewModel.uiState.collect { render(it) } }
        lifecycleScope.launch {
            // The retry button is enabled only while the app list is not empty.
            viewModel.appList.collect { content.retryButton.isEnabled = it.isNotEmpty() }
        }
        // The list loads at once with the current access result; when access is missing, the
        // dialog is also shown over it.
        val granted = UsagePermissionChecker.isUsageAccessGranted()
        viewModel.loadInstallApps(granted)
        if (!granted) {
            @Suppress("UNCHECKED_CAST")
            showPermissionDialog(UninstallActionHandler(this, 0) as (Boolean) -> Unit)
        }
    }

    private fun render(state: UninstallState2) {
        val content = itemBinding.contentBinding
        when (state) {
            is UninstallState2.Finished -> {
                // The Finished state shows the spinner in customView; the list and the empty view
                // keep their visibility.
                itemBinding.customView.visibility = View.VISIBLE
                itemBinding.customView.showLoading()
            }
            is UninstallState2.Progress -> {
                // The Progress state hides the spinner and the list and shows the empty view.
                itemBinding.customView.showIdle()
                itemBinding.customView.visibility = View.GONE
                content.contentGroup.visibility = View.GONE
                content.emptyView.visibility = View.VISIBLE
            }
            is UninstallState2.Loaded -> {
                itemBinding.customView.showIdle()
                itemBinding.customView.visibility = View.GONE
                content.emptyView.visibility = View.GONE
                content.contentGroup.visibility = View.VISIBLE
                // The bar shows the share of freedBytes not in scannedBytes: 200 freed and 50
                // scanned give 75. The guard avoids dividing by zero.
                if (state.freedBytes > 0) {
                    content.loadingBar.progress =
                        ((state.freedBytes - state.scannedBytes) * 100 / state.freedBytes).toInt()
                }
                // The adapter takes the new list and redraws every row.
                adapter.items = state.items
                adapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    /** Asks for usage access; [callback] gets whether it was granted once the user is back. */
    fun showPermissionDialog(callback: (Boolean) -> Unit) {
        val builder = CommonDialog.Builder()
        val dialog = builder.build()
        builder.info.title = getString(R.string.qn)
        builder.info.message = getString(R.string.qr)
        // Only the secondary button carries callback; the primary button's listener is built from
        // the dialog alone.
        builder.setSecondaryButton(getString(R.string.k8), UninstallDialogClickListener(dialog, this, callback, 1))
        builder.setPrimaryButton(getString(R.string.qj), UninstallClickListener(dialog, 0))
        dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the empty view's link opened the settings, using the access result
        // read at this moment.
        if (waitingForSettings) {
            waitingForSettings = false
            viewModel.loadInstallApps(UsagePermissionChecker.isUsageAccessGranted())
        }
    }

    override fun isEnabled(): Boolean {
        // Reports disabled once for a return this screen caused; navigatedAway is cleared here,
        // but waitingForSettings is cleared only in onResume.
        if (navigatedAway || waitingForSettings) {
            navigatedAway = false
            return false
        }
        return super.isEnabled()
    }

    override fun onDestroy() {
        AppListManager.getInstance().listeners.remove(packageListener)
        super.onDestroy()
    }
}
