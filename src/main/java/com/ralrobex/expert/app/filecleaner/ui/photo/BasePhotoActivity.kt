package com.ralrobex.expert.app.filecleaner.ui.photo

import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.PritaNia
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.LinearBaseBinding
import app.databinding.LottieFrameBinding
import app.databinding.LottieRowBinding
import l2.FunctionLogger
import app.status.StatusMessage
import app.ui.ClickDispatcher
import app.viewmodel2.ProgressViewModel

abstract class BasePhotoActivity<VB : ViewDataBinding, VM : ProgressViewModel> :
    BaseFunctionActivity<VB, VM>(), IPhotoSimilar.UiCallback, View.OnClickListener {
    @JvmField
    var scanMode: Int = -1

    @JvmField
    var similarSearch: IPhotoSimilar? = null

    @JvmField
    var contentBinding: LottieRowBinding? = null

    var resultBinding: LottieFrameBinding? = null
        private set

    var extraBinding: LinearBaseBinding? = null
        protected set
    var sizeDialog: CommonDialog? = null
    var confirmDialog: CommonDialog? = null

    @JvmField
    var trashSize: Long = 0

    /** Set once the scan interstitial was asked for. */
    @JvmField
    var created = false

    abstract fun createContentBinding(): LottieRowBinding?

    abstract fun createResultBinding(): LottieFrameBinding?

    open fun createExtraBinding(): LinearBaseBinding? {
        return null
    }

    /** Sets the screen up once the permissions are granted. */
    open fun initViews() {}

    /** Deletes (or otherwise handles) the selected photos; called from the size dialog. */
    open fun onDeleteConfirmed() {}

    override fun onPermissionsReady() {
        super.onPermissionsReady()

        contentBinding = createContentBinding()
        resultBinding = createResultBinding()
        extraBinding = createExtraBinding()

        contentBinding?.containerLayout?.setOnClickListener(this)
        if (resultBinding != null) {
            resultBinding!!.dashRoot.setOnClickListener(this)
            resultBinding!!.dashSubtitle.setOnClickListener(this)
        }
        similarSearch = PritaNia.getInstance(applicationContext)
            .queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar
        val option = IPhotoSimilar.PhotoSimilarOption()
        similarSearch!!.setOption(option)

        for (type in PhotoSimilarViewModel.typesForMode(
            getScreenKey()
        )) {
            option.addScanType(type)
        }

        similarSearch!!.setUseCache(false)
        similarSearch!!.setCacheExpireTime(1000L)
        similarSearch!!.setCacheOccurTime(1000L)
        similarSearch!!.registerUiCallback(this)
        initViews()
    }

    fun showConfirmDialog() {
        if (binding == null || isFinishing || isDestroyed) {
            return
        }
        val builder = CommonDialog.Builder()
        val screenKey = getScreenKey()
        val title: String
        title = when (screenKey) {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> getString(
                R.string.iu
            )

            else -> getString(R.string.p8)
        }
        builder.info.title = title

        builder.info.message = getString(R.string.lh)
        confirmDialog = builder.build()
        builder.setSecondaryButton(
            getString(R.string.jw),
            PhotoSelectionClickListener(this, 1)
        )
        builder.setPrimaryButton(
            getString(R.string.jv),
            PhotoSelectionClickListener(this, 2)
        )
        EventLogger.reportItemDelete(this)
        confirmDialog!!.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

    fun showSizeDialog(title: String?) {
        if (trashSize <= 0) {
            return
        }

        // Replace a size dialog that is still showing
        val dialog = sizeDialog
        if (dialog != null && dialog.isDialogShowing()) {
            dialog.dismissAllowingStateLoss()
            sizeDialog = null
        }

        val msg = FormatUtils.formatTrashSize(trashSize)
        val builder = CommonDialog.Builder()
        builder.info.title = getString(R.string.d5)
        builder.info.confirmText = msg
        val showBarCodeSetting = booleanArrayOf(false)

        val buttonText = getString(R.string.jn)
        builder.setPrimaryButton(
            buttonText,
            PhotoSelectionClickListener(this, 0)
        )

        builder.setSecondaryButton(
            getString(R.string.js),
            ClickDispatcher(9, this, showBarCodeSetting)
        )
        builder.info.message = title
        builder.useDefaultTextColor()
        sizeDialog = builder.build()
        sizeDialog!!.setCancelable(false)
        sizeDialog!!.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )

        onResultShown()
    }

    fun showResult(msg: String?) {
        FunctionLogger.log(getScreenKey())
        val intent = Intent(
            StringDecoder.decode("", "")
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        Logger2.debug(
            TAG,
            StringDecoder.decode("", "") + this.javaClass.simpleName
        )
        if (contentBinding == null || resultBinding == null || isFinishing || isDestroyed) {
            return
        }

        resultBinding!!.lottieView.playAnimation()

        resultBinding!!.dashTitle.text = msg

        val animation = TranslateAnimation(
            0f,
            0f,
            (this.getSystemService(WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.height.toFloat(),
            0f
        )
        animation.duration = 500
        resultBinding!!.dashRoot.startAnimation(animation)

        val animation2 = AlphaAnimation(1f, 1f)
        animation2.duration = 500
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            // Opens the result page once the animation is over, if the page is still in front
            override fun onAnimationEnd(animation: Animation) {
                val activity = this@BasePhotoActivity

                if (activity.isResumed) {
                    val pageData = StatusMessage.MessageFactory.create(
                        trashSize,
                        this@BasePhotoActivity.getScreenKey()
                    )

                    if (pageData != null) {
                        pageData.text = msg ?: ""
                    }

                    ResultActivity.Launcher.start(
                        activity,
                        pageData,
                        activity.pageTitle,
                        activity.source
                    )
                    activity.finish()
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        contentBinding!!.containerLayout.startAnimation(animation2)
    }

    open fun hideResultPanel() {
        if (resultBinding == null) return

        if (resultBinding!!.dashRoot.visibility != View.GONE) {
            resultBinding!!.dashRoot.visibility = View.GONE
        }
    }

    open fun onScanStarted() {
    }

    open fun onScanFinished2() {}

    open fun onResultShown() {}

    open fun onCancelClicked() {}

    fun showResultPanel() {
        if (contentBinding == null) return

        if (contentBinding!!.containerLayout.visibility != View.VISIBLE) {
            contentBinding!!.containerLayout.visibility = View.VISIBLE
        }

        AnimationUtils.loadAnimation(this, R.anim.m)
            .also { contentBinding!!.iconImage.startAnimation(it) }

        AnimationUtils.loadAnimation(this, R.anim.a1)
    }

    override fun onClick(view: View) {
        val contentBinding = this.contentBinding ?: return
        val resultBinding = this.resultBinding ?: return

        if (view === contentBinding.containerLayout
            || view === resultBinding.dashRoot
        ) {
            return
        }

        if (view === resultBinding.dashSubtitle) {
            onCancelClicked()
            this.hideResultPanel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (similarSearch != null) {
            similarSearch!!.unregisterUiCallback(this)
        }
    }

    final override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        val TAG: String = StringDecoder.decode("", "")

        @JvmField
        val LABEL_PRIMARY: String = StringDecoder.decode("", "")
        val LABEL_SECONDARY: String = StringDecoder.decode("", "")
    }
}
