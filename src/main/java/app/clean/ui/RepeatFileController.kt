/*
 * Drives the duplicate-file screen. On resume it starts a cached scan; when the scan finishes it
 * rebuilds groups, allFiles and totalSize and, 500 ms later, fills the activity's tree view.
 * Selection lives in each file info's isSelected flag, which selectAll writes and startClear and
 * isEnabled read. startClear hands the selected infos to the clearer with a ClearFinishListener,
 * which later calls setProgress with selectedSize.
 */
package app.clean.ui

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import app.clean.settings.SizeFormatter
import app.databinding.BaseContentBinding
import com.ralrobex.expert.app.cusview.StickyTreeListView
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity
import com.ralrobex.expert.app.main.adapter.DuplicateFileGroup
import com.ralrobex.expert.app.main.adapter.RepeatFileItem
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ToastUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileScanParam
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import java.util.Collections

/**
 * totalSize, groups and allFiles are reset when a scan finishes, so a second finished scan replaces
 * the earlier results instead of adding to them.
 */
class RepeatFileController(activity: RepeatFileActivity?) : BasePresenter<RepeatFileActivity>(activity) {
    /**
     * Sum of every group's totalSize from the last finished scan; refreshSizeText shows this
     * value, not the selection.
     */
    var totalSize: Long = 0
    /**
     * Reset and summed in startClear from the selected infos, then read by ClearFinishListener
     * once clearing ends.
     */
    var selectedSize: Long = 0

    /**
     * Only checked in the scan's onFinished; when true, the finished results are dropped and
     * nothing is shown.
     */
    var cancelled: Boolean = false

    var progressDialog: CommonDialog? = null
    var resultDialog: CommonDialog? = null
    var confirmDialog: CommonDialog? = null

    val md5Set: HashSet<String> = HashSet()
    val groups: ArrayList<DuplicateFileGroup> = ArrayList()
    val allFiles: ArrayList<RepeatFileItem> = ArrayList()

    var clearer: IRepeatFileClear? = null

    init {
        // Obtained here, and again in onResume2 if it is null by then.
        clearer = ClearSDKUtils.getRepeatFileClearImpl(activity)
        (activity!!.binding!! as BaseContentBinding).footer.divider.setOnClickListener(
            DialogClickListener2(this, 0)
        )
        (activity.binding!! as BaseContentBinding).footer.title.setOnClickListener(
            DialogClickListener2(this, 1)
        )
    }

    /**
     * Requires resultDialog and activity to be non-null. If the presenter is unbound after
     * onPause2, it returns after showing the header, before any clearing starts.
     */
    fun startClear() {
        EventLogger.reportItemEdit(activity)
        resultDialog!!.dismissAllowingStateLoss()
        val activity = activity!!
        (activity.binding!! as BaseContentBinding).header.containerLayout.visibility = View.VISIBLE
        onPause2()
        if (!isBound()) return
        // Reset first so the value covers only this run; it is final before clear is called, so
        // ClearFinishListener reads the complete sum.
        selectedSize = 0
        val items = ArrayList<RepeatFileInfo>()
        for (item in groups) {
            for (repeatFileItem in item.items) {
                val info = repeatFileItem.info
                if (info.isSelected) {
                    items.add(info)
                    selectedSize += info.size
                }
            }
        }
        clearer!!.clear(items, ClearFinishListener(this))

        (activity.binding!! as BaseContentBinding).header.iconImage.startAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.m)
        )

        (activity.binding!! as BaseContentBinding).header.containerLayout.visibility = View.VISIBLE
    }

    override fun onStart3() {
        progressDialog?.let { if (it.isVisible) it.dismissAllowingStateLoss() }
        resultDialog?.let { if (it.isVisible) it.dismissAllowingStateLoss() }
        confirmDialog?.let { if (it.isVisible) it.dismissAllowingStateLoss() }
    }

    override fun onResume2() {
        super.onResume2()
        if (clearer == null) {
            clearer = ClearSDKUtils.getRepeatFileClearImpl(activity)
        }
        // No new scan starts while the clearer is scanning or clearing, so resuming mid-operation
        // leaves the running work alone.
        if (clearer!!.isScanning || clearer!!.isClearing) return
        val param = RepeatFileScanParam()
        param.setScanUseCache(true)
        // Defaults are written only when the param reports zero, so any nonzero value it already
        // holds is kept.
        if (param.cacheExpireTime == 0L) param.setCacheExpireTime(3600000L)
        if (param.cacheOccurTime == 0L) param.setCacheOccurTime(10000L)
        clearer!!.scan(param, object : ICallbackRepeatFileScan {
            override fun onStart() {
            }

            override fun onProgress(progress: Int, current: String) {
            }

            override fun onFoundItem(group: RepeatFileGroup) {
                md5Set.add(group.md5)
            }

            override fun onFinished(result: Int) {
                // A cancelled scan leaves groups, allFiles and totalSize as they were.
                if (cancelled) return
                groups.clear()
                allFiles.clear()
                totalSize = 0
                for (it in clearer!!.repeatFileGroups.values) {
                    val dup = DuplicateFileGroup(it)
                    groups.add(dup)
                    // allFiles gathers each group's selectedItems in group order and later becomes
                    // the all-files node in showScanResult.
                    val selected = dup.selectedItems
                    if (!selected.isEmpty()) {
                        allFiles.addAll(selected)
                    }
                    totalSize += it.totalSize
                }
                (activity!!.binding!! as BaseContentBinding).root.postDelayed(
                    {
                        showScanResult(
                            SystemClock.uptimeMillis().toString(),
                            true
                        )
                    },
                    500L
                )
            }
        })
    }

    /**
     * Recomputes the size of all selected infos on each call, the same sum startClear builds,
     * without touching selectedSize.
     */
    fun isEnabled(): Long {
        var sum: Long = 0
        for (item in groups) {
            for (repeatFileItem in item.items) {
                val info = repeatFileItem.info
                if (info.isSelected) {
                    sum += info.size
                }
            }
        }
        return sum
    }

    /**
     * Always ends by marking the footer divider selected and calling selectAll(true), even when no
     * groups were found.
     */
    fun showScanResult(arg1: String?, extra: Boolean) {
        activity?.onScanStarted(arg1, false)
        if (!isBound()) return
        val activity = activity!!
        activity.tryShowScanInsert()
        if (resultDialog?.isDialogShowing() == true) {
            resultDialog!!.dismissAllowingStateLoss()
        }

        val sorted = groups
        // sorted is the groups list itself, so this reorders groups in place;
        // RepeatGroupComparator with key 1 compares by totalSize, larger first.
        Collections.sort(sorted, FileHelper(RepeatGroupComparator(1), 1))
        val files = allFiles
        if (isBound()) {
            if (sorted.isEmpty()) {
                // When there are no groups, setProgress(0, false) is called instead of building
                // the tree.
                setProgress(0L, false)
            } else {
                activity.applyDefaultStatusBar()
                TextUtils.isEmpty(null)
                val rootNode = activity.treeView!!.treeView.rootNode
                rootNode.children.clear()
                if (files.size > 0) {
                    // When allFiles is non-empty, the root first gets one node holding the whole
                    // list, with a child per file, ahead of the group nodes.
                    val filesNode = StickyTreeListView.createNode(files, rootNode, true, false)
                    for (fileItem in files) {
                        val child = StickyTreeListView.createNode(fileItem, filesNode, false, false)
                        child.flags = child.flags or 0x10
                    }
                }
                for (item2 in sorted) {
                    val groupNode = StickyTreeListView.createNode(item2, rootNode, true, true)
                    for (item3 in item2.items) {
                        val child = StickyTreeListView.createNode(item3, groupNode, false, false)
                        child.flags = child.flags or 0x10
                    }
                }
                (activity.binding!! as BaseContentBinding).footer.container.visibility = View.VISIBLE
                (activity.binding!! as BaseContentBinding).banner.visibility = View.GONE
                refreshSizeText()
            }
        }
        (activity.binding!! as BaseContentBinding).footer.divider.isSelected = true
        selectAll(true)
    }

    /**
     * Returns without changes if the activity is finishing or destroyed; otherwise it writes every
     * info's isSelected and shows a toast only when selectAll is true.
     */
    fun selectAll(selectAll: Boolean) {
        val activity = activity!!
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        for (group in groups) {
            for (item in group.items) {
                // With false, every info is deselected; with true, an info is selected only where
                // its item's selected flag is false.
                item.info.isSelected = selectAll && !item.selected
            }
        }
        if (selectAll) {
            ToastUtil.showShort(activity.getString(R.string.os))
        }
        refreshSizeText()
    }

    /**
     * Does nothing unless bound. The footer size comes from totalSize, so changing the selection
     * does not change the number shown.
     */
    fun refreshSizeText() {
        if (!isBound()) return
        val activity = activity!!
        activity.treeView!!.rebuildFlatList()
        (activity.binding!! as BaseContentBinding).footer.primaryText.isEnabled = true
        (activity.binding!! as BaseContentBinding).footer.primaryText.visibility = View.VISIBLE
        activity.adapter!!.notifyChanged()
        // splitSize must return at least two parts; the first goes to secondaryText and the second
        // to tertiaryText.
        val sizeParts = SizeFormatter.splitSize(totalSize)
        (activity.binding!! as BaseContentBinding).footer.secondaryText.setText(sizeParts[0])
        (activity.binding!! as BaseContentBinding).footer.tertiaryText.setText(sizeParts[1])
        activity.updateClearButton()
    }
}
