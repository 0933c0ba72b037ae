/*
 * Wraps a trash scanner with an on-disk cache of scan results. scan first tries loadCache, which
 * replays stored results through the listener. On a miss it runs the real scan through
 * ScanListenerWrapper, which collects each result and writes the cache when the scan completes
 * with code 1. Cleaning goes through ResultListenerWrapper, which drops found and selectable
 * type-322 items from the in-memory list and rewrites the file on each progress event. The file
 * name comes from the scan type, sorted category ids and option values, so setupScan and putOption
 * must run before loading or saving. The injected Lock guards the in-memory state, and a static
 * process lock keeps the final rename and loadCache from overlapping.
 */
package clear.sdk;

import android.content.Context;
import android.os.SystemClock;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;
import com.qihoo.cleandroid.sdk.utils.ParcelUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.zip.CRC32;

public class ScanCacheManager {

	private static final byte[] MAGIC = new byte[] { (byte) 't', (byte) 'c', (byte) 'c', (byte) 's' };
	private static final String CACHEFILE_PREFIX = "t_c_c_s.dat";
	private static final String TAG = "ge";
	private static final long DEFAULT_EXPIRE_TIME = 600000L;

	private int scanType;
	private long lastCacheTime = 0;
	private List<Integer> categoryIds = new ArrayList<Integer>();
	private Map<String, String> options = new HashMap<String, String>();
	/**
	 * Results collected from a live scan or read back from the file, in the order they are
	 * replayed and written.
	 */
	private List<ScanItem> cachedResults = new LinkedList<ScanItem>();
	private ScanListener listener;
	private Context context;
	private TrashCleaner scanner;
	private Lock lock;
	private AtomicBoolean cancelled = new AtomicBoolean(false);
	private AtomicBoolean stopped = new AtomicBoolean(false);
	/**
	 * One instance per process, shared by every manager, so a save's rename and a load exclude
	 * each other.
	 */
	private static JavaProcessLock cacheLock = new JavaProcessLock("t_c_c_s.dat.locker");

	public ScanCacheManager(Context paramContext, Lock paramLock) {
		this.context = paramContext;
		this.lock = paramLock;
		this.scanner = new TrashCleaner(paramContext, paramLock);
	}

	public void stop() {
		this.stopped.set(true);
		this.scanner.cancelClean();
	}

	/**
	 * Clears the previous run's ids, results and cancel flag before a new scan. Ids are sorted so
	 * that [5,3] and [3,5] give the same cache name.
	 */
	private void setupScan(int paramInt, int[] paramArrayOfInt, ScanListener paramScanListener) {
		try {
			acquireLock();
			this.categoryIds.clear();
			this.cachedResults.clear();
			this.cancelled.set(false);
			this.scanType = paramInt;
			int i;
			if (paramArrayOfInt != null){
				for (i = 0; i < paramArrayOfInt.length; ++i)
					this.categoryIds.add(paramArrayOfInt[i]);
				Collections.sort(this.categoryIds);
			}
			this.listener = paramScanListener;
		} catch (Throwable localThrowable) {
		}
		releaseLock();
	}

	/**
	 * A null key is not stored but is still forwarded to the scanner.
	 */
	public void putOption(String paramString1, String paramString2) {
		if (paramString1 != null) {
			this.options.put(paramString1, paramString2);
		}
		this.scanner.onOptionChanged(paramString1, paramString2);
	}

	/**
	 * On a cache hit the replay result is returned and the scanner is never started.
	 */
	public int scan(int paramInt, int[] paramArrayOfInt, ScanListener paramScanListener) {
		setupScan(paramInt, paramArrayOfInt, paramScanListener);

		if (loadCache()) {
			return replayCachedResults();
		}
		return this.scanner.scan(paramInt, paramArrayOfInt, new ScanListenerWrapper(paramScanListener));
	}

	/**
	 * The cancel flag is also checked between replayed items, so it stops a replay as well as a
	 * live scan.
	 */
	public void cancel() {
		this.cancelled.set(true);
		this.scanner.cancelScan();
	}

	public int cleanResults(List<ScanItem> paramList, ScanCallback paramScanCallback) {
		return this.scanner.cleanTrash(paramList, new ResultListenerWrapper(paramScanCallback));
	}

	/**
	 * Collects nothing when the SDK cache flag is off, so the list stays empty and writeCache
	 * writes no file.
	 */
	private void addResult(ScanItem appRecord) {
		if (!SdkEnv.isTrashClearUseCache()) {
			return;
		}
		try {
			acquireLock();
			this.cachedResults.add(appRecord);
		} catch (Throwable localThrowable1) {
		}
		releaseLock();
	}

	/**
	 * Walks backward so a removal does not shift indexes still to be visited. Matches by id at the
	 * top level or among children, and removes a parent once its last child is gone.
	 */
	private void removeResult(ScanItem paramScanItem) {
		try {
			acquireLock();
			for (int i = this.cachedResults.size() - 1; i >= 0; --i) {
				ScanItem appRecord = this.cachedResults.get(i);
				if (appRecord.getId().equals(paramScanItem.getId())) {
					this.cachedResults.remove(i);
				} else if (!CollectionUtils.isEmpty(appRecord.children)) {
					for (int j = appRecord.children.size() - 1; j >= 0; --j) {
						ScanItem localObject = appRecord.children.get(j);
						ScanItem localScanItem = localObject;
						if (localScanItem.getId().equals(paramScanItem.getId())) {
							appRecord.children.remove(j);
						}
					}

					if (CollectionUtils.isEmpty(appRecord.children))
						this.cachedResults.remove(i);
				}
			}

		} catch (Throwable localThrowable) {
		}
		releaseLock();
	}

	/**
	 * Removes selectable children of type 322, drops any parent left without children, then drops
	 * top-level selectable items of type 322.
	 */
	private void pruneInvalidResults() {
		try {
			acquireLock();
			for (int i = this.cachedResults.size() - 1; i >= 0; --i) {
				ScanItem appRecord = (ScanItem) this.cachedResults.get(i);
				if (!CollectionUtils.isEmpty(appRecord.children)) {
					for (int j = appRecord.children.size() - 1; j >= 0; --j) {
						ScanItem localObject = (ScanItem) appRecord.children.get(j);
						if (localObject.selectable && (localObject.type == 322))
							appRecord.children.remove(j);
					}

					if (CollectionUtils.isEmpty(appRecord.children)) {
						this.cachedResults.remove(i);
						continue;
					}
				}
				if ((!appRecord.selectable) || (appRecord.type != 322))
					continue;
				this.cachedResults.remove(i);
			}

		} catch (Throwable localThrowable) {
		}
		releaseLock();
	}

	/**
	 * paramLong is the elapsed time that writeCache compares with the occur-time option. The file
	 * is built on a background thread under a temporary name and only then renamed into place.
	 */
	private void saveCacheAsync(long paramLong) {
		Thread localThread = new Thread(new Runnable() {
			public void run() {
				JavaProcessLock lock = null;
				File localFile1 = null;
				File[] arrayOfFile = { null, null };
				try {
					long l1 = System.currentTimeMillis();
					ScanCacheManager.this.writeCache(paramLong, arrayOfFile);

					// Both slots are set only when writeCache finished writing, so a failed or
					// skipped write never replaces the final file.
					if ((arrayOfFile[0] != null) && (arrayOfFile[1] != null)) {
						lock = ScanCacheManager.getCacheLock();
						lock.timedLock(context, false, 20000);
						arrayOfFile[1].renameTo(arrayOfFile[0]);
					}
				} catch (Throwable localThrowable) {
				} finally {
					if (lock != null)
						lock.unlock();
				}
				// the temporary file is removed whether or not it was renamed
				localFile1 = arrayOfFile[1];
				if (localFile1 != null)
					localFile1.delete();
			}
		}, "TrashClearImplDecorator_saveResultCache");
		localThread.start();
	}

	private void writeCache(long paramLong, File[] paramArrayOfFile) {
		RandomAccessFile localRandomAccessFile = null;
		ByteBufferOutput localByteBufferOutput = null;
		paramArrayOfFile[1] = null;
		paramArrayOfFile[0] = null;
		try {
			acquireLock();
			// The capacity exceeds the flush threshold used in the loop below by 1024 bytes.
			localByteBufferOutput = new ByteBufferOutput(263168);
			String str1 = buildCacheKey(null);
			byte[] arrayOfByte = str1.getBytes("UTF-8");
			File localFile = new VirtualFile(this.context.getFilesDir()
					.getAbsolutePath(), str1);
			SystemClock.sleep(10l);

			File localObject = new VirtualFile(localFile.getAbsolutePath()
					+ "." + System.currentTimeMillis());
			// The temporary name is the final path plus "." and the current millis.
			paramArrayOfFile[1] = localObject;
			if (localFile.isFile())
				localFile.delete();
			// Returns without writing when caching is off, when the elapsed time is below the
			// occur time (for example 300 against 500), or when there is nothing to store. The old
			// file has already been deleted, and slot 0 stays null, so the caller only deletes the
			// temporary path.
			if ((!SdkEnv.isTrashClearUseCache())
					|| (Math.abs(paramLong) < getOccurTime())
					|| (this.cachedResults.isEmpty()))
				return;
			localRandomAccessFile = new RandomAccessFile(localObject, "rwd");
			CRC32 localCRC321 = new CRC32();
			CRC32 localCRC322 = new CRC32();

			byte[] extraData = getExtraData();
			// header: magic, timestamp, key length, extra length, header crc, content crc
			ByteBuffer localByteBuffer = ByteBuffer.allocate(36);
			localByteBuffer.order(ByteOrder.nativeOrder());
			localByteBuffer.put(MAGIC);
			localByteBuffer.putLong(System.currentTimeMillis());

			localByteBuffer.putInt(arrayOfByte != null ? arrayOfByte.length : 0);
			localByteBuffer.putInt(extraData != null ? extraData.length : 0);
			// The header CRC covers 20 bytes: 4 magic, 8 timestamp, 4 key length and 4 extra
			// length. The content CRC slot is written as 0 and patched after the body.
			localCRC321.update(localByteBuffer.array(), 0, 20);
			localByteBuffer.putLong(localCRC321.getValue());
			localByteBuffer.putLong(0l);
			localRandomAccessFile.write(localByteBuffer.array());
			if (arrayOfByte != null) {
				localCRC322.update(arrayOfByte);
				localRandomAccessFile.write(arrayOfByte);
			}
			if (extraData != null) {
				localCRC322.update(extraData);
				localRandomAccessFile.write(extraData);
			}

			for (ScanItem appRecord : this.cachedResults) {
				// Records are buffered and flushed to the file in chunks once the buffer passes
				// 262144 bytes. The content CRC is updated over exactly the bytes written.
				serializeResult(appRecord, localByteBufferOutput);

				if (localByteBufferOutput.size() > 262144) {
					localCRC322.update(localByteBufferOutput.getBuffer(), 0,
							localByteBufferOutput.size());
					localRandomAccessFile.write(localByteBufferOutput
							.getBuffer(), 0, localByteBufferOutput.size());
					localByteBufferOutput.reset();
				}

			}

			if (localByteBufferOutput.size() > 0) {
				localCRC322.update(localByteBufferOutput.getBuffer(), 0,
						localByteBufferOutput.size());
				localRandomAccessFile.write(localByteBufferOutput.getBuffer(),
						0, localByteBufferOutput.size());
				localByteBufferOutput.reset();
			}

			((Buffer) localByteBuffer).position(28);
			// Offset 28 is the 20 checked bytes plus the 8-byte header CRC. The whole 36-byte
			// header is then rewritten at the start of the file with the real content CRC.
			localByteBuffer.putLong(localCRC322.getValue());
			localRandomAccessFile.seek(0l);
			localRandomAccessFile.write(localByteBuffer.array());
			// Setting the final path marks success, and the async caller renames only when both
			// slots are set.
			paramArrayOfFile[0] = localFile;
		} catch (Throwable localThrowable) {
		} finally {
			CollectionUtils.closeQuietly(localRandomAccessFile);
			CollectionUtils.closeQuietly(localByteBufferOutput);
			releaseLock();
		}
	}

	private boolean loadCache() {
		RandomAccessFile localRandomAccessFile = null;
		JavaProcessLock localFileLock = null;
		try {
			acquireLock();
			localFileLock = getCacheLock();
			// Waits up to 90000 ms for the process lock that the saver holds during its rename.
			localFileLock.timedLock(this.context, false, 90000);

			// A one-slot array receives the computed key so it can be compared with the key stored
			// in the file.
			String[] paramString = { "" };
			String str1 = buildCacheKey(paramString);
			File localFile = new VirtualFile(this.context.getFilesDir().getAbsolutePath(), str1);
			if (!localFile.isFile()) {
				return false;
			}

			// When caching is disabled, an existing file is deleted rather than kept.
			if (!isCacheUsable()) {
				localFile.delete();
				return false;
			}

			localRandomAccessFile = new RandomAccessFile(localFile, "r");
			// A file shorter than the 36-byte header cannot be a cache file.
			if (localRandomAccessFile.length() < 36l) {
				return false;
			}

			CRC32 localCRC321 = new CRC32();
			CRC32 localCRC322 = new CRC32();
			ByteBuffer localByteBuffer = ByteBuffer.allocate(36);

			localRandomAccessFile.readFully(localByteBuffer.array());
			localByteBuffer.order(ByteOrder.nativeOrder());
			((Buffer) localByteBuffer).rewind();
			((Buffer) localByteBuffer).position(MAGIC.length);

			long l1 = localByteBuffer.getLong();

			int i = localByteBuffer.getInt(); // cache key length
			int j = localByteBuffer.getInt(); // extraData length

			long l2 = localByteBuffer.getLong(); // crc32_header
			long l3 = localByteBuffer.getLong(); // crc32_content

			// Any failed check throws into the catch, which makes the load return false.
			localCRC321.update(localByteBuffer.array(), 0, 20);
			if (l2 != localCRC321.getValue()) {
				throw new RuntimeException("crc32_header check failed!!!");
			}

			byte[] arrayOfByte = new byte[8192];
			int k;
			// Reads every byte after the header (key, extra data, records) in the same order the
			// writer fed them to the content CRC.
			while ((k = localRandomAccessFile.read(arrayOfByte)) > 0) {
				localCRC322.update(arrayOfByte, 0, k);
			}

			if (l3 != localCRC322.getValue()) {
				throw new RuntimeException("crc32_content check failed!!!");
			}

			// Returns to just after the header to parse what was checksummed.
			localRandomAccessFile.seek(36l);
			if (i > 0) {
				byte[] arrayOfByteCaredKey = null;
				// Reuses the 8192-byte scratch buffer unless the key is longer.
				if (i > 8192) {
					arrayOfByteCaredKey = new byte[i];
				} else {
					arrayOfByteCaredKey = arrayOfByte;
				}

				localRandomAccessFile.readFully(arrayOfByteCaredKey, 0, i);
				String jsonOption = new String(arrayOfByteCaredKey, 0, i, "UTF-8");
				if (!paramString[0].equals(jsonOption)) {
					throw new RuntimeException("json option check failed!!!");
				}

			}

			// The absolute difference also rejects a stored time in the future. With the default
			// 600000 ms, a file saved 700000 ms ago is rejected.
			long expiretime = Math.abs(System.currentTimeMillis() - l1);
			if (expiretime > getExpireTime()) {
				throw new RuntimeException("expire check failed!!!");
			}

			// Extra data is skipped, not parsed.
			if (j > 0) {
				long filePointer = localRandomAccessFile.getFilePointer();
				localRandomAccessFile.seek(filePointer + j);
			}

			byte[] arrayOfByteCared = null;

			this.cachedResults.clear();
			// Each record is a 4-byte native-order length followed by that many parcel bytes, as
			// serializeResult writes them. The loop ends once fewer than 4 bytes remain.
			while (localRandomAccessFile.read(localByteBuffer.array(), 0, 4) == 4) {
				((Buffer) localByteBuffer).rewind();
				int int1 = localByteBuffer.getInt();

				if (int1 > 8192) {
					arrayOfByteCared = new byte[int1];
				} else {
					arrayOfByteCared = arrayOfByte;
				}

				localRandomAccessFile.readFully(arrayOfByteCared, 0, int1);
				TrashInfo trashInfo = ParcelUtils.unserializeParcelObject(arrayOfByteCared, 0, int1, TrashInfo.CREATOR);
				ScanItem appRecord = ResultSerializer.toAppRecord(trashInfo);
				this.cachedResults.add(appRecord);
			}
			// An empty record list counts as a miss, so the real scan runs.
			if (this.cachedResults.size() > 0) {
				return true;
			}
		} catch (Throwable localThrowable) {
		} finally {
			CollectionUtils.closeQuietly(localRandomAccessFile);
			if (localFileLock != null) {
				localFileLock.unlock();
			}
			releaseLock();
		}

		return false;
	}

	private byte[] getExtraData() {
		return null;
	}

	/**
	 * Usable only when the SDK cache flag is on and the option "option_usecache_scan" is exactly
	 * "1". Any exception gives false.
	 */
	private boolean isCacheUsable() {
		try {
			acquireLock();
			boolean bool1 = SdkEnv.isTrashClearUseCache();
			if (!bool1) {
				return false;
			}
			String str = (String) this.options.get("option_usecache_scan");
			boolean bool2 = "1".equals(str);
			if (!bool2) {
				return false;
			}
		} catch (Throwable localThrowable) {
			return false;
		} finally {
			releaseLock();
		}
		return true;
	}

	/**
	 * Joins the prefix, the scan type, each sorted category id and each option value, separated by
	 * "_". For example, type 1, ids [3,5] and one option value "x" give "t_c_c_s.dat1_3_5_x".
	 * Option order follows HashMap iteration. Returns null on any exception.
	 */
	private String buildCacheKey(String[] paramArrayOfString) {
		String str1 = null;
		StringBuffer localStringBuffer = new StringBuffer(CACHEFILE_PREFIX);
		try {
			localStringBuffer.append(this.scanType);

			for (Integer integer : this.categoryIds) {
				// The prefix keeps the buffer non-empty, so an underscore precedes every id and
				// value.
				if (localStringBuffer.length() > 0) {
					localStringBuffer.append("_");
				}
				int id = integer;
				localStringBuffer.append(id);
			}

			for (Map.Entry<String, String> entry : this.options.entrySet()) {
				// The three cache-control options are left out, so changing the expiry or occur
				// time keeps the same file name.
				if ("option_usecache_scan".equals(entry.getKey())
						|| "option_usecache_scan_expiretime"
								.equals(entry.getKey())
						|| "option_usecache_scan_occurtime"
								.equals(entry.getKey())) {
					continue;
				}
				if (localStringBuffer.length() > 0) {
					localStringBuffer.append("_");
				}
				str1 = (String) entry.getValue();
				localStringBuffer.append(str1);
			}

			str1 = localStringBuffer.toString();
			if (paramArrayOfString != null) {
				paramArrayOfString[0] = str1;
			}
			return str1;
		} catch (Throwable localThrowable) {
			str1 = null;
		}
		return str1;
	}

	/**
	 * Feeds cached results to the listener as a live scan would: onFileFound with a 1-based index
	 * and the total, then onTaskResult, then onProgress for each category id. A cancel at any
	 * point reports onComplete(0) and returns 0. A full replay reports onComplete(2) and returns
	 * 1.
	 */
	private int replayCachedResults() {
		if (this.listener != null) {
			this.listener.onStart();
		}
		if (this.cancelled.get()) {
			if (this.listener != null) {
				this.listener.onComplete(0);
			}
			return 0;
		}

		for (int i = 0; i < this.cachedResults.size(); ++i) {
			if (this.cancelled.get()) {
				if (this.listener != null) {
					this.listener.onComplete(0);
				}
				return 0;
			}

			ScanItem appRecord = (ScanItem) this.cachedResults.get(i);
			if (this.listener != null) {
				this.listener.onFileFound(i + 1, this.cachedResults.size(),
						appRecord.label);
				this.listener.onTaskResult(appRecord);
			}
		}

		for (Integer integer : this.categoryIds) {
			if (this.cancelled.get()) {
				if (this.listener != null) {
					this.listener.onComplete(0);
				}
				return 0;
			}

			int category = integer;
			if (this.listener != null) {
				this.listener.onProgress(category);
			}
		}

		if (this.listener != null) {
			this.listener.onComplete(2);
		}
		return 1;
	}

	/**
	 * A missing or non-numeric option falls back to the default, since parsing null or bad text
	 * throws.
	 */
	private long getExpireTime() {
		try {
			acquireLock();
			String str = (String) this.options.get("option_usecache_scan_expiretime");
			long l1 = Long.valueOf(str, 10).longValue();
			return l1;
		} catch (Throwable localThrowable) {
		} finally {
			releaseLock();
		}
		return DEFAULT_EXPIRE_TIME; // 10min
	}

	/**
	 * A missing or non-numeric option yields 0, so any non-negative elapsed time passes the check
	 * in writeCache.
	 */
	private long getOccurTime() {
		try {
			acquireLock();
			String str = (String) this.options.get("option_usecache_scan_occurtime");
			long l1 = Long.valueOf(str, 10).longValue();
			return l1;
		} catch (Throwable localThrowable) {
		} finally {
			releaseLock();
		}
		return 0;
	}

	/**
	 * With no lock supplied, this method and releaseLock do nothing.
	 */
	private void acquireLock() {
		Lock localLock = this.lock;
		if (localLock != null) {
			localLock.lock();
		}
	}

	private void releaseLock() {
		Lock localLock = this.lock;
		if (localLock != null) {
			localLock.unlock();
		}
	}

	public static JavaProcessLock getCacheLock() {
		return cacheLock;
	}

	/**
	 * Appends one length-prefixed parcel record. When serialization yields null, it writes nothing
	 * and returns false, so that item is left out of the file.
	 */
	private boolean serializeResult(ScanItem paramScanItem,
			ByteBufferOutput paramByteBufferOutput) throws Throwable {
		TrashInfo pkgTrash = ResultSerializer.toTrashInfo(paramScanItem);
		byte[] bytes = ParcelUtils.serializeParcelObject(pkgTrash);
		if (bytes == null) {
			return false;
		}

		paramByteBufferOutput.writeInt(bytes.length, ByteOrder.nativeOrder());
		paramByteBufferOutput.write(bytes);

		return true;
	}

	public void reset() {
		scanner.reset();
	}

	public class ResultListenerWrapper implements ScanCallback {

		private final ScanCallback delegate;

		public ResultListenerWrapper(ScanCallback scanCallback) {
			this.delegate = scanCallback;
		}

		/**
		 * Pruning runs only when a delegate exists, because of the early return.
		 */
		@Override
		public void onStart() {
			if (delegate == null) {
				return;
			}
			delegate.onStart();

			pruneInvalidResults();
		}

		@Override
		public void onProgress(int progress) {
			// 0xFFFFFFFFL is 4294967295 ms, which passes the occur-time check unless the option is
			// larger. So each clean progress event rewrites the cache from the current list.
			saveCacheAsync(0xFFFFFFFFL);

			if (delegate == null) {
				return;
			}
			delegate.onProgress(progress);
		}

		@Override
		public void onItemFound(int n1, int n2, ScanItem item) {
			// The item is dropped from the cache before the delegate is told, so a later save
			// leaves it out.
			removeResult(item);

			if (delegate == null) {
				return;
			}
			delegate.onItemFound(n1, n2, item);
		}

	}

	/**
	 * Forwards scan events unchanged. It also records each result for the cache and measures the
	 * scan time that decides whether the cache is saved.
	 */
	public class ScanListenerWrapper implements ScanListener {
		private long startTime = 0;
		private final ScanListener delegate;

		public ScanListenerWrapper(ScanListener paramScanListener) {
			this.delegate = paramScanListener;
		}

		@Override
		public void onStart() {
			this.startTime = System.currentTimeMillis();

			if (delegate == null) {
				return;
			}
			delegate.onStart();
		}

		@Override
		public void onProgress(int progress) {
			if (delegate == null) {
				return;
			}
			delegate.onProgress(progress);
		}

		@Override
		public void onFileFound(int n1, int n2, String pkgName) {
			if (delegate == null) {
				return;
			}
			delegate.onFileFound(n1, n2, pkgName);
		}

		@Override
		public void onTaskResult(ScanItem item) {
			addResult(item);

			if (delegate == null) {
				return;
			}
			delegate.onTaskResult(item);
		}

		@Override
		public void onComplete(int errCode) {
			// Only completion code 1 saves, passing the milliseconds since onStart as the elapsed
			// time.
			if (1 == errCode) {
				long cost = System.currentTimeMillis() - this.startTime;
				saveCacheAsync(cost);
			}

			if (delegate == null) {
				return;
			}
			delegate.onComplete(errCode);
		}

	}

}
