package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.usage.IStorageStatsManager;

/** What SdkEnv.getInterface hands out for IStorageStatsManager; the app calls none of its members. */
public class StorageStatsManagerImpl implements IStorageStatsManager {
    private final Context context;

    public StorageStatsManagerImpl(Context context) {
        // The context is only stored; no member of this class reads it.
        this.context = context;
    }
}
