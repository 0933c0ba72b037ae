package app.ralvorio

import app.scan.callbacks.ScanUiCallback
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.lib.utils.ThreadUtil

/** Hands the scan's threats to the screen on the main thread. */
class ScanResultTask(val items: List<VirusItem>, val uiCallback: ScanUiCallback) : Runnable {
    /**
     * May run on any thread; the callback always runs on the main thread.
     */
    override fun run() {
        ThreadUtil.runOnUiThread { uiCallback.onResultsReady(items) }
    }
}
