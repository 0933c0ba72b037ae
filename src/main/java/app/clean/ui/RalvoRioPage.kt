package app.clean.ui

import app.ralvorio.RalvoRioCallback
import app.ralvorio.RalvoRioConfig
import app.ralvorio.ScanCallbackCopier
import app.ralvorio.ScanCallbackForwarder
import app.databinding.LoadingBinding
import app.scan.callbacks.ScanUiCallback
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.ScanResultActivity
import com.ralrobex.expert.lib.log.Logger2

class RalvoRioPage(
    activity: ScanResultActivity?,
    uiCallback: ScanUiCallback,
    quickScan: Boolean
) : BasePresenter<ScanResultActivity>(
    activity
) {
    lateinit var scanner: RalvoRioConfig
    lateinit var callback: ScanUiCallback

    @JvmField
    val results: ArrayList<Any> = ArrayList()

    init {
        scanner = RalvoRioConfig(quickScan)
        callback = uiCallback
    }


    override fun onResume2() {
        super.onResume2()

        results.clear()
        Logger2.debug(scanner.appKey, StringDecoder.decode("", ""))
        val engine = scanner.clientHolder
        if (scanner.enabled) {
            val scanCallback = RalvoRioCallback(scanner, callback)
            engine.client.s(ScanCallbackForwarder(scanCallback))
        } else {
            val scanCallback = RalvoRioCallback(scanner, callback)
            engine.client.r(ScanCallbackCopier(scanCallback))
        }
        (activity!!.binding!! as LoadingBinding).customCard.startScanning()
    }

    override fun onStart3() {
        // fails fast when the scanner was never set up
        scanner
    }

}
