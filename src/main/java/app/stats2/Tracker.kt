package app.stats2

lateinit var AdjustComponent: ReportSink
