/*
 * Runs a trash scan for a task id over the path list from SettingsReader, and records the bytes
 * that rule expansion found.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.trashclear.ICallbackTrashScan;

import java.util.ArrayList;
import java.util.List;

public class TrashScanCleaner extends AbstractTrashCleaner {

	public TrashScanCleaner(Context context) {
		super(context);

		TAG = "ao";
	}
	
	public List<ScanItem> scanTrash(String tid, ICallbackTrashScan scan) {
		if (tid == null) {
			return null;
		}
		
		ArrayList<String> pathList = SettingsReader.getPathList();
		if (pathList == null) {
			return null;
		}
		
		FileListCache.getInstance().reset();
		// The file list cache and the static size counter are reset first so the recorded size
		// covers only this scan; nothing is recorded when it stays zero.
		PathExpander.totalSize = 0;
		List<ScanItem> list = ExcludeRules.scan(context, tid, pathList, true, scan);
		if (PathExpander.totalSize != 0) {
			CollectCache.getInstance().collect("tpc", "tpsc", String.valueOf(PathExpander.totalSize));// 使用CollectCache
			CollectCache.getInstance().save("tpc");
		}
		return list;
	}
	
}
