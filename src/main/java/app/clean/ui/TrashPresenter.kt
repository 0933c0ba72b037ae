package app.clean.ui

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import app.clean.settings.SizeFormatter
import app.viewmodel2.TrashNode
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.helper.CleanHelper
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo

class TrashPresenter(activity: TrashCleanActivity?) : BasePresenter<TrashCleanActivity>(activity) {
    lateinit var clearHelper: CleanHelper
    var trashCategory: TrashCategory? = null
    var mainDialog: CommonDialog? = null
    var clearDialog: CommonDialog? = null
    var cancelDialog: CommonDialog? = null
    var scanCompleted = false
    public override fun onResume2() {
        super.onResume2()
        clearHelper.scan()
    }

    public override fun onStart3() {
        clearHelper.clearListener = null
        clearHelper.scanListener = null
        clearHelper.cancelClear()
        clearHelper.cancelScan()
        clearHelper.release()
        if (mainDialog != null && mainDialog!!.isVisible) {
            mainDialog!!.dismissAllowingStateLoss()
        }
        if (clearDialog != null && clearDialog!!.isVisible) {
            clearDialog!!.dismissAllowingStateLoss()
        }
        if (cancelDialog != null && cancelDialog!!.isVisible) {
            cancelDialog!!.dismissAllowingStateLoss()
        }
    }

    fun showResult(id: String?, finished: Boolean) {
        if (activity != null) {
            activity!!.onScanStarted(id, finished)
        }
        if (finished) {
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
        } else {
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            ""))
            if (isBound()) {
                if (mainDialog != null && mainDialog!!.isDialogShowing()) {
                    mainDialog!!.dismissAllowingStateLoss()
                }
                if (trashCategory == null || trashCategory!!.size == 0L) {
                    setProgress(0, false)
                } else {
                    activity!!.tryShowScanInsert()
                    activity!!.applyDefaultStatusBar()
                    TextUtils.isEmpty(null)
                    activity!!.binding!!.layoutRoot.visibility = View.GONE
                    activity!!.binding!!.contentInclude.container.visibility = View.VISIBLE
                    val category: TrashCategory? = trashCategory
                    val homeNodes: MutableList<TrashNode> = ArrayList()
                    var totalSize: Long = 0
                    // Build a two-level tree: each trash entry with its sub-entries as children
                    for (info in category!!.trashInfoList) {
                        val parent = TrashNode()
                        val children: ArrayList<TrashNode> = ArrayList()
                        parent.trashInfo = info
                        parent.depth = 1
                        parent.parent = parent
                        val infos = info.bundle.getParcelableArrayList<TrashInfo>(
                                StringDecoder.decode("", ""))!!
                        for (subInfo: TrashInfo in infos) {
                            val node = TrashNode()
                            node.parent = parent
                            node.trashInfo = subInfo
                            node.depth = 2
                            children.add(node)
                        }
                        parent.children = children
                        homeNodes.add(parent)
                        totalSize += info.size
                    }
                    val parts: Array<String> = SizeFormatter.splitSize(totalSize)
                    activity!!.binding!!.contentInclude.titleText.text = parts[0]
                    activity!!.binding!!.contentInclude.subtitleText.text = parts[1]
                    activity!!.adapter!!.addItems(homeNodes)
                    refreshSummary()
                    refreshSummary()
                }
            }
        }
    }

    fun getTotalSize(): Long {
        return if (trashCategory == null || trashCategory!!.trashInfoList == null) {
            0
        } else sumSize(trashCategory!!.trashInfoList)
    }

    fun refreshSummary() {
        if (!isBound()) return
        val totalSize = getTotalSize()
        if (totalSize == 0L) {
            activity!!.binding!!.contentInclude.label.setText(R.string.k4)
        } else {
            val formattedSize: String = SizeFormatter.format(totalSize)
            activity!!.binding!!.contentInclude.label.text = (activity!!.getString(R.string.k4) +
                    "(" + formattedSize + ")")
        }
        activity!!.binding!!.contentInclude.label.isEnabled = totalSize != 0L
    }

    fun onClearConfirmed() {
        EventLogger.reportItemEdit(activity)
        clearDialog!!.dismissAllowingStateLoss()
        activity!!.binding!!.toolbarInclude.containerLayout.visibility = View.VISIBLE
        super.onPause2()
        if (isBound()) {
            clearHelper.clear()
            activity!!.binding!!.toolbarInclude.iconImage.startAnimation(
                    AnimationUtils.loadAnimation(activity, R.anim.m))
            activity!!.binding!!.toolbarInclude.containerLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        // Selected entries count fully; otherwise only their selected sub-entries are counted
        @JvmStatic
        fun sumSize(list: ArrayList<TrashInfo>?): Long {
            var size: Long = 0
            if (list == null || list.isEmpty()) {
                return size
            }
            for (info: TrashInfo in list) {
                if (info.isSelected) {
                    size += info.size
                } else {
                    val subs = sumSize(info.bundle.getParcelableArrayList(
                            StringDecoder.decode("", "")))
                    size += subs
                }
            }
            return size
        }
    }

    init {
        clearHelper = CleanHelper.getInstance(AppContext.context)
        clearHelper.scanListener = ScanProgressListener(this)
        clearHelper.clearListener = ScanCallback(this)
    }
}
