package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.ProgressUpdateCallback
import com.ralrobex.expert.app.cleanresult.ui.ResultDialogClickListener

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import app.adapter.ProfessionalAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cusview.StickyTreeListView
import com.ralrobex.expert.app.cusview.TreeHelper
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.adapter.OnItemActionListener
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AdsUtils
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.MainScreenBinding2
import app.clean.ui.BasePresenter
import app.clean.ui.DialogClickListener
import app.clean.ui.DialogKeyListener
import app.clean.ui.WhatsAppCleanPage
import app.viewmodel2.ProfessionalViewModel
import java.io.File

class ProfessionalCleanActivity : BaseFunctionActivity<MainScreenBinding2, ProfessionalViewModel>(),
    OnItemActionListener, TreeHelper.TreeClickListener  {
    var treeView: TreeHelper? = null
    var treeDelegate: ProfessionalAdapter? = null
    val handler: MessageHandler? = MessageHandler()
    var dialog: CommonDialog? = null


    var pendingFlags = 0
    var dialogShown = false




    @SuppressLint("HandlerLeak")
    inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                16 -> {
                    pendingFlags = pendingFlags or msg.what
                    Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }

                256 -> {
                    pendingFlags = pendingFlags or msg.what
                    Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }

                4096 -> {
                    Logger2.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    pendingFlags = pendingFlags or msg.what
                }
            }
            if (isFinishing || isDestroyed) return
            // 272 = 16 | 256, 4352 = 4096 | 256
            if (pendingFlags == 272) {
                pendingFlags = 0
                if (dialogShown) return
                dialog?.let { if (it.isDialogShowing()) it.dismissAllowingStateLoss() }
                dialogShown = true

                if (createModel().getCategories() == null || createModel().getCategories().size == 0) {

                    completeAfter(0)
                    return
                }

                tryShowScanInsert()
                val step2 = resourceHolder as WhatsAppCleanPage
                step2.activity?.onScanStarted("", false)
                val resultActivity = step2.activity as ProfessionalCleanActivity?
                if (resultActivity?.createModel()?.getCategories() != null) {
                    var totalSize = 0L
                    val categories = resultActivity?.createModel()!!.getCategories()

                    for (category in categories) {
                        val infoList = category.professionalInfoList
                        if (infoList != null && infoList.isNotEmpty()) {
                            for (info in infoList) {
                                info.isSelected = false
                            }
                        }
                        category.isSelected = false
                        totalSize += category.size
                    }
                    if (resultActivity != null) {
                        resultActivity.createModel().selectedSize.value = totalSize
                    }
                }
                binding!!.customCard.clearAnimation()
                binding!!.mainLayout.visibility = View.GONE
                updateCleanButton()
                applyDefaultStatusBar()
                binding!!.subLayout.container.visibility = View.VISIBLE
                val categories = createModel().categories.value
                val rootNode = treeView!!.treeView.rootNode
                rootNode.children.clear()
                var i = 0
                while (categories != null && i < categories.size) {
                    val category = categories[i]
                    if (category.size > 0) {
                        val node: TreeHelper.TreeNode = treeView!!.treeView.javaClass.let {
                            StickyTreeListView.createNode(category, rootNode, true, false)
                        }
                        val infoList = category.professionalInfoList
                        if (infoList != null) {
                            for (info in infoList) {
                                treeView!!.treeView.javaClass.let {
                                    StickyTreeListView.createNode(info, node, false, false)
                                }
                            }
                        }
                    }
                    i++
                }
                treeView!!.rebuildFlatList()
                treeDelegate!!.notifyChanged()
            } else if (pendingFlags == 4352) {
                pendingFlags = 0
                binding!!.customCard.clearAnimation()
                binding!!.mainLayout.visibility = View.GONE
                completeAfter(createModel().getTotalSize())
            }
        }
    }


    override fun getScreenKey(): String = StringDecoder.decode("", "")

    override fun getAdContainer(): ViewGroup = binding!!.contentContainer

    override fun getLayoutId(): Int {
        return R.layout.a6
    }

    override fun createResourceHolder(): BasePresenter<*> {
        return WhatsAppCleanPage(this)
    }

    override fun getTitleResId(): Int {
        return R.string.p5
    }

    override fun createModel(): ProfessionalViewModel {
        val viewModel: ViewModel = ViewModelProvider(this).get(ProfessionalViewModel::class.java)
        return viewModel as ProfessionalViewModel
    }


    @SuppressLint("SetTextI18n")
    fun updateCleanButton() {
        val selectedSizeValue = createModel().getTotalSize()
        if (selectedSizeValue == 0L) {
            binding!!.subLayout.label.setText(R.string.k4)
        } else {
            val formattedSelectedSize = FormatUtils.formatTrashSize(selectedSizeValue)
            binding!!.subLayout.label.setText(
                getString(R.string.k4) + "(" +
                        formattedSelectedSize + ")"
            )
        }
        binding!!.subLayout.label.isEnabled = selectedSizeValue != 0L
    }

    override fun isEnabled(): Boolean {
            val z: Boolean =
                binding!!.mainLayout.visibility == View.VISIBLE || binding!!.loadingLayout.animationView.visibility == View.VISIBLE
            val z2 = super.isLoadingDialogShowing() || super.isInteractive()
            val z3 = !z2 && !z && !this.savedFlag
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                ) + z + StringDecoder.decode(
                    "",
                    ""
                ) + z2 + StringDecoder.decode(
                    "",
                    ""
                ) + this.savedFlag
            )
            if (!z3) {
                Logger2.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            if (this.savedFlag) {
                this.savedFlag = false
            }
            return z3
        }

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        resourceHolder!!.onResume2()

        if (!AdsUtils.isAppInstalled(featureKey)) {
            finish()
            return
        }
        treeDelegate = ProfessionalAdapter(this)
        treeDelegate!!.listener = this
        treeView = TreeHelper(getApplicationContext())
        val recyclerView = binding!!.subLayout.progressView
        if (treeView!!.treeView == null || recyclerView != null) {
            treeView!!.treeView = recyclerView
        }
        treeView!!.treeView.setMaxDepth(2)
        treeView!!.treeView.setAdapter(treeDelegate)
        treeView!!.treeView.setOnTreeItemClickListener(this)
        createModel().selectedSize
            .observe(this, ObserverWrapper(ProgressUpdateCallback(this, 0)))
        createModel().categories
            .observe(this, ObserverWrapper(ProgressUpdateCallback(this, 1)))
        createModel().totalSize
            .observe(this, ObserverWrapper(ProgressUpdateCallback(this, 2)))
        binding!!.subLayout.label.setOnClickListener(ResultDialogClickListener(this, 0))
        binding!!.customCard.startScanning()
    }

    override fun onScanFinished() {
        scanState = 3
        handler?.sendEmptyMessageDelayed(256, 3000)
    }

    override fun onScanCancelled() {
        super.onScanCancelled()
        handler!!.sendEmptyMessageDelayed(256, 3000)
    }

    override fun onItemAction(i: Int, viewNode: TreeHelper.TreeNode?) {
        var z = true
        if (i == 0) {
            val category = viewNode!!.data as ProfessionalCategory
            val viewModel = createModel()
            category.isSelected = !category.isSelected
            val totalSize = viewModel.getTotalSize()
            var j = totalSize
            for (professionalInfo in category.professionalInfoList) {
                if (!professionalInfo.isSelected && category.isSelected) {
                    j += professionalInfo.size
                } else if (professionalInfo.isSelected && !category.isSelected) {
                    j -= professionalInfo.size
                }
                professionalInfo.isSelected = category.isSelected
            }
            viewModel.totalSize.value = j
        } else if (i == 1) {
            val category2 = viewNode!!.parent.data as ProfessionalCategory
            val professionalInfo2 = viewNode.data as ProfessionalInfo
            val viewModel2 = createModel()
            professionalInfo2.isSelected = !professionalInfo2.isSelected
            val count = viewModel2.getTotalSize()
            for (professionalInfo3 in category2.professionalInfoList) {
                z = z and professionalInfo3.isSelected
            }
            category2.isSelected = z
            val i2 = if (professionalInfo2.isSelected) count + professionalInfo2.size else count - professionalInfo2.size
            viewModel2.totalSize.value = i2
        }
    }

    override fun onBackPressed() {
        val intent = Intent("com.ralrobex.expert.app.intent")
        intent.putExtra("context", "com.ralrobex.expert.app")
        intent.putExtra("index", 72000)
        if (ClickGuard.getInstance().isNotDoubleClick) {
            trackScanResult()
            if (isFinishing) return
            val builder = CommonDialog.Builder()
            builder.info.title = getString(R.string.p5)
            builder.info.message = getString(if (this.dialogShown) R.string.lh else R.string.li)
            dialog = builder.build()
            builder.setSecondaryButton(getString(R.string.jw), ResultDialogClickListener(this, 1))
            builder.setPrimaryButton(getString(R.string.jv), ResultDialogClickListener(this, 2))
            EventLogger.reportItemDelete(this)
            dialog!!.show(
                supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
    }

    override fun initViews(bundle: Bundle?) {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        super.initViews(bundle)
    }

    override fun onTreeItemClick(listView: StickyTreeListView, node: TreeHelper.TreeNode) {
        if ((node.flags and 0x7) - 1 == 1) {
            val step2 = resourceHolder as WhatsAppCleanPage
            val info = node.data as ProfessionalInfo
            if (step2.resultDialog == null) {
                val builder = CommonDialog.Builder()
                val path = info.path
                val fileName = path.substring(path.lastIndexOf(File.separator) + 1)
                val dialogInfo = builder.info
                dialogInfo.title = fileName
                dialogInfo.cancelText = info.path
                dialogInfo.confirmText = FormatUtils.formatTrashSize(info.size)
                val resultDialog = builder.build()
                step2.resultDialog = resultDialog
                resultDialog.isCancelable = false
                val baseActivity = step2.activity!!
                val resultActivity = baseActivity as ProfessionalCleanActivity
                builder.setSecondaryButton(resultActivity.getString(R.string.k5), ItemClickDispatcher(11, step2, info))
                builder.setPrimaryButton(resultActivity.getString(R.string.l_), DialogClickListener(step2, 0))
                dialogInfo.keyListener = DialogKeyListener(step2, 0)
                step2.resultDialog!!.show(resultActivity.supportFragmentManager, WhatsAppCleanPage.DIALOG_TAG)
                EventLogger.reportDialogShown(baseActivity)
            }
        }
    }

    override fun finish() {
        super.finish()
        if (dialog != null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
            dialog = null
        }
    }

    private class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    companion object {
        @JvmField
        val featureKey: String = StringDecoder.decode(
            "",
            ""
        )

        @JvmStatic
        fun start(appCompatActivity: Activity, str: String?, str2: String) {
            val intent = Intent(appCompatActivity, ProfessionalCleanActivity::class.java)

            intent.putExtra(StringDecoder.decode("", ""), str2)
            intent.putExtra(StringDecoder.decode("", ""), EventLogger.normalizeValue(str))
            appCompatActivity.startActivity(intent)
        }
    }
}
