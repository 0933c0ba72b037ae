package app.clean.ui

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.clean.settings.SizeFormatter
import app.viewmodel2.CategoryItem
import app.viewmodel2.SizeViewModel
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.helper.ScanHelper
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo

class TrashScanPresenter(activity: JunkCleanActivity) : BasePresenter<JunkCleanActivity>(activity) {

    val loadingAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.m)

    val handler: Handler? = Handler()
    var pendingUpdate: Runnable? = null

    var context: Context? = null
    var dialog: CommonDialog? = null

    var isListEmpty = false
    var finished: Boolean = false

    val categories: HashMap<Int, TrashCategory> = HashMap()

    lateinit var clearHelper: ScanHelper

    var scanning: Boolean = false
    val categoryItems: HashMap<Int, CategoryItem> = HashMap()

    override fun onStart3() {

    }

    val scanCallback = object : IClear.ICallbackScan {
        override fun onStart() {

            activity?.scanState = 1
        }

        override fun onProgressUpdate(progress: Int, max: Int, currentPath: String) {

        }

        override fun onSingleTaskEnd(type: Int, total: Long, value: Long) {

            var item = categoryItems[type]
            if (item != null) {
                item.value = value
            } else {
                item = CategoryItem.ofType(type, value)
            }
            item?.let {
                categoryItems[type] = it
                Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + activity.getString(it.titleRes) + " " + SizeFormatter.splitSize(total)[0] + SizeFormatter.splitSize(total)[1] + " " + SizeFormatter.splitSize(value)[0] + SizeFormatter.splitSize(value)[1])
            }
        }

        override fun onFoundJunk(type: Int, total: Long, size: Long, clearInfo: TrashInfo) {

        }

        override fun onFoundJunk(total: Long, size: Long, clearInfo: TrashInfo) {

        }

        override fun onAllTaskEnd(done: Boolean) {
            val tempList = clearHelper.categoryList

            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + done + "  " + SizeFormatter.splitSize(clearHelper.resultInfo.size)[0] + SizeFormatter.splitSize(clearHelper.resultInfo.size)[1] + "  " + SizeFormatter.splitSize(clearHelper.resultInfo.selectedSize)[0] + SizeFormatter.splitSize(clearHelper.resultInfo.selectedSize)[1])

            // all selected
            for (i in tempList.indices) {
                val category = tempList[i]
                val item = categoryItems[category.type]
                item?.value = category.size
                item?.selected = true
                item?.let { categories[it.type] = category }
                if (!category.isSelectedAll) {
                    clearHelper.onCheckedChanged(category)
                }
            }

            activity?.binding?.titleText?.text = activity.getString(R.string.k4) + '(' + SizeFormatter.splitSize(clearHelper.resultInfo.selectedSize)[0] + SizeFormatter.splitSize(clearHelper.resultInfo.selectedSize)[1] + ')'

            (activity!!.model!! as SizeViewModel).setSize(clearHelper.resultInfo.selectedSize)
            activity?.binding?.primaryText?.text = SizeFormatter.splitSize(clearHelper.resultInfo.selectedSize)[0]
            activity?.binding?.secondaryText?.text = SizeFormatter.splitSize(clearHelper.resultInfo.selectedSize)[1]

            if (clearHelper.resultInfo.selectedSize == 0L) {
                setProgress(0, false)
            } else {
                showResult("", done)
            }
        }
    }

    fun showResult(result: String?, done: Boolean) {
        val activity = this.activity
        activity?.onScanStarted("", done)

        if (!isBound()) { //unbound
            return
        }

        scanning = false

        activity!!.tryShowScanInsert()
        finished = true
        if (dialog!=null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
        }
        activity.binding?.iconView?.clearAnimation()

        for (i in 0 until categoryItems.size) {
            if (activity.adapter!!.items.getOrNull(i) == null) {
                continue
            }
            activity.adapter!!.notifyItemChanged(i)

            if (i == categoryItems.size - 1) {
                activity.binding?.titleText?.visibility = View.VISIBLE
            }
        }

    }

    val clearCallback = object : IClear.ICallbackClear {
        override fun onStart() {
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

            activity?.onScanCancelled()
        }

        override fun onProgressUpdate(progress: Int, max: Int, clearInfo: TrashInfo) {
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + progress + StringDecoder.decode("", "") + max + " " + clearInfo.type + " " + clearInfo.desc + " " + clearInfo.path)
        }

        override fun onFinish(done: Boolean) {
            Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

            var animator = DefaultItemAnimator()
            activity.binding!!.listView.itemAnimator = animator

            if (pendingUpdate == null) {
                pendingUpdate = RemoveLastItemTask(done)
            }
            handler!!.postDelayed(pendingUpdate!!, 500)

            activity!!.binding!!.animationView.visibility = View.VISIBLE
            activity!!.binding!!.footerLayout.visibility = View.GONE
        }
    }

    // Removes the last list item with an animation, or hides the list once it is empty.
    inner class RemoveLastItemTask(val finished: Boolean) : Runnable {
        override fun run() {

            if (activity!!.adapter!!.itemCount == 0) {
                isListEmpty = true
                activity!!.binding!!.listView.visibility = View.GONE
                activity!!.binding!!.listView.postDelayed(PostLayoutTask(this@TrashScanPresenter, this, 0), 200)

            } else {
                val items = activity!!.adapter!!.items
                val position = items.size - 1
                items.removeAt(position)
                activity!!.adapter!!.notifyItemRemoved(position)

                activity!!.binding!!.listView.itemAnimator!!.removeDuration = 200
                activity!!.binding!!.listView.postDelayed(PostLayoutTask(this@TrashScanPresenter, this, 1), 400 + 200)
            }
        }
    }

    override fun onResume2() {
        super.onResume2()
        if (!isBound()) { //unbound
            return
        }

        val activity = this.activity
        activity!!.binding!!.iconView.startAnimation(loadingAnimation)
        clearHelper.setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        clearHelper.scan()
        scanning = true

        activity.binding!!.listView.visibility = View.VISIBLE
    }

    override fun onStop() {
        if (::clearHelper.isInitialized) {
            clearHelper.unregisterCallback(scanCallback, clearCallback)
        }
        pendingUpdate?.let { handler?.removeCallbacks(it) }
        if (::clearHelper.isInitialized) {
            clearHelper.cancelScan()
            clearHelper.cancelClear()
            clearHelper.destroy(TAG)
        }

        if (dialog!=null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
        }
    }

    companion object {

        val TAG = StringDecoder.decode("", "")

        fun startClear(presenter: TrashScanPresenter) {
            if (!ClickGuard.getInstance().isNotDoubleClick()) {
                return
            }
            presenter.onPause2()

            if (!presenter.isBound()) { // unbound
                return
            }

            presenter.activity?.binding?.titleText?.isClickable = false
            presenter.activity?.adapter?.run {
                enabled = false
                notifyDataSetChanged()
            }
            presenter.activity!!.binding!!.iconView.startAnimation(presenter.loadingAnimation)
            Logger2.debug(TAG, StringDecoder.decode("", ""))
            presenter.clearHelper.clear()
        }
    }
}
