/*
 * Lists a directory's entries as JniFileInfo records and keeps them in a per-path FileListCache,
 * so later calls for the same path reuse the first result and its totals. On a cache miss the
 * listing comes from FileLister in force mode or for scoped paths on Android 12 and later.
 * Otherwise it comes from a byte buffer that the native library returns, which is decoded field by
 * field. Both sources drop entries that isAccessible rejects, and both report total size and count
 * through optional one-element arrays. getFileInfo separately queries a single document URI
 * through the ContentResolver.
 */
package clear.sdk;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileScanner {
    private static final String TAG = "dc";

    /**
     * Passes no totals array. Because results are cached per path, a later call with another
     * maxFiles gets the entries cached for that path.
     */
    public static List<JniFileInfo> listFiles(String directoryPath, int maxFiles) {
        return listFilesWithTotal(directoryPath, maxFiles, null);
    }

    /**
     * Returns null when listFiles returns null, which happens for example when the directory fails
     * isAccessible. Otherwise it returns names in listing order.
     */
    public static List<String> listNames(String directoryPath) {
        List<JniFileInfo> fileInfos = listFiles(directoryPath, Integer.MAX_VALUE);
        if (fileInfos == null) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        for (JniFileInfo fileInfo : fileInfos) {
            result.add(fileInfo.mName);
        }
        return result;
    }

    /**
     * Reads display name, size, last-modified time and MIME type for one path through its SafUtils
     * document URI. It returns null on any exception, on a null cursor or on an empty cursor.
     */
    public static JniFileInfo getFileInfo(String path) {
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = SdkEnv.getInstance().getContext().getApplicationContext()
                    .getContentResolver();
            Uri documentUri = SafUtils.toUri(path);
            try {
                cursor = contentResolver.query(documentUri, new String[]{
                        "_display_name", "_size", "last_modified", "mime_type"
                }, null, null, null);
            } catch (SecurityException e) {
                // Only a SecurityException that SafUriUtils classifies as a not-descendant error
                // is retried; any other returns null at once, and the finally block still runs.
                if (!SafUriUtils.isNotDescendantError(e)) {
                    return null;
                }
                // retry a few times after this security error
                for (int attempts = 0; attempts < 10; attempts++) {
                    try {
                        SystemClock.sleep(2);
                        cursor = contentResolver.query(documentUri, new String[]{
                                "_display_name", "_size", "last_modified", "mime_type"
                        }, null, null, null);
                        break;
                    } catch (SecurityException retryError) {
                    }
                }
            }
            if (cursor != null && cursor.moveToFirst()) {
                JniFileInfo fileInfo = new JniFileInfo();
                fileInfo.mName = cursor.getString(0);
                fileInfo.mLength = cursor.getLong(1);
                fileInfo.mTime = cursor.getLong(2);
                // A directory MIME type gives mType 0 and anything else gives 1, the same
                // convention listMediaFiles uses for its directory flag.
                fileInfo.mType = "vnd.android.document/directory".equals(cursor.getString(3)) ? 0 : 1;
                return fileInfo;
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Close failures are swallowed so that a close error cannot replace the method's result or
     * exception.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }

        }
    }

    public static List<JniFileInfo> listFilesWithTotal(String directoryPath, int maxFiles, long[] totalSize) {
        return listFilesWithTotals(directoryPath, maxFiles, totalSize, null);
    }

    /**
     * An inaccessible directory returns null before the cache is consulted. A cache hit skips both
     * listing sources and fills the totals from the stored entry.
     */
    public static List<JniFileInfo> listFilesWithTotals(String directoryPath, int maxFiles, long[] totalSize, long[] totalCount) {
        if (!isAccessible(directoryPath)) {
            return null;
        }
        FileListCache.CacheEntry cacheEntry = FileListCache.getInstance().get(directoryPath);
        if (cacheEntry == null) {
            long[] size = new long[1];
            long[] count = new long[1];
            // Force mode, or a scoped path on Android 12 or later, uses FileLister. All other
            // paths use the native buffer.
            if (AppConfig.isForceMode() || (SafSupport.isAndroid12OrLater() && SafSupport.isScopedPath(directoryPath))) {
                cacheEntry = new FileListCache.CacheEntry(listMediaFiles(directoryPath, size, count), size[0], count[0]);
            } else {
                // The native source is always asked for at least 30000 entries. For example,
                // listFiles' 10000 becomes 30000, while Integer.MAX_VALUE from listNames passes
                // through.
                if (maxFiles < 30000) {
                    maxFiles = 30000;
                }
                cacheEntry = new FileListCache.CacheEntry(readFileList(directoryPath, maxFiles, size, count), size[0], count[0]);
            }
            // The entry is stored even when readFileList returned null, so later calls for this
            // path get that same entry without listing again.
            FileListCache.getInstance().put(directoryPath, cacheEntry);
        }
        if (totalSize != null) {
            totalSize[0] = cacheEntry.totalSize;
        }
        if (totalCount != null) {
            totalCount[0] = cacheEntry.totalCount;
        }
        return cacheEntry.getFiles();
    }

    /**
     * Buffer layout, read big-endian by DataInputStream: long total size, long count, int entry
     * count, then for each entry a UTF name, int type, long length and long time.
     */
    private static List<JniFileInfo> readFileList(String path, int maxFiles, long[] totalSize, long[] totalCount) {
        List<JniFileInfo> fileList = null;
        DataInputStream dataInputStream = null;
        try {

            // Size is zeroed first, so the early null returns below report 0; count is not reset
            // here.
            if (totalSize != null) {
                totalSize[0] = 0L;
            }
            if (!NativeBridge.isNativeLoaded()) {
                return null;
            }
            // With fusePassthroughSwitch set, the path goes through toMediaStorePath before the
            // native call.
            byte[] data = NativeBridge.getNativeData(
                    SdkEnv.fusePassthroughSwitch ? toMediaStorePath(path) : path, maxFiles);
            if (data == null) {
                return null;
            }
            fileList = new ArrayList<JniFileInfo>();
            dataInputStream = new DataInputStream(new ByteArrayInputStream(data));
            long size = dataInputStream.readLong();
            if (totalSize != null) {
                totalSize[0] = size;
            }
            long count = dataInputStream.readLong();
            if (totalCount != null) {
                totalCount[0] = count;
            }
            int fileCount = dataInputStream.readInt();

            for (int i = 0; i < fileCount; ++i) {
                JniFileInfo fileInfo = new JniFileInfo();
                fileInfo.mName = dataInputStream.readUTF();
                fileInfo.mType = dataInputStream.readInt();
                fileInfo.mLength = dataInputStream.readLong();
                fileInfo.mTime = dataInputStream.readLong();
                // Inaccessible entries are dropped and taken out of the totals: a file subtracts
                // its length from size, and any other entry decrements count. For example, a
                // header size of 500 with an inaccessible 120-byte file leaves 380.
                if (!isAccessible(path + File.separator + fileInfo.mName)) {
                    if (fileInfo.isFile()) {
                        if (totalSize != null) {
                            totalSize[0] -= fileInfo.mLength;
                        }
                    } else if (totalCount != null) {
                        totalCount[0] -= 1L;
                    }
                } else if (!TextUtils.isEmpty(fileInfo.mName)) {
                    fileList.add(fileInfo);
                }
            }


        } catch (Exception e) {
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            SystemClock.sleep(100L);
        } finally {
            if (dataInputStream != null) {
                try {
                    dataInputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return fileList;
    }

    /**
     * For example, /storage/emulated/0/DCIM becomes /data/media/0/DCIM. Any path containing
     * /android/data, in any letter case, is returned as it is.
     */
    private static String toMediaStorePath(String path) {
        try {
            return path.toLowerCase().contains("/android/data") ? path
                    : path.replace("/storage/emulated/", "/data/media/");
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Without restrictToWritable every path passes. With it, paths ending in android/data (any
     * case) pass, and others need SafUtils.canWritePath. An exception counts as accessible.
     */
    private static boolean isAccessible(String path) {
        try {
            if (!ExcludeRules.restrictToWritable) {
                return true;
            } else if (path.toLowerCase().endsWith("android/data")) {
                return true;
            } else if (SafUtils.canWritePath(path)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Each entry becomes a FileNode whose parent is directoryNode. The method returns null when
     * the listing is null.
     */
    public static List<AllDiskScanner.FileNode> listChildren(AllDiskScanner.FileNode directoryNode, int maxFiles) {
        List<JniFileInfo> fileInfos = listFiles(directoryNode.path, maxFiles);
        if (fileInfos == null) {
            return null;
        }
        List<AllDiskScanner.FileNode> children = new ArrayList<AllDiskScanner.FileNode>();
        for (JniFileInfo fileInfo : fileInfos) {
            children.add(new AllDiskScanner.FileNode(fileInfo.mName, fileInfo.mType, fileInfo.mLength, fileInfo.mTime, directoryNode));
        }
        return children;
    }

    public static List<JniFileInfo> listMediaFiles(String path, long[] size, long[] t) {
        List<JniFileInfo> list = new ArrayList<JniFileInfo>();
        try {
            // FileLister gets package names lazily, from the launcher app list, only when it calls
            // getPackageNames.
            FileLister.PackageNameSource packageSource = new FileLister.PackageNameSource() {
                @Override
                public List<String> getPackageNames() {
                    return SystemUtils.getLauncherAppPkgList(SdkEnv.getInstance().getContext());
                }
            };
            List<FileLister.FileInfo> ret = FileLister.listFiles(SdkEnv.getInstance().getContext()
                    .getApplicationContext(), path, packageSource);
            long sum = 0L;
            long total = 0L;
            for (Iterator<FileLister.FileInfo> it = ret.iterator(); it
                    .hasNext(); ) {
                FileLister.FileInfo fi = (FileLister.FileInfo) it.next();

                // Inaccessible entries are skipped before they touch the sums, so unlike
                // readFileList nothing has to be subtracted.
                if (!isAccessible(path + File.separator + fi.name)) {
                    continue;
                }
                JniFileInfo jfi = new JniFileInfo();
                jfi.mName = fi.name;
                jfi.mLength = fi.length;
                // lastModified is scaled by 1000, so 5 becomes 5000.
                jfi.mTime = (fi.lastModified * 1000L);
                jfi.mType = (fi.directory ? 0 : 1);

                list.add(jfi);

                // Size adds every kept entry's length, directories included, while the count adds
                // only directories.
                sum += jfi.mLength;
                if (jfi.isDirectory()) {
                    total += 1L;
                }
            }
            if (size != null) {
                size[0] = sum;
            }
            if (t != null) {
                t[0] = total;
            }
        } catch (Exception ex) {
        }
        return list;
    }
}
