// Stand-in for Google Mobile Ads (not served here): only the members the app calls. Loads answer "no fill"
// on the main looper unless a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
