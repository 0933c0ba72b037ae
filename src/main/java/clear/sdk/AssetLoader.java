package clear.sdk;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

/** Guards the copies of data files from the assets into the files dir. */
public class AssetLoader {
    /**
     * One lock instance for every copy, tied to the file name "o_c_asset.locker".
     */
    private static final JavaProcessLock SHARED_LOCK = new JavaProcessLock("o_c_asset.locker");

    public static JavaProcessLock getSharedLock() {
        return SHARED_LOCK;
    }
}
