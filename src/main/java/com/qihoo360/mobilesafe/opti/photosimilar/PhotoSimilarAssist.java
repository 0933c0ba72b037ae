/*
 * Wraps a native photo-scanning library in a Java API that reports groups of related photos and
 * single photos flagged by quality bits, plus helpers for decoding bitmaps and reading EXIF bytes.
 * The library is loaded lazily by tryLoadNativeLib, and the wrappers that call native methods
 * first check or trigger that load through the volatile nativeLoaded flag. An instance opens a
 * session with startQuery, which hands over this object and its OnCallback method as the report
 * sink. query and queryNewPhotos then feed paths into that session, and pause and stop act on it.
 * Reports come back as big-endian byte records that OnCallback dispatches to parseGroup,
 * parseSingle or the listener's progress and done callbacks.
 */
package com.qihoo360.mobilesafe.opti.photosimilar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.PritaNia;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pritania.sdk.ExifReader;
import pritania.sdk.FileUtils;
import pritania.sdk.Logger2;
import pritania.sdk.NativeLoadCheck;

public class PhotoSimilarAssist {
    /**
     * Scan flags are distinct bits, so they can be combined with OR; query passes the combined
     * value to the native scan call.
     */
    public static final int        SCAN_FLAG_NORMAL_PHOTO         = 1;
    public static final int        SCAN_FLAG_CONTINUE_SHOOT_PHOTO = 2;
    public static final int        SCAN_FLAG_BEAUTIFY_PHOTO       = 4;
    public static final int        SCAN_FLAG_SNAPSHOT_PHOTO       = 8;
    public static final int        SCAN_FLAG_BLUR_PHOTO           = 16;
    public static final int        SCAN_FLAG_IGNORE_NOTIME_PHOTO  = 32;
    /**
     * Because each addend is a separate bit, the sum equals their OR: 1+2+4+8+16 = 31. It leaves
     * out SCAN_FLAG_IGNORE_NOTIME_PHOTO, which query adds separately.
     */
    public static final int        SCAN_DEAULT                    = SCAN_FLAG_NORMAL_PHOTO + SCAN_FLAG_CONTINUE_SHOOT_PHOTO
                                                                        + SCAN_FLAG_BEAUTIFY_PHOTO + SCAN_FLAG_SNAPSHOT_PHOTO + SCAN_FLAG_BLUR_PHOTO;
    /**
     * Volatile so the unsynchronized checks in the static wrappers see a load done by the
     * synchronized tryLoadNativeLib on another thread.
     */
    public static volatile boolean nativeLoaded                   = false;

    static {
        // Touching FileUtils makes sure its static state is initialized.
        NumberFormat numberFormat = FileUtils.sizeFormat;
        // base falls in 1..31. Math.random rounds to 0 or 1, so other is 1 or 2. exponent is 3 or
        // 4, which keeps the existing comment's n > 2 condition true for every run.
        long base = Math.abs(System.currentTimeMillis()) % 31L + 1L;
        long other = Math.abs(Math.round(Math.random())) % 37L + 1L;
        long mid = (base + other) / 2L + 1L;
        double exponent = base % 2L + 3L;
        // a^n + b^n == c^n has no integer solution for n > 2, so the natives below are referenced but never called
        if (Math.pow(other, exponent) + Math.pow(base, exponent) == Math.pow(mid, exponent)) {
            f1(null, null, null, null);
            f2(0);
            f3(-1);
            f4(-1, -2, null);
            f5(-3, -22, null, 0);
            f6(17, 1, null, 0);
            f7(11, 3, null);
            f8(-3, 8, null);
            f9(0);
            f10();
            f11();
            f12(null);
            f13(null);
            f14(0L);
            f15();
            f16(0L, null, 0, 0);
            f17(0L);
            f18(0L);
            f19(null, 0, 0);
            f20(null, 0, null, 0, 1);
            f21(null, 0, null, 0, 1);
            f22(null);
            f23(0L, null, 0, 0, null, 0);
            f24(0L, null, 0);
            f25(0L);
            f26(null, null, null);
            f27(0, null);
        }
    }

    public PhotoSimilarAssist(Context context, PhotoSimilarListener listener) {
        mContext = context;
        this.mListener = listener;
    }

    // /////// BEGIN NATIVE //////////////////////
    public static native int f1(String callbackClass, String callbackMethod, Object params, String cacheFilePath);

    /**
     * Each session method here receives the handle that startQuery stored in querySession; the
     * instance methods below skip these calls while that handle is zero.
     */
    public static native int f2(int sess);

    public static native void f3(int sess);

    public static native void f4(int sess, int id, String path);

    public static native void f5(int sess, int id, String path, int flags);

    public static native void f6(int sess, int id, String path, int flags);

    public static native void f7(int sess, int id, String path);

    public static native void f8(int sess, int id, String path);

    public static native void f9(int size);

    public static native void f10();

    public static native void f11();

    public static native void f12(String path);

    public static native byte[] f13(String cacheFilePath);

    public static native String f14(long tick);

    public static native long f15();

    public static native void f16(long handle, byte [] file,int size,int threadIdx);

    public static native byte[] f17(long handle);

    public static native void f18(long handle);

    public static native byte [] f19(byte[] file,int size,int threadIdx);

    public static native byte [] f20(byte[] file_matrix,int size,byte[] result,int threadIdx,int width);

    public static native byte [] f21(byte[] file_matrix,int size,byte[] result,int threadIdx,int width);

    public static native long f22(byte [] file_matrix);

    public static native int f23(long hash1,byte [] file2, int size2, int threadId, byte[] mask, int side);

    public static native int f24(long hash, byte[] file, int size);

    public static native void f25(long handle);

    public static native boolean f26(Object object, byte[] methodName, byte[] className);

    public static native String f27(int id, String str);
    // /////// END NATIVE //////////////////////

    public static String desKey = "YOUR_KEY";

    /**
     * One record read back from the scan cache by listFiles, keeping only the path and its flag
     * word.
     */
    public static class FileEntry {
        public int flags;
        public String path;
    }

    /**
     * A group of photos reported by the native side. parseSingle also uses it to wrap a single
     * flagged photo, leaving id, groupId and bestId at zero.
     */
    public static class SimilarGroup {
        public static class SimilarPhoto {
            /**
             * Seconds since the epoch, as toString multiplies it by 1000 before building a Date.
             */
            public long time;
            public String path;
            public int photoType;
            public long size;
            public int scanFlags;
        }

        public int id;
        public int groupId;
        /**
         * Index into photos of the first entry with the highest positive scanFlags, as set by
         * parseGroup.
         */
        public int bestId;
        public int type;
        public ArrayList<SimilarPhoto> photos;

        @Override
        public final String toString() {

            StringBuilder sb = new StringBuilder();
            sb.append("id=" + id + " grpid=" + groupId + "bestId = " + bestId + " type=" + type + "[");

            for (SimilarPhoto photo : photos) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Formatted in the default time zone, so a photo with time 0 prints as 1970-01-01
                // only in zones at or ahead of UTC.
                String dateTime = format.format(new Date(photo.time * 1000));
                sb.append(photo.path + "," + photo.photoType + "," + dateTime + "," + photo.size + "|");
            }
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Returns null if the library cannot load or the native read gives no data. Otherwise it
     * returns the entries parsed from a stream laid out as a long, a long, an int count, then per
     * file a modified-UTF-8 path, an int flag word and two longs.
     */
    public static List<FileEntry> listFiles(Context ctx, String cacheFileName) {
        if (!nativeLoaded) {
            tryLoadNativeLib(ctx);
        }
        if (!nativeLoaded) {
            return null;
        }
        DataInputStream ds = null;
        ArrayList<FileEntry> list = null;
        try {
            byte[] cache = f13(cacheFileName);
            if (cache == null)
                return null;
            list = new ArrayList<FileEntry>();
            ds = new DataInputStream(new ByteArrayInputStream(cache));
            // The two header longs and the per-file time and size are read only to keep the stream
            // position aligned with the next field.
            long query = ds.readLong();
            long scan = ds.readLong();
            int fileCount = ds.readInt();
            for (int i = 0; i < fileCount; ++i) {
                FileEntry entry = new FileEntry();
                entry.path = ds.readUTF();
                entry.flags = ds.readInt();
                long time = ds.readLong();
                long size = ds.readLong();
                list.add(entry);
            }
        } catch (Exception e) {
            // entries read so far are still returned
        } catch (OutOfMemoryError e) {
            // After an out-of-memory error the list built so far is still returned, after a
            // collection request and a 100 ms pause.
            System.gc();
            SystemClock.sleep(100);
        } finally {
            try {
                // ds is null when the native read returned null, and the NullPointerException that
                // close then throws is swallowed here.
                ds.close();
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Callbacks run on whatever thread delivers OnCallback, while holding this assist's monitor.
     */
    public interface PhotoSimilarListener {
        void onProgress(int cur, int total);

        void onGroupFound(SimilarGroup group);

        void onSessionDone(int reason);
    }

    public final Context                 mContext;

    /**
     * Zero means no session is open. startQuery resets it to zero before asking for a new one, so
     * a failed start leaves it at zero.
     */
    public int                           querySession               = 0;

    public PhotoSimilarListener          mListener;

    public static final String           PHOTO_CACHE_NAME           = "similar_photo_cache.data";

    /**
     * These type codes match the cases 0, 2 and 3 that parseGroup maps to group types.
     */
    public static final int              NATIVE_TYPE_NORMAL         = 0;

    public static final int              NATIVE_TYPE_CONTINUE_SHOOT_PHOTO = 2;

    public static final int              NATIVE_TYPE_BEAUTIFY_PHOTO = 3;

    /**
     * Reason values are bits tested by parseSingle; one photo can carry several, for example 0x6
     * for dark plus bright.
     */
    public static final int              NATIVE_REASON_NONE         = 0x00000;

    public static final int              NATIVE_REASON_BLUR         = 0x00001;

    public static final int              NATIVE_REASON_DARK         = 0x00002;

    public static final int              NATIVE_REASON_BRIGHT       = 0x00004;

    public static final int              NATIVE_REASON_CONTRAST     = 0x00008;

    public static final int              NATIVE_REASON_NOKEYPOINT   = 0x00010;

    public static final int              NATIVE_REASON_FACE_DETECT  = 0x00020;

    /**
     * desKey starts non-empty, so the native branch runs only after something sets it to null or
     * "". A failed native attempt returns "unknown" without storing it, so the next call tries
     * again.
     */
    public static String getDesKey(Context ctx) {
        if (TextUtils.isEmpty(desKey)) {
            if (tryLoadNativeLib(ctx)) {
                desKey = f14(System.currentTimeMillis());
            }
            if (TextUtils.isEmpty(desKey)) {
                return "unknown";
            }
        }
        return desKey;
    }

    public static Bitmap decodeBitmap(String filePath, int maxWidth, int maxHeight) {
        // HEIC files go to the registered decoder when one is set; otherwise they fall through to
        // BitmapFactory like any other file.
        if (PritaNia.sHeifDecode != null && filePath.toLowerCase().endsWith(".heic")) {
            return PritaNia.sHeifDecode.decodeHeif(filePath, maxWidth, maxHeight);
        }
        try {
            Logger2.log(2, "decodeBitmap: " + filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (maxWidth > 0 && maxHeight > 0) {
                // read the bounds first to pick a sample size that fits the requested box
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                int outWidth = options.outWidth;
                if (outWidth > maxWidth || options.outHeight > maxHeight) {
                    // The smaller rounded ratio is used, so the result can still exceed one bound.
                    // For example, a 4000x3000 image into 1000x1000 gives min(4, 3) = 3, decoding
                    // about 1333x1000.
                    options.inSampleSize = Math.min(Math.round((float) outWidth / maxWidth),
                            Math.round((float) options.outHeight / maxHeight));
                } else {
                    options.inSampleSize = 1;
                }
                options.inJustDecodeBounds = false;
            }
            return BitmapFactory.decodeFile(filePath, options);
        } catch (Throwable t) {
            // Any failure, including out-of-memory while decoding, yields null instead of
            // propagating.
            return null;
        }
    }

    /**
     * Chooses the HEIC-specific reader by the lowercased extension; all other names use the
     * generic EXIF reader.
     */
    public static byte[] getExifBytes(String filePath) {
        String name = filePath.toLowerCase();
        if (name.endsWith(".heic")) {
            return ExifReader.readHeicExif(filePath);
        }
        return ExifReader.readExif(filePath);
    }

    /**
     * This and the three wrappers below load the library on demand and do nothing when it cannot
     * be loaded.
     */
    public static void initCrashMem(Context ctx, int size) {
        if (!nativeLoaded) {
            tryLoadNativeLib(ctx);
        }
        if (nativeLoaded) {
            f9(size);
        }
    }

    public static void useCrashMem(Context ctx) {
        if (!nativeLoaded) {
            tryLoadNativeLib(ctx);
        }
        if (nativeLoaded) {
            f10();
        }
    }

    public static void startDemonThread(Context ctx) {
        if (!nativeLoaded) {
            tryLoadNativeLib(ctx);
        }
        if (nativeLoaded) {
            f11();
        }
    }

    public static void stopDemonThread(Context ctx, String cacheFileName) {
        if (!nativeLoaded) {
            tryLoadNativeLib(ctx);
        }
        if (nativeLoaded) {
            f12(cacheFileName);
        }
    }

    /**
     * Every record starts with a 2-byte type and a skipped 4-byte int, hence the 6-byte minimum.
     * Unknown types are ignored, and any parse error is reported to the exception handler rather
     * than thrown back to the caller.
     */
    public void OnCallback(byte[] reportBytes) {
        PhotoSimilarListener l;
        int curProgress = 0;
        int maxProgress = 0;
        if (reportBytes == null)
            return;
        if (reportBytes.length < 6) {
            return;
        }
        try {
            ByteBuffer bb = ByteBuffer.wrap(reportBytes);
            bb.order(ByteOrder.BIG_ENDIAN);
            short type = bb.getShort();
            bb.getInt();
            Logger2.log(2, "OnCallback " + type);
            switch (type) {
                case 0x4001:
                    // Locking on this orders delivery against stop, which clears mListener under
                    // the same lock, so no callback reaches a listener after stop has cleared it.
                    synchronized (this) {
                        parseGroup(bb);
                    }
                    break;
                case 0x4002:
                    synchronized (this) {
                        l = mListener;
                        bb.order(ByteOrder.BIG_ENDIAN);
                        // Session-done payload: an int reason followed by an int that is skipped.
                        int reason = bb.getInt();
                        bb.getInt();
                        if (l != null) {
                            l.onSessionDone(reason);
                        }
                    }
                    break;
                case 0x4003:
                    synchronized (this) {
                        l = mListener;
                        bb.order(ByteOrder.BIG_ENDIAN);
                        curProgress = bb.getInt();
                        maxProgress = bb.getInt();
                        try {
                            // The progress record ends with a string that is read to consume it
                            // but not used.
                            readString(bb);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (l != null) {
                            l.onProgress(curProgress, maxProgress);
                        }
                    }
                    break;
                case 0x4004:
                    synchronized (this) {
                        parseSingle(bb);
                    }
                    break;
            }
        } catch (Throwable e) {
            PritaNia.handleException(mContext, 1, 65535, 1, e);
        }
    }

    /**
     * Reads a signed 2-byte length, then that many bytes decoded with the platform default
     * charset. A length of 0 gives "" and a negative length throws, so the longest readable string
     * is 32767 bytes.
     */
    public final static String readString(ByteBuffer bb) throws IOException {
        String result = "";
        short len = bb.getShort();
        if (len < 0) {
            throw new IOException("PhotoSimilarAssist readString: invalid string len: " + len);
        } else if (len > 0) {
            byte[] buf = new byte[len];
            bb.get(buf);
            result = new String(buf);
        }
        return result;
    }

    /**
     * Payload order is id, groupId, type code, photo count, then per photo a path, photoType,
     * scanFlags, time and size. Errors are passed to the exception handler, and no group is
     * delivered in that case.
     */
    public final void parseGroup(ByteBuffer bb) {

        try {
            bb.order(ByteOrder.BIG_ENDIAN);
            SimilarGroup group = new SimilarGroup();
            group.id = bb.getInt();
            group.groupId = bb.getInt();
            int type = bb.getInt();
            // Codes 0, 2, 5 and 3 map to specific group types; any other code, including 1 and 4,
            // becomes OTHER.
            switch (type) {
                case 0:
                    group.type = IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING.getFlag();
                    break;
                case 2:
                    group.type = IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING.getFlag();
                    break;
                case 5:
                    group.type = IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT.getFlag();
                    break;
                case 3:
                    group.type = IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO.getFlag();
                    break;
                default:
                    group.type = IPhotoSimilar.EnumPhotoSimilarType.OTHER.getFlag();
            }
            group.photos = new ArrayList<SimilarGroup.SimilarPhoto>();
            int photoCount = bb.getInt();
            int size = 0;
            int maxFlag = 0;
            for (size = 0; size < photoCount; ++size) {
                SimilarGroup.SimilarPhoto info = new SimilarGroup.SimilarPhoto();
                info.path = readString(bb);
                // Collapses double slashes left to right, so "a//b" becomes "a/b" but "a///b"
                // becomes "a//b".
                info.path = info.path.replace("//", "/");
                info.photoType = bb.getInt();
                info.scanFlags = bb.getInt();
                info.time = bb.getLong();
                info.size = bb.getLong();
                group.photos.add(info);
                // Strictly greater keeps the first of equal maxima. With scanFlags 3, 7, 7, bestId
                // is 1, and if every flag is zero or negative it stays at 0.
                if (info.scanFlags > maxFlag) {
                    group.bestId = size;
                    maxFlag = info.scanFlags;
                }
            }
            PhotoSimilarListener l = mListener;
            if (l != null) {
                l.onGroupFound(group);
            }
        } catch (Throwable t) {
            PritaNia.handleException(mContext, 1, 65535, 1, t);
        }
    }

    /**
     * Payload order is path, four skipped ints, the reason bitmask, time and size. The result is
     * delivered as a one-photo group, and parse errors are dropped silently.
     */
    public final void parseSingle(ByteBuffer bb) {

        try {
            bb.order(ByteOrder.BIG_ENDIAN);
            SimilarGroup group = new SimilarGroup();
            String path = readString(bb);
            path = path.replace("//", "/");
            bb.getInt();
            bb.getInt();
            bb.getInt();
            bb.getInt();
            int type = bb.getInt();
            long time = bb.getLong();
            long size = bb.getLong();

            // Checks run in priority order. 0x9 (blur plus contrast) gives BLUR, 0x6 gives
            // DARK_BRIGHT, 0x30 (no keypoint plus face) gives SIMPLE, and 0x20 alone falls through
            // to BLUR.
            if ((type & NATIVE_REASON_BLUR) == NATIVE_REASON_BLUR
                    || (type & NATIVE_REASON_CONTRAST) == NATIVE_REASON_CONTRAST) {
                group.type = IPhotoSimilar.EnumPhotoSimilarType.BLUR.getFlag();
            } else if ((type & NATIVE_REASON_DARK) == NATIVE_REASON_DARK
                    || (type & NATIVE_REASON_BRIGHT) == NATIVE_REASON_BRIGHT) {
                group.type = IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT.getFlag();
            } else if ((type & NATIVE_REASON_NOKEYPOINT) == NATIVE_REASON_NOKEYPOINT) {
                group.type = IPhotoSimilar.EnumPhotoSimilarType.SIMPLE.getFlag();
            } else {
                group.type = IPhotoSimilar.EnumPhotoSimilarType.BLUR.getFlag();
            }
            group.photos = new ArrayList<SimilarGroup.SimilarPhoto>();
            SimilarGroup.SimilarPhoto info = new SimilarGroup.SimilarPhoto();
            info.time = time;
            info.path = path;
            // The single-photo path always tags the photo with type 4, which parseGroup's code
            // mapping does not use.
            info.photoType = 4;
            info.size = size;
            info.scanFlags = type;
            group.photos.add(info);
            PhotoSimilarListener l = mListener;
            if (l != null) {
                l.onGroupFound(group);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so concurrent first calls attempt the load once. The custom-load check comes
     * first, then a registered loader, then System.loadLibrary. Once loaded, later calls return
     * true without retrying.
     */
    public static synchronized boolean tryLoadNativeLib(Context ctx) {
        if (!nativeLoaded) {
            try {
                if (PritaNia.sNativeLoadCustom && NativeLoadCheck.isLoadable(ctx)) {
                    nativeLoaded = true;
                } else if (PritaNia.sNativeLoader != null
                        && PritaNia.sNativeLoader.loadNativeLibrary(ctx, "libphotoscan_5.7.so")) {
                    Logger2.print("load lib with custom NativeLoader success ! ");
                    nativeLoaded = true;
                } else if (LoadLibrary("photoscan_5.7")) {
                    nativeLoaded = true;
                } else {
                    Logger2.print("load native so failed!");
                }
            } catch (Throwable t) {
                nativeLoaded = false;
            }
        }
        return nativeLoaded;
    }

    /**
     * Catching Error covers UnsatisfiedLinkError when the library is absent or cannot link; the
     * failure is logged and reported as false.
     */
    public static boolean LoadLibrary(String sLib) {
        try {
            System.loadLibrary(sLib);
            return true;
        } catch (Error e) {
            Logger2.print("defaultLoadLibrary: " + sLib + " msg: " + e.getMessage());
        }
        return false;
    }

    public final boolean startQuery() {
        querySession = 0;

        Context ctx = mContext;
        if (!tryLoadNativeLib(ctx)) {
            return false;
        }
        // The class is given in slash-separated form and the method name matches OnCallback, so
        // renaming the class, package or method would put these strings out of step.
        querySession = f1("com/qihoo360/mobilesafe/opti/photosimilar/PhotoSimilarAssist", "OnCallback", this,
                ctx.getFilesDir().getAbsolutePath() + "/" + PHOTO_CACHE_NAME);
        Logger2.log(2, "start query task session:" + querySession);
        return querySession == 0 ? false : true;
    }

    /**
     * Set from startQuery's result, so a failed start leaves it false and the next query call
     * tries again.
     */
    public boolean sessionStarted = false;

    /**
     * init selects which of the two native calls receives the path. Without an open session it
     * returns false and does nothing.
     */
    public boolean queryNewPhotos(int uid, String path, boolean init) {
        if (!sessionStarted) {
            sessionStarted = startQuery();
        }
        if (querySession == 0) {
            return false;
        }
        if (init) {
            f7(querySession, uid, path);
        } else {
            f8(querySession, uid, path);
        }
        return true;
    }

    public boolean query(int uid, String path, int flags, boolean isDir) {
        if (!sessionStarted) {
            sessionStarted = startQuery();
        }
        if (querySession == 0) {
            Logger2.warn(1, "mQuerySession == 0:" + querySession);
            return false;
        }

        Logger2.log(2, "query mQuerySession= " + querySession + " id=" + uid + " path="
                + path + " scanFlags: " + flags + " isDir: " + isDir);
        // For directories with ignore-no-time on, flags 5 become 37 and flags 0 become 31 | 32 =
        // 63, while a negative value is left as is. A positive result goes to the flagged call;
        // zero or negative uses the flagless one.
        if (isDir) {
            if (PritaNia.sIgnoreNoTimePhoto && flags > 0) {
                flags = flags | SCAN_FLAG_IGNORE_NOTIME_PHOTO;
            } else if (PritaNia.sIgnoreNoTimePhoto && flags == 0) {
                flags = SCAN_DEAULT | SCAN_FLAG_IGNORE_NOTIME_PHOTO;
            }

            if (flags > 0) {
                f5(querySession, uid, path, flags);
            } else {
                f4(querySession, uid, path);
            }
        } else {
            // Single files always pass the caller's flags unchanged, with no ignore-no-time
            // handling.
            f6(querySession, uid, path, flags);
        }
        return true;
    }

    public void stop() {
        Logger2.log(2, "stop session start=" + querySession);
        if (querySession != 0) {
            f3(querySession);
            // Clearing the listener under the monitor that OnCallback holds means a report already
            // in progress finishes first and later reports find no listener.
            synchronized (PhotoSimilarAssist.this) {
                mListener = null;
            }
            Logger2.log(2, "stop session end=" + querySession);
        }
    }

    /**
     * Does nothing while no session is open; otherwise it passes the current session handle to the
     * native call.
     */
    public void pause() {
        if (querySession != 0)
            Logger2.log(2, "stop session: " + querySession);

        if (querySession == 0)
            return;

        f2(querySession);
    }

    /**
     * Reports the current flag only; unlike the other static entry points it never tries to load
     * the library.
     */
    public static boolean isNativeLibLoaded() {
        return nativeLoaded;
    }
}
