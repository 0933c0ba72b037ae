// Stand-in for Firebase Remote Config (not served here): it never goes online; a fetch changes nothing, so the
// values are the defaults set through setDefaultsAsync (none unless a test sets them), "" otherwise.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
