// Stand-in for Google's User Messaging Platform (consent SDK, not served here): consent is not required and ads
// can be requested, unless a test calls UserMessagingPlatform.setTestConsentRequired(true).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    static boolean required;

    /** Test hook: true makes consent required (ads may not be requested) and the form is shown on request. */
    public static void setTestConsentRequired(boolean value) {
        required = value;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                return !required;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
                // Always succeeds at once, unlike UMP, which asks its server and may fail.
                post(success::onConsentInfoUpdateSuccess);
            }
        };
    }

    /** The form closes at once without an error; once it has been answered, ads may be requested. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> {
            required = false;
            listener.onConsentFormDismissed(null);
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
