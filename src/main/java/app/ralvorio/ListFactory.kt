package app.ralvorio

import com.google.gson.reflect.TypeToken
import com.ralrobex.expert.lib.utils.GsonHolder
import prefs.PreferenceStore

/** The packages the user keeps out of the virus scan results, saved as a JSON array. */
object ListFactory {
    const val PREFS_KEY = "key_virus_white_list"

    @JvmStatic
    fun list(): MutableList<String> {
        val json = PreferenceStore.getString(PREFS_KEY, null) ?: return ArrayList()
        return GsonHolder.gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }
}
