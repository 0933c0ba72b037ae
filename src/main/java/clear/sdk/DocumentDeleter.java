/*
 * Deletes a document held by the external storage documents provider, first by writing the
 * provider's call transaction by hand onto its raw binder and otherwise through DocumentsContract.
 * Both public entry points lead into one fallback routine. On R and later it fetches and caches
 * the provider binder, and on S and later the attribution source, then sends the call. The cached
 * binder and client are dropped when the binder is found dead, so a later call acquires them
 * again.
 */
package clear.sdk;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Field;

public class DocumentDeleter {
	private static final boolean DEBUG = AppConfig.isDebug();
    private static final String TAG = DEBUG ? "ContentProviderWrapper" : "o";
    
	/**
	 * Volatile because the delete path reads it without a lock while the synchronized fetch sets
	 * it; null means the next fetch must acquire it again.
	 */
	private static volatile android.os.IBinder mBinder = null;
    private static android.content.ContentProviderClient mClient = null;
	    
    /**
     * Taken once from the first Context passed in and reused for every later call, even one made
     * with a different context.
     */
    private static android.os.Parcelable attributionSource = null;

    public static boolean deleteDocument(Context context, String path) {
        return deleteDocumentWithFallback(context, SafUriUtils.pathToUri(path), true);
    }

    public static boolean deleteDocument(Context context, android.net.Uri uri) {
        return deleteDocumentWithFallback(context, uri, true);
    }

    private static boolean deleteDocumentWithFallback(Context context, android.net.Uri uri, boolean reply) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            final android.os.Parcel parcel = android.os.Parcel.obtain();
            final android.os.Parcel replyParcel = android.os.Parcel.obtain();
			try {
                fetchBinder(context);
                // Hand-built call to the external storage documents provider over its raw binder
				parcel.writeInterfaceToken("android.content.IContentProvider");
                // From S the call header starts with the parcelled attribution source; before that
                // it is the package name followed by a null string.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    writeAttributionSource(parcel, context);
                } else {
                    parcel.writeString(context.getPackageName());
                    parcel.writeString(null);
                }
                parcel.writeString("com.android.externalstorage.documents");
                parcel.writeString("android:deleteDocument");
                parcel.writeString(null);

                final android.os.Bundle bundle = new android.os.Bundle();
                bundle.putParcelable("uri", uri);
				parcel.writeBundle(bundle);
				// Transaction code 21 is sent one-way only when reply is false; both public entry
				// points pass true, so the reply is read and any provider exception is rethrown on
				// the next line.
				mBinder.transact(21, parcel, replyParcel, reply ? 0 : IBinder.FLAG_ONEWAY);
				android.database.DatabaseUtils.readExceptionFromParcel(replyParcel);
				return true;
			} catch (Exception exception) {
                if (exception instanceof android.os.DeadObjectException) {
                    try {
                        // Only a binder that is really dead is dropped, so fetchBinder acquires a
                        // fresh client on the next call.
                        if (!mBinder.isBinderAlive()) {
                            mBinder = null;
                            mClient.release();
                        }
                    } catch (Exception exc) {
                        if (DEBUG)
                            android.util.Log.e(TAG, "deleteFileWithBinder: " + exception);
                    }
                }
                if (DEBUG)
                    android.util.Log.e(TAG, "fileDeleteWithBinder: uri: " + uri + " error: " + exception);
                // A missing document counts as already deleted, so this returns true and skips the
                // fallback.
                if (exception instanceof java.io.FileNotFoundException) {
                    return true;
                }
            } finally {
                parcel.recycle();
                replyParcel.recycle();
            }
        }
		
        try {
            return android.provider.DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception exception) {
            if (DEBUG) android.util.Log.e(TAG, "deleteDocument, uri: " + uri + " error: " + exception);
            return false;
        }
    }

    private static synchronized void fetchBinder(Context context) throws Exception {
		if (mBinder == null) {
            mClient = context.getContentResolver().acquireContentProviderClient("com.android.externalstorage.documents");
            // Reflection reaches the provider proxy inside the client to get its binder; any
            // failure here is thrown to the caller's catch, which then falls back to
            // DocumentsContract.
            Field field = Class.forName("android.content.ContentProviderClient").getDeclaredField("mContentProvider");
            field.setAccessible(true);
            final Object contentProvider = field.get(mClient);
            java.lang.reflect.Method method = Class.forName("android.content.ContentProviderProxy").getDeclaredMethod("asBinder");
            mBinder = (android.os.IBinder) method.invoke(contentProvider);
			if (DEBUG) android.util.Log.d(TAG, "fetchBinder success : " + mBinder);
        }
	}
	
	private static final synchronized void writeAttributionSource(Parcel parcel, Context context) throws Exception {
		if (attributionSource == null) {
            java.lang.reflect.Method method = Class.forName("android.content.Context").getDeclaredMethod("getAttributionSource");
            attributionSource = (android.os.Parcelable) method.invoke(context);
		}
		attributionSource.writeToParcel(parcel, 0);
	}
}
