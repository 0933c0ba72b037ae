package l2

import prefs.PreferenceStore

/** Notes when a function was last used: its key holds the time of its last result. */
object FunctionLogger {
    @JvmStatic
    fun log(key: String) {
        // Stores wall-clock milliseconds, replacing the time kept before under the same key.
        PreferenceStore.putLong(key, null, System.currentTimeMillis())
    }
}
