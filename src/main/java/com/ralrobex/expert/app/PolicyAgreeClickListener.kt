package com.ralrobex.expert.app

import android.view.View
import app.databinding.BaseScrollBinding
import kotlinx.coroutines.CancellableContinuation
import prefs.PreferenceStore
import kotlin.coroutines.resume

/** The agree button of the splash's policy text: remembers the agreement and lets the start go on. */
class PolicyAgreeClickListener(
    private val binding: BaseScrollBinding,
    private val continuation: CancellableContinuation<Unit>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The agreement is stored before the start resumes, so whatever runs after the resume
        // reads it as given.
        PreferenceStore.putBoolean("key_user_is_agree_policy_and_terms", null, true)
        binding.title.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.animation.visibility = View.VISIBLE
        // The continuation may already be cancelled or resumed by an earlier tap, and resuming it
        // twice throws.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
