package app.analytics

import android.app.Application
import android.os.Bundle
import app.stats2.ReportHooks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics
 * - initialize Firebase Analytics
 */
internal class Analytics(application: Application) : ReportHooks {
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        FirebaseApp.initializeApp(application)
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    }

    override fun trackEvent(bundle: Bundle?, name: String) {
        firebaseAnalytics.logEvent(name, bundle)
    }

}
