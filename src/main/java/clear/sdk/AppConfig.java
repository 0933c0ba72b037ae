/*
 * Process-wide static settings read by other classes: the application context, a debug flag, an
 * enabled flag, force mode and the external-writable state, plus a RemoteFileSource and a
 * RuntimeChecker. The external-writable flag takes precedence: while it is set, setEnabled has no
 * effect and isCheckerPassed returns false.
 */
package clear.sdk;

import android.content.Context;

public class AppConfig {

    private static Context appContext;
    private static boolean debug = false;
    private static boolean enabled = false;
    private static boolean forceMode = false;
    private static boolean externalWritable = false;
    public static RemoteFileSource callback;
    public static RuntimeChecker checker;
    private static boolean checkerSet;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }


    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        // While external write access is active, enabled keeps the value setExternalWritable left
        // it at (false).
        if(!externalWritable) {
            enabled = value;
        }
    }

    public static boolean isForceMode() {
        return forceMode;
    }

    public static void setForceMode(boolean value) {
        forceMode = value;
    }

    public static boolean isExternalWritable() {
        return externalWritable;
    }

    public static void setExternalWritable(boolean value) {
        if(value) {
            // Turning the flag on only takes effect on Android 11 or later when SysOptUtils
            // reports the Android data directory writable. Success also forces enabled off;
            // otherwise the flag ends up false.
            if(SafSupport.isAndroid11OrLater() && SysOptUtils.isExternalWritable()) {
                enabled = false;
                externalWritable = true;
            } else {
                externalWritable = false;
            }
        } else {
            externalWritable = value;
        }
    }

    public static void setCallback(RemoteFileSource callback) {
        AppConfig.callback = callback;
    }

    public static void setChecker(RuntimeChecker checker) {
        // Marked as set even when null is passed; isCheckerPassed still requires a non-null
        // checker that reports passed.
        checkerSet = true;
        AppConfig.checker = checker;
    }

    public static boolean isCheckerPassed() {
        return !externalWritable && checkerSet && AppConfig.checker != null && AppConfig.checker.isPassed();
    }

}
