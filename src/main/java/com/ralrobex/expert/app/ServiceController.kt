package com.ralrobex.expert.app

import android.os.Looper
import app.notification.ForegroundNotifier
import tasks.Tasks

/**
 * Defers start-up work to the main thread's idle time: the queued start-up tasks, then the resident
 * notification, restarted so that it follows the settings last read.
 */
class ServiceController {
    companion object {
        @JvmField
        val controller = ServiceController()

        @JvmStatic
        fun warmUpIdleHandler() {
            Looper.getMainLooper().queue.addIdleHandler {
                while (true) {
                    // Every queued task runs in this one idle pass; poll gives null once the queue
                    // is empty.
                    val task = Tasks.queue.poll() ?: break
                    task.run()
                }
                ForegroundNotifier.restartForeground()
                // Returning false removes the handler, so this runs on the first idle only.
                false
            }
        }
    }
}
