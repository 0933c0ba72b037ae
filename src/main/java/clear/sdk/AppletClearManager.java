/*
 * Holds the applet clear's status and three maps of the platforms, applets and categories reported
 * by clears, each keyed by id. status is volatile, so a value set on one thread is seen by the
 * others.
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.i.appletclear.AppletCategory;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletInfo;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletPlatform;

import java.util.HashMap;
import java.util.Map;

/** State of the applet clear (0 idle, 1 clearing, 2 cancelled) and the nodes its last clear touched, by id. */
public class AppletClearManager {
    private volatile int status;
    final Map<String, AppletPlatform> platforms = new HashMap<>();
    final Map<String, AppletInfo> applets = new HashMap<>();
    final Map<String, AppletCategory> categories = new HashMap<>();

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * putAll merges into what the maps already hold. Ids from earlier calls stay, and a repeated
     * id takes the newer node.
     */
    public synchronized void onCleared(Map<String, AppletPlatform> platformMap, Map<String, AppletInfo> appletMap,
            Map<String, AppletCategory> categoryMap) {
        platforms.putAll(platformMap);
        applets.putAll(appletMap);
        categories.putAll(categoryMap);
    }
}
