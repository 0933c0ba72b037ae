package attribution;

import android.content.pm.PackageManager;

import com.ralrobex.expert.lib.utils.AppContext;

import java.util.concurrent.TimeUnit;

import prefs.PreferenceStore;

/**
 * Where the install came from, as reported with each event, and the small per-user settings kept
 * beside it: when each function was last used, the interval after which a function is offered again,
 * whether the notification-clean guide was passed, the notification-clean switch and its white list.
 */
public final class AttributionUtils {
    /**
     * These three keys live in the default preference scope (null), next to the attribution.
     */
    private static final String KEY_GUIDE_PASSED = "key_notification_clean_guide_passed";
    private static final String KEY_CLEAN_SWITCH = "key_notification_clean_switch";
    private static final String KEY_WHITE_LIST = "key_user_notification_whit_list";

    private static final String KEY_ATTRIBUTION = "key_attribution";
    /** The network name the attribution SDK gives organic installs. */
    private static final String ORGANIC = "Organic";

    /** The attribution (network) name; "" until one is known. Kept for later starts. */
    public static String getAttribution() {
        // The null default lets this return "" instead of null, so callers can compare without a
        // null check.
        String attribution = PreferenceStore.getString(KEY_ATTRIBUTION, null);
        return attribution == null ? "" : attribution;
    }

    /** Stores the attribution the attribution SDK reported (AttributionListener's callback). */
    public static void setAttribution(String name) {
        // Stored in the default scope (null), where getAttribution reads it on later starts.
        PreferenceStore.putString(KEY_ATTRIBUTION, name, null);
    }

    /** An organic install picks the organic ad units and show interval, any other known one the paid ones. */
    public static boolean isOrganic() {
        // Comparing from the constant's side also copes with ""; an unknown attribution counts as
        // not organic.
        return ORGANIC.equals(getAttribution());
    }

    /** When the function with this key was last used (FunctionLogger.log), 0 if never. */
    public static long timestampOf(String key) {
        // Each function has its own key; 0 means it was never used.
        return PreferenceStore.getLong(key, null, 0L);
    }

    public static long getTimestamp(String key) {
        return timestampOf(key);
    }

    public static long getLastTime(String key) {
        return timestampOf(key);
    }

    /** The remote interval (ms) after which a used function counts as due again. */
    public static long getInterval() {
        // Read from the "__global_config__" scope; 120 seconds (120000 ms) applies until a remote
        // value is stored.
        return PreferenceStore.getLong("key_function_1_interval", "__global_config__", TimeUnit.SECONDS.toMillis(120));
    }

    /** When the app was first installed, 0 if unknown. */
    public static long installTime() {
        try {
            // firstInstallTime stays the same across app updates.
            return AppContext.context.getPackageManager()
                    .getPackageInfo(AppContext.context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for unknown, so callers get a value instead of an exception.
            return 0L;
        }
    }

    /**
     * Reads the guide-passed flag; false until setAttributed stores true.
     */
    public static boolean isAttributed() {
        return PreferenceStore.getBoolean(KEY_GUIDE_PASSED, null, false);
    }

    public static void setAttributed(boolean passed) {
        PreferenceStore.putBoolean(KEY_GUIDE_PASSED, null, passed);
    }

    /** The notification-clean switch; on until the user turns it off. */
    public static boolean isEnabled() {
        return PreferenceStore.getBoolean(KEY_CLEAN_SWITCH, null, true);
    }

    /**
     * Reads the same switch as isEnabled; there is no separate setting.
     */
    public static boolean isRestricted() {
        return isEnabled();
    }

    /**
     * Also the same switch as isEnabled.
     */
    public static boolean isHidden() {
        return isEnabled();
    }

    /**
     * Writes the switch that isEnabled, isRestricted and isHidden read.
     */
    public static void persistSwitch(boolean on) {
        PreferenceStore.putBoolean(KEY_CLEAN_SWITCH, null, on);
    }

    /** Keeps the notification white list ("#"-separated package names) where AppListManager reads it. */
    public static void saveWhiteList(String packages) {
        // The string is stored as given, with no splitting or checks here.
        PreferenceStore.putString(KEY_WHITE_LIST, packages, null);
    }
}
