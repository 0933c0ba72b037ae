package com.ralrobex.expert.app.fc.uninstallapp

import com.ralrobex.expert.app.StringDecoder

sealed class UninstallState2 {
    object Idle : UninstallState2() {
        override fun equals(other: Any?): Boolean = this === other || other is Idle

        override fun hashCode(): Int = -383157378

        override fun toString(): String = StringDecoder.decode("", "")
    }

    class Progress(val bytesDone: Long, val bytesTotal: Long) : UninstallState2()

    class Loaded(
        val items: List<UninstallApp>,
        val freedBytes: Long,
        val scannedBytes: Long,
        val action: UninstallState,
    ) : UninstallState2()

    object Finished : UninstallState2() {
        override fun equals(other: Any?): Boolean = this === other || other is Finished

        override fun hashCode(): Int = -229962738

        override fun toString(): String = StringDecoder.decode("", "")
    }

    val isBusy: Boolean
        get() = this is Loaded || this is Progress
}
