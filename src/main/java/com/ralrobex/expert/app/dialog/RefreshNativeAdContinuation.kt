package com.ralrobex.expert.app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.jallazo.provider.AdsProvider.Companion.getCachedCount
import com.jallazo.provider.AdsProvider.Companion.getCachedFlow
import logging.AdLogger
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdLog
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.lib.log.Logger2
import kotlinx.coroutines.flow.firstOrNull

suspend fun ExitDialog.refreshNativeAd() {
    // 1. 检查缓存，必要时预加载并等待结果
    val adResult = AdRequest2(
        context = requireContext(),
        scene = AdPlacements.nativePlacement13
    ).run {
        AdLog.logRequest(scene)
        val adManager = AdPolicy.adManager
        val type = scene.type
        // 已有缓存时直接视为成功
        val cachedCount = getCachedCount(adManager, type)
        if (cachedCount > 0) return@run AdResult.Success(Unit)
        // 触发预加载
        adManager.provider.preload(this)
        Logger2.debug(
            StringDecoder.decode("", ""), StringDecoder.decode("", "") +
                    scene
        )
        val cachedFlow = getCachedFlow(adManager, type)
        Logger2.debug(
            StringDecoder.decode("", ""), StringDecoder.decode("", "") + scene +
                    StringDecoder.decode("", "")
        )
        // 等待缓存中的第一个结果
        val cached = cachedFlow.firstOrNull()
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + scene + StringDecoder.decode("", "") + cached
        )
        val result = if (cached == null) AdResult.Failure(8)
        else AdResult.Success(Unit)
        if (result is AdResult.Failure) AdLog.logFailure(scene, result)
        result
    }
    // 2. 在 RESUMED 状态下展示广告，必要时挂起等待
    withResumed {
        when (adResult) {
            is AdResult.Success -> {
                val adManager = AdPolicy.adManager
                adManager.fetchAd(
                    AdRequest2(
                        context = requireContext(),
                        scene = AdPlacements.nativePlacement13
                    )
                )
                    .onSuccess {
                        val owner = viewLifecycleOwner
                        val viewContainer = binding!!.badgeContainer

                        // 视图生命周期已初始化时才绑定广告
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                            owner.lifecycle.addObserver(it)
                            it.show(viewContainer, AdPlacements.nativePlacement13)
                        } else {
                            val logger = AdLogger
                            logger.d(
                                androidx.media3.common.util.g_2.p("3ZTEKDOSNmr4lcU=\n", "nPC3eEH9QAM=\n", logger)
                                    .append(StringDecoder.decode("", ""))
                                    .append(owner.lifecycle.currentState).toString()
                            )
                        }
                    }
            }

            is AdResult.Failure -> {}
        }
    }
}
