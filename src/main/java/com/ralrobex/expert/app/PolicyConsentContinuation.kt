package com.ralrobex.expert.app

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.databinding.BaseScrollBinding
import logging.AdLogger
import prefs.PreferenceStore
import app.stats2.Stats
import androidx.media3.common.util.g_2
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Handles policy consent flow continuation using coroutines.
 */
class PolicyConsentContinuation(
    private val activity: SplashActivity
) {

    suspend fun execute() {
        val agreed = PreferenceStore.getBoolean(
            "key_user_is_agree_policy_and_terms",
            null,
            false
        )

        if (agreed) return

        g_2.A(
            "Hm9E/clz01wZYl/g2nPPUh9jaf3VQ8g=\n",
            "eAY2jr0svzM=\n",
            Stats.getInstance(),
            StringDecoder.decode("", "")
        )

        AdLogger.apply {
            setTag(SplashActivity.LOG_TAG)
            log(StringDecoder.decode("", ""))
        }

        val b: BaseScrollBinding = activity.binding ?: return

        b.title.visibility = View.VISIBLE
        b.scrollView.visibility = View.VISIBLE
        b.container.visibility = View.VISIBLE

        val firstAgreeBtn = b.title
        val secondAgreeTarget = b.animation
        secondAgreeTarget.visibility = View.GONE

        val linkText = activity.getString(R.string.p0)

        SpannableString(activity.getString(R.string.ou, linkText)).apply {
            val startPoint = indexOf(linkText)
            if (startPoint > 0) {
                setSpan(
                    ClickableLinkSpan(activity),
                    startPoint,
                    startPoint + linkText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val textView = b.subtitle
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = Color.TRANSPARENT
                textView.text = this
            }
        }

        // Suspends until the agree button is clicked
        return suspendCancellableCoroutine { cont ->
            firstAgreeBtn.setOnClickListener(PolicyAgreeClickListener(b, cont))
        }
    }
}
