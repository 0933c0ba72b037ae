/*
 * Wraps a native database handle that is opened from a file path, and falls back to copying the
 * asset called name to that path when the first open fails. Opening and writing the file, and
 * reading or writing a JSON index file kept in the files directory, all happen under a
 * cross-process lock with a fixed timeout. A nonzero handle means the database is open. Every
 * query and put method first checks that the native library is loaded and a handle exists, and
 * returns null, zero or nothing when either is missing. Native replies come back either as
 * semicolon-separated integer lists or as messages that ProtoCodec decodes.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
	缓存数据库：通过本地库检索、写入缓存记录。
 */
public class CacheDatabase {

	/**
	 * Serves as the default file name and as the asset that prepareFile copies to path when the
	 * native open fails.
	 */
	private final String name;
	private String path;
	protected final Context context;
	/**
	 * Stays 0 until openHandle gets a native index, and isOpen relies on that value.
	 */
	private int handle = 0;

    /**
     * Each instance creates its own lock object, but all of them use the same lock name, so
     * opening, writing and index-file access are serialized across processes.
     */
    private final JavaProcessLock processLock = new JavaProcessLock("o_c_m_db1.locker");

    private long createdTime = System.currentTimeMillis();

    /*
    	若path为null，则由name生成默认路径。
     */
	public CacheDatabase(Context context,String name,String path) {
        // Loading the library here lets the later isNativeLoaded checks succeed for the whole life
        // of the object.
        NativeBridge.loadNativeLib(context);
		this.context = context;
		this.name = name;
		// The default path takes the text that g_2.u appends to the builder, then adds a separator
		// and name.
		if(path == null) {
			StringBuilder sb = new StringBuilder();
			androidx.media3.common.util.g_2.u(context, sb);
			path = sb.append(File.separator).append(name).toString();
		}
		this.path = path;
	}

	/*
		写入一条空的标签列表记录。
	 */
	private static synchronized boolean storeRecord(Context context,String path,JavaProcessLock lock,int timeout) {
		boolean returnValue = false;
		byte[] data = null;
		// The lock is assigned only just before the lock attempt, so finally unlocks only once
		// that attempt has been reached.
		JavaProcessLock heldLock = null;
		try {
			// The record holds nothing but an empty tag list, encoded together with its serialized
			// size.
			CacheMessages proto = new CacheMessages();
			proto.tagList = new CacheMessages.TagListRequest();
			data = ProtoCodec.encodeWithSize(proto,proto.getSerializedSize());
			heldLock = lock;
			// A failed or timed-out lock throws, so the native write is skipped and false is
			// returned.
			if(!heldLock.timedLock(context,false,timeout))
				throw new RuntimeException();
			returnValue = NativeBridge.storeNativeBytes(path,data);
		}
		catch(Exception e) {
		}
		finally {
			if(heldLock != null)
				heldLock.unlock();
		}
		return returnValue;
	}

	private boolean openHandle() {
		// The handle is 0 when the lock times out or when the native open fails.
		handle = openDatabase(path,getLock(),context,getTimeout());
		return (handle != 0) ? true : false;
	}

	public boolean isUpToDate() {
		if(!NativeBridge.isNativeLoaded()) return false;
		if(!isOpen()) return false;
		return NativeBridge.checkNativeFlag(handle);
	}

	public boolean open() {
		if(!NativeBridge.isNativeLoaded()) return false;
		long stime = System.currentTimeMillis();
		boolean result = openHandle();
		// When the first open fails, the asset is copied to path and the open is retried once. If
		// either step fails, the result is false.
		if(!result) {
			boolean prepareResult = prepareFile(context,name,path,getLock(),getTimeout());
			if(!prepareResult) return false;
			result = openHandle();
			if(!result) return false;
		}
		if(result) {
			processAdvice(false);	// 仅观察的情况，不上传，故为false
		}
		return result;
	}

	public boolean update() {
		long stime = System.currentTimeMillis();
		if(!NativeBridge.isNativeLoaded()) return false;
		if(!isOpen()) return false;
		// The handle is written to path while the process lock is held. Only after a successful
		// write is the slot released and the database timestamp saved to preferences.
		boolean returnValue = writeHandleData(handle,path,getLock(),context,getTimeout());
        if(returnValue) {
        	disable();
        	saveUpdateCount(context,getTimestamp());
        }
        return returnValue;
	}

	public void enable() {
		if(!NativeBridge.isNativeLoaded()) return;
		if(!isOpen()) return;
		NativeBridge.resetNativeSlot(handle);
	}

	public void disable() {
		if(!NativeBridge.isNativeLoaded()) return;
		if(!isOpen()) return;
		NativeBridge.releaseNativeSlot(handle);
	}

	public void close() {
		if(handle != 0)
			NativeBridge.resetNativeState(handle);
	}

	public List<Integer> getIdList() {
		if(!NativeBridge.isNativeLoaded()) return null;
		if(!isOpen()) return null;
		// The native reply is parsed as semicolon-separated integers, so "3;7;12" becomes [3, 7,
		// 12]. An empty reply splits into [""], parseInt throws, and the result is null rather
		// than an empty list.
		byte[] buffer = NativeBridge.getNativeBytes(handle);
		if(buffer == null) return null;
		try {
			LinkedList<Integer> returnValue = new LinkedList<Integer>();
			String content = new String(buffer,"UTF-8");
			String[] list = content.split(";");
			for(int i=0;i<list.length;i++) {
				returnValue.add(Integer.parseInt(list[i]));
			}
			return returnValue;
		}
		catch(Exception e) {
			return null;
		}
	}

	public List<String> getTagList() {
		if(!NativeBridge.isNativeLoaded()) return null;
		if(!isOpen()) return null;
		byte[] data = NativeBridge.getNativeBlock(handle);
		if(data == null) return null;
		CacheMessages.TagListRequest proto = new CacheMessages.TagListRequest();
		boolean result = ProtoCodec.decode(proto, data, 0, data.length);
		if(!result) return null;
		return proto.tags;
	}

	public long getTimestamp() {
		if(!NativeBridge.isNativeLoaded()) return 0;
		if(!isOpen()) return 0;
        return NativeBridge.getNativeLong(handle);
	}

	public void reset() {
		if(!NativeBridge.isNativeLoaded()) return;
		if(!isOpen()) return;
		NativeBridge.clearNativeSlot(handle);
	}

	public long getSize() {
		if(!NativeBridge.isNativeLoaded()) return 0;
		if(!isOpen()) return 0;
        return NativeBridge.getNativeCounter(handle);
	}

	public Map<Integer,Long> readTimestampMap() {
		Map<Integer,Long> returnValue = new HashMap<Integer,Long>();
		// The index file name gets the current language as a suffix, so each language keeps its
		// own map.
		VirtualFile indexFile = new VirtualFile(context.getFilesDir().getAbsolutePath(),"o_c_lcri.dat" + SdkEnv.getCurrentLang());
		JavaProcessLock lock = getLock();
		int timeout = getTimeout();
		String content = "";
		try {
            // The lock covers only the file read. The JSON is parsed after unlocking, and any
            // failure there leaves the map empty or partly filled.
            if(!lock.timedLock(context,false,timeout))
                throw new RuntimeException();
			content = FileCleaner.readText(indexFile);
		}
		catch(Throwable e) {
		}
		finally {
			if(lock != null)
				lock.unlock();
		}
		try {
			if(!TextUtils.isEmpty(content)) {
				// The expected format is {"l":[{"i":id,"t":time}]}. When an id appears twice, the
				// later entry wins.
				JSONObject root = new JSONObject(content);
				JSONArray list = root.getJSONArray("l");
				for(int i=0;i<list.length();i++) {
					JSONObject o = list.getJSONObject(i);
					int id = o.getInt("i");
					long timestamp = o.getLong("t");
					returnValue.put(id,timestamp);
				}
			}
		}
		catch(Throwable e) {
		}
		return returnValue;
	}

	public int getTagCount(String tagname) {
		if(!NativeBridge.isNativeLoaded()) return 0;
        if(!isOpen()) return 0;
        byte[] buffer = NativeBridge.getNativeBytesForName(handle,tagname);
        if(buffer == null)
            return 0;
        CacheMessages.CountResponse proto = new CacheMessages.CountResponse();
        boolean result = ProtoCodec.decode(proto, buffer, 0, buffer.length);
        if(!result) return 0;
        return proto.count;
	}

	public CacheMessages.ResultResponse getCloudResult(String path) {
		if(TextUtils.isEmpty(path)) return null;
		// The path gets a fixed prefix and is encoded into segments. Several segments are packed
		// in order into one buffer of 16 bytes per segment, which keeps the length a multiple of
		// 16 as queryIds requires. A single segment is wrapped as it is.
		List<byte[]> inputList = PathIdResolver.encodePathSegments("$360$" + path);
		if(inputList == null) return null;
		ByteBuffer buffer;
		if(inputList.size() > 1) {
			buffer = ByteBuffer.allocate(inputList.size()*16);
			for(byte[] item : inputList) {
				buffer.put(item);
			}
		}
		else {
			buffer = ByteBuffer.wrap(inputList.get(0));
		}
		List<Integer> indexList = queryIds(buffer.array());
		if(indexList == null) return null;
		// A result comes back only when the lookup matches exactly one id. Zero matches or several
		// matches give null.
		if(indexList.size() != 1) return null;
		CacheMessages.ResultResponse returnValue = getResult(indexList.get(0));
		return returnValue;
	}

	/*
		打开指定路径的数据库；若无法打开，则写入一条空记录。
		isDedicated[0]表示是否写入了空记录，或数据库是否为最新。
	 */
	public static synchronized boolean checkAndUpdate(Context context, String asset, String path, boolean[] isDedicated) {
		NativeBridge.loadNativeLib(context);
		CacheDatabase database = null;
		boolean returnValue = false;
        try {
            // isDedicated may be null. Its first slot is cleared before any early return.
            if(isDedicated != null) isDedicated[0] = false;
            if(!NativeBridge.isNativeLoaded()) return false;
            boolean result = false;
            VirtualFile file = new VirtualFile(path);
            database = new CacheDatabase(context, asset, path);
            // open() is tried only when the file already exists. When it exists, open() may still
            // copy the asset in and retry.
            if(file.exists()) {
            	result = database.open();
            }
            if(!result) {
            	if(isDedicated != null) isDedicated[0] = true;
            	// When no database could be opened, an empty tag-list record is written to path,
            	// and the result of that write is returned.
            	returnValue = storeRecord(context,path,database.getLock(),database.getTimeout());
            } else {
            	if(isDedicated != null) isDedicated[0] = database.isUpToDate();
            	returnValue = result;
            }
        }
        catch (Throwable e) {
        }
        finally {
        	// The temporary instance is always passed to close, on success and on failure.
        	if(database != null)
        		database.close();
        }
        return returnValue;
	}

	private static boolean prepareFile(Context context, String asset, String path, JavaProcessLock lock, int timeout) {
		boolean result = PathIdResolver.copyAssetToFileLocked(context, asset, path, lock,false, timeout);
    	if(!result) return false;
		return true;
	}

	private static int openDatabase(String path, JavaProcessLock lock, Context context, int timeout) {
		int handle = 0;
		try {
			if(!lock.timedLock(context,false,timeout))
    			throw new RuntimeException();
			// The native open runs while the lock is held. On lock failure or any exception the
			// method returns 0.
			handle = NativeBridge.getNativeIndex(path);
		}
		catch(Exception e) {
		}
		finally {
			if(lock != null)
				lock.unlock();
		}
		return handle;
	}

	private static boolean writeHandleData(int handle, String path, JavaProcessLock lock, Context context, int timeout) {
		boolean returnValue = false;
		try {
			if(!lock.timedLock(context,false,timeout))
    			throw new RuntimeException();
			// Returns false when the lock cannot be taken or the native write throws.
			returnValue = NativeBridge.storeNativeNamed(handle,path);
		}
		catch(Exception e) {
		}
		finally {
			if(lock != null)
				lock.unlock();
		}
		return returnValue;
	}

	public boolean isOpen() {
		return (handle != 0);
	}

	public List<Integer> queryIds(byte[] input) {
		if(!NativeBridge.isNativeLoaded()) return null;
		if(!isOpen()) return null;
		if(input == null) return null;
		// The input must be a whole number of 16-byte keys. For example, 32 bytes pass as two
		// keys, and 20 bytes return null.
		if((input.length % 16) != 0) return null;
		byte[] buffer = NativeBridge.exchangeNativeBytes(handle,input);
		if(buffer == null) return null;
		try {
			LinkedList<Integer> returnValue = new LinkedList<Integer>();
			String content = new String(buffer,"UTF-8");
			String[] list = content.split(";");
			for(int i=0;i<list.length;i++) {
				returnValue.add(Integer.parseInt(list[i]));
			}
			return returnValue;
		}
		catch(Exception e) {
			return null;
		}
	}

	public List<Integer> queryIdsByTag(String tagname) {
		if(!NativeBridge.isNativeLoaded()) return null;
		if(!isOpen()) return null;
		// Empty tag names are rejected before the native call. The reply is parsed like getIdList,
		// so any piece that is not an integer gives null.
		if(TextUtils.isEmpty(tagname)) return null;
		byte[] buffer = NativeBridge.getNativeBytesWithName(handle,tagname);
		if(buffer == null) return null;
		try {
			LinkedList<Integer> returnValue = new LinkedList<Integer>();
			String content = new String(buffer,"UTF-8");
			String[] list = content.split(";");
			for(int i=0;i<list.length;i++) {
				returnValue.add(Integer.parseInt(list[i]));
			}
			return returnValue;
		}
		catch(Exception e) {
			return null;
		}
	}

	public CacheMessages.ResultResponse getResult(int row) {
		if(!NativeBridge.isNativeLoaded()) return null;
		if(!isOpen()) return null;
		// The row is a native record index, and its bytes are decoded as a result message. A
		// decode failure gives null.
		byte[] buffer = NativeBridge.fetchNativeBytes(handle,row);
		if(buffer == null) return null;
		CacheMessages.ResultResponse result = new CacheMessages.ResultResponse();
		boolean decodeResult = ProtoCodec.decode(result, buffer, 0, buffer.length);
		if(!decodeResult) return null;
		return result;
	}

	private static synchronized void saveUpdateCount(Context context,long timestamp) {
		// Saves the database timestamp passed in by update.
		PrefsManager.getInstance().putLong("cachedbfile_pref_cloudquery_updatecount",timestamp);
	}

	public void putResult(int row,CacheMessages.ResultResponse proto) {
		if(!NativeBridge.isNativeLoaded()) return;
		if(!isOpen()) return;
		byte[] data = null;
		try {
			if(proto != null)
				data = ProtoCodec.encodeWithSize(proto,proto.getSerializedSize());
		}
		catch(Exception e) {
			return;
		}
		NativeBridge.writeNativeBytes(handle,row,data);
	}

	public void putTagList(CacheMessages.TagListRequest proto) {
		if(!NativeBridge.isNativeLoaded()) return;
		if(!isOpen()) return;
		if(proto == null) return;
		try {
			// Encoding and native failures are swallowed, so a failed store cannot be detected
			// here.
			byte[] data = ProtoCodec.encodeWithSize(proto, proto.getSerializedSize());
			NativeBridge.setNativeBytes(handle, data);
		}
		catch(Exception e) {
		}
	}

	public void putCount(String tagname, CacheMessages.CountResponse proto) {
		if(!NativeBridge.isNativeLoaded()) return;
        if(!isOpen()) return;
        if(proto == null) return;
        try {
        	byte[] data = ProtoCodec.encodeWithSize(proto, proto.getSerializedSize());
        	// The encoded count is stored under tagname, and getTagCount reads it back from there.
        	NativeBridge.writeNativeNamed(handle,tagname,data);
        }
        catch(Exception e) {
        }
	}

	/*
		处理结果中的"arti_advice"条目。
	 */
	public void processAdvice(boolean report) {
		try {
			// The advice record lives at the row numbered by the SDK version code.
			CacheMessages.ResultResponse result = getResult(SdkVersion.getVersionCode());
			if(result == null || result.groups == null || result.groups.size() <= 0) return;
			ArrayList<String> collectedPaths = new ArrayList<String>();
			for(CacheMessages.ResultGroup group : result.groups) {
				if(group.items == null) continue;
				for(CloudData.CloudItem item : group.items) {
					if(!"arti_advice".equals(item.key)) continue;
					if(TextUtils.isEmpty(item.value) || item.value.length() <= 6) continue;
					// The first six characters are dropped. For example, a value "abcdef25;xyz"
					// gives the advice "25;xyz", which saves the config "xyz" whether or not
					// report is true.
					String advice = item.value.substring(6, item.value.length());
					if(advice.startsWith("25;") && advice.length() > 5) {
						String config = advice.substring(3, advice.length());
						CloudConfig2.saveConfig(config);
						continue;
					}
					// The 2001, 2002 and 1003 entries are only gathered during the loop. They are
					// uploaded together in one call after all groups are scanned.
					if(report && (advice.startsWith("2001;") || advice.startsWith("2002;") || advice.startsWith("1003;")) && advice.length() > 5) {
						collectedPaths.add(advice);
						continue;
					}
					if(report && advice.startsWith("1006;")) {
						DirDetector.saveConfig(advice);
					}
				}
			}
			if(report && collectedPaths.size() > 0) {
				CleanRuleManager.uploadCollectedPaths(context, collectedPaths);
			}
		}
		catch(Throwable e) {
		}
	}

	public void saveTimestamps(Map<Integer,Long> items) {
		if(items == null) return;
		// A null or empty map leaves the file untouched. Any other map replaces the whole file.
		if(items.size() == 0) return;
		VirtualFile indexFile = new VirtualFile(context.getFilesDir().getAbsolutePath(),"o_c_lcri.dat" + SdkEnv.getCurrentLang());
		JavaProcessLock lock = getLock();
		int timeout = getTimeout();
		try {
			JSONObject root = new JSONObject();
			JSONArray list = new JSONArray();
			root.put("l",list);
			for(Map.Entry<Integer,Long> item : items.entrySet()) {
				JSONObject o = new JSONObject();
				o.put("i",item.getKey());
				o.put("t",item.getValue());
				list.put(o);
			}
            // The JSON is built before locking, so the lock is held only for the file write.
            if(!lock.timedLock(context,false,timeout))
                throw new RuntimeException();
			FileCleaner.writeText(indexFile,root.toString());
		}
        catch(Throwable e) {
        }
        finally {
			if(lock != null)
				lock.unlock();
        }
	}

	private int getTimeout() {
		// This fixed value is the timeout passed to every timedLock call and to prepareFile.
		int value = 60000;
		return value;
	}

	public JavaProcessLock getLock() {
		return processLock;
	}

	/** The database's version and record count, as a cloud upload reports them. */
	public CloudProtocol.DbInfo getDbInfo() {
		CloudProtocol.DbInfo info = new CloudProtocol.DbInfo();
		// Both fields are 0 when the library is not loaded or the database is not open.
		info.timestamp = getTimestamp();
		info.size = getSize();
		return info;
	}
}
