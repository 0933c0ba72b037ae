/*
 * Lists mounted secondary storage volumes through reflection on the platform StorageVolume and
 * StorageManager classes. initReflection() resolves the classes and methods once into static
 * fields. getStorageVolumes() uses them to query each volume, keeping only mounted, removable,
 * non-primary, non-emulated volumes with a UUID whose path and description do not look like USB
 * storage. Any failure gives an empty list.
 */
package pritania.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public class StorageVolumeHelper {

    /**
     * Plain holder for one volume's reflected values. The Boolean fields stay null when the
     * reflected call yields null, and description holds the UUID until getDescription replaces it.
     */
    public static class StorageVolumeItem {
        public String  path;
        public String  description;
        public String  uuid;
        public Boolean emulated;
        public Boolean primary;
        public Boolean removable;
        /**
         * Path lowercased with Locale.US; toString does not include it.
         */
        public String  lowerPath;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("StorageVolumeItem [mPath=(");
            sb.append(this.path);
            sb.append(") mDescription=(");
            sb.append(this.description);
            sb.append(") mUuid=(");
            sb.append(this.uuid);
            sb.append(") mIsEmulated=(");
            sb.append(this.emulated);
            sb.append(") mIsPrimary=(");
            sb.append(this.primary);
            sb.append(") mIsRemovable=(");
            sb.append(this.removable);
            sb.append(") ]");
            return sb.toString();
        }
    }

    /**
     * Written only by initReflection and read by getStorageVolumes; volatile makes the resolved
     * values visible to other threads.
     */
    public static volatile Class<?> storageVolumeClass = null;
    public static volatile Method   getUuidMethod = null;
    public static volatile Method   getPathMethod = null;
    public static volatile Method   isEmulatedMethod = null;
    public static volatile Method   isPrimaryMethod = null;
    public static volatile Method   isRemovableMethod = null;
    public static volatile Method   getDescriptionMethod = null;

    public static volatile Class<?> storageManagerClass = null;
    public static volatile Method   getVolumeListMethod = null;
    public static volatile Method   getVolumeStateMethod = null;

    // 0 = not resolved yet, 1 = resolution failed, 2 = all methods resolved
    public static int reflectionState = 0;

    /**
     * Returns an empty list if reflection could not be resolved. The inner lock is the same class
     * lock this static synchronized method already holds, so it re-enters.
     */
    public static synchronized ArrayList getStorageVolumes(Context context) {
        ArrayList list = new ArrayList();
        boolean ready;
        synchronized (StorageVolumeHelper.class) {
            ready = initReflection();
        }
        if (!ready) {
            return list;
        }
        try {
            // "storage" is the value of Context.STORAGE_SERVICE.
            Object storageManager = context.getApplicationContext().getSystemService("storage");
            if (storageManager != null) {
                storageManager.getClass().equals(storageManagerClass);
                Object[] volumes = (Object[]) ReflectionUtils.invoke(getVolumeListMethod, storageManager, null);
                if (volumes != null && volumes.length > 0) {
                    for (Object volume : volumes) {
                        String path = (String) ReflectionUtils.invoke(getPathMethod, volume, null);
                        // A volume is considered only if its path is non-empty and
                        // StorageManager.getVolumeState(path) reports "mounted".
                        if (!TextUtils.isEmpty(path)
                                && "mounted".equals((String) ReflectionUtils.invoke(getVolumeStateMethod, storageManager, path))) {
                            StorageVolumeItem item = new StorageVolumeItem();
                            item.path = path;
                            item.lowerPath = path.toLowerCase(Locale.US);
                            item.uuid = (String) ReflectionUtils.invoke(getUuidMethod, volume, null);
                            item.emulated = (Boolean) ReflectionUtils.invoke(isEmulatedMethod, volume, null);
                            item.primary = (Boolean) ReflectionUtils.invoke(isPrimaryMethod, volume, null);
                            item.removable = (Boolean) ReflectionUtils.invoke(isRemovableMethod, volume, null);
                            // Seeding description with the UUID makes the empty check below a UUID
                            // check. The real description is fetched only for volumes that pass,
                            // and only when getDescription was resolved.
                            item.description = item.uuid;
                            // Keep only removable, non-primary, non-emulated volumes that have a UUID
                            if (item.emulated != null && item.primary != null && item.removable != null
                                    && !TextUtils.isEmpty(item.description)
                                    && (!item.primary && item.removable && !item.emulated)) {
                                if (getDescriptionMethod != null) {
                                    item.description = (String) ReflectionUtils.invoke(getDescriptionMethod, volume, context);
                                }
                                // For example, a path under "/storage/usbotg" is dropped here even
                                // though the volume is removable.
                                if (!isUsbPath(item.path, item.description)) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any error discards the volumes collected so far, so callers get all qualifying
            // volumes or none.
            list.clear();
        }
        return list;
    }

    /**
     * Case-insensitive substring test. "/mnt/media_rw/UDISK1" matches udisk, and
     * "/storage/1A2B-3C4D" with description "USB drive" matches on usb. An empty path returns
     * false even if the description mentions USB, and a null description leaves only the path
     * test.
     */
    public static boolean isUsbPath(String path, String volumeDesc) {
        if (TextUtils.isEmpty(path))
            return false;

        String lowerPath = path.toLowerCase(Locale.US);

        String[] tags = new String[] { "udisk", "usbotg", "disk1", "disk2", "disk3", "disk4", "usbdrivea",
                "usbdriveb", "usbdrivec", "usbdrived", "otg/", "usba", "usbdisk" };
        for (String tag : tags) {
            int index = lowerPath.indexOf(tag);
            if (index != -1)
                return true;
        }
        return (volumeDesc != null && volumeDesc.toLowerCase(Locale.US).indexOf("usb") != -1);
    }

    /**
     * Sets the state to 1 before resolving, so a failure at any step leaves it at 1 and later
     * calls return false without retrying. Fields resolved before the failure stay set.
     * getDescription is optional and does not affect the result.
     */
    public static synchronized boolean initReflection() {
        int state = reflectionState;
        if (state == 0) {
            reflectionState = 1;
            Class volumeClass = null;
            try {
                volumeClass = Class.forName("android.os.storage.StorageVolume");
            } catch (Throwable t) {
            }
            storageVolumeClass = volumeClass;
            if (storageVolumeClass == null) {
                return false;
            }
            getUuidMethod = ReflectionUtils.getMethod(storageVolumeClass, "getUuid", null);
            if (getUuidMethod == null) {
                return false;
            }
            getPathMethod = ReflectionUtils.getMethod(storageVolumeClass, "getPath", null);
            if (getPathMethod == null) {
                return false;
            }
            isEmulatedMethod = ReflectionUtils.getMethod(storageVolumeClass, "isEmulated", null);
            if (isEmulatedMethod == null) {
                return false;
            }
            isPrimaryMethod = ReflectionUtils.getMethod(storageVolumeClass, "isPrimary", null);
            if (isPrimaryMethod == null) {
                return false;
            }
            isRemovableMethod = ReflectionUtils.getMethod(storageVolumeClass, "isRemovable", null);
            if (isRemovableMethod == null) {
                return false;
            }
            getDescriptionMethod = ReflectionUtils.getMethod(storageVolumeClass, "getDescription", Context.class);
            Class managerClass = null;
            try {
                managerClass = Class.forName("android.os.storage.StorageManager");
            } catch (Throwable t) {
            }
            storageManagerClass = managerClass;
            if (storageManagerClass == null) {
                return false;
            }
            getVolumeListMethod = ReflectionUtils.getMethod(storageManagerClass, "getVolumeList", null);
            if (getVolumeListMethod == null) {
                return false;
            }
            getVolumeStateMethod = ReflectionUtils.getMethod(storageManagerClass, "getVolumeState", String.class);
            if (getVolumeStateMethod == null) {
                return false;
            }
            reflectionState = 2;
        }
        // With the state already 1 or 2, resolution is skipped and only the stored outcome is
        // returned.
        return reflectionState == 2;
    }
}
