package com.ralrobex.expert.app

import android.content.pm.PackageManager
import android.support.v4.media.h_2
import androidx.lifecycle.ViewModelProvider
import logging.AdLogger
import app.metrics.SizeHolder
import app.metrics.SpacingHolder
import com.ralrobex.expert.app.ads.AdPolicy
import com.ralrobex.expert.app.base.BaseFragment
import com.ralrobex.expert.app.filecleaner.BaseBatteryFuncActivity
import com.ralrobex.expert.app.feature.battery.BatteryActivity
import com.ralrobex.expert.app.fc.folder.FolderActivity
import com.ralrobex.expert.app.fc.folder.FolderViewModel
import com.ralrobex.expert.app.fc.helper.ScanHelper
import com.ralrobex.expert.app.fc.process.AppProcessActivity
import com.ralrobex.expert.app.fc.process.mvi.vm.AppProcessViewModel
import com.ralrobex.expert.app.fc.tip.ScanProgressTips
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoSimilarViewModel
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import com.ralrobex.expert.app.push.PushConfig
import com.ralrobex.expert.app.push.PushEvent
import com.ralrobex.expert.app.push.PushManager
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.mvi.MVIViewModel
import com.ralrobex.expert.lib.utils.AppContext
import com.qihoo.cleandroid.sdk.PritaNia
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import kotlinx.coroutines.flow.MutableStateFlow

class ValueSupplier(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = (target as SplashActivity)
                val result = AdPolicy.isOpenAdAllowed() && activity.intent.getBooleanExtra(SplashActivity.DEFAULT_TEXT, true)
                return result
            }
            1 -> {
                return (target as BaseFragment<*>).binding!!
            }
            2 -> {
                val activity = (target as BaseBatteryFuncActivity<*>)
                val flagKey = StringDecoder.decode("", "")
                val hasFlag = activity.intent.hasExtra(flagKey)
                if (hasFlag) {
                    val result = StringDecoder.decode("", "")
                    return result
                }
                val extraKey = StringDecoder.decode("", "")
                val result = activity.intent.getStringExtra(extraKey)
                return result ?: ""
            }
            3 -> {
                val activity = (target as BatteryActivity)
                val result = (activity as app.ui.BaseBindingActivity<*>).binding!!
                return result
            }
            4 -> {
                val activity = (target as FolderActivity)
                val result = activity.binding!!
                return result
            }
            5 -> {
                val viewModel = (target as FolderViewModel)
                val context = AppContext.getContext()
                val helper = ScanHelper.getInstance(context, FolderViewModel.TAG)
                val firstOptionKey = StringDecoder.decode("", "")
                val firstOptionValue = StringDecoder.decode("", "")
                helper.setOption(firstOptionKey, firstOptionValue)
                val secondOptionKey = StringDecoder.decode("", "")
                val secondOptionValue = StringDecoder.decode("", "")
                helper.setOption(secondOptionKey, secondOptionValue)
                val scanCallback = viewModel.scanCallback
                val clearCallback = viewModel.clearCallback
                helper.registerCallback(scanCallback, clearCallback, null)
                val result = helper
                return result
            }
            6 -> {
                val holder = (target as SizeHolder)
                val sizeLazy = holder.sizeLazy
                val value = sizeLazy.value
                val size = value as Number
                val intValue = size.toInt()
                val result = intValue * 3 / 2
                return result
            }
            7 -> {
                val managerLazy = (target as Lazy<*>)
                val value = managerLazy.value
                val packageManager = value as PackageManager
                val packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
                if (packages != null) {
                    return packages
                }
                return emptyList<Any>()
            }
            8 -> {
                val holder = (target as SpacingHolder)
                val spacingLazy = holder.spacingLazy
                val value = spacingLazy.value
                val spacing = value as Number
                val intValue = spacing.toInt()
                val result = intValue * 2
                return result
            }
            9 -> {
                val activity = (target as AppProcessActivity)
                val provider = ViewModelProvider(activity)
                val viewModelClass = AppProcessViewModel::class.java
                val result = provider.get(viewModelClass)
                return result
            }
            10 -> {
                val activity = (target as BaseFunctionActivity<*, *>)
                val screenKey = activity.getScreenKey()
                val result = ScanProgressTips(activity, screenKey)
                return result
            }
            11 -> {
                val activity = (target as SimilarPhotoActivity)
                val screenKey = activity.getScreenKey()
                val result = ScanProgressTips(activity, screenKey)
                return result
            }
            12 -> {
                val viewModel = (target as PhotoSimilarViewModel)
                val context = AppContext.getContext()
                val instance = PritaNia.getInstance(context)
                val interfaceClass = IPhotoSimilar::class.java
                val queried = instance.queryInterface(interfaceClass)
                val photoSimilar = (queried as IPhotoSimilar)
                val option = IPhotoSimilar.PhotoSimilarOption()
                for (type in viewModel.types) {
                    option.addScanType(type)
                    Logger2.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + viewModel.mode +
                            StringDecoder.decode("", "") + type
                    )
                }
                photoSimilar.setOption(option)
                photoSimilar.setUseCache(false)
                photoSimilar.setCacheExpireTime(1000L)
                photoSimilar.setCacheOccurTime(1000L)
                photoSimilar.registerUiCallback(viewModel.uiCallback)
                return photoSimilar
            }
            13 -> {
                val keyword = (target as String)
                if (PushManager.isThrottled(keyword)) {
                    return Unit
                }
                val containsKeywords = PushConfig.loadKeywords().contains(keyword)
                if (!containsKeywords) {
                    val sink = AdLogger.sink
                    val log = h_2.y(sink, PushManager.TAG)
                        .append(StringDecoder.decode("", ""))
                        .append(keyword)
                        .append(StringDecoder.decode("", ""))
                        .append(PushConfig.loadKeywords())
                        .toString()
                    sink.log(log)
                }
                if (containsKeywords) {
                    PushManager.showNotification(keyword, "")
                }
                return Unit
            }
            14 -> {
                val event = (target as PushEvent)
                val result = PushManager.processPending(event)
                return result
            }
            else -> {
                val viewModel = (target as MVIViewModel<*, *>)
                val initialState = viewModel.createInitialState()
                val result = MutableStateFlow(initialState)
                return result
            }
        }
    }
}
