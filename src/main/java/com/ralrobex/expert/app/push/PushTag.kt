package com.ralrobex.expert.app.push

import com.ralrobex.expert.app.StringDecoder

/** Why a push was shown: on a schedule, after an event, or the resident one. */
enum class PushTag(val value: String) {
    SCHEDULED(StringDecoder.decode("", "")),
    /**
     * PushManager uses TRIGGERED for pushes caused by an event.
     */
    TRIGGERED(StringDecoder.decode("", "")),
    RESIDENT(StringDecoder.decode("", "")),
}
