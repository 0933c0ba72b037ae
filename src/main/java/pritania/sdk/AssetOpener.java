/*
 * Closes a Closeable, ignoring null and swallowing any Throwable that close throws.
 */
package pritania.sdk;

import java.io.Closeable;

public class AssetOpener {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
        }
    }
}
