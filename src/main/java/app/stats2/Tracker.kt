package app.stats2

lateinit var AdjustComponent: ReportSink

/** Hands app events and values with their parameters to the attribution sink [AdjustComponent]. */
class Tracker private constructor() {
    fun reportValue(value: Double, currency: String, params: Map<String, String>) {
        AdjustComponent.logValueWithParams(value, currency, params)
    }

    fun reportEvent(params: Map<String, String>) {
        AdjustComponent.setUserProperties(params)
    }

    companion object {
        private val tracker = Tracker()

        @JvmStatic
        fun instance(): Tracker = tracker
    }
}
