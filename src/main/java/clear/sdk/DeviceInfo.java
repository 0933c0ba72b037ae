package clear.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** Facts about the device and its network that the engine's uploads send or check first. */
public class DeviceInfo {
    /** Whether the active network is Wi-Fi. */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the capabilities lookup gives null, which reads as false.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Whether the active network reaches the internet, over any transport. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // INTERNET is what the network claims to offer; it is not a check that a connection
        // actually works.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The device's Android id; uploads send only its digest. */
    public static String getKey(Context context) {
        // On Android 8 and later the value differs per app signing key.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The host app's version name; "" when unknown. */
    public static String getKeyStamp(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be unset in the manifest, hence the null guard.
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The build's display id. */
    public static String getReserved() {
        return Build.DISPLAY;
    }

    /** The Android API level, as text. */
    public static String getSdkString() {
        // As text for the upload fields, e.g. "33" on API 33.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The phone's IMEI; null where the app may not read it (no app may since Android 10). */
    public static String getImei(Context context) {
        try {
            // getImei needs API 26; only SecurityException is turned into null here.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (SecurityException e) {
            return null;
        }
    }
}
