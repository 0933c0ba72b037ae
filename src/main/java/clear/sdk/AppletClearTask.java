/*
 * Deletes selected applet files on a background thread. runClear walks platform, applet, category
 * and file, deletes each selected file under the platform's sdRootPath, and subtracts the freed
 * bytes from every level above. Levels whose total reaches zero are pruned from their lists, and
 * the visited objects are recorded in the request's maps. Manager status is 1 while running, 2
 * after a cancel and 0 after a normal finish. onPostExecute reports stats and passes the result
 * code to onFinished: 0 done, 1 cancelled, 2 no request.
 */
package clear.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.appletclear.AppletCategory;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletFileInfo;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletInfo;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletPlatform;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;

public class AppletClearTask extends AsyncTask<AppletClearRequest, Object, Integer> {

	private static final String logTag = "er";
	
	private AppletClearRequest params;
	
	private WeakReference<Context> contextRef;
	
	/**
	 * Set in onPreExecute; deliverResult measures elapsedTime from it.
	 */
	private long startTime = 0;

	public AppletClearTask(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		startTime = System.currentTimeMillis();
	}

	@Override
	public Integer doInBackground(AppletClearRequest... objects) {
		return runClear(objects);
	}

	public Integer runClear(AppletClearRequest... objects) {
		//1. init
		Thread.currentThread().setName("s_cl-p-appletClear-1");

        StatsReporter.increment(contextRef.get(), StatsReporter.CounterKey.APPLET_CLEAR_COUNT.id);

		// totalSize, totalCount and clearedSize are reset for each applet; ret stays 0 on every
		// path that reaches the end.
		int ret = 0, totalSize = 0, totalCount = 0;
		long clearedSize = 0;
		this.params = objects[0];
		if (this.params == null) {
			return 2;
		}
		
		// The manager is weakly held and may be gone, so each call on it is guarded.
		AppletClearManager manager = this.params.stateRef.get();
		if (manager != null) {
			manager.setStatus(1);
		}

		// No platforms returns 0 without calling onCleared.
		if (CollectionUtils.isEmpty(params.platforms)) {
			return ret;
		}

		
		//2. clear
		Iterator<AppletPlatform> platformIt = params.platforms.iterator();
		while (platformIt.hasNext()) {
			AppletPlatform platform = platformIt.next();
			if (CollectionUtils.isEmpty(platform.appletList)) {
				continue;
			}
			
			String rootPath = platform.sdRootPath;
			Iterator<AppletInfo> infoIt = platform.appletList.iterator();
			while (infoIt.hasNext()) {
				AppletInfo info = infoIt.next();
				if (CollectionUtils.isEmpty(info.categoryList)) {
					continue;
				}
				
				//统计每个小程序的清理大小和文件数
				totalSize = 0;
				totalCount = 0;
				clearedSize = 0;
				Iterator<AppletCategory> categoryIt = info.categoryList.iterator();
				while (categoryIt.hasNext()) {
					AppletCategory category = categoryIt.next();
					if (CollectionUtils.isEmpty(category.fileList)) {
						continue;
					}
					
					int size = 0;
					Iterator<AppletFileInfo> it = category.fileList.iterator();
					while (it.hasNext()) {
						AppletFileInfo fileInfo = it.next();
						// Cancellation is checked before each file and returns 1 at once;
						// deletions, size changes and map entries made so far stay, and onCleared
						// is skipped.
						if (isTaskCancelled()) {
							return 1;
						}
						if (TextUtils.isEmpty(fileInfo.path) || !fileInfo.isSelected) {
							continue;
						}
						
						// Joins sdRootPath, the file's path, a separator and its name, e.g.
						// "/sdcard/r" + "/a" + "/" + "b.dat" gives "/sdcard/r/a/b.dat".
						File file = new VirtualFile(new StringBuilder(rootPath).append(fileInfo.path).append(File.separator).append(fileInfo.name).toString());
						boolean delete = file.delete();
						if (!delete) {
							// If the plain delete fails, FileCleaner.delete is tried before the
							// file counts as not deleted.
							delete = FileCleaner.delete(file, false);
						}
						if (delete) {
							// Deleted files leave category.fileList, so afterwards it holds only
							// files that were kept or not selected.
							it.remove();
							totalCount++;
							totalSize += fileInfo.size;
							clearedSize += fileInfo.size;
							this.params.stats.fileCount++;
							this.params.stats.totalSize += fileInfo.size;
							category.totalSize -= fileInfo.size;
							category.selectSize -= fileInfo.size;
							size += fileInfo.size;
						}
						//update ui
						publishProgress(fileInfo, this.params.stats);
					}
					// A category is recorded even when none of its files were deleted.
					this.params.categoryMap.put(category.categoryId, category);
					
					info.totalSize -= size;
					info.selectSize -= size;
					
					// A category with no bytes left is pruned from its applet's list.
					if (category.totalSize == 0) {
						categoryIt.remove();
					}
				}
				this.params.appletMap.put(info.appletId, info);
				
				// The applet's freed total is taken from both platform sums.
				platform.totalSize -= totalSize;
				platform.selectSize -= totalSize;
				
				if (info.totalSize == 0) {
					infoIt.remove();
				}
				
				// Example: deleting files of 100 and 300 bytes stores "400+2" for this applet.
				this.params.stats.appletResults.put(info.appletId, String.format(Locale.getDefault(),"%d+%d", clearedSize, totalCount));
			}
			
			// A platform emptied to zero is removed from the list but still recorded in
			// platformMap.
			if (platform.totalSize == 0) {
				platformIt.remove();
			}
			
			this.params.platformMap.put(platform.appId, platform);
		}
		
		// A cancel after the last file still returns 1 before onCleared runs.
		if (isTaskCancelled()) {
			return 1;
		}
		
		if (manager != null) {
			manager.onCleared(this.params.platformMap, this.params.appletMap, this.params.categoryMap);
		}

		return ret;
	}
	
	@Override
	public void onProgressUpdate(Object... progress) {
		super.onProgressUpdate(progress);
		if (this.params.callback != null) {
			// A null stats argument is replaced by a fresh ClearStats, so the callback sees zero
			// totals.
			AppletClearRequest.ClearStats stats = (progress[1] == null) ? new AppletClearRequest.ClearStats() : (AppletClearRequest.ClearStats) progress[1];
			this.params.callback.onProgress(stats.totalSize, stats.fileCount, (AppletFileInfo) progress[0]);
		}
	}
	
	@Override
	public void onCancelled() {
		super.onCancelled();
		// params is assigned only inside runClear, so it is still null if the task never
		// reached doInBackground.
		if (this.params == null) {
			return;
		}
		AppletClearManager manager = this.params.stateRef.get();
		if (manager != null) {
			manager.setStatus(2);
		}
		//call back a ret 1 here.
		if (this.params.callback != null) {
			// Cancellation reaches the callback through this method, not through deliverResult.
			this.params.callback.onFinished(1);//task is cancelled.
		}
	}
	
	@Override
	public void onCancelled(Integer result) {
		// AsyncTask's default onCancelled(Result) calls onCancelled(), so this path ends in the
		// method above.
		reportCancelled(result);
	}
	
	public boolean isTaskCancelled() {
		return super.isCancelled();
	}
	
	public void reportCancelled(Integer result) {
		super.onCancelled(result);
	}
	
	@Override
	public void onPostExecute(Integer result) {
		deliverResult(result);
	}
	
	public void deliverResult(Integer result) {
		super.onPostExecute(result);
		if (this.params == null) {
			return;
		}
		AppletClearManager manager = this.params.stateRef.get();
		if (manager != null) {
			// Result 1 (cancelled) maps to status 2; 0 and 2 both map to 0.
			manager.setStatus(result == 1 ? 2 : 0);
		}
		this.params.stats.elapsedTime = System.currentTimeMillis() - startTime;
		this.params.stats.report();

		if (this.params.callback != null) {
			this.params.callback.onFinished(result);
		}
	}

}
