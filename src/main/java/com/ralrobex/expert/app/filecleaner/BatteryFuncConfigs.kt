package com.ralrobex.expert.app.filecleaner

import android.content.Context
import android.content.Intent
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.flavor.ActivityIntentFactory
import com.ralrobex.expert.ultra.battlefield6.R

/**
 * Registry of the device tools by key: running apps, device info, app uninstall, permission manager,
 * battery and empty folders. Each opens its screen through [ActivityIntentFactory].
 */
object BatteryFuncConfigs {

    /**
     * Each config sets only an icon and a title; the other resources fall back to these. [type]
     * picks the screen the factory opens.
     */
    private fun config(iconRes: Int, titleRes: Int, type: Int): FuncConfig {
        val factory = ActivityIntentFactory(type)
        return FuncConfig(iconRes, titleRes) { context: Context, source: String, extra: String ->
            factory(context, source, extra) as Intent
        }
    }

    @JvmStatic
    fun forFlavor(key: String): FuncConfig {
        // Branches are tried in order and the first equal key wins. Unmatched keys get type 5, so
        // every key yields a config.
        return when (key) {
            StringDecoder.decode("", "") -> config(R.drawable.ju, R.string.ah, 0)
            StringDecoder.decode("", "") -> config(R.drawable.jb, R.string.dd, 1)
            StringDecoder.decode("", "") -> config(R.drawable.jq, R.string.qn, 2)
            StringDecoder.decode("", "") -> config(R.drawable.ji, R.string.im, 3)
            StringDecoder.decode("", "") -> config(R.drawable.fw, R.string.f5, 4)
            else -> config(R.drawable.jp, R.string.fa, 5)
        }
    }
}
