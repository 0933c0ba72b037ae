package app.code

/** The head card of the device info screen. */
class DeviceSummary(val model: String, val manufacturer: String, val androidVersion: String)
