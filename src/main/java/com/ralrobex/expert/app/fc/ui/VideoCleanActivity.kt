package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import app.adapter.VideoClearAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.nativeAds.a_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.adapter.VideoCategoryItem
import com.ralrobex.expert.app.main.adapter.VideoItem
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.BaseItemBinding
import app.databinding.BaseToolbarBinding
import app.databinding.ItemIconsBinding
import app.clean.ui.BasePresenter
import app.clean.ui.DialogButtonListener
import app.clean.ui.DialogKeyListener2
import app.clean.ui.VideoClearPage
import app.ui.DataBindingAdapter
import app.clean.settings.SizeFormatter
import app.viewmodel2.PlaceholderViewModel
import app.viewmodel2.ProgressViewModel
import app.viewmodel2.TreeNode

class VideoCleanActivity : BaseFunctionActivity<BaseToolbarBinding, PlaceholderViewModel>() {

    @JvmField
    var adapter: VideoClearAdapter? = null

    override fun onPermissionsReady() {
        super.onPermissionsReady()

        adapter = VideoClearAdapter(this, ArrayList())
        adapter!!.listener = object : VideoClearAdapter.OnItemClickListener { override fun onItemClick(node: TreeNode?) {
            val depth = node!!.depth
            if (depth == 0) {
                val presenter = resourceHolder as VideoClearPage
                val category = node.category
                if (!presenter.isBound()) return

                // toggle
                category.allSelected = !category.allSelected
                for (item in category.items!!) (item as VideoItem).info.isSelected = category.allSelected

                // update all categories
                for (cat in presenter.categories!!) {
                    var all = true
                    for (item in cat.items!!) {
                        if (!(item as VideoItem).info.isSelected) {
                            all = false
                            break
                        }
                    }
                    cat.allSelected = all
                }
                presenter.refreshDeleteButton()
                (presenter.activity as VideoCleanActivity).adapter!!.notifyDataSetChanged()
            } else if (depth == 1) {
                val presenter = resourceHolder as VideoClearPage
                val child = node.section
                val category = node.category
                if (!presenter.isBound()) return

                child.info.isSelected = !child.info.isSelected
                var all = true
                for (item in category.items!!) {
                    if (!(item as VideoItem).info.isSelected) {
                        all = false
                        break
                    }
                }
                category.allSelected = all
                presenter.refreshDeleteButton()
                (presenter.activity as VideoCleanActivity).adapter!!.notifyDataSetChanged()
            }
        } }
        adapter!!.itemClickListener = DataBindingAdapter.OnItemClickListener { holder, _, data ->
            val node = data as TreeNode?
            if (node != null) {
                val b = holder.binding
                if (b is ItemIconsBinding) {
                    val b0 = b
                    val children = node.children
                    if (node.expanded) {
                        b0.leftIcon.setImageResource(if (node.expanded) R.mipmap.ah else R.mipmap.ag)
                        holder.bindingAdapterPosition
                        adapter!!.items.removeAll(children)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter!!.items.addAll(holder.bindingAdapterPosition + 1, children)
                        adapter!!.notifyDataSetChanged()
                    }
                } else if (b is BaseItemBinding) {
                    val child = node.section as VideoItem
                    val presenter = resourceHolder as VideoClearPage
                    val selected = booleanArrayOf(false)
                    // Only one preview dialog at a time
                    if (presenter.confirmDialog == null) {
                        val builder = CommonDialog.Builder()
                        val info = child.info
                        val params = builder.info
                        params.title = info.title
                        params.cancelText = info.playPath
                        params.confirmText = SizeFormatter.format(info.size)
                        presenter.confirmDialog = builder.build()
                        presenter.confirmDialog!!.setCancelable(false)
                        val owner = presenter.activity!!
                        val activity = owner as VideoCleanActivity
                        builder.setSecondaryButton(
                            activity.getString(R.string.px),
                            ItemClickDispatcher(4, presenter, child)
                        )
                        builder.setPrimaryButton(
                            activity.getString(R.string.l_),
                            DialogButtonListener(presenter, 4)
                        )
                        params.keyListener = DialogKeyListener2(presenter, 1)
                        val dialog = presenter.confirmDialog!!
                        dialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                        EventLogger.reportItemPreview(owner)
                    }
                }
                node.expanded = !node.expanded
                adapter!!.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        binding!!.headerBinding.recyclerView.adapter = adapter
        binding!!.headerBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        resourceHolder!!.onResume2()

        binding!!.headerBinding.label.setOnClickListener(a_2(this, 5))


        binding!!.customView.startScanning()
    }
    override fun onScanStarted(name: String?, skipAd: Boolean) {
        super.onScanStarted(name, skipAd)
        if (skipAd) return
        val presenter = resourceHolder as VideoClearPage

        if (presenter.isBound()) {
            if (presenter.resultDialog != null && presenter.resultDialog!!.isDialogShowing()) {
                presenter.resultDialog!!.dismissAllowingStateLoss()
            }
            val activity = presenter.activity as VideoCleanActivity
            activity.tryShowScanInsert()
            val categories: ArrayList<VideoCategoryItem>? = presenter.categories

            if (categories == null || categories.isEmpty()) {
                activity.completeAfter(0)
            } else {
                activity.applyDefaultStatusBar()
                TextUtils.isEmpty(null)
                activity.binding!!.rootLayout.visibility = View.GONE
                activity.binding!!.headerBinding.container.visibility = View.VISIBLE
                val nodes = ArrayList<TreeNode>()
                val size = categories.size
                for (i in 0..<size) {
                    val category = categories[i]
                    val root = TreeNode()
                    root.depth = 0
                    root.category = category
                    val childrenCount = category.items!!.size
                    for (j in 0..<childrenCount) {
                        val child = TreeNode()
                        child.category = category
                        child.depth = 1
                        child.parent = root
                        child.section = root.category.items!![j] as VideoItem

                        root.children!!.add(child)
                    }
                    nodes.add(root)
                }


                val sizeText: Array<String> = SizeFormatter.splitSize(presenter.totalSize)


                activity.binding!!.headerBinding.titleText.text = sizeText[0]
                activity.binding!!.headerBinding.subtitleText.text = sizeText[1]
                activity.binding!!.headerBinding.recyclerView.visibility = View.VISIBLE
                activity.adapter!!.addItems(nodes)
                presenter.refreshDeleteButton()
            }

        }
    }
    override fun onBackPressed() {
        val intent = Intent("com.ralrobex.expert.app.intent")
        intent.putExtra("context", "com.ralrobex.expert.app")
        intent.putExtra("index", 72000)

        if (ClickGuard.getInstance().isNotDoubleClick()) {

            trackScanResult()
            val presenter = resourceHolder as VideoClearPage
            if (presenter.isBound() && presenter.activity != null && !presenter.activity!!.isFinishing) {
                val activity = presenter.activity as VideoCleanActivity
                val builder: CommonDialog.Builder = CommonDialog.Builder()
                builder.info.title = activity.getString(R.string.pf)

                builder.info.message = activity.getString(
                    if (presenter.scanFinished) R.string.lh else R.string.li
                )

                presenter.resultDialog = builder.build()

                builder.setSecondaryButton(
                    activity.getString(R.string.jw),
                    DialogButtonListener(presenter, 0)
                )

                builder.setPrimaryButton(
                    activity.getString(R.string.jv),
                    DialogButtonListener(presenter, 1)
                )

                EventLogger.reportItemDelete(activity)
                    presenter.resultDialog!!.show(
                    activity.supportFragmentManager,
                        StringDecoder.decode("", "")
                )
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        StringBuilder()
            .append(currentTimeMillis)
            .append(' ')
            .append(elapsedRealtime)
            .append(' ')
            .append(currentTimeMillis - elapsedRealtime)
        binding!!.headerBinding.thumbnail.setImageResource(R.mipmap.e)
        super.initViews(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.an
    }

    override fun getTitleResId(): Int {
        return R.string.pf
    }
    companion object {
        @JvmStatic
        fun start(activity: Activity, type: String?, source: String) {
            val intent: Intent =
                createIntent(activity, EventLogger.normalizeValue(type))
            intent.putExtra(
                StringDecoder.decode("", ""),
                source
            )
            activity.startActivity(intent)
        }

        fun createIntent(context: Context?, type: String?): Intent {
            val intent: Intent = Intent(context, VideoCleanActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                StringDecoder.decode("", ""),
                EventLogger.normalizeValue(type)
            )
            return intent
        }
    }

    override fun getScreenKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.frameContainer
    }

    override fun createModel(): PlaceholderViewModel {
        val factory: ViewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        return factory.get(PlaceholderViewModel::class.java)
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return VideoClearPage(this)
    }
    override fun isEnabled(): Boolean {
        val hasTopContainer = binding!!.rootLayout.getVisibility() == View.VISIBLE
        val hasDialog = isLoadingDialogShowing || isInteractive
        val shouldBlock = !hasDialog && !hasTopContainer && !savedFlag
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + hasTopContainer
                + StringDecoder.decode("", "") + hasDialog
                + StringDecoder.decode("", "") + savedFlag
        )
        if (!shouldBlock) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (savedFlag) {
            savedFlag = false
        }
        return shouldBlock
    }
}
