package app.config

import app.stats2.Stats
import com.ralrobex.expert.app.StringDecoder

/**
 * Reports the clicks on the exit prompt (shown on Back) and on the resume prompt (shown when the
 * main screen comes back), each tagged with the prefix of the place it was shown in.
 */
object EventReporter {

    @JvmStatic
    fun prefixFor(isResume: Boolean): String {
        // The two places differ only in this prefix, which goes out as the extra value of each
        // event.
        return if (isResume) StringDecoder.decode("", "") else StringDecoder.decode("", "")
    }

    /** The prompt's feature button was clicked. */
    @JvmStatic
    fun reportError(key: String, isResume: Boolean) {
        // The key gets a suffix, so each prompt is reported under its own name.
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), key + StringDecoder.decode("", ""), prefixFor(isResume))
    }

    /** The prompt was left through its exit button. */
    @JvmStatic
    fun reportEvent(key: String, isResume: Boolean) {
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), key + StringDecoder.decode("", ""), prefixFor(isResume))
    }
}
