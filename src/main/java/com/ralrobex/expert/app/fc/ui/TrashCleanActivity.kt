package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TrashAdapter
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import app.databinding.AbstractToolbarBinding
import app.databinding.ImageTextRowBinding
import app.clean.settings.SizeFormatter
import app.viewmodel2.ProgressViewModel
import app.viewmodel2.TrashNode
import app.clean.ui.BasePresenter
import app.clean.ui.DialogClickListener3
import app.clean.ui.DialogKeyListener4
import app.clean.ui.TrashPresenter
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter

class TrashCleanActivity : BaseFunctionActivity<AbstractToolbarBinding, ProgressViewModel>() {

    @JvmField
    var adapter: TrashAdapter? = null

    public override fun isEnabled(): Boolean {
        val overlayVisible =
            binding!!.customView.visibility == View.VISIBLE || binding!!.toolbarInclude.root.visibility == View.VISIBLE
        val dialogShowing =
            isLoadingDialogShowing || isInteractive
        val result = !dialogShowing && !overlayVisible && !savedFlag
        Logger2.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + overlayVisible + StringDecoder.decode("", "") + dialogShowing + StringDecoder.decode("", "") + savedFlag
        )
        if (!result) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (savedFlag) {
            savedFlag = false
        }
        return result
    }

    public override fun onPermissionsReady() {
        super.onPermissionsReady()
        adapter = TrashAdapter(
            this,
            ArrayList()
        )
        adapter?.itemClickListener = object : DataBindingAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(
                holder: BindingViewHolder<*>,
                position: Int,
                data: Any?
            ) {
                if (data == null || holder.binding is ImageTextRowBinding == false) return
                val trashInfo = (data as TrashNode).trashInfo!!
                val presenter = resourceHolder as TrashPresenter
                if (presenter.isBound()) {
                    val view = presenter.activity
                    if (view != null) {
                        val activity = view as TrashCleanActivity
                        // Only one detail dialog at a time
                        if (!activity.isFinishing && presenter.cancelDialog == null) {
                            val builder = CommonDialog.Builder()
                            val desc = trashInfo.desc
                            val params = builder.info
                            params.title = desc
                            params.cancelText = trashInfo.path
                            params.confirmText = SizeFormatter.format(trashInfo.size)
                            presenter.cancelDialog = builder.build().also { it.setCancelable(false) }
                            builder.setSecondaryButton(
                                activity.getString(R.string.la),
                                ItemClickDispatcher(13, presenter, trashInfo)
                            )
                            builder.setPrimaryButton(
                                activity.getString(R.string.l_),
                                DialogClickListener3(presenter, 4)
                            )
                            params.keyListener = DialogKeyListener4(presenter, 1)
                            presenter.cancelDialog!!.show(
                                activity.supportFragmentManager,
                                StringDecoder.decode("", "")
                            )
                            EventLogger.logTrashDetailShown(view)
                        }
                    }
                }
            }
        }
        adapter?.listener = object : TrashAdapter.OnTrashSelectListener {
            override fun onItemSelected(
                node: TrashNode?,
                selected: Boolean
            ) {
                val trashInfo = node!!.trashInfo
                val parentInfo: TrashInfo? = node.parent.trashInfo
                val presenter = resourceHolder as TrashPresenter
                trashInfo.isSelected = selected
                val children = trashInfo.bundle.getParcelableArrayList<TrashInfo>(
                    StringDecoder.decode("", "")
                )
                if (children != null) {
                    for (child in children) {
                        child.isSelected = selected
                    }
                }
                if (parentInfo != null) {
                    val siblings = parentInfo.bundle.getParcelableArrayList<TrashInfo>(
                        StringDecoder.decode("", "")
                    )
                    // A parent counts as selected only when every child is
                    var allSelected = true
                    if (siblings != null) {
                        for (sibling in siblings) {
                            if (!sibling.isSelected) {
                                allSelected = false
                                break
                            }
                        }
                    }
                    parentInfo.isSelected = allSelected
                }
                presenter.refreshSummary()
                adapter!!.notifyDataSetChanged()
            }
        }
        binding!!.contentInclude.recyclerView.setLayoutManager(
            LinearLayoutManager(this)
        )
        binding!!.contentInclude.recyclerView.setAdapter(adapter)
        resourceHolder!!.onResume2()
        binding!!.contentInclude.label.setOnClickListener(
            com.applovin.mediation.nativeAds.a_2(this, 4)
        )
        binding!!.toolbarInclude.animationView.playAnimation()
    }

    override fun getAdContainer(): ViewGroup = binding!!.frameContainer

    override fun getScreenKey(): String = StringDecoder.decode("", "")

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.am

    public override fun createResourceHolder(): BasePresenter<*>? {
        return TrashPresenter(this)
    }

    override fun getTitleResId(): Int {
        return R.string.pe
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        Log.d(
            bootTime.toString(),
            "$currentTimeMillis $elapsedRealtime $bootTime"
        )
        if (ClickGuard.getInstance().isNotDoubleClick) {
            trackScanResult()
            val presenter = resourceHolder as TrashPresenter
            // Ask the user before leaving instead of closing right away
            if (presenter.isBound()) {
                val view = presenter.activity
                if (view != null) {
                    val activity = view as TrashCleanActivity
                    if (!activity.isFinishing) {
                        val builder = CommonDialog.Builder()
                        val title = activity.getString(R.string.pe)
                        val params = builder.info
                        params.title = title
                        val message = activity.getString(
                            if (presenter.trashCategory != null) R.string.lh else R.string.li
                        )
                        params.message = message
                        presenter.mainDialog = builder.build()
                        builder.setSecondaryButton(activity.getString(R.string.jw), DialogClickListener3(presenter, 0))
                        builder.setPrimaryButton(activity.getString(R.string.jv), DialogClickListener3(presenter, 1))
                        EventLogger.logExitPromptShown(view)
                        presenter.mainDialog!!.show(
                            activity.supportFragmentManager,
                            StringDecoder.decode("", "")
                        )
                    }
                }
            }
        }
    }

    override fun onScanStarted(source: String?, isAuto: Boolean) {
        super.onScanStarted(source, isAuto)
    }

    companion object Launcher {
        fun createIntent(
            context: Context?,
            source: String?
        ): Intent {
            val intent =
                Intent(context, TrashCleanActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                StringDecoder.decode("", ""),
                EventLogger.normalizeValue(source)
            )
            return intent
        }

        @JvmStatic
        fun start(
            activity: Activity,
            source: String?,
            source2: String
        ) {
            val intent = createIntent(activity, EventLogger.normalizeValue(source))
            intent.putExtra(
                StringDecoder.decode("", ""),
                source2
            )
            activity.startActivity(intent)
        }
    }
}
