package com.ralrobex.expert.app.push

import com.ralrobex.expert.app.filecleaner.BatteryFuncConfigs
import com.ralrobex.expert.lib.utils.AppContext

/** One push: the feature [key] it opens and what the notification shows. */
class PushMessage(val key: String, val payload: Payload) {

    class Payload(val iconId: Int, val title: String, val text: String)

    companion object {
        /** The push for a feature, shown with the feature's icon, title and summary. */
        @JvmStatic
        fun forKey(key: String): PushMessage {
            // Unknown keys fall back to the default config, so every key yields a message.
            val config = BatteryFuncConfigs.forFlavor(key)
            val context = AppContext.context
            // The summary is the title resource unless the config sets its own.
            return PushMessage(key, Payload(config.iconRes, context.getString(config.titleRes), context.getString(config.summaryRes)))
        }
    }
}
