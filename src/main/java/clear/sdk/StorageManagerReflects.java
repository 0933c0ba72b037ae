/*
 * Discovers mounted storage volumes by calling hidden StorageManager and StorageVolume methods
 * through reflection, and reports them as StorageVolumeInfo records. initReflects resolves the
 * method handles once under the class lock. queryVolumes uses them to read each volume's path,
 * state, uuid and flags, keeping uuid-less volumes and removable, non-emulated, non-primary ones
 * that do not look like USB drives. listVolumes substitutes a default primary volume when nothing
 * qualifies, and getPrimaryPath caches the primary path in a static field that queryVolumes also
 * fills.
 */
package clear.sdk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StorageManagerReflects
{
	private final static String TAG = AppConfig.isDebug() ? "StorageManagerReflects" : "w";

	private static int initState = 0;

	private static volatile Class<?> storageManagerClass = null;
	private static volatile Method getVolumeListMethod = null;
	private static volatile Method getVolumeStateMethod = null;

	private static volatile Class<?> storageVolumeClass = null;
	private static volatile Method getUuidMethod = null;
	private static volatile Method getPathMethod = null;
	private static volatile Method isEmulatedMethod = null;
	private static volatile Method isPrimaryMethod = null;
	private static volatile Method isRemovableMethod = null;
	private static volatile Method getDescriptionMethod = null;
	/**
	 * Cached primary root path, filled by queryVolumes or getPrimaryPath and never cleared, so
	 * later mount changes are not reflected in it.
	 */
	private static String primaryPath = null;
	
	public static String getPrimaryPath(){
		try {
			// listVolumes never returns an empty list; when none of its volumes is primary the
			// loop ends without a value and the fixed default path below is used.
			if( TextUtils.isEmpty(primaryPath) ){
				final List<StorageVolumeInfo> list = listVolumes(AppConfig.getContext());
				for(StorageVolumeInfo volume:list){
					if( volume.primary ){
						primaryPath = volume.path;
						return primaryPath;
					}
				}
			}
		} catch (Exception e){
		}

		if( TextUtils.isEmpty(primaryPath) ){
			primaryPath = "/storage/emulated/0";
		}
		
		return primaryPath;
	}
	
	private static List<StorageVolumeInfo> queryVolumes(Context context)
	{
		List<StorageVolumeInfo> list = new ArrayList<>();
		// Reflection failure is final: initState stays at 1, so every later call returns an empty
		// list here and listVolumes falls back to the default volume.
		if (false == ensureReflects(context)) {
			return list;
		}

		try {
			Object sdManager = AppConfig.getContext().getSystemService(Context.STORAGE_SERVICE);
			if (null != sdManager) {
				boolean isSameClass = sdManager.getClass().equals(storageManagerClass);
				if (AppConfig.isDebug()) Log.i(TAG, "sdManager class name = (" + sdManager.getClass().getName() + ") isEquals = (" + isSameClass + ")");
				Object[] storageVolumeList = (Object[]) ReflectUtils.invokeMethod(getVolumeListMethod, sdManager, (Object[]) null);
				if (null != storageVolumeList && storageVolumeList.length > 0) {
					final int size = storageVolumeList.length;
					for (int i = 0; i < size; i++) {
						Object storageVolume = storageVolumeList[i];

						String curPath = (String) ReflectUtils.invokeMethod(getPathMethod, storageVolume, (Object[]) null);
						if( TextUtils.isEmpty(curPath) ){
							continue;
						}

						// Volume state is asked of the manager by path; anything other than
						// mounted, including null, skips the volume.
						String curState = (String)ReflectUtils.invokeMethod(getVolumeStateMethod, sdManager, curPath);
						if (false == Environment.MEDIA_MOUNTED.equals(curState)) {
							continue;
						}

						StorageVolumeInfo item = new StorageVolumeInfo();
						item.path = curPath;
						item.lowerPath = curPath.toLowerCase(Locale.US);

						item.uuid = (String)ReflectUtils.invokeMethod(getUuidMethod, storageVolume, (Object[]) null);
						item.emulated = (Boolean)ReflectUtils.invokeMethod(isEmulatedMethod, storageVolume, (Object[]) null);
						item.primary = (Boolean)ReflectUtils.invokeMethod(isPrimaryMethod, storageVolume, (Object[]) null);
						item.removable = (Boolean)ReflectUtils.invokeMethod(isRemovableMethod, storageVolume, (Object[]) null);

						item.description = item.uuid;
						// This null check must come before the Boolean flags are unboxed below, or
						// a missing flag would throw and clear the whole list.
						if (item.emulated == null || item.primary == null || item.removable == null) {
							continue;
						}

						if (item.primary && primaryPath == null) {
							primaryPath = item.path;
						}

						// A volume without a uuid is always kept: a primary one is given the uuid
						// primary so SafUriUtils can build its root id, and the description
						// becomes the path.
						if (TextUtils.isEmpty(item.uuid)) {
							if( item.primary ){
								item.uuid = "primary";
							}
							item.description = item.path;
							list.add(item);
							continue;
						}

						// Volumes with a uuid are kept only when removable, non-emulated and
						// non-primary, and then only if the USB filter below does not match.
						if (item.primary || item.removable == false || item.emulated ){
							continue;
						}

						if (null != getDescriptionMethod) {
							item.description = (String) ReflectUtils.invokeMethod(getDescriptionMethod, storageVolume, context);
						}
						if (isUsbVolume(item.path, item.description)) {
							continue;
						}

						list.add(item);
					}
				}
			}
		}
		catch (Throwable t)
		{
			if (AppConfig.isDebug()) Log.i(TAG, "getStorageVolumeList Exception: "+t);
			// Any failure discards partial results, so callers see either the full filtered list
			// or nothing.
			list.clear();
		}

		return list;
	}

	private static synchronized boolean ensureReflects(Context context)
	{
		if (false == initReflects(context)) {
			return false;
		}

		return true;
	}

	private static synchronized boolean initReflects(Context context)
	{
		// The state moves to 1 before any lookup, so a failed attempt is never retried; only a
		// complete run reaches 2.
		if (0 == initState)
		{
			// 0 not initialized
			// 1 initialization attempted (kept on failure)
			// 2 initialized
			initState = 1;

			storageVolumeClass = ReflectUtils.getClassByName("android.os.storage.StorageVolume");
			if (null == storageVolumeClass) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (2)");
				return false;
			}

			getUuidMethod = ReflectUtils.getMethodByName(storageVolumeClass, "getUuid", (Class<?>[]) null);
			if (null == getUuidMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (3)");
				return false;
			}

			getPathMethod = ReflectUtils.getMethodByName(storageVolumeClass, "getPath", (Class<?>[]) null);
			if (null == getPathMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (4)");
				return false;
			}

			isEmulatedMethod = ReflectUtils.getMethodByName(storageVolumeClass, "isEmulated", (Class<?>[]) null);
			if (null == isEmulatedMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (5)");
				return false;
			}

			isPrimaryMethod = ReflectUtils.getMethodByName(storageVolumeClass, "isPrimary", (Class<?>[]) null);
			if (null == isPrimaryMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (6)");
				return false;
			}

			isRemovableMethod = ReflectUtils.getMethodByName(storageVolumeClass, "isRemovable", (Class<?>[]) null);
			if (null == isRemovableMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (7)");
				return false;
			}

			// getDescription is optional: its absence is only logged, and queryVolumes then keeps
			// the uuid as the description.
			getDescriptionMethod = ReflectUtils.getMethodByName(storageVolumeClass, "getDescription", Context.class);
			if (null == getDescriptionMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects warnning code = (7.1)");
			}

			storageManagerClass = ReflectUtils.getClassByName("android.os.storage.StorageManager");
			if (null == storageManagerClass) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (8)");
				return false;
			}

			getVolumeListMethod = ReflectUtils.getMethodByName(storageManagerClass, "getVolumeList", (Class<?>[]) null);
			if (null == getVolumeListMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (9)");
				return false;
			}

			getVolumeStateMethod = ReflectUtils.getMethodByName(storageManagerClass, "getVolumeState", String.class);
			if (null == getVolumeStateMethod) {
				if (AppConfig.isDebug()) Log.i(TAG, "initReflects Failed code = (10)");
				return false;
			}

			initState = 2;
		}

		return (initState != 2) ? false : true;
	}

	/**
	 * The result is never empty; when the query yields nothing, a default emulated primary volume
	 * at /storage/emulated/0 with uuid primary is returned instead.
	 */
	public synchronized static List<StorageVolumeInfo> listVolumes(Context context)
	{
		List<StorageVolumeInfo> list = queryVolumes(context);
		if (list.isEmpty()) {
			list.add(createDefaultVolume());
		}

		return list;
	}

	/**
	 * Matches the lower-cased path against USB mount name fragments, e.g. /storage/usbotg/x
	 * contains usbotg, or a description containing usb in any case; an empty path is never treated
	 * as USB.
	 */
	private static boolean isUsbVolume(String path, String description)
	{
		if (TextUtils.isEmpty(path)) {
			return false;
		}

		path = path.toLowerCase(Locale.US);
		final String vKeys[] = {"udisk", "usbotg", "disk1", "disk2", "disk3", "disk4", "usbdrivea", "usbdriveb", "usbdrivec", "usbdrived", "otg/", "usba", "usbdisk"};
		for (String it : vKeys) {
			if (path.indexOf(it) != -1) {
				return true;
			}
		}

		if (null != description && description.toLowerCase(Locale.US).indexOf("usb") != -1) {
			return true;
		}

		return false;
	}

	private static StorageVolumeInfo createDefaultVolume()
	{
		StorageVolumeInfo volume = new StorageVolumeInfo();
		volume.path = "/storage/emulated/0";
		volume.description = "/storage/emulated/0";
		volume.lowerPath = "/storage/emulated/0".toLowerCase(Locale.US);
		volume.uuid = "primary";
		volume.emulated = volume.primary = true;
		volume.removable = false;
		return volume;
	}

	/**
	 * Plain record of one volume; the Boolean flags are boxed so a failed reflective call can show
	 * as null, and lowerPath holds the path lower-cased in the US locale.
	 */
	public static class StorageVolumeInfo
	{
		public String path;
		public String lowerPath;
		public String description;

		public String uuid;
		public Boolean emulated;
		public Boolean primary;
		public Boolean removable;

		@Override
		public String toString() {
			StringBuilder strb = new StringBuilder(128);
			strb.append("StorageVolumeItem [");
			strb.append("mPath=(").append(path).append(") ");
			strb.append("mDescription=(").append(description).append(") ");
			strb.append("mUuid=(").append(uuid).append(") ");
			strb.append("mIsEmulated=(").append(emulated).append(") ");
			strb.append("mIsPrimary=(").append(primary).append(") ");
			strb.append("mIsRemovable=(").append(removable).append(")");
			strb.append(" ]");
			return strb.toString();
		}
	}
}
