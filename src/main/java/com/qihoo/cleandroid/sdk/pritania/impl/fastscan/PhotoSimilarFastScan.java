/*
 * Caches photo-similarity scan results on disk and replays them to a listener. Groups collected
 * through addItem are kept in items under the static cacheLock. saveCache runs writeCache on a
 * background thread, which writes them to a timestamped temporary file in the app files directory;
 * saveCache then renames that file over the cache file, whose name comes from the encoded scan
 * options. loadCache checks that file's header CRC, content CRC, stored options and age before
 * refilling items, and deletes the file whenever it yields no groups. startScan then runs
 * scanInCache on a HandlerThread, which reports progress, qualifying groups and the end of the
 * session to the listener, and destroy stops the thread and clears the state.
 */
package com.qihoo.cleandroid.sdk.pritania.impl.fastscan;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.qihoo.cleandroid.sdk.PritaNia;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.PhotoSimilarOption;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist.SimilarGroup;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist.SimilarGroup.SimilarPhoto;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.zip.CRC32;

import pritania.sdk.AssetOpener;
import pritania.sdk.ByteUtils;
import pritania.sdk.CacheLock;
import pritania.sdk.OrderedOutputStream;

import org.json.JSONObject;

public class PhotoSimilarFastScan {
    /**
     * Session id handed to onSessionDone when scanInCache finishes, marking the results as
     * replayed from the cache.
     */
    public static final int ID_CACHE_SCAN = -1;
    /**
     * One static lock shared by every instance; it guards items and the cache file, so writes,
     * loads, addItem and destroy across instances run one at a time.
     */
    public static final CacheLock cacheLock = new CacheLock();
    /**
     * Written as the first four header bytes; loadCache does not compare them directly, but they
     * fall inside the 20 bytes covered by the header CRC.
     */
    public static final byte[] magic = new byte[]{'t', 'c', 'c', 's',};
    public final Context context;
    /**
     * Holds SimilarGroup objects; it is changed only while cacheLock is held, and scanInCache
     * copies it under the lock before reading.
     */
    public final ArrayList items = new ArrayList();
    public PhotoSimilarAssist.PhotoSimilarListener listener;
    public final PhotoSimilarOption option;
    public HandlerThread scanThread;
    public ScanHandler scanHandler;
    /**
     * Set by startScan and cleared by destroy; while true, addItem drops new groups and writeCache
     * writes without the age check.
     */
    public boolean mIsStartScaned;

    public PhotoSimilarFastScan(Context context, PhotoSimilarAssist.PhotoSimilarListener listener, PhotoSimilarOption option) {
        this.context = context;
        this.listener = listener;
        this.option = option;
        this.mIsStartScaned = false;
    }

    /**
     * Decodes one group from a buffer holding exactly the bytes writeItem produced after its
     * length prefix: four ints, a photo count, then for each photo a length-prefixed UTF-8 path,
     * two ints and two longs, all in native order. The caller's byte order is restored on both
     * exits, and any read past the limit or decode error returns null so loadCache can skip that
     * group.
     */
    public static SimilarGroup readItem(ByteBuffer buf) {
        SimilarGroup item = new SimilarGroup();
        ByteOrder origin = buf.order();
        try {
            buf.order(ByteOrder.nativeOrder());
            item.photos = new ArrayList();
            item.id = buf.getInt();
            item.groupId = buf.getInt();
            item.type = buf.getInt();
            item.bestId = buf.getInt();
            int length = buf.getInt();
            // A zero or negative count leaves photos as an empty list.
            if (length > 0) {
                for (int i = 0; i < length; ++i) {
                    SimilarPhoto tmpPhoto = new SimilarPhoto();
                    int pathLength = buf.getInt();
                    if (pathLength > 0) {
                        byte[] data = new byte[pathLength];
                        buf.get(data);
                        tmpPhoto.path = new String(data, "UTF-8");
                    } else {
                        tmpPhoto.path = "";
                    }
                    tmpPhoto.photoType = buf.getInt();
                    tmpPhoto.scanFlags = buf.getInt();
                    tmpPhoto.time = buf.getLong();
                    tmpPhoto.size = buf.getLong();
                    item.photos.add(tmpPhoto);
                }
            }
        } catch (Throwable e) {
            buf.order(origin);
            return null;
        }
        buf.order(origin);
        return item;
    }

    /**
     * filesParams is an out-array: [1] receives the temporary file as soon as its name is built,
     * and [0] receives the cache file only after a complete write, so saveCache renames only on
     * success. seconds is compared with currentTimeMillis, so it holds a millisecond time; with
     * seconds = 1000 and duration = 5000, the write happens at now = 6000 but is skipped at now =
     * 3000.
     */
    public static void writeCache(PhotoSimilarFastScan scan, long seconds, long duration, File[] filesParams) {
        filesParams[0] = filesParams[1] = null;
        CacheLock cacheLockp = null;
        OrderedOutputStream outputStream = null;
        RandomAccessFile file = null;
        File cacheFile = null;
        try {
            cacheLockp = cacheLock;
            scan.acquireLock(cacheLockp);
            outputStream = new OrderedOutputStream();
            byte[] optionData = scan.encodeOptions(null);
            cacheFile = new File(scan.context.getFilesDir(), cacheFileName(optionData));
            SystemClock.sleep(10);
            File tmpFile = new File(cacheFile.getAbsolutePath() + "." + System.currentTimeMillis());
            filesParams[1] = tmpFile;

            // The old cache is removed before any early return, so a disabled cache, a recent
            // timestamp or an empty list each leave no cache file for these options.
            if (cacheFile.isFile()) {
                cacheFile.delete();
            }
            if (!PritaNia.isPhotoSimilarUseCache()) {
                return;
            }
            if (scan.mIsStartScaned || seconds <= 0 || Math.abs(System.currentTimeMillis() - seconds) >= duration) {
                ArrayList<SimilarGroup> saveItems = scan.items;
                if (saveItems.isEmpty()) {
                    return;
                }
                file = new RandomAccessFile(tmpFile, "rwd");
                CRC32 contentCrc32 = new CRC32();
                CRC32 crc32 = new CRC32();
                // header: magic, timestamp, option length, body length, header crc, content crc
                ByteBuffer head = ByteBuffer.allocate(36);
                head.order(ByteOrder.nativeOrder());
                head.put(magic);
                head.putLong(System.currentTimeMillis());
                head.putInt(optionData != null ? optionData.length : 0);
                // Body length is always written as 0; loadCache skips that many bytes after the
                // options.
                head.putInt(0);
                // The header CRC covers bytes 0 to 19 (magic, timestamp, option length, body
                // length) and is stored as a long at offset 20.
                crc32.update(head.array(), 0, 20);
                head.putLong(crc32.getValue());
                // Placeholder for the content CRC at offset 28, patched once the whole body is
                // written.
                head.putLong(0);
                file.write(head.array());
                if (optionData != null) {
                    contentCrc32.update(optionData);
                    file.write(optionData);
                }
                // Groups are serialized into memory and flushed whenever the buffer passes 256 KB,
                // so the content CRC covers the options and every item byte in file order, the
                // same range loadCache hashes after byte 36.
                for (SimilarGroup item : saveItems) {
                    writeItem(item, outputStream);
                    if (outputStream.size() > 256 * 1024) {
                        contentCrc32.update(outputStream.getBuffer(), 0, outputStream.size());
                        file.write(outputStream.getBuffer(), 0, outputStream.size());
                        outputStream.reset();
                    }
                }
                if (outputStream.size() > 0) {
                    contentCrc32.update(outputStream.getBuffer(), 0, outputStream.size());
                    file.write(outputStream.getBuffer(), 0, outputStream.size());
                    outputStream.reset();
                }
                // Rewriting the header adds the content CRC; the header CRC stays valid because it
                // covers only the first 20 bytes.
                head.position(28);
                head.putLong(contentCrc32.getValue());
                file.seek(0);
                file.write(head.array());
                // Reached only after every write succeeded, so any exception leaves [0] null and
                // blocks the rename.
                filesParams[0] = cacheFile;
            }
        } catch (Throwable e) {

        } finally {
            AssetOpener.closeQuietly(file);
            AssetOpener.closeQuietly(outputStream);
            // Released in finally so a failed write doesn't keep cacheLock held.
            releaseLock(cacheLockp);
        }
    }

    /**
     * Writes one group as a 4-byte native-order length followed by the fields readItem expects,
     * and patches the length in afterwards: if the stream held 100 bytes before the call and 160
     * after, the value 160 - 100 - 4 = 56 is stored at offset 100. On failure the stream count is
     * reset to its starting value, dropping the partial group while earlier groups in the buffer
     * stay intact.
     */
    public static void writeItem(SimilarGroup item, OrderedOutputStream outputStream) throws Throwable {
        int origin = outputStream.size();
        boolean success = false;
        ByteOrder nativeOrder = ByteOrder.nativeOrder();
        // length placeholder, filled in once the item is written
        outputStream.writeInt(0, nativeOrder);
        try {
            ByteOrder nativeOrder1 = ByteOrder.nativeOrder();
            outputStream.writeInt(item.id, nativeOrder1);
            outputStream.writeInt(item.groupId, nativeOrder1);
            outputStream.writeInt(item.type, nativeOrder1);
            outputStream.writeInt(item.bestId, nativeOrder1);
            // With a null photo list no count is written, so the record ends after bestId.
            if (item.photos != null) {
                outputStream.writeInt(item.photos.size(), nativeOrder1);
                for (SimilarPhoto p : item.photos) {
                    outputStream.writeString(p.path, nativeOrder1);
                    outputStream.writeInt(p.photoType, nativeOrder1);
                    outputStream.writeInt(p.scanFlags, nativeOrder1);
                    outputStream.writeLong(p.time, nativeOrder1);
                    outputStream.writeLong(p.size, nativeOrder1);
                }
            }
            success = true;
        } catch (Throwable e) {
            success = false;
        }
        if (success) {
            int position = (outputStream.size()) - origin - 4;
            ByteUtils.putInt(outputStream.getBuffer(), origin, position, ByteOrder.nativeOrder());
        } else {
            outputStream.setCount(origin);
        }
    }

    /**
     * Accepts null so finally blocks can call it even when the lock was never assigned.
     */
    public static void releaseLock(CacheLock cacheLockp) {
        if (cacheLockp != null) {
            cacheLockp.release();
        }
    }

    /**
     * Uses the base name plus "." and the hex of the bytes f19 returns for the encoded options, so
     * each option set gets its own cache file; with no options or a null result, the base name
     * alone is used.
     */
    public static String cacheFileName(byte[] optionData) {
        String fileName = "p_c_s_s.dat";
        if (optionData != null) {
            byte[] md5 = PhotoSimilarAssist.f19(optionData, 0, optionData.length);
            if (md5 != null) {
                fileName += "." + ByteUtils.toHex(md5);
            }
        }
        return fileName;
    }

    /**
     * The 90000 value is passed to CacheLock.acquire unchanged; saveCache calls acquire directly
     * with 20000 for the rename.
     */
    public final void acquireLock(CacheLock cacheLockp) {
        if (cacheLockp != null) {
            cacheLockp.acquire(context, 90000);
        }
    }

    /**
     * Ignored once startScan has run, so groups arriving during or after a cache replay don't
     * enter the list that writeCache saves.
     */
    public void addItem(SimilarGroup item) {
        if (mIsStartScaned) {
            return;
        }
        CacheLock cacheLockp = null;
        try {
            cacheLockp = cacheLock;
            acquireLock(cacheLockp);
            items.add(item);
        } catch (Throwable e) {

        } finally {
            releaseLock(cacheLockp);
        }
    }

    /**
     * Pending scan messages are removed and the thread quit before the listener is nulled; the
     * list is then cleared and the flag reset under the lock, so a concurrent load or write sees
     * either the old state or the empty one.
     */
    public void destroy() {
        try {
            if (scanHandler != null) {
                scanHandler.removeMessages(1);
            }
            if (scanThread != null) {
                scanThread.quit();
            }
        } catch (Throwable e) {

        }
        listener = null;
        CacheLock cacheLockp = cacheLock;
        acquireLock(cacheLockp);
        items.clear();
        mIsStartScaned = false;
        releaseLock(cacheLockp);
    }

    /**
     * Builds a JSON text of the scan mode and the comma-joined scan paths, image paths and type
     * flags, leaving out keys whose list is empty; for example, scanPaths {"/a","/b"} becomes
     * "scanPaths":"/a,/b". Its UTF-8 bytes name the cache file and are stored in it, and loadCache
     * compares the text, copied into pJsonString[0] when that array is given, with the stored
     * copy. Returns null when option is null or any step throws, including a null array in the
     * loops.
     */
    public final byte[] encodeOptions(String[] pJsonString) {
        if (option == null) {
            return null;
        }
        byte[] optionData = null;
        try {
            JSONObject json = new JSONObject();
            json.put("scanType", option.getScanMode());
            StringBuilder tmp = new StringBuilder();
            for (String path : option.scanPaths) {
                if (tmp.length() > 0) {
                    tmp.append(",");
                }
                tmp.append(path);
            }
            if (tmp.length() > 0) {
                json.put("scanPaths", tmp.toString());
            }
            tmp = new StringBuilder();
            for (String path : option.scanImagePaths) {
                if (tmp.length() > 0) {
                    tmp.append(",");
                }
                tmp.append(path);
            }
            if (tmp.length() > 0) {
                json.put("scanImagePaths", tmp.toString());
            }
            tmp = new StringBuilder();
            for (EnumPhotoSimilarType type : option.scanTypes) {
                if (tmp.length() > 0) {
                    tmp.append(",");
                }
                tmp.append(type.getFlag());
            }
            if (tmp.length() > 0) {
                json.put("scanTypes", tmp.toString());
            }
            String jsonString = json.toString();
            if (pJsonString != null) {
                pJsonString[0] = jsonString;
            }
            optionData = jsonString.getBytes("UTF-8");
        } catch (Throwable tr) {

        }
        return optionData;
    }

    /**
     * Refills items from the cache file for the current options. If start is false, the cache is
     * disabled, the file is short, a CRC, option or age check fails, or a read error occurs, it
     * returns false and the finally block deletes the file; it returns true only when at least one
     * group decodes.
     */
    public boolean loadCache(boolean start, long expiredTime) {
        CacheLock cacheLockp = null;
        RandomAccessFile file = null;
        boolean cache = false;
        File cacheFile = null;
        Context context = this.context;
        try {
            cacheLockp = cacheLock;
            acquireLock(cacheLockp);
            // Preset to "" so the later equals call has a non-null string even if encodeOptions
            // fails before filling it.
            String[] jsonString = new String[]{""};
            byte[] options = encodeOptions(jsonString);
            cacheFile = new File(context.getFilesDir(), cacheFileName(options));
            if (!cacheFile.isFile()) {
                return false;
            }
            if (!PritaNia.isPhotoSimilarUseCache() || !start) {
                return false;
            }
            file = new RandomAccessFile(cacheFile, "r");
            if (file.length() < 36) {
                return false;
            }
            CRC32 contentCrc32 = new CRC32();
            CRC32 crc32 = new CRC32();
            ByteBuffer buffer = ByteBuffer.allocate(36);
            file.readFully(buffer.array());
            buffer.order(ByteOrder.nativeOrder());
            buffer.rewind();
            // Skips the magic; the stored order is timestamp, option length, body length, header
            // CRC, content CRC.
            buffer.position(4);
            long timestamp = buffer.getLong();
            int jsonLen = buffer.getInt();
            int bodyLen = buffer.getInt();
            long crc32Header = buffer.getLong();
            long crc32content = buffer.getLong();
            // Recomputes the header CRC over the same 20 bytes writeCache hashed.
            crc32.update(buffer.array(), 0, 20);
            if (crc32Header != crc32.getValue()) {
                throw new RuntimeException("crc32_header check failed!!!");
            }
            ByteBuffer contentBuf = ByteBuffer.allocate(8 * 1024);
            int readLength;
            // Reads from offset 36 to the end of the file, covering the options and all items, the
            // same range writeCache fed into its content CRC.
            while ((readLength = file.read(contentBuf.array())) > 0) {
                contentCrc32.update(contentBuf.array(), 0, readLength);
            }
            if (crc32content != contentCrc32.getValue()) {
                throw new RuntimeException("crc32_content check failed!!!");
            }
            file.seek(36);
            // The stored options must match the current text exactly; a file with no stored
            // options is accepted only when option is null.
            if (jsonLen > 0) {
                if (jsonLen > 8 * 1024) {
                    contentBuf = ByteBuffer.allocate(jsonLen);
                }
                file.readFully(contentBuf.array(), 0, jsonLen);
                String jsonString2 = new String(contentBuf.array(), 0, jsonLen, "UTF-8");
                if (!jsonString[0].equals(jsonString2)) {
                    throw new RuntimeException("json option check failed!!!");
                }
            } else if (option != null) {
                throw new RuntimeException("json option check failed 1!!!");
            }
            // Using the absolute difference also rejects a timestamp more than expiredTime in the
            // future.
            if (Math.abs(System.currentTimeMillis() - timestamp) > expiredTime) {
                throw new RuntimeException("expire check failed!!!");
            }
            if (bodyLen > 0) {
                file.seek(file.getFilePointer() + bodyLen);
            }
            items.clear();
            // Each record is a 4-byte native-order length read into the buffer's first bytes, then
            // its payload; the loop ends at end of file or on a truncated prefix, while a
            // truncated payload makes readFully throw and discards the whole cache. Payloads over
            // 8 KB get a new buffer; otherwise contentBuf is reused with its limit set to itemLen
            // so readItem stops at the record's end.
            while (file.read(buffer.array(), 0, 4) == 4) {
                buffer.rewind();
                int itemLen = buffer.getInt();
                ByteBuffer itemBuf = contentBuf;
                if (itemLen > 8 * 1024) {
                    itemBuf = ByteBuffer.allocate(itemLen);
                }
                file.readFully(itemBuf.array(), 0, itemLen);
                itemBuf.rewind();
                itemBuf.limit(itemLen);
                SimilarGroup item = readItem(itemBuf);
                // Groups that readItem cannot decode are skipped and the rest are kept.
                if (item != null) {
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                cache = true;
            } else {
                cache = false;
            }
            return cache;
        } catch (Throwable e) {
            PritaNia.handleException(context, 1, 65535, 1, e);
            return false;
        } finally {
            AssetOpener.closeQuietly(file);
            releaseLock(cacheLockp);
            // The file is deleted on every outcome that returns false, including the early
            // returns.
            if (!cache && cacheFile != null && cacheFile.isFile()) {
                cacheFile.delete();
            }
        }
    }

    /**
     * Runs writeCache on a new thread, then takes cacheLock again to rename the temporary file
     * over the cache file, so the cache name only appears once fully written. The final delete
     * removes the temporary file when the write or rename did not happen; after a successful
     * rename there is nothing left at that path.
     */
    public void saveCache(final long seconds, final long duration) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Context context = PhotoSimilarFastScan.this.context;
                File[] files = new File[2];
                files[0] = null;
                files[1] = null;
                CacheLock lock = null;
                try {
                    long nowTime = System.currentTimeMillis();
                    writeCache(PhotoSimilarFastScan.this, seconds, duration, files);
                    if (files[0] != null && files[1] != null) {
                        lock = cacheLock;
                        lock.acquire(context, 20000);
                        files[1].renameTo(files[0]);
                    }
                } catch (Throwable e) {
                    PritaNia.handleException(context, 1, 65535, 6, e);
                } finally {
                    if (lock != null) {
                        lock.release();
                    }
                }
                File tmpFile = files[1];
                if (tmpFile != null) {
                    tmpFile.delete();
                }
            }
        }).start();
    }

    /**
     * Replays the cached groups: copies items under the lock so listener callbacks run without
     * holding it, reports progress as i + 1 of size for every group, passes on groups that have
     * photos (types 0, 2 and 3 need at least two), then ends the session with ID_CACHE_SCAN. The
     * listener is re-read before each call because destroy can null it from another thread.
     */
    public void scanInCache() {
        int i = 0;
        final CacheLock cacheLockp = cacheLock;
        ArrayList tmpItems = new ArrayList();
        try {
            acquireLock(cacheLockp);
            tmpItems.addAll(items);
        } catch (Throwable e) {
        } finally {
            releaseLock(cacheLockp);
        }
        int size = tmpItems.size();
        for (i = 0; i < size; ++i) {
            SimilarGroup item = (SimilarGroup) tmpItems.get(i);
            PhotoSimilarAssist.PhotoSimilarListener localListener = listener;
            if (localListener != null) {
                localListener.onProgress(i + 1, size);
            }
            if (item.photos == null) {
                continue;
            }
            for (int j = item.photos.size() - 1; j >= 0; --j) {
                SimilarPhoto p = (SimilarPhoto) item.photos.get(j);
            }
            if (item.photos.isEmpty()
                    || ((item.type == 0 || item.type == 2 || item.type == 3) && item
                    .photos.size() < 2)) {
                continue;
            }
            localListener = listener;
            if (localListener != null) {
                localListener.onGroupFound(item);
            }
        }
        // The session end is reported even when the list was empty.
        PhotoSimilarAssist.PhotoSimilarListener startListener = listener;
        if (startListener != null) {
            startListener.onSessionDone(ID_CACHE_SCAN);
        }
    }

    /**
     * Marks the scan as started, which blocks addItem and makes writeCache skip its age check,
     * then posts message 1 to a new HandlerThread so scanInCache runs off the caller's thread.
     * Each call creates another thread and handler.
     */
    public boolean startScan() {
        mIsStartScaned = true;
        scanThread = new HandlerThread("s_ms-psi-fastscan");
        scanThread.start();
        scanHandler = new ScanHandler(scanThread.getLooper());
        scanHandler.sendEmptyMessage(1);
        return true;
    }

    public class ScanHandler extends Handler {

        public ScanHandler(Looper looper) {
            super(looper);
        }

        /**
         * Only message 1 is handled; exceptions from scanInCache are reported with code 1 rather
         * than reaching the looper.
         */
        @Override
        public final void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    scanInCache();
                }
            } catch (Throwable e) {
                PritaNia.handleException(PhotoSimilarFastScan.this.context, 1, 65535, 1, e);
            }
        }
    }
}
