/*
 * Collects the paths of mounted storage volumes. getStoragePaths reaches the platform storage
 * service through reflection and lists mounted emulated volumes before mounted non-emulated ones.
 * When that yields no path, including when reflection throws first, it falls back to the primary
 * external storage directory from getExternalStoragePath.
 */
package clear.sdk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class StorageUtils {
	/**
	 * Gives the primary external storage directory only when its state equals MEDIA_MOUNTED; a
	 * state that can't be read, is empty or is anything else gives null.
	 */
	public static String getExternalStoragePath() {
		String sExternalStorageDirectory = null;
		try {
			sExternalStorageDirectory = Environment.getExternalStorageState();
		} catch (Throwable e) {
		}
		if (TextUtils.isEmpty(sExternalStorageDirectory)) {
			return null;
		}
		if (sExternalStorageDirectory.equals(Environment.MEDIA_MOUNTED)) {
			return Environment
					.getExternalStorageDirectory().toString();
		}
		return null;
	}

	public static ArrayList<String> getStoragePaths(Context mContext) {
		ArrayList<String> paths = new ArrayList<String>();
		if (mContext == null) {
			return paths;
		}
		try {
			Context appContext = mContext.getApplicationContext();
			Object service = appContext.getSystemService("storage");
			if (service != null) {
				// Both lookups throw NoSuchMethodException if the service class lacks these
				// methods; the catch below then leaves the list empty so the fallback applies.
				Method getVolumeListMethod = service.getClass().getMethod(
						"getVolumeList");
				Method getVolumeStateMethod = service.getClass().getMethod(
						"getVolumeState", String.class);
				if (getVolumeListMethod != null) {

					final Object[] result = (Object[]) getVolumeListMethod
							.invoke(service);
					if (result != null && result.length > 0) {

						// isEmulated and getPath are looked up once on the first volume's class
						// and then invoked on every element of the array.
						Method isEmulatedMethod = result[0].getClass()
								.getMethod("isEmulated");
						Method getPathMethod = result[0].getClass()
								.getMethod("getPath");

						// emulated volumes are listed first, then the others
						for (Object storageVolumeElement : result) {

							boolean isEmulated = (Boolean) isEmulatedMethod
									.invoke(storageVolumeElement);

							if (isEmulated) {
								final String path = (String) getPathMethod
										.invoke(storageVolumeElement);

								Object state = getVolumeStateMethod
										.invoke(service, path);

								if (Environment.MEDIA_MOUNTED.equals(state)) {
									paths.add(path);
								}
							}
						}

						// The second pass repeats the reflective calls rather than storing
						// results, so a volume's state is queried again here.
						for (Object storageVolumeElement : result) {

							boolean isEmulated = (Boolean) isEmulatedMethod
									.invoke(storageVolumeElement);

							if (!isEmulated) {

								final String path = (String) getPathMethod
										.invoke(storageVolumeElement);

								Object state = getVolumeStateMethod
										.invoke(service, path);
								if (Environment.MEDIA_MOUNTED.equals(state)) {

									paths.add(path);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fallback runs only when nothing was added, for example when every volume is
		// unmounted; paths added before an exception are kept and block it.
		if (paths.size() < 1) {
			String externalPath = getExternalStoragePath();
			if (!TextUtils.isEmpty(externalPath)) {
				paths.add(externalPath);
			}
		}
		return paths;
	}
}
