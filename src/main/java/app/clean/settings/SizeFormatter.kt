package app.clean.settings

import java.util.Locale

/** Byte counts as text for the clean screens: "12.3 MB", or split into number and unit. */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun splitSize(bytes: Long): Array<String> {
        // Negative counts are treated as 0.
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        // Stops at TB: 2^50 bytes gives "1024.0 TB".
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        // Bytes stay whole, larger units keep one decimal in US format: 500 gives "500 B", 1536
        // gives "1.5 KB".
        val number = if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
        return arrayOf(number, UNITS[unit])
    }

    @JvmStatic
    fun format(bytes: Long): String {
        val parts = splitSize(bytes)
        return parts[0] + " " + parts[1]
    }
}
