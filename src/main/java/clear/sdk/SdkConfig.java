package clear.sdk;

import android.content.Context;

/** The engine's debug switches (set by "log_switch") and the host's channel code. */
public class SdkConfig {
    public static boolean enabled;
    public static boolean forced;

    public static boolean isEnabled() {
        return enabled;
    }

    /** The channel id as a number; 0 when none is set. */
    public static int getCachedCode(Context context) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-digits, so
            // both give 0.
            return Integer.parseInt(CidProvider.getCid());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The host maker's own apps; their package names are not part of this project. */
    public static final String SAFE_PKG = "";
    public static final String STORE_PKG = "";
    public static final String CLEAN_PKG = "";
}
