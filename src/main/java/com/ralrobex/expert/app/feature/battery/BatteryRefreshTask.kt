/*
 * Reads the battery capacity, the charge counter and the sticky battery status broadcast, then
 * derives a full capacity, a remaining-time estimate and a scaled current. It posts them as one
 * BatteryInfo with postValue, so it may run off the main thread. When the status broadcast cannot
 * be read, nothing is posted.
 */
package com.ralrobex.expert.app.feature.battery

import android.os.BatteryManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.util.BatteryUtils
import com.ralrobex.expert.lib.utils.AppContext
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the battery state again (after the battery broadcast changed) and posts it to the screen's view model.
 */
class BatteryRefreshTask(private val viewModel: BatteryViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = AppContext.get().getSystemService(StringDecoder.decode("", "")) as BatteryManager
        val capacity = BatteryUtils.getReflectedBatteryValue()
        val chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // A positive reflected capacity wins; otherwise the charge counter is divided by 1000 and
        // by the battery fraction, e.g. 2,000,000 at 50% gives 2000 / 0.5 = 4000.
        val fullCapacity = (if (capacity > 0.0) capacity else chargeCounter / 1000.0 / (BatteryUtils.getBatteryPercent() / 100.0)).toInt()
        val remainingCharge = (capacity * BatteryUtils.getBatteryPercent() / 100.0f).toInt() * 1000
        val maxCharge = Math.max(Math.max(chargeCounter, remainingCharge), 0)
        // The larger charge figure is divided by 400000 per hour, e.g. 2,000,000 gives 5 × 60 =
        // 300 minutes; -1 means no usable charge figure.
        val remainingMinutes = if (maxCharge > 0) (maxCharge.toDouble() / 400000 * 60).toInt() else -1
        val statusIntent = BatteryUtils.registerBatteryReceiver() ?: return
        val status = statusIntent.getIntExtra(StringDecoder.decode("", ""), 0)
        val health = statusIntent.getIntExtra(StringDecoder.decode("", ""), 1)
        val plugType = statusIntent.getIntExtra(StringDecoder.decode("", ""), 1)
        val temperature = (statusIntent.getIntExtra(StringDecoder.decode("", ""), 0) / 10.0f).toInt()
        var current = statusIntent.getIntExtra(StringDecoder.decode("", ""), 0)
        // Scales the reading by 1000 until it is at most 5500, e.g. 1,200,000 becomes 1200 and
        // 6,000,000 becomes 6.
        while (Math.abs(current) > 5500) {
            current /= 1000
        }
        val technology = statusIntent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        viewModel.mutableState.postValue(
            BatteryInfo(status, health, plugType, temperature, current, technology, fullCapacity, remainingMinutes)
        )
    }
}
