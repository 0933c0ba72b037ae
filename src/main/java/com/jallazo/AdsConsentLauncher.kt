package com.jallazo

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CompletableDeferred

/**
 * Check and process consent for European Economic Area (EEA) users for Ad
 *
 */
internal class AdsConsentLauncher(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * get EEA consent if need
     * return the result of the consent form, shown only when required
     */
    suspend fun gatherConsent(activity: Activity): ConsentResult {
        // Built without debug settings, so the real user geography decides whether a form is
        // required.
        val params = ConsentRequestParameters.Builder()
            .build()
        val deferred = CompletableDeferred<ConsentResult>()
        // Success and failure callbacks each complete the same deferred, so the await below always
        // gets exactly one outcome.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Shows the form only when consent is required; the dismissal handler completes
                // the deferred either way.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentFormDismissedHandler(deferred)
                )
            },
            { deferred.completeExceptionally(RuntimeException()) }
        )
        // Suspends until the callback fires; an update failure rethrows here as RuntimeException.
        return deferred.await()
    }

    companion object {
        /**
         * Result code reported when the form closed without an error.
         */
        const val UNSET_CODE = 0
    }
}
