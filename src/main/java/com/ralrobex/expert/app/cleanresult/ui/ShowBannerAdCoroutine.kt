package com.ralrobex.expert.app.cleanresult.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.jallazo.AdScene
import com.jallazo.item.BannerAd
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.jallazo.provider.AdsProvider
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdLog
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.lib.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import logging.AdLogger
import app.viewmodel2.ProgressViewModel

suspend fun CoroutineScope.showBannerAd(provider: AdRequest2,owner: BaseFunctionActivity<ViewDataBinding, ProgressViewModel>,container: ViewGroup,adParams: AdScene){
    AdLog.logRequest(provider.scene)
    val adsProvier = AdPolicy.adsProvider
    var result: AdResult<Unit> = when {
        AdsProvider.getCachedCount(adsProvier, provider.scene.type)>0 -> AdResult.Success(Unit)
        else -> {
            adsProvier.loader.preload(provider)
            Logger2.debug(StringDecoder.decode("", ""),StringDecoder.decode("", "") + provider.scene)
            val statusFlow = AdsProvider.getCachedFlow(adsProvier, provider.scene.type)
            Logger2.debug(StringDecoder.decode("", ""),StringDecoder.decode("", "") + provider.scene + StringDecoder.decode("", ""))
            var status = statusFlow.firstOrNull()
            Logger2.debug(StringDecoder.decode("", ""),StringDecoder.decode("", "") + provider.scene + StringDecoder.decode("", "") + status)

            when(status){
                null -> {
                    AdResult.Failure(8)
                }
                else -> {
                    AdResult.Success(Unit)
                }
            }

        }
    }
    if (result is AdResult.Failure) {
        AdLog.logFailure(provider.scene, result)
    }
    // Wait until the page is resumed before showing the banner
    owner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {}
    when (result) {
        is AdResult.Success<*> -> {
            val loadedResult= AdPolicy.adsProvider.loadAd(provider)
            when(loadedResult){
                is AdResult.Success<*> -> {
                    val bannerAd = loadedResult.value as BannerAd
                    container.setVisibility(View.VISIBLE)
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        owner.lifecycle.addObserver(bannerAd)
                        bannerAd.show(container, adParams)
                    } else {
                        AdLogger.log(
                            StringBuilder(StringDecoder.decode("", ""))
                                .append(StringDecoder.decode("", ""))
                                .append(owner.lifecycle.currentState)
                                .toString()
                        )
                    }
                }
                else ->{

                }
            }

        }
        else -> {

        }
    }
}
