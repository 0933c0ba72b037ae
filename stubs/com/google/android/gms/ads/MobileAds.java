// Stand-in for Google Mobile Ads (not served here): only the members the app calls. Loads answer "no fill"
// on the main looper unless a test calls MobileAds.setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    static boolean fill;
    static AdValue paidValue;

    /** Test hook: true makes later loads succeed with stand-in ads; false (the default) answers no fill. */
    public static void setTestFill(boolean value) {
        fill = value;
    }

    /** Test hook: the value each filled ad reports as paid once it is shown; null (the default) reports none. */
    public static void setTestPaidValue(AdValue value) {
        paidValue = value;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The adapter map is always empty here; the SDK lists each adapter's status.
        InitializationStatus status = Collections::emptyMap;
        post(() -> listener.onInitializationComplete(status));
    }

    /** Runs an SDK callback later on the main looper, as the SDK does. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean fills() {
        return fill;
    }

    public static AdValue paidValue() {
        return paidValue;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
