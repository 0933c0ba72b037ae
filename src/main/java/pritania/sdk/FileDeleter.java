package pritania.sdk;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

/** Files on a removable volume (SD card): finding the volume, deleting and creating files there. */
public class FileDeleter {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The first mounted removable volume, or null. */
    public static StorageVolumeHelper.StorageVolumeItem findRemovableVolume(Context context) {
        ArrayList volumes = StorageVolumeHelper.getStorageVolumes(context);
        // The first entry StorageVolumeHelper returns is taken, so its order decides the volume.
        return volumes.isEmpty() ? null : (StorageVolumeHelper.StorageVolumeItem) volumes.get(0);
    }

    public static boolean deleteFile(Context context, String path) {
        File file = new File(path);
        // A file that is already gone counts as deleted.
        return file.delete() || !file.exists();
    }

    public static boolean prepareFile(Context context, File file) throws java.io.IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result isn't checked; createNewFile then throws IOException if the folder
            // is still missing.
            parent.mkdirs();
        }
        // True also when the file already existed.
        return file.exists() || file.createNewFile();
    }
}
