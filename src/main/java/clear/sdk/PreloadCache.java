/*
 * Keeps a single PreloadRecord in a file through CacheFileStore, stamping it with the save time.
 * getFreshBytes reloads the record and returns its payload only when it was saved less than three
 * days ago.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

/*
	预加载数据缓存。
 */
public class PreloadCache extends CacheFileStore {

	protected PreloadRecord data = null;
	protected final Context context;
	private final JavaProcessLock lock = new JavaProcessLock("o_c_pre.locker");

	public PreloadCache(Context context,String path) {
		this.context = context;
		setPath(path);
	}

	public void setData(PreloadRecord data) {
		this.data = data;
	}

	public boolean save() {
        byte[] buffer = null;
        if(data != null) {
						// When data is null, a null buffer is passed to writeData.
						data.timestamp = System.currentTimeMillis();
						buffer = ProtoCodec.encode(data);
        }
		return super.writeData(buffer);
	}

	public boolean load() {
		data = null;
		byte[] buffer = super.readData();
		if(buffer == null) return false;
		data = new PreloadRecord();
		boolean result = ProtoCodec.decode(data, buffer, 0, buffer.length);
		if(!result)
			data = null;
		if(data != null) return true;
		return false;
	}

	public byte[] getFreshBytes() {
		// 仅返回3天内保存的数据
		long interval = 1000 * 60 * 60 * 24 * 3;
		if(!load()) return null;
		long lasttime = data.timestamp;
		long time = System.currentTimeMillis();
		long diff = time - lasttime;
		if(diff > interval)
			return null;
		// A save time in the future, for example after the clock moved back, also counts as stale.
		if(diff < 0) return null;
		return data.getPayload();
	}

	@Override
	public JavaProcessLock getLock() {
        return lock;
    }

    @Override
    public int getLockTimeout() {
        return 30000;
    }
}
