// Stand-in for the host program's plugin loader (a plugin service of the maker's own apps, not part of this app).
package clear.sdk;

import android.content.Context;

/** Loads the host plugin and counts who holds its handle; after cancel it loads nothing. */
public class PluginLoader {
    private volatile boolean cancelled;

    public PluginHandle load(Context context) {
        return cancelled ? null : new PluginHandle();
    }

    public void cancel() {
        cancelled = true;
    }

    public static void acquire(PluginHandle handle, String tag) {
        handle.holders.add(tag);
    }

    public static void release(PluginHandle handle, String tag) {
        handle.holders.remove(tag);
    }
}
