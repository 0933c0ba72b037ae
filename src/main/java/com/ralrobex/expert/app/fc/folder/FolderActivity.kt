package com.ralrobex.expert.app.fc.folder

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.filecleaner.ActionHandler
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.IncludeHostBinding
import app.clean.ui.BasePresenter
import app.viewmodel2.ProgressViewModel

class FolderActivity : BaseFunctionActivity<IncludeHostBinding, ProgressViewModel>() {

    companion object

    private val binding: IncludeHostBinding by lazy {
        super.binding!!
    }

    val viewModel: FolderViewModel by viewModels()
    var exitDialog: CommonDialog? = null

    override fun getLayoutId(): Int = R.layout.a5

    override fun createResourceHolder(): BasePresenter<*>? = null

    override fun createModel(): ProgressViewModel? = null

    override fun getTitleResId(): Int = R.string.fa

    override fun onPermissionsReady() {
        super.onPermissionsReady()

        binding.includedLayout.list.layoutManager = LinearLayoutManager(this)

        val handler = ActionHandler(this, 2)
        viewModel.state.observe(this) { handler(it) }

        with(viewModel) {
            state.value = FolderState.ScanningState
            cleanHelper.scan()
        }
    }

    private fun killBackgroundApp() {
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    override fun onBackPressed() {
        killBackgroundApp()
        if (!ClickGuard.getInstance().isNotDoubleClick) {
            return
        }

        if (isFinishing || isDestroyed) {
            return
        }

        exitDialog?.dismissAllowingStateLoss()

        val builder = CommonDialog.Builder()

        builder.info.apply {
            title = getString(R.string.fa)
            message = getString(
                when (viewModel.state.value) {
                    is FolderState.ScanningState -> R.string.li
                    else -> R.string.lh
                }
            )
        }

        val dialog = builder.build()

        builder.setSecondaryButton(getString(R.string.jw), FolderClickListener(this, dialog, 0))
        builder.setPrimaryButton(getString(R.string.jv), FolderClickListener(this, dialog, 1))

        EventLogger.reportItemDelete(this)
        val fm = supportFragmentManager
        dialog.show(fm, StringDecoder.decode("", ""))

        this.exitDialog = dialog
    }

    override fun getScreenKey(): String = StringDecoder.decode("", "")

    override fun onDestroy() {
        killBackgroundApp()
        super.onDestroy()
        viewModel.cleanHelper.destroy(FolderViewModel.TAG)
    }

}
