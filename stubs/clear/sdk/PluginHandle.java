// Stand-in for a loaded plugin of the host program's plugin loader (see PluginLoader).
package clear.sdk;

import android.os.Bundle;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A loaded host plugin. Call 24 answers 1 when the folder under "dir_path" exists and 0 when it
 * doesn't; other calls, and calls on a handle nobody holds, answer -1.
 */
public class PluginHandle {
    final Set<String> holders = new CopyOnWriteArraySet<>();

    public int invoke(int code, Bundle args) {
        if (holders.isEmpty() || code != 24) {
            return -1;
        }
        return new File(args.getString("dir_path")).exists() ? 1 : 0;
    }
}
