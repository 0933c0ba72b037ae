package exitad

/**
 * Switches and timing of the exit prompt on Back and of the resume prompt on the main screen.
 */
object ExitAdConfig {
    @JvmField
    var backAdSwitch: Int = 1

    @JvmField
    var resumeAdSwitch: Int = 1

    @JvmField
    var resumeAdIntervalSeconds: Long = 30

    @JvmField
    var lastResumeAdTime: Long = 0
}
