package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Empties the cache folders of the given packages through the device's root shell. */
public class CacheDeleter {
    public static boolean deleteCaches(ApiLevelChecker shell, Context context, List<String> packageNames) {
        List<String> commands = new ArrayList<>();
        // The first command opens the root shell; each rm after it runs inside that shell.
        commands.add("su");
        for (String packageName : packageNames) {
            commands.add("rm -rf /data/data/" + packageName + "/cache/*");
        }
        // With no packages only "su" is listed, so false is returned and no shell is started.
        return commands.size() > 1 && shell.runCommands(context, "cache", commands, 60000L);
    }
}
