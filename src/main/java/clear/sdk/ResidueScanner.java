/*
 * Finds package files on storage that match installed applications by package name and version,
 * and filters or deletes given files. For each package, scanResidues first tries a storage-wide
 * package finder. It then tries directories remembered from earlier runs, candidate directories
 * from CacheSession, DefaultApkScanner paths, each storage's android/data/<package>, and finally
 * each storage root. All but the first lookup go through the recursive searchDir, which parses
 * package files with the shared ApkScanner. Parent directories of hits are written to a list file
 * that loadSavedList reads back on the next run.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.plugins.ApkInfo;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class ResidueScanner {
	final static private String TAG = "ap";
	private final Context context;
	/**
	 * Used by searchDir to skip directories whose storage-relative path is whitelisted or
	 * filtered.
	 */
	private final PathFilter checker;

	public ResidueScanner(Context context) {
		this.context = context;
		checker = PathFilter.getInstance(context);
	}

	/**
	 * Writes the paths one per line to o_c_a_k_l_r in the app files directory, the same file
	 * loadSavedList reads.
	 */
	private void persistList(List<String> originList) {

		StringBuilder sb = new StringBuilder();
		androidx.media3.common.util.g_2.u(context, sb);

		File f = new File(sb.toString() + File.separator + "o_c_a_k_l_r");
		if (!f.exists()) {
			f.delete();
		}

		String path = context.getFilesDir().getAbsolutePath();
		File file = new VirtualFile(path, "o_c_a_k_l_r");
		// 保存扫描到的文件列表
		FileCleaner.writeLines(file.getAbsolutePath(), originList);

	}

	/**
	 * Only folders whose path is a package file are added to FileScanner4. The results are read
	 * right after the addPath calls and before release, so they hold only what the listener has
	 * received by then. Only selectable items are returned as files, and null input returns null.
	 */
	public List<File> scanFiles(List<File> folders) {
		if (folders == null) {
			return null;
		}
		final List<ScanItem> results = new ArrayList<ScanItem>();

		FileScanner4 scanner4 = new FileScanner4(context, new TrashScanner.ScanListener() {
			@Override
			public void onItemFound(ScanItem item) {
				results.add(item);
			}
		}, 2);
		PathInfoCache pathCache = ScanUtils.getStoragePaths(context);
		for (File folder : folders) {
			String path = folder.getAbsolutePath();

			if (ScanUtils.isApkFile(path)) {
				scanner4.addPath(false, ScanUtils.getRelativePath(pathCache,path), path, null);
			}
		}
		List<File> filtedFile = new ArrayList<File>();
		for (int i = 0; i < results.size(); i++) {
			if (results.get(i).selectable) {
				File file = new VirtualFile(results.get(i).path);
				filtedFile.add(file);
			}
		}
		scanner4.release();
		return filtedFile;
	}

	/**
	 * Deletes the file at each item's path, working over a copy of the list. Delete results are
	 * ignored and 0 is returned in every case.
	 */
	public int deleteItems(List<ScanItem> items) {
		if (items != null) {
			List<ScanItem> itemList = new ArrayList<ScanItem>(items);
			for (int i = 0; i < itemList.size(); i++) {
				File file = new VirtualFile(itemList.get(i).path);
				file.delete();
			}
		}
		return 0;
	}
	/**
	 * 扫描指定包名列表对应的残留
	 * 
	 * @param packages
	 */
	public List<ScanItem> scanResidues(List<String> packages) {
		// A null storage map aborts before any scanner is created. The ApkScanner is initialised
		// once, shared by every lookup below, and released after the loop.
		HashMap<String, ArrayList<String>> paths = StorageDeviceUtils
				.getStoragePathMap(context);
		if (paths == null) {
			return null;
		}
		CacheSession session = null;
		boolean isChange=false;
		ApkScanner apkScanner = new ApkScanner(context);
		apkScanner.initScanner();
		ArrayList<ScanItem> results = new ArrayList<ScanItem>();
		List<String> originList = new ArrayList<String>();
		try {
			Iterator<String> it = packages.iterator();
			List<String> list = null;
			packageLoop:
			while (it.hasNext()) {//现在遍历apk去找
				String name = it.next();
				// A package with no version name, such as one not installed, is skipped, because
				// matching needs the version.
				String version =getVersionName(name);
				if (TextUtils.isEmpty(name) || TextUtils.isEmpty(version)) {
					continue;
				}
				// Hits from findApkByPackage are all reported and skip every later search for this
				// package.
				List<ScanItem> finditem = findApkByPackage(name,apkScanner);
				if (finditem != null&&finditem.size()>0) {
					results.addAll(finditem);
					continue;
				}
				// The saved list is reloaded for each package and walked from the end, so entries
				// whose directory no longer exists can be removed in place; such removals mark the
				// list to be rewritten.
				originList = loadSavedList();
				if (originList != null && originList.size() > 0) {
					for (int i = originList.size() - 1; i >=0; i--) {
						String temp = originList.get(i);
						VirtualFile dataFile = new VirtualFile(temp);
						if (dataFile.exists()) {
							ScanItem item = searchDir(dataFile, 6, name,version, null,apkScanner,0);
							if (item != null) {
								results.add(item);
								// A hit from the cached directories moves on to the next package.
								continue packageLoop;
							}
						} else {
							isChange=true;
							originList.remove(i);
						}
					}
				}

				// The CacheSession is opened the first time a package reaches this point and is
				// reused for later packages, then closed after the loop.
				if (list == null) {
					session = new CacheSession(context);
					list = session.getPaths();
				}

				ScanItem item = null;
				// 首先在当前磁盘中搜索
				item = findInStorage(name,version, list, paths,apkScanner);

				if (item == null) {
					List<String> path = DefaultApkScanner.getApkPaths(context);
					if (path != null && path.size() > 0) {
						for (String per : path) {
							File apkFile = new VirtualFile(per);
							item = searchDir(apkFile, 6, name, version, null,apkScanner,0);
							if (item != null) {
								break;
							}
						}
					}
				}


				// Starting at level 0 lets searchDir descend through seven directory levels, and
				// passing the storage root length lets it compute the relative paths checked
				// against the filter.
				if(item==null){// 在各存储的android/data目录下查找
					Set<Entry<String, ArrayList<String>>> entrySet = paths.entrySet();
					for (Entry<String, ArrayList<String>> entry : entrySet) {
						String key = entry.getKey();
						int len=key.length();
						List<String> removing = entry.getValue();
						VirtualFile dataFile = new VirtualFile(key + File.separator + "android"
								+ File.separator + "data" + File.separator + name);
						item = searchDir(dataFile, 0, name, version, removing,apkScanner,len);
						if (item != null) {
							break;
						}
					}
				}
				// Last fallback: a walk from each storage root that skips that root's listed
				// folders.
				if (item == null) {//找到sdcard目录
					Set<Entry<String, ArrayList<String>>> entrySet = paths.entrySet();
					for (Entry<String, ArrayList<String>> entry : entrySet) {
						String key = entry.getKey();
						int len=key.length();
						VirtualFile dataFile = new VirtualFile(key);
						item = searchDir(dataFile, 0, name,version, entry.getValue(),apkScanner,len);
						if (item != null) {
							break;
						}
					}
				}

				if (item != null) {
					results.add(item);
				}

			}
		} catch (Throwable e) {
			// 出错时保留已找到的结果
		}
		// A throwable ends the loop early but keeps items already found, and this cleanup still
		// runs.
		if (session != null) {
			session.close();
		}
		apkScanner.releaseScanner();
		// A hit's parent directory is added unless the saved list already holds its lower-case
		// form, so the next run checks that directory early.
		if (results.size()>0) {//保存搜索路径,将新的结果缓存起来
			for (ScanItem temp:results) {
				File dataFile = new VirtualFile(temp.path);
				String path=dataFile.getParent();
				if (!originList.contains(path.toLowerCase())) {
					originList.add(path);
					isChange=true;
				}
			}
			if (isChange) {
				persistList(originList);
			}


		}
		return results;
	}

	/**
	 * Returns an empty list, never null from this branch, when o_c_a_k_l_r is absent from the
	 * directory built into sb.
	 */
	private List<String> loadSavedList() {
		List<String> originList = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		androidx.media3.common.util.g_2.u(context, sb);
		File f = new File(sb.toString() + File.separator + "o_c_a_k_l_r");
		if (!f.exists()) {
			return originList;
		}
		String path = context.getFilesDir().getAbsolutePath();
		// 读取上次保存的路径列表
		originList = FileCleaner.readLinesOrEmpty(path + File.separator + "o_c_a_k_l_r");
		return originList;
	}

	/**
	 * Parses every package file ApkFinder reports on internal and external storage, and keeps
	 * those whose package name equals name. Each kept item carries the file size, the package
	 * description as label and the icon id in dirCount. The full storage search runs again for
	 * each package.
	 */
	private List<ScanItem> findApkByPackage(String name, ApkScanner apkScanner) {
		List<ScanItem> list = new ArrayList<ScanItem>();
		ArrayList<String> paths = StorageDeviceUtils.getInternalAndExternalSDPath(context);
		List<ApkFinder.ApkEntry> apks = ApkFinder.findApks(context,paths);
		if (apks != null && apks.size() > 0) {
			for (ApkFinder.ApkEntry apk : apks) {
				ApkInfo apkInfo = apkScanner.scanApkFile(apk.path);
				if (!TextUtils.isEmpty(apkInfo.packageName)&&apkInfo.packageName.equals(name)) {
					ScanItem item = new ScanItem();
					item.path = apk.path;
					item.size = apk.size;
					item.packageName=name;
					item.label=apkInfo.desc;
					item.dirCount=apkInfo.apkIconID;
					list.add(item);
				}
			}
		}
		return list;
	}

	/**
	 * Returns null when the package lookup throws, for example when the package is not installed.
	 */
	private String getVersionName(String name) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(name, 0);// 获取基本的包信息。
			if (packageInfo != null) {
				return packageInfo.versionName;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Returns null when there is no candidate list. Otherwise it tries each relative directory in
	 * the list under each existing storage root and returns the first searchDir hit.
	 */
	private ScanItem findInStorage(String name, String version, List<String> list,
			HashMap<String, ArrayList<String>> paths, ApkScanner apkScanner) {
		System.currentTimeMillis();
		ScanItem item = null;
		if (list == null) {
			return item;
		}
		Set<Entry<String, ArrayList<String>>> entrySet = paths.entrySet();
		for (Entry<String, ArrayList<String>> entry : entrySet) {
			String key = entry.getKey();
			int len=key.length();
			VirtualFile keyFile = new VirtualFile(key);
			if (!keyFile.exists()) {
				continue;
			}
			List<String> removing = entry.getValue();
			Iterator<String> it1 = list.iterator();// 将应用的可能路径进行遍历。
			while (it1.hasNext()) {
				String i = it1.next();
				String temp = key + File.separator + i;
				VirtualFile dataFile = new VirtualFile(temp);
				if (!dataFile.exists()) {
					continue;
				}
				item = searchDir(dataFile, 6, name, version, removing,apkScanner,len);
				if (item != null) {
					return item;
				}
			}
		}
		return item;
	}

	/**
	 * 
	 * 在目录中递归查找匹配的安装包，层级超过6时停止
	 */
	private ScanItem searchDir(File file, int level, String name, String version,
			List<String> removingFolders, ApkScanner apkScanner, int len) {
		// Depth-first search that returns the first matching package file. level rises by one per
		// descent and the search stops above 6, so a start of 6 checks only files directly in the
		// directory. A match needs an equal package name and a version equal to the item's
		// description; on API 30 and above, a file whose parent path ends with name also matches.
		ScanItem item = null;
		if (level > 6) {
			return null;
		}
        List<JniFileInfo> folders = FileScanner.listFiles(file
                .getAbsolutePath(), 2000);
		if (folders == null) {
			return null;
		}
		// 过滤掉需要跳过的路径
		if (len > 0) {
			// Callers pass len > 0 for storage-relative searches; a filtered or whitelisted
			// directory is skipped together with its whole subtree.
			String discardPath = AllDiskScanner.getRelativePath(file.getAbsolutePath(), len);
			if (checker.isWhiteListed(discardPath) || checker.isFiltered(discardPath)) {
				return null;
			}
		}
		// 现在开始查找匹配的文件
		for (JniFileInfo per : folders) {
			String temp = file.getAbsolutePath() + File.separator + per.mName;
			if (per.isFile() && ScanUtils.isApkFile(per.mName)) {
				item = ScanUtils.toScanItem(apkScanner!=null?apkScanner.scanApkFile(temp):ScanUtils.parseApkInfo(context,temp));
				if (item != null){
					File apkfile = new File(temp);
					String parent = apkfile.getParent();
					if (Build.VERSION.SDK_INT >=30) {// Android 11及以上先比较所在目录名
						if (parent.endsWith(name)) {
							return item;
						}
					}
					if ((name.equals(item.packageName)) && version.equals(item.description)) {
						return item;
					}
				}
			} else if (per.isDirectory()) {
				VirtualFile folder = new VirtualFile(temp);
				// 跳过需排除的目录
				if (removingFolders != null && FileCleaner.containsPath(removingFolders, temp)) {
					continue;
				}

				// 顶层跳过.tmfs目录
				if (level == 0 && ".tmfs".equals(folder.getName())) {
					continue;
				}
				if (temp.endsWith("android" + File.separator + "data")) {
					// On API 30 and above, meeting android/data ends this directory's scan with no
					// result, while the parent keeps scanning. Below API 30, the search restarts
					// its level at 0 inside android/data.
					if (android.os.Build.VERSION.SDK_INT >=30) {// Android 11及以上不进入android/data目录
						return null;
					}else {
						item = searchDir(folder, 0, name,version, removingFolders,apkScanner,len);
						if (item != null) {
							return item;
						}
						return null;
					}

				}
				item = searchDir(folder, level + 1, name,version, removingFolders,apkScanner,len);
				if (item != null) {
					return item;
				}
			}
		}
		return null;
	}

}
