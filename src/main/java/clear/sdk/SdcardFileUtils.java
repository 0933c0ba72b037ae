/*
 * Copies, moves, deletes, renames and creates files and directories on storage volumes. Each
 * operation tries direct java.io access where it can and falls back to the DocumentsContract
 * provider API when that fails or when a path lies on a non-primary volume. The volume list is
 * cached in a static field and reloaded by getVolumes whenever a caller passes a true flush flag,
 * which most lookups here do. Provider clients are cached per URI authority, and isSupported,
 * backed by a one-time package check, gates most provider paths. Copies count as successful only
 * when source and destination lengths match afterwards, and a mismatched destination is deleted.
 */
package clear.sdk;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import android.os.CancellationSignal;

/**
 * All members are static, and the synchronized methods lock on the class object, so they exclude
 * each other but not unsynchronized callers such as copyFile, moveFile or getDiskStorageVolume.
 */
public class SdcardFileUtils {
    private static final String TAG = "p";
    /**
     * Keyed by URI authority and filled lazily by getProviderClient; no code here removes or
     * releases an entry.
     */
    private static final Map<String, ContentProviderClient> providerClients = new HashMap<>();
    /**
     * Null until the first getVolumes call, then replaced as a whole on each reload and never
     * changed in place, which lets getSdcardVolumes copy it before filtering.
     */
    private static volatile List<StorageManagerReflects.StorageVolumeInfo> volumes;
    /**
     * 0 means not yet checked, 1 means checked with the package missing, and 2 means ready; only
     * isStorageProviderReady reads or writes it.
     */
    private static int providerState = 0;

    /**
     * Any exception thrown by the readiness check is reported as unsupported instead of being
     * passed on to the caller.
     */
    public static synchronized boolean isSupported(Context context) {
        boolean storageProviderReady;
        try {
            storageProviderReady = isStorageProviderReady(context);
        } catch (Exception e) {
            return false;
        }
        if (!storageProviderReady) {
            return false;
        }
        return true;
    }

    /**
     * Tries a provider-side move first and falls back to copy plus delete; with the fallback,
     * false can also mean the copy exists but the source could not be removed.
     */
    public static boolean moveFile(Context context, FileHelper sourceFile, FileHelper desFile, CancellationSignal cancelSignal) {
        boolean moveDocument = moveDocument(context, sourceFile, desFile);
        if (moveDocument) {
            return moveDocument;
        }
        // The fallback uses copyFileForOS directly, so the provider-capable copy runs even when
        // copyFile would choose plain streams.
        boolean copyFileForOS = copyFileForOS(context, sourceFile, desFile, cancelSignal);
        // The source is removed directly first; only if that fails is the recursive or provider
        // delete tried, and its result becomes the method's result.
        if (copyFileForOS && !sourceFile.delete()) {
            return deleteFile(context, sourceFile.getPath(), cancelSignal);
        }
        return copyFileForOS;
    }

    /**
     * Opens each side directly and, for each side separately, falls back to a provider file
     * descriptor when the direct open throws. No exception escapes; the result is decided only by
     * the length comparison at the end. Null arguments give false without touching anything.
     */
    private static boolean copyFileForOS(Context context, FileHelper sourceFile, FileHelper desFile, CancellationSignal cancelSignal) {
        if (context == null || sourceFile == null || desFile == null) {
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            if (sourceFile.exists()) {
                // The destination's volume decides how an existing destination is removed:
                // provider delete on a non-primary volume, direct delete otherwise, including when
                // no volume matches.
                StorageManagerReflects.StorageVolumeInfo storageVolume = getDiskStorageVolume(context, desFile.getAbsolutePath(), true);
                if (desFile.exists()) {
                    if (storageVolume != null && !storageVolume.primary) {
                        deleteFile(context, desFile.getAbsolutePath(), cancelSignal);
                    } else {
                        desFile.delete();
                    }
                }
                ContentResolver resolver = context.getContentResolver();
                ParcelFileDescriptor fd;
                try {
                    inputStream = new FileInputStream(sourceFile);
                    // A null descriptor marks the direct stream, and later steps use this to
                    // decide whether to preallocate, fsync and check for errors.
                    fd = null;
                } catch (Exception e) {
                    // Direct access denied: read through the document provider instead
                    Uri srcUri = SafUriUtils.pathToUri(sourceFile.getAbsolutePath());
                    if (AppConfig.isDebug()) {
                        Log.d(TAG, "copyFile srcUri:" + srcUri);
                    }
                    // A RemoteException from acquiring the client ends the copy through the outer
                    // Throwable catch, after which the length check reports failure.
                    fd = getProviderClient(resolver, srcUri).openFile(srcUri, "r");
                    inputStream = new ParcelFileDescriptor.AutoCloseInputStream(fd);
                }
                ParcelFileDescriptor dstParcelFd;
                try {
                    outputStream = new FileOutputStream(desFile);
                    dstParcelFd = null;
                } catch (Exception e2) {
                    // Direct access denied: create the document and write through the provider
                    Uri desUri = SafUriUtils.pathToUri(desFile.getAbsolutePath());
                    if (AppConfig.isDebug()) {
                        Log.d(TAG, "copyFile desUri:" + desUri);
                    }
                    // The document is created first because opening in "w" mode goes through the
                    // provider, which needs an existing document at that URI.
                    SafUtils.createDocument(context, desFile, "*/*");
                    dstParcelFd = getProviderClient(resolver, desUri).openFile(desUri, "w");
                    outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(dstParcelFd);
                }
                try {
                    // Space is preallocated only when both sides are provider descriptors, because
                    // the size comes from the source descriptor and the allocation targets the
                    // destination descriptor.
                    if (fd != null && dstParcelFd != null) {
                        try {
                            StorageManager sm = AppConfig.getContext().getSystemService(StorageManager.class);
                            long srcTotalSize = fd.getStatSize();
                            FileDescriptor dst = dstParcelFd.getFileDescriptor();
                            // getStatSize returns -1 when the size is unknown, so the
                            // greater-than-zero test skips both unknown and empty sources;
                            // allocation failures are only logged.
                            if (srcTotalSize > 0 && sm.isAllocationSupported(dst)) {
                                sm.allocateBytes(dst, srcTotalSize);
                            }
                        } catch (Exception e) {
                            if (AppConfig.isDebug()) {
                                Log.d(TAG, "allocateBytes error: " + e);
                            }
                        }
                    }
                    try {
                        // If OperationCanceledException is thrown, copying stops; the shorter
                        // destination then fails the length comparison below and is deleted.
                        StreamUtils.copyStream(inputStream, outputStream);
                    } catch (OperationCanceledException canceCopy) {
                        if (AppConfig.isDebug()) {
                            Log.d(TAG, "Canceled copy mid-copy of: " + canceCopy);
                        }
                    }
                    // The destination is fsynced and closed before the length comparison, so the
                    // provider's data is on storage when its size is read.
                    if (dstParcelFd != null) {
                        try {
                            Os.fsync(dstParcelFd.getFileDescriptor());
                        } catch (Exception exception) {
                            if (AppConfig.isDebug()) {
                                Log.e(TAG, "copyFileForOS: Os.fsync()", exception);
                            }
                        }
                        try {
                            Os.close(dstParcelFd.getFileDescriptor());
                        } catch (Exception exception2) {
                            if (AppConfig.isDebug()) {
                                Log.d(TAG, "copy: Os.close()" + exception2);
                            }
                        }
                    }
                    // checkError throws IOException if the remote side reported an error on this
                    // descriptor, and the catch below only logs it.
                    if (fd != null) {
                        fd.checkError();
                    }
                } catch (IOException e) {
                    if (AppConfig.isDebug()) {
                        Log.d(TAG, "copy: " + e);
                    }
                }
            }
        } catch (Throwable th) {
            if (AppConfig.isDebug()) {
                Log.d(TAG, "copyFile: ", th);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th3) {
                }
            }
        }
        // Example: a 4096-byte source with a destination left at 2048 bytes after a cancel leads
        // to a provider delete of the destination and false. Equal lengths count as success,
        // including a missing source whose destination also reports length zero.
        long srcTotalSize2 = sourceFile.length();
        long desTotalSize = desFile.length();
        if (AppConfig.isDebug()) {
            Log.d(TAG, "copyFileForOS, srcFile.length: " + srcTotalSize2 + " desFile.length: " + desTotalSize);
        }
        if (srcTotalSize2 != desTotalSize) {
            if (desFile.exists()) {
                if (AppConfig.isDebug()) {
                    Log.d(TAG, "doCopyFile: destFile.delete();size:" + desFile.length());
                }
                // deleteFile is used here whatever the volume type, so an unsupported provider or
                // an unmatched volume leaves the partial destination in place.
                boolean deleteSuccess = deleteFile(context, desFile.getAbsolutePath(), cancelSignal);
                if (AppConfig.isDebug()) {
                    Log.d(TAG, "doCopyFile: destFile.delete();isdel:" + deleteSuccess);
                }
            } else if (AppConfig.isDebug()) {
                Log.d(TAG, "1");
            }
            if (AppConfig.isDebug()) {
                Log.d(TAG, "doCopyFile: destFile.delete();");
            }
            return false;
        }
        if (AppConfig.isDebug()) {
            Log.d(TAG, "ok");
        }
        return true;
    }

    /**
     * Checks that a volume's root is writable through the provider by creating a text document
     * there and deleting it again. sdPath must equal a volume path exactly, and provider
     * permission must already be granted. Any failed step or thrown exception gives false.
     */
    public static synchronized boolean checkSdcardPath(Context context, String sdPath) {
        StorageManagerReflects.StorageVolumeInfo volume = getSdcardVolumeForPath(context, sdPath, true);
        if (volume == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "checkSdcardPath: getSdcardPathVolume return null");
            }
            return false;
        }
        if (!SafUtils.hasVolumePermission(context, sdPath)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "checkSdcardPath: Permission Not Grant!");
            }
            return false;
        }
        try {
            // The tree document id is the volume uuid followed by a colon, which addresses the
            // root of that volume.
            Uri volumeUri = SafUriUtils.buildTreeUri(SafUriUtils.volumeAuthority, volume.uuid + ":");
            Uri rootUri = SafUriUtils.buildDocumentUri(volumeUri, SafUriUtils.getTreeDocumentId(volumeUri));
            ContentResolver cr = context.getContentResolver();
            // The current time in milliseconds serves as the file name, which makes a clash with
            // an existing file at the root unlikely.
            Uri newUri = DocumentsContract.createDocument(cr, rootUri, "text/plain",
                    System.currentTimeMillis() + ".txt");
            if (newUri == null) {
                if (AppConfig.isDebug()) {
                    Log.i(TAG, "checkSdcardPath DocumentsContract.createDocument failed sdPath = (" + sdPath + ")");
                }
                return false;
            }
            // A false or missing delete result counts as failure even though the create succeeded,
            // which can leave the probe file behind.
            Boolean deleted = DocumentsContract.deleteDocument(cr, newUri);
            if (deleted == null) {
                if (AppConfig.isDebug()) {
                    Log.i(TAG, "checkSdcardPath DocumentsContract.deleteDocument failed 1 sdPath = (" + sdPath + ")");
                }
                return false;
            }
            if (!deleted) {
                if (AppConfig.isDebug()) {
                    Log.i(TAG, "checkSdcardPath DocumentsContract.deleteDocument failed 2 sdPath = (" + sdPath + ")");
                }
                return false;
            }
        } catch (Throwable tr) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "checkSdcardPath sdPath = (" + sdPath + ") Exception: " + tr);
            }
            return false;
        }
        if (AppConfig.isDebug()) {
            Log.i(TAG, "checkSdcardPath return true sdPath = (" + sdPath + ")");
        }
        return true;
    }

    /**
     * Returns only non-primary volumes, filtered on a copy so the shared cached list stays whole.
     * Returns null when there are no volumes at all, but an empty list when the only volumes are
     * primary.
     */
    public static synchronized List<StorageManagerReflects.StorageVolumeInfo> getSdcardVolumes(Context context, boolean flush) {
        List<StorageManagerReflects.StorageVolumeInfo> volumes = getVolumes(context, flush);
        if (CollectionUtils.isEmpty(volumes)) {
            return null;
        }
        ArrayList<StorageManagerReflects.StorageVolumeInfo> arrayList = new ArrayList<>(volumes);
        Iterator<StorageManagerReflects.StorageVolumeInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            StorageManagerReflects.StorageVolumeInfo v = it.next();
            if (v.primary) {
                it.remove();
            }
        }
        return arrayList;
    }

    /**
     * Uses the cached list without reloading, so the result follows the order of the last
     * listVolumes call.
     */
    public static synchronized StorageManagerReflects.StorageVolumeInfo getFirstSdcardVolume(Context context) {
        if (!isSupported(context)) {
            return null;
        }
        List<StorageManagerReflects.StorageVolumeInfo> volumes = getSdcardVolumes(context, false);
        if (volumes != null && volumes.size() != 0) {
            return volumes.get(0);
        }
        return null;
    }

    /**
     * Matches sdPath against each volume path exactly, ignoring case. Example:
     * "/storage/ABCD-1234" matches a volume whose lowerPath is "/storage/abcd-1234", but
     * "/storage/ABCD-1234/DCIM" does not; getDiskStorageVolume uses a prefix match instead.
     */
    public static synchronized StorageManagerReflects.StorageVolumeInfo getSdcardVolumeForPath(Context context, String sdPath, boolean flush) {
        if (context == null || TextUtils.isEmpty(sdPath)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "getSdcardPathDocUri invalid input arg! sdPath = (" + sdPath + ")");
            }
            return null;
        }
        if (!isSupported(context)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "getSdcardPathDocUri isOsSupport false! sdPath = (" + sdPath + ")");
            }
            return null;
        }
        List<StorageManagerReflects.StorageVolumeInfo> volumes = getVolumes(context, flush);
        if (volumes == null || volumes.size() == 0) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "getSdcardPathDocUri no any sdcard! sdPath = (" + sdPath + ")");
            }
            return null;
        }
        StorageManagerReflects.StorageVolumeInfo storageVolume2 = null;
        for (StorageManagerReflects.StorageVolumeInfo v : volumes) {
            if (v.lowerPath.equalsIgnoreCase(sdPath)) {
                storageVolume2 = v;
                break;
            }
        }
        if (storageVolume2 == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "getSdcardPathDocUri not matched! sdPath = (" + sdPath + ")");
            }
            return null;
        }
        if (AppConfig.isDebug()) {
            Log.i(TAG, "getSdcardPathDocUri matched volume: " + storageVolume2.toString());
        }
        return storageVolume2;
    }

    /**
     * Deletes depth-first through the provider: children first, then the file or directory itself,
     * each by its path converted to a document URI. A null or missing file counts as success.
     */
    private static boolean deleteRecursive(File file, ContentResolver cr, StorageManagerReflects.StorageVolumeInfo vol, CancellationSignal cancelSignal) {
        boolean ret = true;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File c : files) {
                        // Cancellation is checked before each child, so a cancel or the first
                        // failing child stops the loop, leaves the directory itself in place and
                        // returns false.
                        if ((cancelSignal != null && cancelSignal.isCanceled()) || !deleteRecursive(c, cr, vol, cancelSignal)) {
                            ret = false;
                            break;
                        }
                    }
                }
            }
            if (ret) {
                String filePath = file.getAbsolutePath();
                try {
                    Boolean resultB = DocumentsContract.deleteDocument(cr, SafUriUtils.pathToUri(filePath));
                    if (resultB == null) {
                        if (AppConfig.isDebug()) {
                            Log.i(TAG, "deleteFile Failed code = (4) filePath = (" + filePath + ")");
                        }
                        return false;
                    }
                    if (!resultB) {
                        if (AppConfig.isDebug()) {
                            Log.i(TAG, "deleteFile Failed code = (5) filePath = (" + filePath + ")");
                        }
                        return false;
                    }
                } catch (Throwable th) {
                    if (AppConfig.isDebug()) {
                        Log.i(TAG, "deleteFile Failed filePath = (" + filePath + ") Exception: " + th);
                    }
                    return false;
                }
            }
        }
        return ret;
    }

    /**
     * Validates the input, requires provider support and a volume whose path is a prefix of
     * filePath, then chooses one of three routes. Raw paths go to the app callback. Scoped paths
     * get a single, non-recursive provider delete. Anything else goes to deleteRecursive.
     */
    public static synchronized boolean deleteFile(Context context, String filePath, CancellationSignal cancelSignal) {
        boolean ret = false;
        if (context == null || TextUtils.isEmpty(filePath)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "deleteFile Failed code = (1) filePath = (" + filePath + ")");
            }
            return false;
        }
        if (!isSupported(context)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "deleteFile Failed code = (2) filePath = (" + filePath + ")");
            }
            return false;
        }
        // A path outside every known volume gives false before any deletion is tried.
        StorageManagerReflects.StorageVolumeInfo vol = getDiskStorageVolume(context, filePath, true);
        if (vol == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "deleteFile Failed code = (3) filePath = (" + filePath + ")");
            }
            return false;
        }
        if (AppConfig.isDebug()) {
            Log.i(TAG, "checkSdcardPath matched volume: " + vol.toString());
        }
        ContentResolver cr = context.getContentResolver();
        if (RawPathChecker.isRawPath(filePath)) {
            ret = AppConfig.callback.deleteLocal(filePath);
        } else if (SafSupport.isScopedPath(filePath)) {
            try {
                // Exceptions on this route are logged and leave ret false.
                ret = DocumentsContract.deleteDocument(cr, SafUriUtils.pathToUri(filePath));
            } catch (Exception e) {
                if (AppConfig.isDebug()) {
                    Log.d(TAG, "deleteFile error:", e);
                }
            }
        } else {
            FileHelper rootFile = new FileHelper(filePath);
            ret = deleteRecursive(rootFile, cr, vol, cancelSignal);
        }
        if (AppConfig.isDebug()) {
            Log.i(TAG, "deleteFile ret = " + ret + " filePath = (" + filePath + ")");
        }
        return ret;
    }

    /**
     * The package check runs at most once per process. State moves to 1 before the check, so when
     * the package is missing the state stays at 1 and every later call returns false without
     * checking again.
     */
    private static synchronized boolean isStorageProviderReady(Context context) {
        if (providerState == 0) {
            providerState = 1;
            if (!SysOptUtils.isPackageInstalled(context, "com.android.externalstorage")) {
                return false;
            }
            providerState = 2;
        }
        return providerState == 2;
    }

    /**
     * Creates the destination's parent directory, then either delegates to copyFileForOS when
     * scoped storage is enabled or copies with plain streams. Success is judged by comparing
     * lengths afterwards, just as in copyFileForOS.
     */
    public static boolean copyFile(Context context, FileHelper sourceFile, FileHelper desFile, CancellationSignal cancelSignal) {
        if (context == null || sourceFile == null || desFile == null) {
            return false;
        }
        FileHelper parentFile = desFile.getParentDir();
        // An existing parent, or one that mkdirs creates, is required; if it cannot be created the
        // method returns false before any stream is opened.
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            return false;
        }
        if (SafSupport.isScopedStorageEnabled()) {
            return copyFileForOS(context, sourceFile, desFile, cancelSignal);
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            if (sourceFile.exists()) {
                // As in copyFileForOS, an existing destination on a non-primary volume is removed
                // through the provider, and any other destination directly.
                StorageManagerReflects.StorageVolumeInfo desVol = getDiskStorageVolume(context, desFile.getAbsolutePath(), true);
                if (desFile.exists()) {
                    if (desVol != null && !desVol.primary) {
                        deleteFile(context, desFile.getAbsolutePath(), cancelSignal);
                    } else {
                        desFile.delete();
                    }
                }
                inputStream = new FileInputStream(sourceFile);
                outputStream = FileStreams.openOutputStream(desFile.getAbsolutePath());
                // Data moves in 2048-byte chunks, and cancellation is checked once per chunk.
                byte[] buf = new byte[2048];
                int n = 20480;
                while (true) {
                    int len = inputStream.read(buf);
                    if (len == -1) {
                        break;
                    }
                    // The check comes after the read and before the write, so the chunk just read
                    // is dropped and the destination ends up shorter than the source.
                    if (cancelSignal != null && cancelSignal.isCanceled()) {
                        if (AppConfig.isDebug()) {
                            Log.d(TAG, "copyFile: isCancel");
                        }
                        break;
                    }
                    n -= len;
                    if (n <= 0) {
                        n = 20480;
                    }
                    outputStream.write(buf, 0, len);
                }
                // Flushing before the finally block closes the stream means the buffered bytes
                // count towards the length comparison below.
                outputStream.flush();
            }
        } catch (Throwable tr) {
            if (AppConfig.isDebug()) {
                Log.d(TAG, "copyFile: ", tr);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th3) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                }
            }
        }
        // A cancelled or failed copy shows up here as a length mismatch: the destination is
        // deleted through deleteFile and the method returns false.
        if (sourceFile.length() != desFile.length()) {
            if (desFile.exists()) {
                if (AppConfig.isDebug()) {
                    Log.d(TAG, "doCopyFile: destFile.delete();size:" + desFile.length());
                }
                boolean delResult = deleteFile(context, desFile.getAbsolutePath(), cancelSignal);
                if (AppConfig.isDebug()) {
                    Log.d(TAG, "doCopyFile: destFile.delete();isdel:" + delResult);
                }
            } else if (AppConfig.isDebug()) {
                Log.d(TAG, "1");
            }
            if (AppConfig.isDebug()) {
                Log.d(TAG, "doCopyFile: destFile.delete();");
            }
            return false;
        }
        if (AppConfig.isDebug()) {
            Log.d(TAG, "ok");
        }
        return true;
    }

    /**
     * Moves through the provider, passing the source document URI together with the source and
     * destination parent URIs. The destination's own name is not passed, only its parent. Returns
     * true only when the provider returns a new URI; every exception is swallowed and gives false.
     */
    public static boolean moveDocument(Context context, FileHelper sourceFile, FileHelper desFile) {
        if (context == null || sourceFile == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "move Failed code = (1) filePath = (" + (sourceFile == null ? null : sourceFile.getAbsolutePath()) + ")");
            }
            return false;
        }
        // The destination parent is created before the support and volume checks, so it can remain
        // even when the move fails.
        FileHelper parentFile = desFile.getParentDir();
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            return false;
        }
        String sourceFilePath = sourceFile.getAbsolutePath();
        if (!isSupported(context)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "move Failed code = (2) filePath = (" + sourceFilePath + ")");
            }
            return false;
        }
        // Only the source path must belong to a known volume; the destination's volume is not
        // checked.
        if (getDiskStorageVolume(context, sourceFilePath, true) == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "move Failed code = (3) filePath = (" + sourceFilePath + ")");
            }
            return false;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            Uri sdSourceParentUri = SafUriUtils.pathToUri(sourceFile.getParent());
            Uri sdDesParentUri = SafUriUtils.pathToUri(desFile.getParent());
            Uri newUri = DocumentsContract.moveDocument(cr, sourceFile.getUri(), sdSourceParentUri, sdDesParentUri);
            if (newUri != null) {
                if (AppConfig.isDebug()) {
                    Log.i(TAG, "move sucessed newFileUri = (" + newUri.toString() + ")");
                }
                return true;
            }
            if (AppConfig.isDebug()) {
                Log.i(TAG, "move failed code = (5)  file = (" + sourceFile.getAbsolutePath() + ")");
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    /**
     * Tries a plain java.io rename inside the same parent first and uses the provider only when
     * that returns false or throws. newName is a bare name, not a path.
     */
    public static boolean renameFile(Context context, File sourceFile, String newName) {
        if (context == null || sourceFile == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "rename Failed code = (1) filePath = (" + (sourceFile == null ? null : sourceFile.getAbsolutePath()) + ")");
            }
            return false;
        }
        String sourceFilePath = sourceFile.getAbsolutePath();
        try {
            if (new File(sourceFilePath).renameTo(new File(sourceFile.getParent(), newName))) {
                return true;
            }
        } catch (Exception e) {
            if (AppConfig.isDebug()) {
                Log.e(TAG, "renameTo Failed: " + e);
            }
        }
        // Provider support and the volume lookup are checked only after the direct rename has
        // failed.
        if (!isSupported(context)) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "rename Failed code = (2) filePath = (" + sourceFilePath + ")");
            }
            return false;
        }
        if (getDiskStorageVolume(context, sourceFilePath, true) == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "rename Failed code = (3) filePath = (" + sourceFilePath + ")");
            }
            return false;
        }
        try {
            // The provider rename returns the renamed document's URI, and a null result is treated
            // as failure.
            Uri newFileUri = DocumentsContract.renameDocument(context.getContentResolver(), SafUriUtils.pathToUri(sourceFile.getAbsolutePath()),
                    newName);
            if (newFileUri != null) {
                if (AppConfig.isDebug()) {
                    Log.i(TAG, "rename sucessed newFileUri = (" + newFileUri.toString() + ")");
                }
                return true;
            }
            if (AppConfig.isDebug()) {
                Log.i(TAG, "rename failed code = (5)  srcFile = (" + sourceFile.getAbsolutePath() + ")");
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    /**
     * An existing path returns whether it is a directory. Otherwise the missing levels are created
     * top-down through SafUtils. Example: if /a/b exists and the target is /a/b/c/d, the list
     * becomes [c, d], and /a/b/c is created, then /a/b/c/d.
     */
    public static boolean mkdirs(Context context, FileHelper dirFile) {
        if (context == null || dirFile == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "mkdirs Failed code = (1) path = (" + (dirFile == null ? null : dirFile.getAbsolutePath()) + ")");
            }
            return false;
        }
        String desFilePath = dirFile.getAbsolutePath();
        // The volume lookup uses the full target path, so it needs no existing ancestor to
        // succeed.
        if (getDiskStorageVolume(context, desFilePath, true) == null) {
            if (AppConfig.isDebug()) {
                Log.i(TAG, "mkdirs Failed code = (3) path = (" + desFilePath + ")");
            }
            return false;
        }
        if (AppConfig.isDebug()) {
            Log.i(TAG, "mkdirs exists " + dirFile.exists() + " path:" + desFilePath);
            Log.i(TAG, "mkdirs isDirectory " + dirFile.isDirectory());
        }
        if (dirFile.exists()) {
            return dirFile.isDirectory();
        }
        try {
            // Walk up to the first existing ancestor, then create each missing level
            LinkedList<String> dirNameList = new LinkedList<>();
            // addFirst keeps the names in outermost-first order, and after the loop dirFile is the
            // deepest existing ancestor.
            while (!dirFile.exists()) {
                dirNameList.addFirst(dirFile.getName());
                dirFile = new FileHelper(dirFile.getParent());
            }
            for (String dirName : dirNameList) {
                FileHelper tmpFile = new FileHelper(dirFile.getAbsolutePath() + File.separator + dirName);
                // Creation stops at the first failing level, and levels already created are kept.
                if (SafUtils.createFile(context, tmpFile.getAbsolutePath(), "vnd.android.document/directory") == null) {
                    if (AppConfig.isDebug()) {
                        Log.i(TAG, "mkdirs failed:  dirFile = (" + tmpFile.getAbsolutePath() + "/" + dirName + ")");
                    }
                    return false;
                }
                dirFile = tmpFile;
            }
            return true;
        } catch (Throwable tr) {
            if (AppConfig.isDebug()) {
                Log.e(TAG, "saf mkdirs error:", tr);
            }
            return false;
        }
    }

    /**
     * Lower-cases path and returns the first volume whose lowerPath is a prefix of it, so list
     * order decides when several volume paths match. Example: "/storage/emulated/0/DCIM/a.jpg"
     * matches a volume at "/storage/emulated/0". Returns null for an empty path or an empty volume
     * list.
     */
    public static StorageManagerReflects.StorageVolumeInfo getDiskStorageVolume(Context context, String path, boolean flush) {
        List<StorageManagerReflects.StorageVolumeInfo> volumes = getVolumes(context, flush);
        if (CollectionUtils.isEmpty(volumes) || TextUtils.isEmpty(path)) {
            return null;
        }
        for (StorageManagerReflects.StorageVolumeInfo volume : volumes) {
            if (path.toLowerCase().startsWith(volume.lowerPath)) {
                return volume;
            }
        }
        if (AppConfig.isDebug()) {
            Log.w(TAG, "getDiskStorageVolume: null for " + path);
        }
        return null;
    }

    /**
     * A reload stores whatever listVolumes returns, including null, and a null result makes the
     * next call reload again even when forcefresh is false.
     */
    public static synchronized List<StorageManagerReflects.StorageVolumeInfo> getVolumes(Context context, boolean forcefresh) {
        if (volumes == null || forcefresh) {
            volumes = StorageManagerReflects.listVolumes(context);
        }
        return volumes;
    }

    /**
     * Caches one client per authority. Since acquireProviderClient throws instead of returning
     * null, a null entry is never stored, and a failed acquire is retried on the next call.
     */
    public static ContentProviderClient getProviderClient(ContentResolver contentResolver, Uri uri) throws RemoteException {
        ContentProviderClient cpc = providerClients.get(uri.getAuthority());
        if (cpc == null) {
            cpc = acquireProviderClient(contentResolver, uri.getAuthority());
            providerClients.put(uri.getAuthority(), cpc);
        }
        assert cpc != null;
        return cpc;
    }

    /**
     * Turns a null client into a RemoteException, so callers handle a single failure path instead
     * of checking for null.
     */
    private static ContentProviderClient acquireProviderClient(ContentResolver contentResolver, String authority) throws RemoteException {
        ContentProviderClient cpc = contentResolver.acquireContentProviderClient(authority);
        if (cpc == null) {
            throw new RemoteException("Failed to acquire provider for " + authority);
        }
        return cpc;
    }
}
