package clear.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The uninstall check of one trash scan: which leftover folders belong to an app removed during
 * the scan (2: select them), which no longer exist under any storage root (3: drop them), and
 * the rest (1).
 */
public class ScanSession {
    private final Context context;
    private final List<String> roots;
    private final Set<String> installedAtStart = new HashSet<>();

    public ScanSession(Context context, ArrayList<String> roots) {
        this.context = context;
        this.roots = roots;
    }

    /**
     * Call before decide; without this snapshot no item can ever be reported as removed (2).
     */
    public void init() {
        installedAtStart.addAll(ScanUtils.getInstalledPackageNames(context));
    }

    /**
     * 2 needs the package installed at init and gone now; the installed list is fetched afresh on
     * every call.
     */
    public int decide(ScanItem item, boolean isClone) {
        if (item.packageName != null && installedAtStart.contains(item.packageName)
                && !ScanUtils.getInstalledPackageNames(context).contains(item.packageName)) {
            return 2;
        }
        if (roots != null && item.path != null) {
            for (String root : roots) {
                if (new File(root, item.path).exists()) {
                    return 1;
                }
            }
            // Also reached for an empty roots list, since then no root holds the path.
            return 3;
        }
        return 1;
    }

    public void finish() {
        installedAtStart.clear();
    }
}
