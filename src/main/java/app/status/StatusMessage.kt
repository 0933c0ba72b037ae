package app.status

import java.io.Serializable

/** What a finished scan or clean hands to the result screen: the amount (bytes or time), the screen's key and the text it shows. */
class StatusMessage(val value: Long, val key: String) : Serializable {
    /**
     * Empty until the caller sets it after create. Serializable lets the message travel in an
     * Intent.
     */
    var text: String = ""

    companion object MessageFactory {
        @JvmStatic
        fun create(value: Long, key: String): StatusMessage = StatusMessage(value, key)
    }
}
