package app.constants2

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** One ANR or crash report, kept as a JSON file in [ReportFiles.reportDirectory] until it is sent. */
class InstrumentReport {
    enum class Type(val prefix: String) {
        CrashReport("crash_log_"),
        AnrReport("anr_log_")
    }

    val filename: String
    private var type: Type? = null
    private var timestamp: Long? = null
    private var reason: String? = null
    private var stackTrace: String? = null

    /** Reads a saved report; a file that is not a report gives an invalid one. */
    constructor(file: File) {
        filename = file.name
        type = Type.values().firstOrNull { filename.startsWith(it.prefix) }
        try {
            val json = JSONObject(file.readText())
            timestamp = if (json.has(KEY_TIMESTAMP)) json.getLong(KEY_TIMESTAMP) else null
            reason = json.optString(KEY_REASON, null)
            stackTrace = json.optString(KEY_STACK_TRACE, null)
        } catch (e: Exception) {
            timestamp = null
        }
    }

    /** An ANR: the process's short message and the main thread's frames as a JSON array. */
    constructor(condition: String?, stackTrace: String) {
        type = Type.AnrReport
        timestamp = System.currentTimeMillis()
        reason = condition
        this.stackTrace = stackTrace
        filename = Type.AnrReport.prefix + timestamp + ".json"
    }

    /** A throwable: its cause chain as the reason, the frames of each cause as the stack trace. */
    constructor(e: Throwable, type: Type) {
        this.type = type
        timestamp = System.currentTimeMillis()
        val causes = JSONArray()
        val frames = JSONArray()
        var current: Throwable? = e
        var previous: Throwable? = null
        while (current != null && current !== previous) {
            causes.put(current.toString())
            current.stackTrace.forEach { frames.put(it.toString()) }
            previous = current
            current = current.cause
        }
        reason = causes.toString()
        stackTrace = frames.toString()
        filename = type.prefix + timestamp + ".json"
    }

    fun isValid(): Boolean = type != null && timestamp != null && stackTrace != null

    fun timestamp(): Long = timestamp ?: 0L

    /** Writes the report into the report directory; an invalid report is not written. */
    fun save() {
        if (!isValid()) return
        val directory = ReportFiles.reportDirectory() ?: return
        File(directory, filename).writeText(toString())
    }

    override fun toString(): String = JSONObject().apply {
        put(KEY_TYPE, type?.name)
        put(KEY_TIMESTAMP, timestamp)
        put(KEY_REASON, reason)
        put(KEY_STACK_TRACE, stackTrace)
    }.toString()

    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_REASON = "reason"
        const val KEY_STACK_TRACE = "stack_trace"
    }
}
