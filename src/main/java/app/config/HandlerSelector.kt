package app.config

import androidx.fragment.app.FragmentActivity
import app.prompt.ActivityLinkPrompt
import app.prompt.AppCleanPrompt
import app.prompt.CalendarCleanPrompt
import app.prompt.CallLogCleanPrompt
import app.prompt.ContactCleanPrompt
import app.prompt.MessageCleanPrompt
import app.prompt.PermissionPrompt
import app.prompt.PhotoCleanPrompt
import app.prompt.PromptBase
import app.prompt.VideoCleanPrompt
import com.ralrobex.expert.app.StringDecoder
import logging.AdLogger
import org.json.JSONArray

/**
 * Picks the prompt shown on Back (exit dialog) or on resume of the main screen: the first one, in the
 * order of the configured key list ([CacheSettings.whitelist]), whose feature is due again.
 * Keys of the app's own prompts map to them; any other key names a device tool ([ActivityLinkPrompt]).
 */
class HandlerSelector(val activity: FragmentActivity) {

    /**
     * Built once per selector, on first use; every selection reuses the same prompt objects.
     */
    private val prompts: List<PromptBase> by lazy {
        listOf(
            AppCleanPrompt(activity),
            VideoCleanPrompt(activity),
            PhotoCleanPrompt(activity),
            ContactCleanPrompt(activity),
            CallLogCleanPrompt(activity),
            MessageCleanPrompt(activity),
            CalendarCleanPrompt(activity),
            PermissionPrompt(activity)
        )
    }

    private fun create(key: String): PromptBase {
        // A key that matches no app prompt always builds a new ActivityLinkPrompt.
        return prompts.firstOrNull { it.key == key } ?: ActivityLinkPrompt(activity, key)
    }

    private fun configuredKeys(): List<String> {
        // A stored list that does not parse falls back to the defaults, so selection still works.
        val array = try {
            JSONArray(CacheSettings.whitelist)
        } catch (e: Exception) {
            JSONArray(CacheSettings.defaultsJson())
        }
        return (0 until array.length()).map { array.optString(it) }
    }

    fun selectHandler(isResume: Boolean): PromptBase? {
        // Order decides: the first prompt that is due wins, even when later ones are due too.
        for (key in configuredKeys()) {
            val prompt = create(key)
            if (prompt.shouldShow()) {
                AdLogger.tag(TAG)
                AdLogger.log(EventReporter.prefixFor(isResume) + StringDecoder.decode("", "") + key)
                return prompt
            }
        }
        // Null when the list is empty or no prompt is due.
        return null
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
    }
}
