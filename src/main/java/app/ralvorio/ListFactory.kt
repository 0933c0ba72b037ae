package app.ralvorio

import com.google.gson.reflect.TypeToken
import com.ralrobex.expert.lib.utils.GsonHolder
import config.PrefKeys
import prefs.PreferenceStore

/**
 * The lists saved as JSON arrays: the packages the user keeps out of the virus scan results, and the
 * paths picked on the item-select screen.
 */
object ListFactory {
    const val PREFS_KEY = "key_virus_white_list"

    /**
     * A missing key or a stored JSON null gives an empty list. The list is a fresh copy, so
     * changing it saves nothing.
     */
    @JvmStatic
    fun list(): MutableList<String> {
        val json = PreferenceStore.getString(PREFS_KEY, null) ?: return ArrayList()
        return GsonHolder.gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }

    /** The paths picked on the item-select screen. */
    @JvmStatic
    fun load(): ArrayList<String> {
        // Same rules as list, read from PrefKeys.SELECTED_PATHS.
        val json = PreferenceStore.getString(PrefKeys.SELECTED_PATHS, null) ?: return ArrayList()
        return GsonHolder.gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }
}
