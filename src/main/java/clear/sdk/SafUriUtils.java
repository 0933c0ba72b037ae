/*
 * Builds Storage Access Framework content URIs from file-system paths and volume data. pathToUri
 * looks up the volume for a path through SdcardFileUtils and picks a URI prefix from the decoded
 * templates, based on whether the volume is primary and on platform level. It then appends the
 * rest of the path with its slashes escaped. buildRootId and buildTreeUri produce the tree URI
 * that persisted permissions are checked against. The remaining helpers read tree ids, tag URIs
 * and classify exceptions.
 */
package clear.sdk;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import clear.sdk.StorageManagerReflects.StorageVolumeInfo;

import java.io.File;
import java.util.List;

public class SafUriUtils {
	public static int indexCache = -1;
	private static final String TAG = AppConfig.isDebug() ? "SAF_UriUtils" : "x";
	private static final String uriFormat = Base64Decoder.decodeBase64("Y29udGVudDovL2NvbS5hbmRyb2lkLmV4dGVybmFsc3RvcmFnZS5kb2N1bWVudHMvdHJlZS8lcyUlM0EvZG9jdW1lbnQvJXMlJTNB");
	private static final String primaryUri = Base64Decoder.decodeBase64("Y29udGVudDovL2NvbS5hbmRyb2lkLmV4dGVybmFsc3RvcmFnZS5kb2N1bWVudHMvdHJlZS9wcmltYXJ5JTNBQW5kcm9pZCUyRmRhdGEvZG9jdW1lbnQvcHJpbWFyeSUzQQ==");
	public static final String primaryUriPrefix = Base64Decoder.decodeBase64("Y29udGVudDovL2NvbS5hbmRyb2lkLmV4dGVybmFsc3RvcmFnZS5kb2N1bWVudHMvdHJlZS9wcmltYXJ5JTNBQW5kcm9pZCUyRmRhdGElMkY=");
	public static final String primaryUriSuffix = Base64Decoder.decodeBase64("L2RvY3VtZW50L3ByaW1hcnklM0E=");
	public static final String volumeAuthority = Base64Decoder.decodeBase64("Y29tLmFuZHJvaWQuZXh0ZXJuYWxzdG9yYWdlLmRvY3VtZW50cw==");

	public static Uri buildTreeUri(String authority, String documentId) {
		return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).appendPath("tree").appendPath(documentId).build();
	}

	/**
	 * Returns an empty string when the path maps to no volume or the volume has no uuid. Otherwise
	 * the id is uuid plus colon. On the primary volume, Android/data and then the package name
	 * taken from the path are added when their platform checks pass, e.g.
	 * primary:Android/data/com.example.app.
	 */
	public static String buildRootId(String path) {
		final StorageVolumeInfo volumeItem = SdcardFileUtils.getDiskStorageVolume(AppConfig.getContext(), path, false);
		if (null == volumeItem || null == volumeItem.uuid) {
			return "";
		}

		String documentId = createStringBuilder(volumeItem.uuid).append(":").toString();
		if (volumeItem.primary) {
			if(SafSupport.isAndroid12OrLater() || SafSupport.isTargetingR()) {
				documentId += "Android/data";
			}
			if(SafSupport.isAndroid13OrLater()) {
				final String rPath = PathUtils.getPackageNameFromPath(path);
				documentId = createStringBuilder(documentId).append("/").append(rPath).toString();
			}
		}

		if( AppConfig.isDebug())   Log.d(TAG, "buildRootId documentId:" + documentId);
		return documentId;
	}

	private static StringBuilder createStringBuilder(String str) {
		return new StringBuilder(str);
	}

	public static Uri buildDocumentUri(Uri uri, String documentId) {
		return new Uri.Builder()
				.scheme(ContentResolver.SCHEME_CONTENT)
				.authority(uri.getAuthority())
				.appendPath("tree")
				.appendPath(getTreeDocumentId(uri))
				.appendPath("document")
				.appendPath(documentId)
				.build();
	}

	public static String getTreeDocumentId(Uri uri) {
		List files = uri.getPathSegments();
		return files.size() >= 2 && "tree".equals(files.get(0)) ? (String) files.get(1) : "";
	}

	public static Uri pathToUri(String path) {
		return pathToDocumentUri(new File(path));
	}

	private static Uri pathToDocumentUri(File file) {
		String path = file.getAbsolutePath();
		if (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		StorageVolumeInfo item = SdcardFileUtils.getDiskStorageVolume(AppConfig.getContext(), path, true);
		if (null == item) {
			return Uri.EMPTY;
		}

		String imagesDocUri;
		boolean isPrimary = item.primary;

		// The Android 13 test comes first so that it, and not the shared primaryUri branch below,
		// handles primary volumes that pass both checks.
		if (isPrimary && SafSupport.isAndroid13OrLater()) {
			imagesDocUri = primaryUriPrefix + PathUtils.getPackageNameFromPath(path) + primaryUriSuffix;
			path = PathUtils.normalizeAndroidDataPath(path);
		} else if (isPrimary && (SafSupport.isAndroid12OrLater() || SafSupport.isTargetingR())) {
			imagesDocUri = primaryUri;
			path = PathUtils.normalizeAndroidDataPath(path);
		} else {
			// Non-primary volumes fill both placeholders of the format with the volume uuid.
			imagesDocUri = String.format(uriFormat, item.uuid, item.uuid);
		}

		if (TextUtils.equals(path, item.path )) {
			if (item.uuid == null) {
				if (AppConfig.isDebug()) Log.e(TAG, "pathToDocumentFileUri: uuid null!");
				return Uri.EMPTY;
			}
			return Uri.parse(imagesDocUri);
		}
		// Drops the volume root and its slash, then escapes the remaining separators: with root
		// /storage/ABCD-1234, the path /storage/ABCD-1234/dir/a.txt yields dir%2Fa.txt appended to
		// the prefix.
		final String middlePath = path.substring(item.path.length() + 1);
		return Uri.parse(createStringBuilder(imagesDocUri).append(middlePath.replace("/", "%2F")).toString());
	}

	public static Uri appendManageFlag(Uri uri) {
		if (!AppConfig.isForceMode()) {
			return uri;
		}
		return uri.buildUpon()
				.appendQueryParameter("manage", "true")
				.build();
	}

	/**
	 * True only for a SecurityException whose message contains not a descendant; a null message
	 * throws inside the try and falls through to false.
	 */
	public static boolean isNotDescendantError(Exception e) {
		try {
			if (e instanceof SecurityException) {
				String msg = e.getMessage();
				if (msg.contains("not a descendant")) {
					return true;
				}
			}
		} catch (Exception hide) {
			// ignore
		}
		return false;
	}
}
