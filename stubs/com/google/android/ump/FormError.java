// Stand-in for Google's User Messaging Platform (consent SDK, not served here): consent is not required and ads
// can be requested, unless a test calls UserMessagingPlatform.setTestConsentRequired(true).
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
