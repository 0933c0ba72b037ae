package com.ralrobex.expert.app.push

import com.ralrobex.expert.app.StringDecoder

/** Push keys that open the same screen, and the request code each push's intents use. */
object PushCodes {
    /**
     * Decoded once when PushCodes is first used; both fields stay fixed afterwards.
     */
    @JvmField
    val primaryTag: String = StringDecoder.decode("", "")

    @JvmField
    val secondaryTag: String = StringDecoder.decode("", "")

    /** One request code (and notification id) per push key, so pushes do not replace each other's intents. */
    @JvmStatic
    fun lookupCode(key: String): Int = key.hashCode()
}
