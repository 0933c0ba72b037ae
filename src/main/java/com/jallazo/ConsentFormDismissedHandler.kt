/*
 * Turns the consent form's dismissal into a ConsentResult, logs it, and completes the deferred
 * that the consent request is waiting on.
 */
package com.jallazo

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.CompletableDeferred
import logging.AdLogger

class ConsentFormDismissedHandler(
    val deferred: CompletableDeferred<ConsentResult>,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(result: FormError?) {
        // A null error yields a result carrying UNSET_CODE.
        val consent = if (result == null)
            ConsentResult(AdsConsentLauncher.UNSET_CODE, "")
        else ConsentResult(
            result.errorCode,
            result.message
        )
        AdLogger.tag("AdsProvider")
        AdLogger.d("EEA.loadAndShowConsentFormIfRequired $consent")
        // A CompletableDeferred completes once, so any later call here cannot change the result.
        deferred.complete(consent)
    }
}
