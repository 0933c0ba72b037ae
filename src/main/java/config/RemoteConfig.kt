package config

import app.status.ListHolder
import com.ralrobex.expert.app.StringDecoder
import org.json.JSONArray
import org.json.JSONObject
import prefs.PreferenceStore

/**
 * The tool lists ([config]) and the switched-off features of the remote config's tools part. The part
 * last received is kept, so the lists hold from the next start on; until one arrives the lists hold
 * the app's own tools.
 */
class RemoteConfig private constructor() {
    companion object {
        @JvmField
        val instance = RemoteConfig()

        private const val PREFS_FILE = "__tools_config__"
        private const val KEY_CONFIG = "tools_config"

        /** The tags ShortcutItem.create knows, in its order. */
        private val defaultTools: List<String> = listOf(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )

        private var disabled: List<String> = emptyList()

        @JvmStatic
        var config: ListHolder = parse(null)
            private set

        init {
            PreferenceStore.getString(KEY_CONFIG, PREFS_FILE)?.let { saved ->
                try {
                    load(JSONObject(saved))
                } catch (e: Exception) {
                    // Saved text that fails to parse is ignored, and the defaults stay.
                    e.printStackTrace()
                }
            }
        }

        /** Takes the tools part of a fetched remote config and keeps it for the next starts. */
        @JvmStatic
        fun applyConfig(json: JSONObject?) {
            if (json == null) return
            load(json)
            // Applied to this run first, then kept for the next starts.
            PreferenceStore.putString(KEY_CONFIG, json.toString(), PREFS_FILE)
        }

        /** A feature is on unless the remote config lists it as switched off. */
        @JvmStatic
        fun isFeatureEnabled(key: String): Boolean = key !in disabled

        private fun load(json: JSONObject) {
            config = parse(json)
            // Replaced as a whole. With no list, every feature is on.
            disabled = strings(json, StringDecoder.decode("", ""), emptyList())
        }

        private fun parse(json: JSONObject?): ListHolder {
            val steps = json?.optJSONArray(StringDecoder.decode("", ""))
            return ListHolder(
                tools = strings(json, StringDecoder.decode("", ""), defaultTools),
                iconRowTools = strings(json, StringDecoder.decode("", ""), emptyList()),
                stepList = if (steps == null) (1..10).toList() else List(steps.length()) { steps.optInt(it) },
                paths = strings(json, StringDecoder.decode("", ""), defaultTools),
                packages = strings(json, StringDecoder.decode("", ""), emptyList()),
                labels = strings(json, StringDecoder.decode("", ""), emptyList()),
                hints = strings(json, StringDecoder.decode("", ""), emptyList()),
                tags = strings(json, StringDecoder.decode("", ""), emptyList()),
                urls = strings(json, StringDecoder.decode("", ""), emptyList()),
                summaries = strings(json, StringDecoder.decode("", ""), emptyList()),
                extras = strings(json, StringDecoder.decode("", ""), emptyList()),
                ids = strings(json, StringDecoder.decode("", ""), emptyList())
            )
        }

        private fun strings(json: JSONObject?, key: String, default: List<String>): List<String> {
            // A missing or non-array key gives the default. Entries are read back as strings.
            val array: JSONArray = json?.optJSONArray(key) ?: return default
            return List(array.length()) { array.optString(it) }
        }
    }
}
