package com.ralrobex.expert.app.fc.ui.result

import androidx.lifecycle.withResumed
import com.jallazo.provider.AdRequest2
import com.jallazo.provider.AdResult
import com.ralrobex.expert.app.ads.AdPolicy

object TryShowInsertAdCoroutine {

    private object NoOpBooleanCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // 什么都不做
        }
    }

    suspend fun ResultActivity.tryShowInsertAd() {
        withResumed {
            val result = AdPolicy.requestAd(AdRequest2(this, viewModel!!.scene))
            val timed = result is AdResult.Success<*>
            if (result is AdResult.Success) {
                result.value.show(
                    this, viewModel!!.scene, NoOpBooleanCallback
                )
            }
            insertAdShown = timed
        }
    }
}
