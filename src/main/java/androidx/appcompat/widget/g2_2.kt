package androidx.appcompat.widget

import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.app.fc.ui.AccessListActivity
import com.ralrobex.expert.app.fc.ui.ResultListActivity
import com.ralrobex.expert.app.fc.ui.VirusListActivity
import androidx.constraintlayout.motion.widget.f0_2
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.ThreadUtil
import photo.manager.PhotoManager

/** Runs one of several small tasks, chosen by [kind], on [target]. */
class g2_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Any other kind does nothing.
     */
    override fun run() {
        when (kind) {
            // UI thread, after the recycle bin was read: the screens listening to the manager refresh.
            20 -> (target as PhotoManager).callbacks.forEach { it.onScanFinishedAll() }
            // Worker thread: uninstalls the listed threats one after the other; each uninstall
            // screen returns through onActivityResult, which signals the condition.
            22 -> {
                val activity = target as VirusListActivity
                // Stays true for the whole run, including while waiting on an uninstall screen.
                activity.pending.set(true)
                // Only VirusItem entries are uninstalled; other entries in the list are skipped.
                for (item in activity.adapter!!.entries!!.filterIsInstance<VirusItem>()) {
                    // The lock is taken before the uninstall is posted, so the signal from
                    // onActivityResult cannot come before await releases it; await blocks until
                    // then.
                    activity.lock.lock()
                    try {
                        ThreadUtil.runOnUiThread(f0_2(20, activity, item))
                        activity.condition.await()
                    } finally {
                        activity.lock.unlock()
                    }
                }
                activity.pending.set(false)
            }
            // Worker thread: reads the installed apps, then shows them in the white list.
            23 -> {
                val activity = target as AccessListActivity
                val apps = AppListManager.getInstance().getApps()
                // The list is read on this worker thread, but the adapter is only changed on the
                // UI thread.
                ThreadUtil.runOnUiThread { activity.adapter!!.replaceItems(apps) }
            }
            // UI thread: shows the white-listed apps that were read.
            24 -> {
                val screen = target as ResultListActivity
                screen.adapter!!.addItems(screen.items)
            }
        }
    }
}
