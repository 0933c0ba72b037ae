// Stand-in for AppLovin MAX (the real SDK goes online when it starts): only the members the app calls. Loads
// answer "no fill" on the main looper unless a test calls AppLovinSdk.setTestFill(true).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    private static boolean fill;

    /** Test hook: true makes later loads succeed with stand-in ads; false (the default) answers no fill. */
    public static void setTestFill(boolean value) {
        fill = value;
    }

    public static boolean fills() {
        return fill;
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** Runs an SDK callback later on the main looper, as the SDK does. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static MaxError noFill() {
        return new MaxError() {
            public int getCode() { return 204; }
            public String getMessage() { return "No Fill"; }
            public String toString() { return "MaxError(code=204, message=No Fill)"; }
        };
    }

    public static MaxAd ad(String adUnitId) {
        return new MaxAd() {
            public String getAdUnitId() { return adUnitId; }
            public String getNetworkName() { return "Max"; }
            public String getPlacement() { return null; }
            // Always 0 here, unlike MAX, which reports the impression's revenue.
            public double getRevenue() { return 0; }
        };
    }
}
