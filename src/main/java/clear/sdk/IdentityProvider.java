package clear.sdk;

import android.content.Context;

import java.io.InputStream;

/**
 * Key material for the engine's encrypted data files. The cipher and its keys belong to the rule
 * vendor and are not part of this project, so there is no key: the data files this app ships are
 * plain text, and decode hands them on as they are.
 */
public class IdentityProvider {
    /**
     * Always null, so decode hands streams on unchanged.
     */
    public static String getKey(Context context) {
        return null;
    }

    public static String getConfigKey(Context context) {
        return null;
    }

    public static InputStream decode(InputStream stream, String key) {
        // With no key the stream passes through untouched; any non-null key gives null.
        return key == null ? stream : null;
    }

    public static InputStream openStream(InputStream stream, String key) {
        return decode(stream, key);
    }

    public static InputStream decryptStream(InputStream stream, String key) {
        return decode(stream, key);
    }

    public static String decrypt(String line, String key) {
        // Always null, for every line and key.
        return null;
    }

    public static byte[] encode(byte[] data) {
        return PathIdResolver.encodeBytes(data);
    }

    public static String hash(String text) {
        return ByteEncoder.encode(text);
    }
}
