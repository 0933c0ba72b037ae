package com.ralrobex.expert.app.fc.ui.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import app.promo.ActivityLauncher
import app.promo.NullActionOne
import app.promo.NullActionTwo
import app.promo.PhotoActionOne
import app.promo.PhotoActionThree
import app.promo.PhotoActionTwo
import promo.PromoActionA
import promo.PromoActionB
import promo.PromoActionC
import promo.PromoActionF
import promo.PromoActionG
import promo.PromoActionK
import app.promo.ResultAction
import app.promo.ResultActionOne
import app.promo.ResultActionTwo
import app.promo.ResultHolder
import upgrade.UpgradeAction
import app.stats2.Stats
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.fc.helper.RatePromptChecker
import com.ralrobex.expert.app.push.FullScreenPermissionHelper
import config.RemoteConfig
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AdsUtils

class ResultAnimationEndListener(private val host: ResultActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // remove the animation listener on the animation view
        host.binding!!.animationView.removeAllAnimatorListeners()
        host.binding!!.animationView.clearAnimation()
        host.binding!!.hideInnerLayout.visibility = View.GONE
        host.binding!!.hideLayout.visibility = View.GONE
        host.binding!!.linearLayout.visibility = View.VISIBLE

        if (host.adapter == null) {
            // Build the items that will be displayed in the RecyclerView
            val resultHolder = ResultHolder(host)
            val pageInfo = host.pageInfo!!
            val list = arrayListOf<ResultAction>()
            for (key in resultHolder.options) {
                // 只在广告能显示的场景，才显示广告按钮
                if (TextUtils.equals(key, StringDecoder.decode("", ""))
                    && !AdsUtils.isAdsEnabled(StringDecoder.decode("", ""))) continue
                if (TextUtils.equals(pageInfo.key, key)) continue
                val type = when (key) {
                    resultHolder.prefixKey -> 18
                    resultHolder.suffixKey -> 19
                    StringDecoder.decode("", "") -> 1
                    StringDecoder.decode("", "") -> 11
                    StringDecoder.decode("", "") -> 9
                    StringDecoder.decode("", "") -> 2
                    StringDecoder.decode("", "") -> 3
                    StringDecoder.decode("", "") -> 12
                    StringDecoder.decode("", "") -> 17
                    StringDecoder.decode("", "") -> 4
                    StringDecoder.decode("", "") -> 16
                    StringDecoder.decode("", "") -> 15
                    StringDecoder.decode("", "") -> 14
                    StringDecoder.decode("", "") -> 13
                    StringDecoder.decode("", "") -> 10
                    StringDecoder.decode("", "") -> 0
                    StringDecoder.decode("", "") -> 5
                    StringDecoder.decode("", "") -> 7
                    StringDecoder.decode("", "") -> 6
                    StringDecoder.decode("", "") -> 8
                    else -> -1
                }
                val activity = resultHolder.activity
                val action: ResultAction? = when (type) {
                    0 -> PromoActionA(activity, pageInfo.key)
                    1 -> PromoActionB(activity, pageInfo.key)
                    2 -> PromoActionC(activity, pageInfo.key)
                    3 -> ResultActionOne(activity, pageInfo.key)
                    4 -> ResultActionTwo(activity, pageInfo.key)
                    5 -> PromoActionF(activity, pageInfo.key)
                    6 -> PromoActionG(activity, pageInfo.key)
                    7 -> PhotoActionTwo(activity, pageInfo.key)
                    8 -> PhotoActionThree(activity, pageInfo.key)
                    9 -> PhotoActionOne(activity, pageInfo.key)
                    10 -> PromoActionK(activity, pageInfo.key)
                    11 -> UpgradeAction(activity, pageInfo.key)
                    12, 13, 14, 15, 16, 17 -> ActivityLauncher(activity, key, pageInfo.key)
                    18 -> NullActionOne()
                    19 -> NullActionTwo()
                    else -> null
                }
                if (action != null && action.isEnabled) {
                    // 判断该功能是否被禁用
                    if (RemoteConfig.isFeatureEnabled(key)) {
                        list.add(action)
                        // 增加Stats埋点
                        Stats.getInstance().reportWithExtra(
                            StringDecoder.decode("", ""),
                            action.target + StringDecoder.decode("", ""),
                            pageInfo.key
                        )
                    }
                }
            }
            // 使用AdPolicy检查广告配置和是否允许显示
            val scene = host.viewModel!!.adScene

            // 1. 获取广告配置
            val adConfig = AdPolicy.loadConfig(scene)

            // 2. 检查是否允许显示广告
            val allowAd = AdPolicy.isAdAllowed(host.viewModel!!.adScene)

            if (allowAd) {
                val position = if (adConfig.position >= 0 && adConfig.position != 0) adConfig.position - 1 else 0
                // 做一个防护，避免越界
                if (position > list.size) {
                    Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    list.add(0, NullActionOne())
                } else {
                    list.add(position, NullActionOne())
                }
            }
            host.itemList = (list)

            host.binding!!.phoneStatusList.layoutManager = (LinearLayoutManager(host.applicationContext))
            host.adapter = ResultRecommendCardAdapter(host.itemList, host.applicationContext, host)
            host.adapter!!.adConfig = host.viewModel!!.adScene
            host.binding!!.phoneStatusList.adapter = (host.adapter)
        }
        val params = host.binding!!.linearLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        host.binding!!.linearLayout.layoutParams = params
        host.binding!!.phoneStatusList.visibility = View.VISIBLE
        host.binding!!.phoneStatusList.scheduleLayoutAnimation()
        val title = host.title.toString()
        val pageInfo = host.pageInfo!!
        val source = host.viewModel!!.source
        Stats.getInstance().reportWithValues(
            pageInfo.key,
            pageInfo.key + StringDecoder.decode("", ""),
            title,
            source
        )
        // 仅当没有启动目标Activity时才检查待显示功能
        if (!host.started && !host.waitingForAd) {
            if (host.suppressPrompt) {
                Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            if (!host.checkPendingConsent()) {
                // 检查是否需要触发软引导评分
                if (RatePromptChecker.shouldShowRatePrompt()) {
                    host.showRateDialog(host)
                }else{
                    // 检查是否需要显示全屏权限提示
                    if (host.pageInfo!!.key == StringDecoder.decode("", "")) {
                        FullScreenPermissionHelper
                            .showPermissionDialog(host, ResultActionRunner(host, 2))
                    }
                }
            }
            return
        }
        // 设置待显示状态
        host.pendingShow = true
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
