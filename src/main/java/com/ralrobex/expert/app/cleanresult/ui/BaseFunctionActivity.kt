package com.ralrobex.expert.app.cleanresult.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.status.StatusMessage
import com.jallazo.AdScene
import com.jallazo.item.AdItemShower
import com.jallazo.item.BannerShower
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.ralrobex.expert.app.ActionDispatcher
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ValueSupplier
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.fc.tip.ScanProgressTips
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity as PhotoCleanActivity
import com.ralrobex.expert.app.fc.ui.photo.FC14PhotoRecyclerActivity as PhotoScanActivity
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.push.PushReporter
import com.ralrobex.expert.app.tool.EventLogger
import app.viewmodel2.ProgressViewModel
import kotlinx.coroutines.launch
import l2.FunctionLogger
import com.ralrobex.expert.app.dialog.canShowInsertAd
import com.ralrobex.expert.app.dialog.showLoadingDialog
import app.stats2.Stats
import app.clean.ui.BasePresenter
import listener.DismissListener

abstract class BaseFunctionActivity<BINDING : ViewDataBinding, MODEL : ProgressViewModel> : BasePermissionActivity<BINDING>() {

    companion object {
        @JvmField
        val EXTRA_FLAG: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA: String = StringDecoder.decode("", "")

        @JvmStatic
        fun showAd(activity: BaseFunctionActivity<*, *>, scene: AdScene) {
            val result = AdPolicy.requestAd(AdRequest2(activity, scene))
            val success = result is AdResult.Success<*>
            if (success) {
                val adItemShower = (result as AdResult.Success<*>).value as AdItemShower
                adItemShower.show(activity, scene, ActionDispatcher(7))
            }
            activity.started = success
        }
    }

    @JvmField
    var scanState: Int = 0

    private val enterReportEnabled: Boolean = true

    private val scanTips: Lazy<*> = lazy(ValueSupplier(this, 10))

    @JvmField
    var model: MODEL? = null

    var primaryAd: AdScene? = null

    var secondaryAd: AdScene? = null

    var tertiaryAd: AdScene? = null

    var fallbackAd: AdScene? = null

    @JvmField
    var resourceHolder: BasePresenter<*>? = null

    open fun getAdContainer(): ViewGroup? {
        return null
    }

    override fun onPermissionsReady() {
        val dialog = rationaleDialog
        if (dialog != null && dialog.isVisible) {
            rationaleDialog!!.dismissAllowingStateLoss()
        }
        if (resourceHolder == null) {
            resourceHolder = createResourceHolder()
        }
        // Chooses the ad placements for the current screen
        when (screenKey) {
            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement11
                tertiaryAd = AdPlacements.nativePlacement12
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement4
                tertiaryAd = AdPlacements.nativePlacement4
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement8
                tertiaryAd = AdPlacements.nativePlacement8
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement7
                tertiaryAd = AdPlacements.nativePlacement7
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement2
                tertiaryAd = AdPlacements.nativePlacement2
                secondaryAd = AdPlacements.bannerPlacement2
                fallbackAd = AdPlacements.interstitialPlacement13
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement1
                tertiaryAd = AdPlacements.nativePlacement1
                secondaryAd = AdPlacements.bannerPlacement1
                fallbackAd = AdPlacements.interstitialPlacement12
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement6
                tertiaryAd = AdPlacements.nativePlacement6
                secondaryAd = AdPlacements.bannerPlacement6
                fallbackAd = AdPlacements.interstitialPlacement15
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement9
                tertiaryAd = AdPlacements.nativePlacement10
                secondaryAd = AdPlacements.bannerPlacement7
                fallbackAd = AdPlacements.interstitialPlacement16
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement5
                tertiaryAd = AdPlacements.nativePlacement5
                if (this is PhotoCleanActivity) {
                    secondaryAd = AdPlacements.bannerPlacement4
                } else if (this is PhotoScanActivity) {
                    secondaryAd = AdPlacements.bannerPlacement5
                }
                fallbackAd = AdPlacements.interstitialPlacement14
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement26
                tertiaryAd = AdPlacements.nativePlacement14
            }

            StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement10
                tertiaryAd = AdPlacements.nativePlacement11
                secondaryAd = AdPlacements.bannerPlacement8
                fallbackAd = AdPlacements.interstitialPlacement17
            }

            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                primaryAd = AdPlacements.interstitialPlacement5
                tertiaryAd = AdPlacements.nativePlacement5
                secondaryAd = if (this is PhotoScanActivity) {
                    AdPlacements.bannerPlacement5
                } else {
                    AdPlacements.bannerPlacement4
                }
                fallbackAd = AdPlacements.interstitialPlacement14
            }

            else -> {
                primaryAd = AdPlacements.interstitialPlacement3
                tertiaryAd = AdPlacements.nativePlacement3
                secondaryAd = AdPlacements.bannerPlacement3
                fallbackAd = AdPlacements.interstitialPlacement18
            }
        }
        val primaryAd = primaryAd
        if (primaryAd != null) {
            val request = AdRequest2(this, primaryAd)
            AdPolicy.adManager.provider.preload(request)
        }
        val tertiaryAd = tertiaryAd
        if (tertiaryAd != null) {
            val request = AdRequest2(this, tertiaryAd)
            AdPolicy.adManager.provider.preload(request)
        }
        val secondaryAd = secondaryAd
        if (secondaryAd != null) {
            val request = AdRequest2(this, secondaryAd)
            AdPolicy.adManager.provider.preload(request)
        }
        val fallbackAd = fallbackAd
        if (fallbackAd != null) {
            val request = AdRequest2(this, fallbackAd)
            AdPolicy.adManager.provider.preload(request)
        }
        val container = getAdContainer()
        if (container != null) {
            val secondaryAdNonnull = this@BaseFunctionActivity.secondaryAd
            if (secondaryAdNonnull != null) {
                val request = AdRequest2(this@BaseFunctionActivity, secondaryAdNonnull)
                lifecycleScope.launch {
                    val showResult = AdPolicy.requestAd(request)
                    if (showResult is AdResult.Success<*>) {
                        val obj = showResult.value as BannerShower
                        obj.show(container, secondaryAdNonnull)
                    }
                }
            }
        }
    }

    fun trackScanResult() {
        if (isScanning) {
            Stats.getInstance().reportWithValues(pageName, StringDecoder.decode("", ""), pageTitle, source)
        }
        if (scanState == 2) {
            val page = pageName
            if (EventLogger.EVENT_NAMES.contains(page)) {
                Stats.getInstance().reportWithValues(page, StringDecoder.decode("", ""), pageTitle, source)
            }
        }
    }

    open fun onScanStarted(type: String?, fromHome: Boolean) {
        scanState = 2
        EventLogger.reportIfKnown(pageTitle, pageName, source)
        (scanTips.value as ScanProgressTips).cancelJob()
    }

    open fun onScanStopped() {
        scanState = 0
        EventLogger.reportSimple(pageTitle, pageName, source)
        (scanTips.value as ScanProgressTips).start()
    }

    fun completeAfter(selectedSize: Long) {
        scanState = 5
        openResultPage(selectedSize)
    }

    open fun onScanCancelled() {
        scanState = 4
    }

    open fun onScanFinished() {
        scanState = 3
    }

    fun openResultPage(selectedSize: Long) {
        FunctionLogger.log(screenKey)
        ResultActivity.start(this, StatusMessage.create(selectedSize, screenKey), pageTitle, source)
        finish()
    }

    fun tryShowScanInsert() {
        val fallbackAd = fallbackAd
        if (fallbackAd != null) {
            lifecycleScope.launch {
                // Shows the ad only once the screen is resumed
                lifecycle.withResumed {
                    if (canShowInsertAd(fallbackAd)) {
                        showLoadingDialog(object : DismissListener {
                            override fun onDismiss() {
                                BaseFunctionActivity.showAd(this@BaseFunctionActivity, fallbackAd)
                            }
                        })
                    } else {
                        BaseFunctionActivity.showAd(this@BaseFunctionActivity, fallbackAd)
                    }
                }
            }
        }
    }

    open val isScanning: Boolean
        get() {
            val inScan = scanState == 0
            var scanning = true
            if (!inScan) {
                if (scanState != 1) {
                    scanning = false
                }
                return scanning
            }
            return scanning
        }

    open val isEnterReportEnabled: Boolean
        get() = enterReportEnabled

    open fun isSpecialMode(): Boolean = false

    abstract fun createResourceHolder(): BasePresenter<*>?
    override fun initViews(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            intent.getStringExtra(StringDecoder.decode("", ""))?.takeIf {
                it.isNotBlank()
            }?.let { pushId ->
                val pushScene = intent.getStringExtra(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
                PushReporter.report(StringDecoder.decode("", ""), pushId, pushScene, intent.getStringExtra(StringDecoder.decode("", "")) ?: "")
            }
        }
        source = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        model = createModel()
        if (!isSpecialMode() && isEnterReportEnabled) {
            Stats.getInstance().reportWithValues(pageName, StringDecoder.decode("", ""), pageTitle, source)
        }
        super.initViews(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_FLAG, false)) {
            EventLogger.reportEvent(pageTitle, intent.getStringExtra(EXTRA_DATA))
        }
    }

    abstract fun createModel(): MODEL?

    override fun finish() {
        resourceHolder?.onStop()
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        resourceHolder?.release()
    }

}
