package app.clean.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.helper.SingleScanHelper
import com.ralrobex.expert.app.fc.ui.JunkScanActivity
import app.viewmodel2.LabelViewModel
import com.ralrobex.expert.lib.log.Logger2
import com.qihoo.cleandroid.sdk.i.IClear.ICallbackClear
import com.qihoo.cleandroid.sdk.i.IClear.ICallbackScan
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo

internal class JunkScanPresenter(activity: JunkScanActivity) : BasePresenter<JunkScanActivity>(activity) {
    var dialog: CommonDialog? = null
    lateinit var clearHelper: SingleScanHelper
    val selectedItems = ArrayList<TrashInfo>()

    /**
     * Callback for the junk clearing; nothing to do here.
     */
    internal class ClearCallback : ICallbackClear {
        override fun onStart() {}
        override fun onProgressUpdate(index: Int, total: Int, info: TrashInfo) {}
        override fun onFinish(success: Boolean) {}
    }

    override fun onDestroy() {
        val activity = activity
        val scanState = activity!!.scanState
        if (scanState == 1) clearHelper.cancelScan()
        if (activity.scanState == 4) clearHelper.cancelClear()
        clearHelper.destroy(StringDecoder.decode("", ""))
    }

    override fun onResume2() {
        clearHelper.scan()
        super.onResume2()
    }

    /**
     * Callback for the junk scan; selects the junk of the host's package and clears it when the scan ends.
     */
    private inner class ClearScanCallback(private val host: JunkScanActivity) : ICallbackScan {
        override fun onStart() {
            activity?.scanState = 1
        }

        override fun onFoundJunk(type: Int, size: Long, totalSize: Long, junkInfo: TrashInfo) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + junkInfo.packageName)
            if (TextUtils.equals(junkInfo.packageName, (host.model!! as LabelViewModel).label)) {
                junkInfo.isSelected = true
                selectedItems.add(junkInfo)
            }
        }

        override fun onAllTaskEnd(success: Boolean) {
            Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            activity?.onScanFinished()
            clearHelper.clear(selectedItems)
        }

        override fun onSingleTaskEnd(type: Int, size: Long, totalSize: Long) {}
        override fun onProgressUpdate(progress: Int, max: Int, description: String?) {}
        override fun onFoundJunk(size: Long, totalSize: Long, junkInfo: TrashInfo) {}
    }

    init {
        val scanCallback: ICallbackScan = ClearScanCallback(activity)
        val clearCallback: ICallbackClear = ClearCallback()
        clearHelper = SingleScanHelper(activity, StringDecoder.decode("", ""))
        clearHelper.registerCallback(scanCallback, clearCallback, Handler(Looper.getMainLooper()))
    }
}
