package remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * The app's remote config values ("" until a fetch brings any).
 */
public final class RemoteConfigManager {
    public static FirebaseRemoteConfigValue getValue(String key) {
        return FirebaseRemoteConfig.getInstance().getValue(key);
    }

    public static String asString(FirebaseRemoteConfigValue value) {
        // Null maps to "", so callers need no null check before parsing.
        return value == null ? "" : value.asString();
    }
}
