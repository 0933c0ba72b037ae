package app.analytics

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.ralrobex.expert.app.ActionDispatcher
import com.ralrobex.expert.app.StringDecoder
import app.stats2.ReportSink

internal class AnalyticsHolder : ReportSink {
    companion object {
        val instance = AnalyticsHolder()
    }
    override fun init(application: Application, token: String, callback: ActionDispatcher) {
        val environment = StringDecoder.decode("", "")
        val config = AdjustConfig(application, token, environment)
        config.setOnAttributionChangedListener(AttributionListener(callback))
        Adjust.initSdk(config)
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }
    override fun logEvent(event: String, amount: Double, currency: String) {
        AdjustAdRevenue(StringDecoder.decode("", "")).let {
            it.setRevenue(amount, currency)
            it.setAdRevenueUnit(event)
            Adjust.trackAdRevenue(it)
        }
    }
    override fun logEventDetailed(event: String, amount: Double, currency: String, platform: String, type: String) {
        AdjustAdRevenue(StringDecoder.decode("", "")).let {
            it.setRevenue(amount, currency)
            it.setAdRevenueNetwork(platform)
            it.setAdRevenueUnit(event)
            it.setAdRevenuePlacement(type)
            Adjust.trackAdRevenue(it)
        }
    }
    override fun logValue(amount: Double, currency: String) {
        AdjustAdRevenue(StringDecoder.decode("", "")).let {
            it.setRevenue(amount, currency)
            Adjust.trackAdRevenue(it)
        }
    }
    override fun setUserProperties(map: Map<String?, String?>) {
        AdjustEvent("").apply {
            map.forEach { (key, value) ->
                addPartnerParameter(key, value)
            }
            Adjust.trackEvent(this)
        }
    }
    override fun logValueWithParams(amount: Double, currency: String, map: Map<String?, String?>) {
        AdjustEvent("").apply {
            setRevenue(amount, currency)
            map.forEach { (key, value) ->
                addPartnerParameter(key, value)
            }
            Adjust.trackEvent(this)
        }
    }
}
