/*
 * Keeps a rule file copied from the asset baseName, and re-copies it when the asset's timestamp is
 * newer than that of the copy. loadRules parses "1;x" lines into the white list and "2;x" lines
 * into the black list, lowercasing each value. filterUrls loads the rules, sends the input list
 * and both sets to a native transform, and returns the resultList it decodes. Copies, deletes and
 * reads go through the lock that AssetLoader shares.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/*
	规则列表缓存：从资源复制规则文件并解析，再用规则过滤传入的列表。
 */
public class RuleListCache extends CacheFileStore {

	/**
	 * Both sets are sorted and hold lowercased values. loadRules clears them each time it runs.
	 */
	protected TreeSet<String> whiteList = new TreeSet<String>();
	protected TreeSet<String> blackList = new TreeSet<String>();
	protected final Context context;
	/**
	 * Asset name of this instance's rule file.
	 */
	private String baseName;

	public RuleListCache(Context context, String baseName, String path) {
		this.context = context;
		this.baseName = baseName;
		if(path == null) {
			StringBuilder sb = new StringBuilder();
			androidx.media3.common.util.g_2.u(context, sb);
			path = sb.append(File.separator).append(baseName).toString();
		}
		setPath(path);
	}

	public TreeSet<String> getWhiteList() {
		return whiteList;
	}

	/*
		使用时间戳检查资源的新旧，资源较新时重新复制文件。
	 */
	public boolean updateTimestamps() {
		String asset = baseName;
		String timestampAsset = baseName + ".timestamp";
		VirtualFile targetFile = new VirtualFile(filePath);
		VirtualFile timestampTarget = null;
		try {
			if(!targetFile.exists()) {
				PathIdResolver.copyAssetToFileLocked(context, asset, filePath, getLock(), false, getLockTimeout());
			}
			// The timestamp copy lives in the files directory under baseName plus ".timestamp".
			timestampTarget = new VirtualFile(context.getFilesDir(), timestampAsset);
			if(!timestampTarget.exists()) {
				PathIdResolver.copyAssetToFileLocked(context, timestampAsset, timestampTarget.getAbsolutePath(), getLock(), false, getLockTimeout());
			}
		}
		catch(Throwable e) {
			return false;
		}
		long time1 = PathIdResolver.readTimestampLocked(context,asset,getLock(),false,getLockTimeout());
		long time2 = PathIdResolver.readAssetTimestamp(context,asset);
		// The copy is refreshed only when it is strictly older. For example, time1=100 and
		// time2=200 cause a delete and re-copy of both files, while equal times keep them.
		if(time1 < time2) {
			try {
				PathIdResolver.deleteFileLocked(context, targetFile, getLock(), false, getLockTimeout());
				PathIdResolver.deleteFileLocked(context, timestampTarget, getLock(), false, getLockTimeout());
				PathIdResolver.copyAssetToFileLocked(context, asset, filePath, getLock(), false, getLockTimeout());
				PathIdResolver.copyAssetToFileLocked(context, timestampAsset, timestampTarget.getAbsolutePath(), getLock(), false, getLockTimeout());
			}
			catch(Throwable e) {
				return false;
			}
		}
		return true;
	}

	public boolean loadRules() {
		boolean result = false;
		try {
			whiteList.clear();
			blackList.clear();
			byte[] data = super.readData();
			// When the file cannot be read, the asset is copied in once. If that copy fails, the
			// file is deleted.
			if(data == null) {
				boolean copyResult = PathIdResolver.copyAssetToFileLocked(context,baseName,filePath,getLock(),false,getLockTimeout());
				if(!copyResult) {
					VirtualFile f = new VirtualFile(filePath);
					f.delete();
					return false;
				}
				data = super.readData();
				if(data == null)
					return false;
			}
			String contents = new String(data, "UTF-8");
			contents = contents.replace("\r\n", "\n");
			String[] lines = contents.split("\\n");
			if(lines == null) return false;
			for(String line : lines) {
				line = line.trim();
				if(line.length() == 0) continue;
				if(line.startsWith("#")) continue;
				// Only the first ';' splits a line, so "2;a;b" adds "a;b" to the black list. A
				// line without ';' leaves both parts empty and is skipped, and codes other than 1
				// or 2 are ignored.
				String[] pair = new String[]{"",""};
				int pos = line.indexOf(";");
				if(pos != -1) {
					pair[0] = line.substring(0,pos);
					pair[1] = line.substring(pos+1);
				}
				if(TextUtils.isEmpty(pair[0]) || TextUtils.isEmpty(pair[1])) continue;
				pair[1] = pair[1].toLowerCase(Locale.US);
				if("1".equals(pair[0])) {
					whiteList.add(pair[1]);
				}
				else if("2".equals(pair[0])) {
					blackList.add(pair[1]);
				}
			}
			result = true;
		}
		catch(Exception e) {
		}
		return result;
	}

	public boolean saveRules() {
		// Writes the white list and then the black list, each in sorted order and joined by
		// newlines. Comment lines from the loaded file are not kept, and when both lists are empty
		// nothing is written and false is returned.
		String result = "";
		for(String item : whiteList) {
			item = "1;" + item;
			if(TextUtils.isEmpty(result)) {
				result = item;
			}
			else {
				result = result + "\n" + item;
			}
		}
		for(String item : blackList) {
			item = "2;" + item;
			if(TextUtils.isEmpty(result)) {
				result = item;
			}
			else {
				result = result + "\n" + item;
			}
		}
		try {
			if(!TextUtils.isEmpty(result)) {
				return super.writeData(result.getBytes("UTF-8"));
			}
			return false;
		}
		catch(Throwable e) {
			return false;
		}
	}

	public TreeSet<String> getBlackList() {
		return blackList;
	}

    public void setTimeout(long timeout) {
        // This sets a static field, so the timeout is shared by every instance.
        SettingsReader.timeout = timeout;
    }

    /*
    	用规则过滤传入的列表；规则无法加载或为空时返回null。
     */
    public TreeSet<String> filterUrls(List<String> urls) {
    	TreeSet<String> resultValue = new TreeSet<String>();
    	try {
    		// Empty input gives an empty set, not null.
    		if(urls == null || urls.size() == 0) return resultValue;
    		boolean loadResult = loadRules();
    		if(!loadResult) return null;
			if(whiteList.size() == 0) {
				// An empty white list deletes the file, so the next load copies the asset again.
				new VirtualFile(filePath).delete();
				return null;
			}
			RuleMessages.RuleRequest data = new RuleMessages.RuleRequest();
			data.inputList = urls;
			data.whiteList = whiteList;
			data.blackList = new TreeSet<String>();
			if(blackList != null)
				data.blackList.addAll(blackList);
			byte[] buffer = ProtoCodec.encode(data);
			if(buffer != null) {
				byte[] outData = NativeBridge.transformNativeBytes(buffer);
				if(outData != null) {
					// The reply is decoded into the same request object. If the transform returns
					// null, resultList keeps whatever it held before, which gives an empty set
					// when it is null.
					ProtoCodec.decode(data, outData, 0, outData.length);
				}
			}
			if(data.resultList != null) resultValue.addAll(data.resultList);
		}
		catch(Throwable e) {
			// Any exception gives an empty set rather than null.
			resultValue = new TreeSet<String>();
		}
    	return resultValue;
    }

    public long getTimeout() {
        return SettingsReader.timeout;
    }

	@Override
	public JavaProcessLock getLock() {
        return AssetLoader.getSharedLock();
    }

    @Override
    public int getLockTimeout() {
        return 30000;
    }
}
