/*
 * Static helpers that turn path names into encoded byte sequences, apply a reversible
 * word-rotation transform to byte ranges, and read or write files, assets and timestamp files.
 * encodeName is the shared step: encodePathSegments and fillSegmentBuffers call it once per
 * separator-split segment. Each locked variant takes the optional JavaProcessLock, delegates to
 * its unlocked counterpart and calls unlock in a finally block. Failures surface as null, false or
 * 0L rather than as exceptions, so callers must check return values (and the status flag, where
 * one is passed).
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PathIdResolver {

    public static byte[] encodeBytes(byte[] input) {
        if (input == null) {
            return null;
        }
        // A null input is passed through as null; otherwise the result comes entirely from
        // ByteEncoder.encode.
        return ByteEncoder.encode(input);
    }

    public static List<byte[]> encodePathSegments(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        List<byte[]> encoded = null;
        // The split uses File.separator as the pattern, so an absolute path yields an empty first
        // segment. For "/sdcard/Download" the segments are "", "sdcard" and "Download"; encodeName
        // returns null for "", so the list holds two entries.
        for (String segment : path.split(File.separator)) {
            byte[] b = encodeName(segment);
            if (b != null) {
                // The list is created lazily, so a path whose segments all encode to null returns
                // null, not an empty list.
                if (encoded == null) {
                    encoded = new ArrayList<>();
                }
                encoded.add(b);
            }
        }
        return encoded;
    }

    public static byte[] encodeName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // The fixed prefix is prepended before lowercasing with Locale.US, so "Foo" and "foo"
            // encode identically whatever the device locale is.
            return encodeBytes(("__360__" + name).toLowerCase(Locale.US).getBytes("UTF-8"));
        } catch (Exception e) {
            // Any failure, including an encoding error from ByteEncoder, yields null, which
            // callers treat as "no encoding".
            return null;
        }
    }

    public static Integer fillSegmentBuffers(String path, Map<Integer, ByteBuffer> buffers) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Buffers are keyed by prefix length. For "a/b/c", key 1 receives enc(a); key 2 receives
        // enc(a) then enc(b); key 3 receives enc(a), enc(b), enc(c). Their capacities are 16, 32
        // and 48 bytes.
        String[] segments = path.split(File.separator);
        for (int level = 0; level < segments.length; level++) {
            int count = level + 1;
            ByteBuffer buffer = buffers.get(count);
            // Buffers already present in the map are reused, so the caller owns the map and may
            // keep it across calls to avoid reallocating.
            if (buffer == null) {
                buffer = ByteBuffer.allocate(count * 16);
                if (buffer == null) {
                    return null;
                }
                buffers.put(count, buffer);
            }
            ((Buffer) buffer).clear();
            // Each buffer is refilled from segment 0 after clear() resets its position, so after
            // the call every buffer's position sits just past its last encoded segment.
            for (int idx = 0; idx < count; idx++) {
                buffer.put(encodeName(segments[idx]));
            }
        }
        // Returns the number of segments, which is also the largest key filled during this call.
        return segments.length;
    }

    // Inverts each 32-bit little-endian word and rotates it left by a per-word amount; trailing bytes are inverted.
    public static byte[] rotateDecode(byte[] data, int offset, int length) {
        if (data == null) {
            return null;
        }
        // Each word index picks its rotation from this 8-entry table cyclically, so words 0 and 8
        // both rotate by 29.
        int[] table = {29, 13, 17, 11, 3, 13, 23, 31};
        for (int idx = 0; idx < length / 4; idx++) {
            int src = offset + (idx * 4);
            int word = ~((data[src] & 255) | ((data[src + 1] & 255) << 8) | ((data[src + 2] & 255) << 16) | ((data[src + 3] & 255) << 24));
            int shift = table[idx % 8];
            // Java masks int shift counts to five bits, so >>> -shift equals >>> (32 - shift).
            // With shift 29, this is (word >>> 3) | (word << 29), a left rotation by 29.
            int value = (word >>> -shift) | (word << shift);
            data[src] = (byte) (value & 255);
            data[src + 1] = (byte) ((value >>> 8) & 255);
            data[src + 2] = (byte) ((value >>> 16) & 255);
            data[src + 3] = (byte) ((value >>> 24) & 255);
        }
        // Bytes beyond the last whole word are only inverted. For length 10, words cover bytes
        // offset..offset+7 and bytes offset+8 and offset+9 are XORed with 255.
        int offEnd = length % 4;
        int start = (offset + length) - offEnd;
        for (int idy = 0; idy < offEnd; idy++) {
            int index = start + idy;
            data[index] = (byte) ((data[index] ^ 255) & 255);
        }
        return data;
    }

    // Reverse of rotateDecode: rotates each word right, then inverts it.
    public static byte[] rotateEncode(byte[] data, int offset, int length) {
        if (data == null) {
            return null;
        }
        // This table must match rotateDecode's table entry for entry, or the two methods stop
        // being inverses.
        int[] table = {29, 13, 17, 11, 3, 13, 23, 31};
        for (int idx = 0; idx < length / 4; idx++) {
            int src = offset + (idx * 4);
            int word = (data[src] & 255) | ((data[src + 1] & 255) << 8) | ((data[src + 2] & 255) << 16) | ((data[src + 3] & 255) << 24);
            int shift = table[idx % 8];
            // Here word << -shift equals word << (32 - shift), so this is a right rotation,
            // applied before the inversion.
            int value = ~((word << -shift) | (word >>> shift));
            data[src] = (byte) (value & 255);
            data[src + 1] = (byte) ((value >>> 8) & 255);
            data[src + 2] = (byte) ((value >>> 16) & 255);
            data[src + 3] = (byte) ((value >>> 24) & 255);
        }
        int offEnd = length % 4;
        int start = (offset + length) - offEnd;
        for (int idy = 0; idy < offEnd; idy++) {
            int index = start + idy;
            data[index] = (byte) ((data[index] ^ 255) & 255);
        }
        return data;
    }

    /**
     * Returns the instance already stored for an equal string, so later callers share one object.
     * A first-seen value is stored as its own canonical copy. A null value is never stored and is
     * returned as is.
     */
    public static String internString(String value, Map<String, String> cache) {
        if (cache != null) {
            String existing = cache.get(value);
            if (existing == null) {
                if (value != null) {
                    cache.put(value, value);
                }
            } else {
                value = existing;
            }
        }
        return value;
    }

    public static long readAssetTimestamp(Context context, String prefix) {
        InputStream is = null;
        try {
            is = context.getAssets().open(prefix + ".timestamp");
            // readTimestamp parses the first line. At end of stream readLine returns null, and
            // Long.parseLong then throws, which the catch turns into 0L.
            return readTimestamp(new DataInputStream(is));
        } catch (Exception e) {
            return 0L;
        } finally {
            CollectionUtils.closeQuietly((Closeable) is);
        }
    }

    public static byte[] readFileBytes(String path, boolean[] status) {
        FileInputStream fis = null;
        try {
            // status[0] is cleared first and set true only on a successful read. Because an empty
            // file also sets it true while returning null, callers can tell "empty" from "failed".
            if (status != null) {
                status[0] = false;
            }
            if (path == null) {
                return null;
            }
            VirtualFile vf = new VirtualFile(path);
            if (!vf.isFile()) {
                return null;
            }
            if (vf.length() == 0) {
                if (status != null) {
                    status[0] = true;
                }
                return null;
            }
            // The array size comes from the file length cast to int. If the stream ends early, the
            // loop stops and the unread tail stays zero.
            byte[] bytes = new byte[(int) vf.length()];
            fis = FileStreams.openInputStream(path);
            for (int offset = 0; offset < bytes.length; ) {
                int read = fis.read(bytes, offset, bytes.length - offset);
                if (read == -1) {
                    break;
                }
                offset += read;
            }
            if (status != null) {
                status[0] = true;
            }
            return bytes;
        } catch (Exception e2) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static byte[] readFileBytesLocked(String path, JavaProcessLock lock,
                                             Context context, boolean retry, int timeoutMs, boolean[] status) {
        if (lock == null) {
            return readFileBytes(path, status);
        }
        try {
            // A lock that cannot be taken within timeoutMs is turned into an exception, so that
            // case also ends with status false and a null result.
            if (!lock.timedLock(context, retry, timeoutMs)) {
                throw new RuntimeException();
            }
            return readFileBytes(path, status);
        } catch (Exception e) {
            if (status != null) {
                status[0] = false;
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    public static boolean writeFileBytes(String path, byte[] data, boolean append) {
        if (path == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            // With null data the file is deleted and recreated empty rather than written. The
            // method returns true unless one of these calls throws.
            if (data != null) {
                fos = FileStreams.openOutputStream(path, append);
                fos.write(data, 0, data.length);
                fos.flush();
            } else {
                VirtualFile vf = new VirtualFile(path);
                vf.delete();
                vf.createNewFile();
            }
            return true;
        } catch (Exception e2) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean writeFileBytesLocked(String path, byte[] data, JavaProcessLock lock,
                                               Context context, boolean retry, int timeoutMs) {
        if (lock == null) {
            // The locked write always replaces the file contents, because append is passed as
            // false.
            return writeFileBytes(path, data, false);
        }
        try {
            if (!lock.timedLock(context, retry, timeoutMs)) {
                throw new RuntimeException();
            }
            return writeFileBytes(path, data, false);
        } catch (Exception e) {
            return false;
        } finally {
            lock.unlock();
        }
    }

    public static boolean assetExists(Context context, String name) {
        if (context == null) {
            return false;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean copyAssetToFileLocked(Context context, String assetName, String filePath,
                                                JavaProcessLock lock, boolean retry, int timeoutMs) {
        if (context == null) {
            return false;
        }
        // A null filePath is replaced by a string built from context, File.separator and assetName
        // before any lock is taken.
        if (filePath == null) {
            StringBuilder sb = new StringBuilder();
            androidx.media3.common.util.g_2.u(context, sb);
            filePath = android.support.v4.media.h_2.q(sb, File.separator, assetName);
        }
        if (lock == null) {
            return copyAssetToFile(context, assetName, filePath);
        }
        // result stays false when the lock times out or the copy throws, because the catch block
        // is empty.
        boolean result = false;
        try {
            if (!lock.timedLock(context, retry, timeoutMs)) {
                throw new RuntimeException();
            }
            result = copyAssetToFile(context, assetName, filePath);
        } catch (Exception e) {
        } finally {
            lock.unlock();
        }
        return result;
    }

    public static boolean copyAssetToFile(Context context, String assetName, String filePath) {
        if (context == null) {
            return false;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(assetName);
            // The asset stream is opened here and closed in the finally block below, after
            // copyStreamToFile has finished.
            return copyStreamToFile(is, new VirtualFile(filePath));
        } catch (Exception e) {
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. The input stream is left open for its
     * caller to close.
     */
    public static boolean copyStreamToFile(InputStream in, File target) {
        FileOutputStream fos = null;
        try {
            fos = FileStreams.openOutputStream(target);
            byte[] buffer = new byte[4096];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                fos.write(buffer, 0, read);
            }
            fos.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String appendLocaleSuffix(String name, String locale) {
        if (TextUtils.isEmpty(locale)) {
            return name;
        }
        // Only a non-empty locale other than zh_CN, compared ignoring case, reaches the helper
        // call with name, "." and locale. For example, "en_US" reaches it, while "ZH_cn" returns
        // name unchanged.
        if (locale.equalsIgnoreCase("zh_CN")) {
            return name;
        }
        return android.support.v4.media.h_2.C(name, ".", locale);
    }

    public static void deleteFileLocked(Context context, File target, JavaProcessLock lock,
                                        boolean retry, int timeoutMs) {
        try {
            // A null lock means the delete runs unguarded. Any Throwable, including a lock
            // timeout, is swallowed, so callers get no signal of failure.
            if (lock != null && !lock.timedLock(context, retry, timeoutMs)) {
                throw new RuntimeException();
            }
            target.delete();
        } catch (Throwable e) {
        } finally {
            if (lock != null) {
                lock.unlock();
            }
        }
    }

    public static long readTimestampLocked(Context context, String prefix, JavaProcessLock lock,
                                           boolean retry, int timeoutMs) {
        FileInputStream is = null;
        try {
            // Reads prefix + ".timestamp" from the app's private files, whereas readAssetTimestamp
            // reads the same name from assets. Any failure, including a lock timeout or an
            // unparsable line, gives 0L.
            if (lock == null || lock.timedLock(context, retry, timeoutMs)) {
                is = context.openFileInput(prefix + ".timestamp");
                return readTimestamp(new DataInputStream(is));
            }
            throw new RuntimeException();
        } catch (Throwable e) {
            return 0L;
        } finally {
            if (lock != null) {
                lock.unlock();
            }
            CollectionUtils.closeQuietly((Closeable) is);
        }
    }

    private static long readTimestamp(DataInputStream dis) throws IOException {
        // Only the first line is read, and it must hold a decimal long with no surrounding spaces.
        return Long.parseLong(dis.readLine());
    }
}
