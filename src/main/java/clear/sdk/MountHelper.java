package clear.sdk;

import android.os.Bundle;

/** A privileged file service that can write where the app can't: asked by StoragePathManager. */
public interface MountHelper {
    /**
     * Whether the service, not the app, can write at the path.
     */
    boolean canWrite(String path);

    int callProvider(int method, Bundle args);

    boolean deletePath(String path);
}
