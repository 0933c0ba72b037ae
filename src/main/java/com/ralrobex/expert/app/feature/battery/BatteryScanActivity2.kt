package com.ralrobex.expert.app.feature.battery

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.BatteryManager
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.jallazo.AdScene
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.ValueSupplier
import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.filecleaner.ActionHandler
import com.ralrobex.expert.app.filecleaner.BaseBatteryFuncActivity
import com.ralrobex.expert.app.fc.util.BatteryUtils
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.IconTextBinding2
import app.databinding.StatusBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stats2.Stats
import l2.FunctionLogger

class BatteryActivity : BaseBatteryFuncActivity<StatusBaseBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.a3
    override fun getTitleResId(): Int = R.string.f5

    @Suppress("UNCHECKED_CAST")
    val binding by lazy(ValueSupplier(this, 3) as () -> StatusBaseBinding)
    var animator2: ValueAnimator? = null
    var animationStarted = false

    private val batteryListener = BatteryIntentHandler(this)

    val viewModel: BatteryViewModel by viewModels()

    override val funcName: String get() = StringDecoder.decode("", "")

    override val adsConfig: AdScene get() = AdPlacements.interstitialPlacement19

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initViews(savedInstanceState: Bundle?) {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.initViews(savedInstanceState)
        FunctionLogger.log(funcName)
        initBaseViews()

        binding.run {
            bindItem(firstItem, R.drawable.fv, R.string.aw)
            bindItem(secondItem, R.drawable.g3, R.string.bb)
            bindItem(thirdItem, R.drawable.g4, R.string.bd)
            bindItem(fourthItem, R.drawable.g5, R.string.bf)
        }

        val actionHandler = ActionHandler(this, 1)
        viewModel.state.observe(this) { state -> actionHandler(state) }
        BatteryUtils.batteryListeners.add(batteryListener)
        if (BatteryUtils.registerBatteryReceiver() != null) {
            val model = viewModel
            model.viewModelScope.launch(Dispatchers.IO) {
                val systemService = AppContext.get().getSystemService(StringDecoder.decode("", ""))
                val manager = systemService as BatteryManager
                val capacity = BatteryUtils.getReflectedBatteryValue()
                val chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                // Fall back to deriving the full capacity from the charge counter and the current level
                val fullCapacity = (if (capacity > 0.0) capacity else chargeCounter / 1000.0 / (BatteryUtils.getBatteryPercent() / 100.0)).toInt()
                val remainingCharge = (capacity * BatteryUtils.getBatteryPercent() / 100.0f).toInt() * 1000
                val maxCharge = Math.max(Math.max(chargeCounter, remainingCharge), 0)
                val remainingMinutes = if (maxCharge > 0) (maxCharge.toDouble() / 400000 * 60).toInt() else -1
                Logger2.debug(
                    BatteryViewModel.TAG,
                    StringDecoder.decode("", "") + chargeCounter,
                    StringDecoder.decode("", "") + remainingCharge
                )
                val status = BatteryUtils.registerBatteryReceiver()?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0
                val health = BatteryUtils.registerBatteryReceiver()?.getIntExtra(StringDecoder.decode("", ""), 1) ?: 1
                val plugType = BatteryUtils.registerBatteryReceiver()?.getIntExtra(StringDecoder.decode("", ""), 1) ?: 1
                val temperature = ((BatteryUtils.registerBatteryReceiver()?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0) / 10.0f).toInt()
                val statusIntent = BatteryUtils.registerBatteryReceiver()
                var current = 0
                if (statusIntent != null) {
                    current = statusIntent.getIntExtra(StringDecoder.decode("", ""), 0)
                    // Scale large readings down by thousands
                    while (Math.abs(current) > 5500) {
                        current /= 1000
                    }
                }
                val technology = BatteryUtils.registerBatteryReceiver()?.getStringExtra(StringDecoder.decode("", "")) ?: ""
                model.mutableState.postValue(BatteryInfo(status, health, plugType, temperature, current, technology, fullCapacity, remainingMinutes))
            }
        }
        Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), pageTitle, statsLabel)
    }

    fun bindItem(item: IconTextBinding2, icon: Int, titleRes: Int) {
        item.iconImage.setImageResource(icon)
        item.titleText.text = getText(titleRes)
    }

    override fun onDestroy() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        b_2.x(b_2.m(currentTimeMillis, ' ', elapsedRealtime), ' ', bootTime, bootTime.toString())
        super.onDestroy()
        animator2?.let {
            it.cancel()
            it.removeAllUpdateListeners()
        }
        BatteryUtils.batteryListeners.remove(batteryListener)
    }
}
