package clear.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands out the privileged file service. This app ships none, so create gives null and
 * StoragePathManager falls back to its provider and MediaStore routes.
 */
public class MountHelperFactory {
    private static final Set<String> users = new HashSet<>();

    public MountHelper create(Context context) {
        // Always null, so callers must cope with having no service.
        return null;
    }

    public static synchronized void attach(MountHelper helper, String tag) {
        // A null helper records nothing, but detach removes the tag either way.
        if (helper != null) {
            // A set: attaching one tag twice keeps a single entry, so a single detach clears it.
            users.add(tag);
        }
    }

    public static synchronized void detach(MountHelper helper, String tag) {
        users.remove(tag);
    }
}
