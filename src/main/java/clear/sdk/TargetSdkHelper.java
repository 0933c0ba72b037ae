/*
 * Reads the app's target SDK level from the application info of a context unwrapped through up to
 * two wrapper layers, and caches it in a static field.
 */
package clear.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

public class TargetSdkHelper {
	/**
	 * Zero means not yet read, and a failed read leaves it zero, so the next call tries again.
	 */
	private static int targetSdkVersion = 0;

	public static int getTargetSdkVersion(Context context) {
		if (targetSdkVersion != 0) {
			return targetSdkVersion;
		}
		try {
			Context baseContext = unwrapBaseContext(context);
			ApplicationInfo info = baseContext.getApplicationInfo();
			targetSdkVersion = info.targetSdkVersion;
		} catch (Throwable e) {
		}
		return targetSdkVersion;
	}

	/**
	 * Unwraps up to two levels of ContextWrapper.
	 * @param ctx the context to unwrap
	 * @return the base context
	 */
	public static Context unwrapBaseContext(Context ctx) {
		if (ctx instanceof ContextWrapper) {
			ctx = ((ContextWrapper) ctx).getBaseContext();
		} else {
			return ctx;
		}
		if (ctx instanceof ContextWrapper) {
			// Stops after the second level, so a third wrapper layer is returned as it is.
			return ((ContextWrapper) ctx).getBaseContext();
		}
		return ctx;
	}
}
