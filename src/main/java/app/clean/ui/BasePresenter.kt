package app.clean.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity

abstract class BasePresenter<ACTIVITY : BaseFunctionActivity<*, *>>(@JvmField
                                                                    val activity: ACTIVITY?) {
    fun isBound(): Boolean {
        return if (activity == null) {
            false
        } else activity!!.binding != null
    }

    open fun onPause2() {
        if (activity != null) {
            activity!!.onScanFinished()
        }
    }

    open fun onResume2() {
        if (activity != null) {
            activity!!.onScanStopped()
        }
    }

    open fun onStop() {}
    fun setProgress(progress: Long, finished: Boolean) {
        if (activity != null) {
            activity!!.completeAfter(progress)
        }
    }

    open fun onStart3() {
    }

    open fun onResume() {}

    open fun onDestroy() {}

    fun release() = onDestroy()
}
