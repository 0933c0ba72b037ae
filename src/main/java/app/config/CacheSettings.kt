package app.config

import app.prefs.PreferenceBase
import com.ralrobex.expert.app.StringDecoder
import org.json.JSONArray

/**
 * The exit/resume prompt part of the remote config, kept in prefs: four counts and intervals
 * ([pageTtl] is the hours a prompt's feature stays fresh after use) and [whitelist], the JSON array of
 * prompt keys HandlerSelector picks from, in order.
 */
object CacheSettings : PreferenceBase("__prompt_config__") {

    /**
     * Each value is read from and written to the prefs file on access; the number is used only
     * while nothing is stored.
     */
    var shortTtl by intPref(8)

    var mediumTtl by intPref(8)

    var pageTtl by intPref(12)

    var longTtl by intPref(3600)

    var whitelist by stringPref(defaultsJson())

    /** The keys of the app's own prompts, in the order HandlerSelector lists them. */
    @JvmStatic
    fun defaultsJson(): String {
        // Built fresh on each call. It is the stored default, and also the fallback when the
        // stored list does not parse.
        return JSONArray(
            listOf(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", "")
            )
        ).toString()
    }
}
