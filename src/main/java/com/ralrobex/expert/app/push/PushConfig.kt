package com.ralrobex.expert.app.push

import android.content.SharedPreferences
import com.ralrobex.expert.app.StringDecoder
import org.json.JSONObject
import prefs.PreferenceStore

/**
 * Push settings: the user's push switch (kept in the prefs file [prefsNameKey]) and the remote list of
 * keywords for which a push may be shown.
 */
class PushConfig private constructor() {
    /**
     * A single instance; all settings live in the companion, not in the instance.
     */
    companion object {
        @JvmField
        val instance = PushConfig()

        @JvmField
        val prefsNameKey: String = "push_config"

        private const val KEY_KEYWORDS = "push_keywords"

        /** The push switch, under the key the settings screen writes it; on until the user turns it off. */
        @JvmStatic
        fun applyRemoteFlag(): Boolean = PreferenceStore.getBoolean(StringDecoder.decode("", ""), prefsNameKey, true)

        /** Keeps the keyword list of the remote config's push part. */
        @JvmStatic
        fun applyRemoteConfig(json: JSONObject?) {
            // A config without the keyword array keeps the saved list unchanged, while an empty
            // array replaces it.
            val keywords = json?.optJSONArray(KEY_KEYWORDS) ?: return
            getPrefs().edit().putString(KEY_KEYWORDS, keywords.toString()).apply()
        }

        @JvmStatic
        fun loadKeywords(): List<String> {
            // Empty until a remote config with keywords has been saved.
            val saved = getPrefs().getString(KEY_KEYWORDS, null) ?: return emptyList()
            val array = org.json.JSONArray(saved)
            // Order is kept; PushManager tries the keywords in this order.
            return List(array.length()) { array.optString(it) }
        }

        @JvmStatic
        fun getPrefs(): SharedPreferences = PreferenceStore.getPreferences(prefsNameKey)
    }
}
