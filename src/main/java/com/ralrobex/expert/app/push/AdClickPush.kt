package com.ralrobex.expert.app.push

import com.ralrobex.expert.app.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AdLogger
import notifier.PushSender

object AdClickPush {
    lateinit var sender: PushSender
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onAdClick(adUnitId: String) {
        val s = AdLogger.logSink
        s.info(StringDecoder.decode("", ""))
        s.debug(adUnitId + StringDecoder.decode("", ""))
        // After a minute, pass the click on to the sender if one has been set.
        scope.launch {
            delay(60_000)
            if (::sender.isInitialized) {
                s.info(StringDecoder.decode("", ""))
                s.debug(adUnitId + StringDecoder.decode("", ""))
                sender.send(PushEvent.AD_CLICK)
            }
        }
    }
}
