package com.ralrobex.expert.app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseBindingActivity
import com.jallazo.provider.AdRequest2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.cusview.PermissionEntryView
import com.ralrobex.expert.app.dialog.ConfirmDialog2
import com.ralrobex.expert.app.dialog.ExitDialog
import com.ralrobex.expert.app.push.FullScreenPermissionHelper
import com.ralrobex.expert.app.rcmd.DrainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.StatusBarHelper
import com.ralrobex.expert.lib.utils.SwitchUtils
import com.ralrobex.expert.lib.utils.TimeUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.MainPageBinding
import app.config.EventReporter
import exitad.ExitAdConfig
import app.config.HandlerSelector
import com.ralrobex.expert.app.main.adapter.HomePagerAdapter
import com.ralrobex.expert.app.ads.AdPolicy
import logging.AdLogger
import app.notification.ForegroundNotifier
import app.notification.PermissionManager
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceStore
import app.stats2.Stats
import remote.UpdateConfigHolder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class MainActivity : BaseBindingActivity<MainPageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.ar
    }

    override fun getTitleResId(): Int {
        return 0
    }

    // 工具页所在的 Tab 位置
    private val secondTabIndex = 1

    private var updateDialog:ConfirmDialog2?=null
    private var exitDialog: ExitDialog? = null
    private var pagerAdapter: HomePagerAdapter? = null
    private val lazyViewModel = lazy { HandlerSelector(this) }

    // 由当前时间与开机后经过的时间推算开机时间点
    fun bootTimeMillis(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.applovin.mediation.adapters.b_2.x(
            com.applovin.mediation.adapters.b_2.m(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTimeText
        )
        return bootTime
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = com.applovin.mediation.adapters.b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)

        if (TextUtils.equals(from, StringDecoder.decode("", ""))) {
            val stats = Stats.getInstance()
            stats.report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            from = StringDecoder.decode("", "")
        } else if (TextUtils.equals(from, StringDecoder.decode("", ""))) {
            Stats.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        val needReport = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (needReport) {
            val s = intent.getStringExtra(StringDecoder.decode("", ""))
            EventLogger.reportEvent(from, s)
        }

        // 初始化 ViewPager2 页面
        val homeFragment = HomeFragmentScan()
        val fragments = ArrayList<Fragment>().apply {
            add(homeFragment)
            add(ToolFragment())
        }

        pagerAdapter = HomePagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding!!.viewpager.adapter = pagerAdapter

        // 设置页面切换监听
        binding!!.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        // 第一个 Tab 是首页
                        binding!!.bottomNav.selectedItemId = R.id.b0
                    }
                    secondTabIndex -> {
                        // 第二个 Tab 是工具页
                        binding!!.bottomNav.selectedItemId = R.id.bb
                    }
                    else -> {
                    }
                }
            }
        })

        (pagerAdapter!!.fragments[0] as BaseHomeFragment<*>).pageName = from

        // 设置底部导航按钮文字
        val menu = binding!!.bottomNav.menu
        val homeItem = menu.findItem(R.id.b0)
        val toolItem = menu.findItem(R.id.bb)

        homeItem.title = getString(R.string.k6)
        toolItem.title = getString(R.string.kb)

        // 设置底部导航监听
        binding!!.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.b0 -> binding!!.viewpager.currentItem = 0
                R.id.bb -> binding!!.viewpager.currentItem = secondTabIndex
            }
            true
        }

        // 长按底部导航按钮时消费事件
        val homeTab = binding!!.bottomNav.findViewById<View>(R.id.b0)
        homeTab.setOnLongClickListener { true }

        val toolTab = binding!!.bottomNav.findViewById<View>(R.id.bb)
        toolTab.setOnLongClickListener { true }

        // 读取升级配置，首次读取时从本地缓存解析
        val updateConfig = synchronized(UpdateConfigHolder::class.java) {
            val cached = UpdateConfigHolder.config
            if (cached != null) {
                cached.clone()
            } else {
                UpdateConfigHolder.config = remote.DialogModel()
                val json = PreferenceStore.getString("app_update_config", null)
                var jsonObject: JSONObject? = null
                if (!TextUtils.isEmpty(json)) {
                    try {
                        jsonObject = JSONObject(json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        jsonObject = null
                    }
                }
                if (jsonObject != null && jsonObject.length() > 0) {
                    UpdateConfigHolder.config.updateEnable = jsonObject.optBoolean("update_enable")
                    UpdateConfigHolder.config.forceUpdate = jsonObject.optBoolean("force_update")
                    UpdateConfigHolder.config.popupIntervalTime = jsonObject.optInt("popup_interval_time", 6000)
                    if (!jsonObject.has("popup_interval_time")) {
                        UpdateConfigHolder.config.popupIntervalTime = 6000
                    }
                    UpdateConfigHolder.config.versionCode = jsonObject.optInt("version_code")
                    UpdateConfigHolder.config.appPackageName = jsonObject.optString("app_package_name")
                    UpdateConfigHolder.config.updatePopupInfo = jsonObject.optString("update_popup_info")
                }
                UpdateConfigHolder.config.clone()
            }
        }

        var updateDialogShown = false
        // 升级提示
        val shouldShowUpdate = run {
            if (!updateConfig.updateEnable) {
                Logger2.debug(
                    "update_config",
                    "升级提示开关为关"
                )
                return@run false
            }

            if (1 < updateConfig.versionCode) {
                if (TextUtils.isEmpty(updateConfig.updatePopupInfo)) {
                    Logger2.debug(
                        "update_config",
                        "update_info为空，使用默认文案"
                    )
                    updateConfig.updatePopupInfo =
                        AppContext.context.getString(R.string.pw)
                }
                if (!updateConfig.forceUpdate) {
                    // 非强制升级时间间隔限制
                    val lastShowTime =
                        PreferenceStore.getLong("last_show_update_dialog_time", null, 0L)
                    if (System.currentTimeMillis() - lastShowTime < TimeUnit.SECONDS.toMillis(
                            updateConfig.popupIntervalTime.toLong()
                        )
                    ) {
                        Logger2.debug(
                            "update_config",
                            "非强制升级，间隔时间内不弹"
                        )
                        return@run false
                    }
                }
                return@run true
            } else {
                Logger2.debug(
                    "update_config",
                    "当前版本大于云控版本，不升级, 云控版本：${updateConfig.versionCode}"
                )
            }
            return@run false
        }

        if (shouldShowUpdate) {
            if (!this.isFinishing()) {
                if (updateDialog == null) {
                    this.updateDialog = ConfirmDialog2(this,updateConfig)
                }
                updateDialog!!.setCanceledOnTouchOutside(false)
                updateDialog!!.show()
            }
            PreferenceStore.putLong(
                "last_show_update_dialog_time", null, System.currentTimeMillis()
            )
            updateDialogShown = true
        }
        //权限申请
        if (!updateDialogShown) {
            val pm = PermissionManager.getInstance()
            if (pm != null && pm.shouldShowPermissionDialog()) {
                val from = StringDecoder.decode("", "")
                PermissionManager.getInstance()?.show(this, from) {
                    // 权限申请完成后的回调
                }
            } else {
                FullScreenPermissionHelper.showPermissionDialog(this@MainActivity) {
                    // 全屏通知权限申请完成后的回调
                }
            }
        }else{
            //增加展示次数
            PreferenceStore.putInt(
                PreferenceStore.getInt(
                    PreferenceStore.getInt(5, "key_notification_permission_dialog_interval", null),
                    "key_notification_permission_dialog_show_count",
                    null
                ) + 1,
                "key_notification_permission_dialog_show_count",
                null
            )
        }
        // 监听权限入口点击，由 isEnabled() 读取并清除标记
        binding!!.ivPermission.setOnPermClickListener(object : PermissionEntryView.OnPermClickListener {
            override fun onPermClick() {
                permClicked = true
            }
        })
        // 注册广告请求
        val placement = AdPlacements.interstitialPlacement18
        val request = AdRequest2(this, placement)
        AdPolicy.adManager.provider.preload(request)
        // Native
        val nid=AdPlacements.nativePlacement3
        val request3 = AdRequest2(this,nid)
        AdPolicy.adManager.provider.preload(request3)
        // Banner
        val bid = AdPlacements.bannerPlacement3
        val request4 = AdRequest2(this, bid)
        AdPolicy.adManager.provider.preload(request4)
        // 每天上报一次
        val lastRefreshTime = PreferenceStore.getLong(StringDecoder.decode("", ""), null, 0L)
        val currentTime = System.currentTimeMillis()
        val offLastDate = (abs(TimeUtils.startOfDay(currentTime) - TimeUtils.startOfDay(lastRefreshTime)) / 86400000L).toInt()

        if (offLastDate > 0) {
            // 跨天后更新记录时间并上报
            PreferenceStore.putLong(StringDecoder.decode("", ""), null, System.currentTimeMillis())
            Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), if (FullScreenPermissionHelper.canShowFullScreenIntent(false)
            ) StringDecoder.decode("", "") else StringDecoder.decode("", ""))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        if (getIntent() != null) {
            this.from = getIntent()
                .getStringExtra(StringDecoder.decode("", "")) ?: ""
            if (TextUtils.equals(this.from, StringDecoder.decode("", ""))
            ) {
                from = StringDecoder.decode("", "")
            }

            (pagerAdapter!!.fragments[0] as BaseHomeFragment<*>).pageName = this.from
        }
    }

    override fun onBackPressed() {
        bootTimeMillis()
        // 处理返回按钮
        val hasShort = exitDialog != null
        if (hasShort) {
            super.onBackPressed()
        } else {
            // 检查是否有返回弹窗广告可展示
            val handler = lazyViewModel.value
            val switchOn = SwitchUtils.isOn(ExitAdConfig.backAdSwitch, StringDecoder.decode("", ""))
            val tag = HandlerSelector.TAG
            val dialog1: ExitDialog?
            if (!switchOn) {
                AdLogger.tag(tag)
                AdLogger.log(StringDecoder.decode("", "") + ExitAdConfig.backAdSwitch + StringDecoder.decode("", ""))
                dialog1 = null
            } else {
                val dialog = handler.selectHandler(false)
                if (dialog!=null){
                    dialog1 = ExitDialog()
                    dialog1.info = dialog
                    dialog1.show(handler.activity.supportFragmentManager, StringDecoder.decode("", ""))
                    val key = dialog.key
                    Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), key + StringDecoder.decode("", ""), EventReporter.prefixFor(false))
                }else{
                    AdLogger.tag(tag)
                    AdLogger.log(StringDecoder.decode("", ""))
                    dialog1 = null
                }
            }
            if (dialog1 != null) {
                exitDialog = dialog1
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        bootTimeMillis()
        super.onResume()
        // 前台通知
        val hasPermission = PermissionManager.getInstance() != null && PermissionManager.hasPermission()
        val shouldHide = hasPermission && binding!!.ivPermission.visibility != View.GONE
        val shouldShow = !hasPermission && binding!!.ivPermission.visibility != View.VISIBLE

        when {
            shouldHide -> {
                binding!!.ivPermission.visibility = View.GONE
                ForegroundNotifier.restartForeground()
            }
            shouldShow -> {
                binding!!.ivPermission.visibility = View.VISIBLE
                val params = binding!!.ivPermission.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = StatusBarHelper.getTopInset(this) + StatusBarHelper.getFixedInset()
                binding!!.ivPermission.layoutParams = params

                val from = StringDecoder.decode("", "")
                binding!!.ivPermission.setFrom(from)
            }
        }

        // 有其他弹窗显示时不处理返回弹窗
        val isUpdateShowing = updateDialog?.isShowing == true
        var shouldShowExitDialog = false

        when {
            // 升级弹窗显示中
            isUpdateShowing -> {
                AdLogger.tag(StringDecoder.decode("", ""))
                AdLogger.log(StringDecoder.decode("", ""))
            }
            // 权限弹窗显示中
            PermissionManager.getInstance()!!.isDialogShowing(this) -> {
                AdLogger.tag(StringDecoder.decode("", ""))
                AdLogger.log(StringDecoder.decode("", ""))
            }
            // 全屏意图权限弹窗显示中
            FullScreenPermissionHelper.dialogShown -> {
                AdLogger.tag(StringDecoder.decode("", ""))
                AdLogger.log(StringDecoder.decode("", ""))
            }
            // 返回弹窗显示中
            exitDialog != null && exitDialog!!.isVisible -> {
                AdLogger.tag(StringDecoder.decode("", ""))
                AdLogger.log(StringDecoder.decode("", ""))
            }
            else -> {
                shouldShowExitDialog = true
            }
        }

        if (!shouldShowExitDialog) return

        val extra = this.intent.getStringExtra(StringDecoder.decode("", ""))
        val from = when {
            extra == null -> StringDecoder.decode("", "")
            extra.isEmpty() -> StringDecoder.decode("", "")
            else -> extra
        }

        // 清空来源参数，避免重复使用
        this.intent.putExtra(
            StringDecoder.decode("", ""),
            ""
        )

        // 检查开关、展示间隔后再选择要展示的内容
        val handler = lazyViewModel.value
        if (!SwitchUtils.isOn(ExitAdConfig.resumeAdSwitch, StringDecoder.decode("", ""))) {
            AdLogger.tag(HandlerSelector.TAG)
            AdLogger.log(StringDecoder.decode("", "") + ExitAdConfig.resumeAdSwitch + StringDecoder.decode("", ""))
            return
        }
        val elapsed = (System.currentTimeMillis() - ExitAdConfig.lastResumeAdTime).milliseconds
        val interval = ExitAdConfig.resumeAdIntervalSeconds.seconds
        if (elapsed < interval) {
            AdLogger.tag(HandlerSelector.TAG)
            AdLogger.log(StringDecoder.decode("", "") + interval + StringDecoder.decode("", "") + elapsed + StringDecoder.decode("", ""))
            return
        }
        val handlerInfo = handler.selectHandler(true)
        if (handlerInfo == null){
            AdLogger.tag(HandlerSelector.TAG)
            AdLogger.log(StringDecoder.decode("", ""))
            return
        }

        // 更新展示时间
        ExitAdConfig.lastResumeAdTime = System.currentTimeMillis()

        val drainKey = handlerInfo.key
        val context: Context = handler.activity
        val intent = Intent(context, DrainActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), drainKey)
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), drainKey + StringDecoder.decode("", ""), EventReporter.prefixFor(true), from)
    }

    // 升级弹窗显示中或刚点击过权限入口时返回 false，并清除点击标记
    override fun isEnabled(): Boolean {
        val dialog = updateDialog
        val isUpdateShowing = dialog != null && dialog.isShowing
        val enabled = !permClicked && !isUpdateShowing
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
                    + permClicked + StringDecoder.decode("", "") + isUpdateShowing
        )
        if (!enabled) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (permClicked) {
            permClicked = false
        }
        return enabled
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context?,
            destinationKey: String?
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), destinationKey)
            return intent
        }
    }
}
