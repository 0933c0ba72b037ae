// Stand-in for Google's User Messaging Platform (consent SDK, not served here): consent is not required and ads
// can be requested, unless a test calls UserMessagingPlatform.setTestConsentRequired(true).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
