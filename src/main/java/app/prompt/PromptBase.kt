package app.prompt

import android.app.Activity
import app.config.CacheSettings
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.lib.log.Logger2
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import attribution.AttributionUtils

abstract class PromptBase(val activity: Activity) {

    open fun shouldShow(): Boolean {
        val time = AttributionUtils.timestampOf(key)
        val diffTime = (System.currentTimeMillis() - time).toDuration(DurationUnit.MILLISECONDS)
        if (diffTime < CacheSettings.pageTtl.toDuration(DurationUnit.HOURS)) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + CacheSettings.pageTtl +
                    StringDecoder.decode("", "") + key
            )
            return false
        }
        return true
    }

    abstract val key: String
    abstract fun launch(callback: () -> Unit)
    abstract fun finishWith(action: ExitDialogAction)

    abstract val iconRes: Int
    abstract val titleRes: Int
    abstract val summaryRes: Int
    abstract val buttonRes: Int

    abstract val hintRes: Int

    abstract val positiveRes: Int

    abstract val neutralRes: Int

    abstract val negativeRes: Int

    abstract val imageRes: Int

    companion object {
        @JvmStatic
        val logTag: String
            get() = StringDecoder.decode("", "")
    }
}
