package com.ralrobex.expert.app.fc.uninstallapp

import com.ralrobex.expert.lib.utils.ClockUtils
import kotlin.jvm.internal.Ref

class UninstallTimingCoroutine(
    val startRef: Ref.LongRef,
    val durationRef: Ref.LongRef
) {

    suspend fun invokeSuspend() {
        startRef.element = ClockUtils.getTotal()
        durationRef.element = startRef.element - ClockUtils.getUsed()
    }

}
