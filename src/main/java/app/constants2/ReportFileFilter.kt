package app.constants2

import java.io.File
import java.io.FileFilter

/** Accepts the saved crash reports (mode 0) or ANR reports (mode 2) of the report directory. */
class ReportFileFilter(private val mode: Int) : FileFilter {
    override fun accept(file: File): Boolean {
        val type = if (mode == 0) InstrumentReport.Type.CrashReport else InstrumentReport.Type.AnrReport
        return file.isFile && file.name.startsWith(type.prefix) && file.name.endsWith(".json")
    }
}
