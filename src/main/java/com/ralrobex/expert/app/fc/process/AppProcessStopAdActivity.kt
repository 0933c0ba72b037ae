package com.ralrobex.expert.app.fc.process

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.jallazo.item.AdItemShower
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.dialog.AdLoadingDialog
import com.ralrobex.expert.app.filecleaner.ActionHandler
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AdsUtils
import androidx.appcompat.app.AppCompatActivity
import listener.DismissListener
import prefs.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows an interstitial ad (optionally after a loading animation), then opens the
 * system app details screen for the package passed in the intent.
 */
class AppProcessStopAdActivity : AppCompatActivity() {

    companion object {
        const val NO_FLAG = 0
    }

    var adDialog: AdLoadingDialog? = null
    var progressAnimator: ValueAnimator? = null
    lateinit var targetPackageName: String
    val logTag = StringDecoder.decode("", "")
    val adConfig by lazy {
        AdPlacements.interstitialPlacement23
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)

        super.onCreate(savedInstanceState)
        val extraPackageName = intent.getStringExtra(StringDecoder.decode("", ""))
        if (extraPackageName.isNullOrEmpty()) {
            finish()
            return
        }
        targetPackageName = extraPackageName
        if (intent.getBooleanExtra(
                StringDecoder.decode("", ""),
                false
            )
        ) {
            val policyConfig = AdPolicy.loadConfig(adConfig)
            if (Logger2.enabled) {
                Logger2.warn(logTag, StringDecoder.decode("", "") + adConfig)
                Logger2.warn(logTag, StringDecoder.decode("", "") + policyConfig)
            }
            val canShow = AdPolicy.canShowAd(adConfig)
            var needShow = false
            if (!canShow) {
                Logger2.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + adConfig.name
                )
            } else {
                val ltime = PreferenceStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null)
                if (ltime <= NO_FLAG) {
                    Logger2.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adConfig.name
                    )
                } else {
                    needShow =
                        AdsUtils.checkOpen(
                            PreferenceStore.getInt(63, "KEY_SHOW_INSERT_ANIM_OPEN", null), "AdsProvider",
                            "insert anim open"
                        )
                }
            }
            if (needShow) {
                if (Logger2.enabled) {
                    Logger2.warn(logTag, StringDecoder.decode("", ""))
                }
                val listener = DismissListener { showAdProvider() }
                if (adDialog == null) {
                    adDialog = AdLoadingDialog()
                }
                if (adDialog!!.isVisible() || adDialog!!.isDialogShowing()) {
                    adDialog!!.dismissAllowingStateLoss()
                }
                adDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
                if (progressAnimator == null) {
                    progressAnimator = ValueAnimator.ofInt(NO_FLAG, 100);
                    progressAnimator?.setDuration(
                        PreferenceStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) * 1000L
                    );
                    progressAnimator?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            var willAdShow = true;
                            if (adDialog == null || !adDialog!!.isDialogShowing() && !adDialog!!.isVisible()) {
                                willAdShow = false;
                            }
                            if (willAdShow) {
                                adDialog!!.dismissAllowingStateLoss();
                                listener.onDismiss();
                            }
                        }
                    });
                }
                progressAnimator!!.start();
            } else {
                showAdProvider()
            }
        } else {
            openAppDetailSettings()
        }
    }

    fun showAdProvider() {
        val adRequest2 = AdRequest2(this, adConfig)
        val result = AdPolicy.requestAd(adRequest2)
        if (Logger2.enabled) {
            Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
        }
        var isSuc = false
        if (result is AdResult.Success<*>) {
            isSuc = true
            var adLoader = result.value as AdItemShower
            val handler = ActionHandler(this, 3)
            adLoader.show(this, adConfig) { handler(it) }
        }
        if (Logger2.enabled) {
            Logger2.warn(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + isSuc
            )
        }
        if (!isSuc) {
            openAppDetailSettings()
        }
    }

    fun openAppDetailSettings() {
        try {
            val intent = Intent(StringDecoder.decode("", ""))
            intent.data = Uri.parse(StringDecoder.decode("", "") + targetPackageName)
            startActivity(intent)
        } catch (ignored: Throwable) {
            // The settings screen could not be opened; the guide page is still shown.
        }
        lifecycleScope.launch {
            delay(300 * 2L)
            startActivity(Intent(this@AppProcessStopAdActivity, AppProcessStopGuideActivity::class.java))
            finish()
        }
    }
}
