/*
 * Wraps Storage Access Framework operations on top of SafUriUtils and DocumentQuery. It checks
 * persisted tree permissions for a path's volume, grants them from a picker result, tests
 * writability, creates documents and lists directory contents as VirtualFile objects. toSafPath
 * and fromSafPath convert paths between the plain and SAF spellings of the Android/data segment,
 * and normalizePath applies the first only when the app has external write access. The permission
 * methods are synchronized on the class, so checks and grants from different threads run one at a
 * time.
 */
package clear.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import clear.sdk.StorageManagerReflects.StorageVolumeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SafUtils {
	private static final String TAG = AppConfig.isDebug() ? "SAFUtils" : "v";

	/**
	 * Reads the persisted grants and delegates to hasVolumeUriPermission; a failure reading them
	 * gives an empty list and so false.
	 */
	public synchronized static boolean hasVolumePermission(Context context, String path) {
		final List<UriPermission> list = getPersistedPermissions(context);
		return hasVolumeUriPermission(path, list);
	}

	public static boolean canWritePath(final String path) {
		// For scoped paths the document flags decide: a result of -1 is treated as writable,
		// otherwise the delete-support bit must be set. Other paths fall back to File.canWrite.
		if (SafSupport.isScopedPath(path)) {
			final Uri uri = SafUriUtils.pathToUri(path);
			final long result = DocumentQuery.getFlags(AppConfig.getContext(), uri);
			if (result == -1L) {
				return true;
			}

			return (result & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0;
		}

		return new File(path).canWrite();
	}

	public static String normalizePath(String path) {
		if( AppConfig.isExternalWritable() ){
			return toSafPath(path);
		}

		return path;
	}
	
	public static String toSafPath(String path) {
		// Both the mixed-case and lower-case forms of the suffix are rewritten, and only on
		// Android 11 and later; unlike normalizePath, this does not check external write access.
		if (SafSupport.isAndroid11OrLater()) {
			if (!TextUtils.isEmpty(path)) {
				if (path.contains(FileStreams.ANDROID_DATA_SUFFIX) || path.contains(FileStreams.ANDROID_DATA_SUFFIX_LOWER)) {
					path = path.replace(FileStreams.ANDROID_DATA_SUFFIX, FileStreams.ANDROID_DATA_SEGMENT_PATH)
							.replace(FileStreams.ANDROID_DATA_SUFFIX_LOWER, FileStreams.ANDROID_DATA_SEGMENT_PATH_LOWER);
				}
			}
		}
		return path;
	}

	public static String fromSafPath(String path) {
		// Reverses toSafPath, but only when external write access is on and the platform is
		// Android 11 or later; otherwise the path is returned as given.
		if( AppConfig.isExternalWritable() && SafSupport.isAndroid11OrLater() ){
			if (!TextUtils.isEmpty(path)) {
				if (path.contains(FileStreams.ANDROID_DATA_SEGMENT_PATH) || path.contains(FileStreams.ANDROID_DATA_SEGMENT_PATH_LOWER)) {
					path = path.replace(FileStreams.ANDROID_DATA_SEGMENT_PATH, FileStreams.ANDROID_DATA_SUFFIX)
							.replace(FileStreams.ANDROID_DATA_SEGMENT_PATH_LOWER, FileStreams.ANDROID_DATA_SUFFIX_LOWER);
				}
			}
			return path;
		}

		return path;
	}

	/**
	 * Rebuilds the expected tree URI from the path's root id and volume authority; any throwable
	 * while building or matching is logged and reported as false.
	 */
	public synchronized static boolean hasVolumeUriPermission(String path, List<UriPermission> list) {
		try {
			final String id = SafUriUtils.buildRootId(path);
			final Uri uri = SafUriUtils.buildTreeUri(SafUriUtils.volumeAuthority, id);
			if (AppConfig.isDebug()) Log.d(TAG, "isVolumeUriPermissionGranted uri: "+uri.toString() );
			return hasUriPermission(uri, list);
		} catch (Throwable t) {
			if (AppConfig.isDebug()) Log.i(TAG, "isVolumeUriPermissionGranted exception: "+t);
			if (AppConfig.isDebug()) Log.i(TAG, "isVolumeUriPermissionGranted: return false");
			return false;
		}
	}

	/**
	 * A grant counts only when its URI equals the given one exactly and it carries both read and
	 * write; a null list throws inside the try and gives false.
	 */
	public synchronized static boolean hasUriPermission(Uri uri, List<UriPermission> list) {
		try {
			final int size = list.size();
			for (int j = 0; j < size; j++) {
				UriPermission item = list.get(j);
				if (AppConfig.isDebug())  Log.d(TAG, "isVolumeUriPermissionGranted permission: "+item.toString());
				Uri data = item.getUri();
				boolean isWrite = item.isWritePermission();
				boolean isRead = item.isReadPermission();
				if (uri.equals(data) && isRead && isWrite ) {
					return true;
				}
			}

		} catch (Throwable t) {
			if (AppConfig.isDebug()) Log.i(TAG, "isVolumeUriPermissionGranted exception: "+t);
		}

		return false;
	}

	public static List<UriPermission> getPersistedPermissions(Context context) {
		try {
			return context.getContentResolver().getPersistedUriPermissions();
		} catch (Exception e) {

		}
		return new ArrayList<>();
	}

	/**
	 * Accepts only a picker result whose URI path ends with the first SD card volume's uuid and a
	 * colon, compared case-insensitively, e.g. .../tree/ABCD-1234: for uuid ABCD-1234. A path
	 * ending in /primary: is rejected before the volume is looked up.
	 */
	public synchronized static boolean takeSdcardPermission(Context context, Intent intent) {
		if (null == context || null == intent) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission invalid input arg!");
			return false;
		}

		final Uri uri = intent.getData();
		if (null == uri) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission uri == null!");
			return false;
		}

		final String fullPath = uri.getPath();
		if (null == fullPath) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission uri's path == null!");
			return false;
		}

		if (fullPath.toLowerCase(Locale.US).endsWith("/primary:")) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission uri's path is primary!");
			return false;
		}

		final StorageVolumeInfo item = SdcardFileUtils.getFirstSdcardVolume(context);
		if (null == item) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission external sdcard not exist!");
			return false;
		}

		final String myPath = "/" + item.uuid + ":";
		final String pathLower = fullPath.toLowerCase(Locale.US);
		if (pathLower.endsWith(myPath.toLowerCase(Locale.US)) == false) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission uri's path is not external sdcard!");
			return false;
		}

		try {
			// Persists both read and write so that later hasUriPermission checks, which demand
			// both flags, can succeed.
			context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} catch (Throwable t) {
			if (AppConfig.isDebug()) Log.i(TAG, "takeSdcardPathUriPermission exception: " + t);
			return false;
		}

		if (AppConfig.isDebug()) Log.i(TAG, "granted uri = (" + uri.toString() + ")");
		return true;
	}

	public static Uri createFile(Context context, String dir, String mimeType) {
		return createDocument(context, new VirtualFile(dir), mimeType);
	}

	/**
	 * The VirtualFile names the document to create, not its directory: the new document gets
	 * dir.getName() under dir.getParentUri(). An existing document short-circuits to its computed
	 * URI, and any exception yields null.
	 */
	public static Uri createDocument(Context context, VirtualFile dir, String mimeType) {
		try {
			if (AppConfig.isDebug()) Log.i(TAG, "createDocument path:" + dir.getAbsolutePath());
			if (DocumentQuery.documentExists(context, SafUriUtils.pathToUri(dir.getAbsolutePath()))) {
				if (AppConfig.isDebug()) Log.d(TAG, "createFile File already exists");
				return SafUriUtils.pathToUri(dir.getAbsolutePath());
			}
			Uri uri = DocumentsContract.createDocument(context.getContentResolver(), dir.getParentUri(), mimeType, dir.getName());
			if (AppConfig.isDebug()) Log.d(TAG, "createFile uri:" + uri);
			return uri;
		} catch (Exception e) {
			if (AppConfig.isDebug()) Log.d(TAG, "createDocument error:", e);
			return null;
		}
	}

	public static List<DocumentFile> listDocumentFiles(Uri uri) {
		// The result is either a new empty list or a fixed-size view over the listed array, so
		// callers should not add or remove elements.
		DocumentFile[] documentFiles = null;
		ArrayList<DocumentFile> arrayList = new ArrayList<>();
		try {
			DocumentFile documentsTree = DocumentFile.fromTreeUri(AppConfig.getContext(), uri);
			if (documentsTree != null) {
				documentFiles = documentsTree.listFiles();
				if (AppConfig.isDebug()) {
					Log.d(TAG, "listDocumentFiles documentsTree:" + documentsTree.getUri());
					Log.d(TAG, "listDocumentFiles documentFiles size:" + documentFiles.length);
				}
			}
		} catch (Exception e) {
			if (AppConfig.isDebug()) Log.d(TAG, "listDocumentFiles error:", e);
		}
		// No tree or a failed listing yields an empty list
		return documentFiles == null ? arrayList : Arrays.asList(documentFiles);
	}

	public static List<VirtualFile> listSafFiles(String path) {
		List<VirtualFile> files = new ArrayList<>();
		path = new VirtualFile(path).getAbsolutePath();
		Uri uri = SafUriUtils.pathToUri(path);
		if (AppConfig.isDebug()) Log.d(TAG, "listSAFFiles uri:" + uri + " path:" + path + " path2:" + uri.getPath());

		List<DocumentFile> documentFiles = listDocumentFiles(uri);
		for (DocumentFile documentFile : documentFiles) {
			// Entries without a display name are dropped; the rest are wrapped with the requested
			// directory as their parent path.
			if (TextUtils.isEmpty(documentFile.getName())) {
				continue;
			}
			files.add(new VirtualFile(path, documentFile));
		}
		return files;
	}

	/**
	 * Joins the parts with java.io.File, which collapses duplicate separators, then applies
	 * normalizePath to the absolute result.
	 */
	public static String combinePath(String dir, String name) {
		File file = new File(dir, name);
		return normalizePath(file.getAbsolutePath());
	}

	public static String combineFilePath(File dir, String name) {
		File file = new File(dir, name);
		return normalizePath(file.getAbsolutePath());
	}

	public static Uri toUri(String path) {
		return SafUriUtils.pathToUri(path);
	}

}
