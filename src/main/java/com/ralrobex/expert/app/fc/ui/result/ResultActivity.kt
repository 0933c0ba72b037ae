package com.ralrobex.expert.app.fc.ui.result

import app.clean.settings.SizeFormatter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.LottieScreenBinding2
import app.notification.PermissionManager
import app.promo.ResultAction
import app.status.StatusMessage
import app.ui.BaseBindingActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.DialogKeyListener
import com.ralrobex.expert.app.dialog.FiveStarDialog
import com.ralrobex.expert.app.fc.helper.RatePromptChecker
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.launch

/**
 * The screen every feature ends on: the message of the finished job over a short animation,
 * then the list of recommended features with a native ad card, an interstitial on entry and,
 * when due, the notification-permission or rating prompt.
 */
class ResultActivity : BaseBindingActivity<LottieScreenBinding2>() {
    @JvmField
    var adapter: ResultRecommendCardAdapter? = null

    @JvmField
    var pageInfo: StatusMessage? = null

    @JvmField
    var viewModel: ResultViewModel? = null

    @JvmField
    var itemList: List<ResultAction> = ArrayList()

    @JvmField
    var fiveStarDialog: FiveStarDialog? = null

    /** An ad was shown over the screen. */
    @JvmField
    var started: Boolean = false

    /** The entry interstitial is being requested. */
    @JvmField
    var waitingForAd: Boolean = false

    /** No prompt after the user came back from a settings page. */
    @JvmField
    var suppressPrompt: Boolean = false

    /** The prompts wait for the screen to come back to the front. */
    @JvmField
    var pendingShow: Boolean = false

    /** The user left for a settings page. */
    @JvmField
    var navigatedAway: Boolean = false

    @JvmField
    var insertAdShown: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.aq
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing or wrongly typed message falls back to one with value 0, so pageInfo is never
        // null below.
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as? StatusMessage
        pageInfo = message ?: StatusMessage.create(0L, "")
        val source = intent.getStringExtra(EXTRA_ENTRANCE) ?: ""
        // The screen title changes only when the extra is present.
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }

        val model = ViewModelProvider(this)[ResultViewModel::class.java]
        // The feature key chooses the ad scenes in the view model.
        model.init(pageInfo!!.key, source)
        viewModel = model

        val binding = binding!!
        binding.titleText.text = SizeFormatter.format(pageInfo!!.value)
        binding.ctaButton.setOnClickListener(ResultClickListener(this, 0))
        binding.phoneStatusHolder.setOnPermClickListener(ResultDismissListener(this))
        binding.phoneStatusHolder.setFrom(source)
        binding.linearLayout.visibility = View.GONE
        binding.phoneStatusList.visibility = View.GONE

        // shrinks the animation and fades the message out, then shows the recommended features
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIMATION_DURATION
        animator.startDelay = ANIMATION_DELAY
        animator.addUpdateListener(ResultLayoutAnimator(this, binding.animationView.layoutParams.width.toFloat()))
        animator.addListener(ResultAnimationEndListener(this))
        binding.animationView.playAnimation()
        animator.start()

        // waitingForAd covers the entry-ad attempt. onResume holds the prompts until it clears,
        // and started then records whether the ad was shown.
        waitingForAd = true
        lifecycleScope.launch {
            with(TryShowInsertAdCoroutine) { tryShowInsertAd() }
            started = insertAdShown
            waitingForAd = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after a settings visit sets suppressPrompt, and nothing here clears it,
        // so no later prompt shows on this screen.
        if (navigatedAway) {
            navigatedAway = false
            suppressPrompt = true
        }
        binding!!.phoneStatusHolder.visibility =
            if (PermissionManager.hasPermission()) View.GONE else View.VISIBLE
        // Prompts wait while an ad is shown or still being requested. The notification-permission
        // prompt comes first; the rating dialog shows only when that prompt was not due.
        if (pendingShow && !started && !waitingForAd) {
            pendingShow = false
            if (!suppressPrompt && !checkPendingConsent() && RatePromptChecker.shouldShowRatePrompt()) {
                showRateDialog(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // started blocks the prompts only until the next pause.
        started = false
    }

    /** Shows the notification-permission prompt when it is due; true if it was shown. */
    fun checkPendingConsent(): Boolean {
        val manager = PermissionManager.getInstance()
        if (manager != null && manager.shouldShowPermissionDialog()) {
            manager.show(this, viewModel!!.source) {}
            return true
        }
        return false
    }

    fun showRateDialog(host: ResultActivity) {
        val dialog = FiveStarDialog()
        dialog.keyListener = DialogKeyListener(host, 3)
        dialog.ratingListener = androidx.core.view.inputmethod.d_2(host, 0)
        host.fiveStarDialog = dialog
        dialog.show(host.supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Back goes through the same click listener as the screen's buttons, in mode 1.
     */
    override fun onBackPressed() {
        ResultClickListener(this, 1).onClick(binding!!.root)
    }

    companion object {
        @JvmField
        val EXTRA_MESSAGE: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_ENTRANCE: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_TITLE: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_ROUTE: String = StringDecoder.decode("", "")

        /**
         * Times in milliseconds: the layout change starts 1200 ms after entry and runs for 600 ms.
         */
        private const val ANIMATION_DURATION = 600L
        private const val ANIMATION_DELAY = 1200L

        @JvmField
        val LAUNCHER: Launcher = Launcher

        /** Opens the result of a feature screen, titled as that screen. */
        @JvmStatic
        fun start(activity: Activity, message: StatusMessage?, title: String?, source: String?) {
            // the title goes in first: where the extras share one key, the message is the one kept
            val intent = Intent(activity, ResultActivity::class.java).putExtra(EXTRA_TITLE, title)
            // putExtras copies every extra of the built intent, so the entrance, route and message
            // are added next to the title.
            intent.putExtras(Launcher.createIntent(activity, message, source, ""))
            activity.startActivity(intent)
        }
    }

    object Launcher {
        @JvmStatic
        fun createIntent(context: Context, message: StatusMessage?, entrance: String?, route: String?): Intent {
            val intent = Intent(context, ResultActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_ENTRANCE, EventLogger.normalizeValue(entrance))
            // A null route becomes an empty string, so readers always get a String.
            intent.putExtra(EXTRA_ROUTE, route ?: "")
            intent.putExtra(EXTRA_MESSAGE, message)
            return intent
        }

        @JvmStatic
        fun start(context: Context, message: StatusMessage?, entrance: String?, route: String?) {
            context.startActivity(createIntent(context, message, entrance, route))
        }

        /** The result of the junk clean, opened without a new scan. */
        @JvmStatic
        fun start(context: Context, entrance: String?, route: String?) {
            // Opens with a message of value 0 under a fixed key.
            start(context, StatusMessage.create(0L, StringDecoder.decode("", "")), entrance, route)
        }
    }
}
