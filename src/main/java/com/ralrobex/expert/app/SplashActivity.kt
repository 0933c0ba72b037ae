package com.ralrobex.expert.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.jallazo.AdsConsentLauncher
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdsProvider.Companion.getCachedCount
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.fc.flavor.DefaultFlavor
import com.ralrobex.expert.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.ralrobex.expert.app.fc.permission.manager.mvi.model.PermissionState
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity as FcEntryActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.push.PushConfig
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.AdConstants
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ActivityMonitor
import com.ralrobex.expert.lib.utils.ActivityState
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.DeviceUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.BaseScrollBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.AdLogger
import prefs.PreferenceStore
import app.stats2.Stats
import tasks.Tasks
import app.ui.BaseBindingActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<BaseScrollBinding>() {
    var adLoaded: Boolean = false
    var adFinished: Boolean = false
    var launchTimeMillis: Long = 0
    var durationLogged: Boolean = false
    var progressAnimator: ValueAnimator = ValueAnimator.ofInt()
    val adEnabledState: Lazy<Boolean> = lazy { AdPolicy.isOpenAdAllowed() }
    var loadingDurationMillis: Int = 2000
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The app goes on whether or not notifications were allowed.
        beginBusiness()
    }

    suspend fun checkAdConsent() {
        AdLogger.tag(LOG_TAG)
        AdLogger.d(StringDecoder.decode("", ""))
        var inEeaCountry = false
        for (country in AdConstants.EEA_COUNTRIES) {
            if (AdConstants.countryCode.equals(country, ignoreCase = true)) {
                Logger2.debug("TAG-CLEAN", "isEEACountry:  true ${AdConstants.countryCode}")
                inEeaCountry = true
                break
            }
        }
        if (!inEeaCountry) {
            Logger2.debug("TAG-CLEAN", "isEEACountry:  false ${AdConstants.countryCode}")
            AdLogger.tag(LOG_TAG)
            AdLogger.d(StringDecoder.decode("", ""))
            return
        }
        val networkInfo = (AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo
        if (networkInfo == null || !networkInfo.isAvailable) {
            AdLogger.tag(LOG_TAG)
            AdLogger.d(StringDecoder.decode("", ""))
            return
        }
        val consentLauncher = AdsConsentLauncher(this)
        if (consentLauncher.consentInformation.canRequestAds()) {
            AdLogger.tag(LOG_TAG)
            AdLogger.d(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            return
        }
        androidx.media3.common.util.g_2.A(
            "kRAHD8r2m+yA\n", "9HVmULmC+p4=\n", Stats.getInstance(),
            StringDecoder.decode("", "")
        )
        val result = consentLauncher.gatherConsent(this)
        AdLogger.d(
            android.support.v4.media.h_2.y(AdLogger, LOG_TAG)
                .append(StringDecoder.decode("", ""))
                .append(result)
                .append(StringDecoder.decode("", ""))
                .append(result.errorCode == 0)
                .toString()
        )
        androidx.media3.common.util.g_2.A(
            "z8vM5n6g584=\n", "qq6tuRrPias=\n", Stats.getInstance(),
            StringDecoder.decode("", "")
        )
    }

    suspend fun runStartupJobs() {
        // Both jobs are started together, then awaited in order.
        val firstJob = lifecycleScope.async { PolicyConsentContinuation(this@SplashActivity).execute() }
        val secondJob = lifecycleScope.async { VirusScanContinuation(this@SplashActivity).execute() }
        firstJob.await()
        secondJob.await()
    }

    fun pauseAnimator(source: String) {
        AdLogger.tag(LOG_TAG)
        AdLogger.d(
            source + StringDecoder.decode("", "") +
                progressAnimator.isRunning
        )
        if (progressAnimator.isRunning) {
            val duration = ((progressAnimator.animatedValue as Int) / 1000.0).toString()
            if (!durationLogged) {
                durationLogged = true
                com.applovin.mediation.adapters.b_2.w(
                    "", "", Stats.getInstance(),
                    StringDecoder.decode("", ""), duration
                )
            }
            progressAnimator.pause()
        }
    }

    fun getBootTimeOffset(): Long {
        val currentTime = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val offset = currentTime - elapsed
        val offsetText = offset.toString()
        com.applovin.mediation.adapters.b_2.x(
            com.applovin.mediation.adapters.b_2.m(currentTime, ' ', elapsed), ' ', offset, offsetText
        )
        return offset
    }

    // Back presses are not forwarded to the system while the splash is shown.
    override fun onBackPressed() {
        com.applovin.mediation.adapters.b_2.v(
            "com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000
        )
    }

    override fun onResume() {
        com.applovin.mediation.adapters.b_2.v(
            "com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000
        )
        super.onResume()
        if (progressAnimator.isPaused) {
            progressAnimator.resume()
        }
    }

    override fun onStop() {
        getBootTimeOffset()
        super.onStop()
        val appInForeground = ActivityMonitor.startedCount > 0
        AdLogger.d(
            android.support.v4.media.h_2.y(AdLogger, LOG_TAG)
                .append(StringDecoder.decode("", ""))
                .append(appInForeground)
                .append(StringDecoder.decode("", ""))
                .append(adLoaded)
                .toString()
        )
        if (!adLoaded && !appInForeground) {
            Stats.getInstance().reportWithExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                ((System.currentTimeMillis() - launchTimeMillis) / 1000L).toString()
            )
        }
    }

    override fun initViews(state: Bundle?) {
        getBootTimeOffset()
        launchTimeMillis = System.currentTimeMillis()
        ServiceController.warmUpIdleHandler()
        val notificationsEnabled = DeviceUtils.isNotificationEnable() && PushConfig.applyRemoteFlag()
        val notificationsText = if (notificationsEnabled) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        Stats.getInstance().reportWithExtra(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            notificationsText
        )
        Tasks.queue.add(SplashInitTask())

        var source = targetSource
        if (source.isEmpty()) {
            source = StringDecoder.decode("", "")
        }
        targetSource = source
        EventLogger.reportEvent(source, intent.getStringExtra(EXTRA_TARGET))

        val hasCachedOpenAd = if (AdPolicy.isOpenAdAllowed()) {
            getCachedCount(AdPolicy.adManager, AdPlacements.openPlacement.type) > 0
        } else {
            false
        }
        if (hasCachedOpenAd) {
            androidx.media3.common.util.g_2.A(
                "yb/VCgHbz5o=\n", "qMy+VW6rqvQ=\n", Stats.getInstance(),
                StringDecoder.decode("", "")
            )
        }

        val clearsOtherActivities = when (targetSource) {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> true
            else -> false
        }
        if (clearsOtherActivities) {
            val activityRefs = ActivityState.activityRefs
            if (activityRefs.isNotEmpty()) {
                val iterator = activityRefs.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next().get()
                    if (activity != null && !activity.isFinishing &&
                        !activity.javaClass.name.contains("com.ralrobex.expert")
                    ) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        }

        if (targetSource == StringDecoder.decode("", "")) {
            val caller = intent.getStringExtra(EXTRA_TARGET) ?: ""
            if (caller.isNotEmpty()) {
                AdLogger.i(
                    androidx.media3.common.util.g_2.p("vo/b/xoJe/OHmc0=\n", "7vqol0lsCYU=\n", AdLogger)
                        .append(StringDecoder.decode("", ""))
                        .append(caller)
                        .append(StringDecoder.decode("", ""))
                        .toString()
                )
                val callerIntent = Intent(StringDecoder.decode("", ""))
                    .putExtra(StringDecoder.decode("", ""), caller)
                    .setPackage(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                AppContext.get().sendBroadcast(callerIntent)
            }
        }

        lifecycleScope.launch {
            runStartupJobs()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !DeviceUtils.isNotificationEnable()) {
                AdLogger.d(
                    com.applovin.mediation.adapters.b_2.k(
                        "", "", AdLogger,
                        "",
                        ""
                    )
                )
                androidx.media3.common.util.g_2.A(
                    "5sDJ4l213cv8xtLlZKzb2OXGzvhSs9D1+9vc+U8=\n", "iK+9izvcvqo=\n", Stats.getInstance(),
                    StringDecoder.decode("", "")
                )
                permissionLauncher.launch(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            } else {
                beginBusiness()
            }
        }

        DefaultFlavor()
        if (AppPermissionCache.cacheState.value is PermissionState.Loading) {
            AppPermissionCache.refreshAll()
        }
    }

    fun beginBusiness() {
        AdLogger.tag(LOG_TAG)
        AdLogger.d(StringDecoder.decode("", ""))
        binding!!.animation.visibility = View.VISIBLE
        lifecycleScope.launch {
            checkAdConsent()
            androidx.media3.common.util.g_2.A(
                "EuPWrPoDvg0O7dCtzB6xPQk=\n", "foy3yJNt2VI=\n", Stats.getInstance(),
                StringDecoder.decode("", "")
            )
            if (adEnabledState.value) {
                val configuredSeconds = PreferenceStore.getInt(6, "key_splash_ad_loading_duration", null)
                loadingDurationMillis = configuredSeconds.coerceAtLeast(2) * 1000
            }
            AdLogger.d(
                android.support.v4.media.h_2.y(AdLogger, LOG_TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(loadingDurationMillis)
                    .toString()
            )
            progressAnimator = ValueAnimator.ofInt(0, loadingDurationMillis)
                .setDuration(loadingDurationMillis.toLong())
            progressAnimator.start()
            val loadingFinished = CompletableDeferred<Unit>()
            progressAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    loadingFinished.complete(Unit)
                }
            })
            adLoaded = false
            adFinished = false
            val adEnabled = adEnabledState.value
            AdLogger.tag(LOG_TAG)
            if (!adEnabled) {
                AdLogger.d(StringDecoder.decode("", ""))
            } else {
                AdLogger.d(StringDecoder.decode("", ""))
                AdPolicy.adManager.loader.preload(AdRequest2(this@SplashActivity, AdPlacements.openPlacement))
                lifecycleScope.launch { }
            }
            loadingFinished.await()
            // Navigation only continues once the activity is back in the foreground.
            withResumed { }

            val currentSource = targetSource
            if (adEnabledState.value && !adFinished) {
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    AdPlacements.openPlacement.name,
                    StringDecoder.decode("", ""),
                    adLoaded.toString()
                )
            }
            AdLogger.i(
                android.support.v4.media.h_2.y(AdLogger, LOG_TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(currentSource)
                    .toString()
            )
            if (StringDecoder.decode("", "") == currentSource) {
                var aliveCount = 0
                for (reference in ActivityState.activityRefs) {
                    val activity = reference?.get()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        aliveCount++
                    }
                }
                if (aliveCount == 1) {
                    startActivity(MainActivity.createIntent(this@SplashActivity, currentSource))
                    finish()
                    return@launch
                }
            }
            if (StringDecoder.decode("", "") == currentSource &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            ) {
                val mainIntent = MainActivity.createIntent(
                    this@SplashActivity,
                    StringDecoder.decode("", "")
                )
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val fcIntent = Intent(this@SplashActivity, FcEntryActivity::class.java)
                fcIntent.putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                fcIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (ActivityMonitor.startedCount <= 0) {
                    fcIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivities(arrayOf(mainIntent, fcIntent))
            }
            finish()
        }
    }

    override fun getLayoutId(): Int =
        R.layout.ay

    override fun onDestroy() {
        getBootTimeOffset()
        super.onDestroy()
        progressAnimator.cancel()
    }

    override fun onPause() {
        getBootTimeOffset()
        super.onPause()
        pauseAnimator(StringDecoder.decode("", ""))
    }

    override fun getTitleResId(): Int =
        0

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_TARGET: String = StringDecoder.decode("", "")

        @JvmField
        val DEFAULT_TEXT: String = StringDecoder.decode("", "")

        @JvmStatic
        fun newIntent(context: Context?, source: String?, extra: String?): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(StringDecoder.decode("", ""), source)
            intent.putExtra(StringDecoder.decode("", ""), extra)
            return intent
        }
    }
}
