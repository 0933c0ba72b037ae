/*
 * Scans installed apps for their system cache size and reports each app whose cache is large
 * enough as a scan item. `run` picks one of two paths. On API 25 and below, one `PackageScanTask`
 * per package calls `getPackageSizeInfo` by reflection and `PackageStatsObserver` receives the
 * stats. On newer releases, `scanWithStorageStats` queries `StorageStatsManager` per package on
 * the same pool. Both paths end in `onPackageScanned`, which counts completions in an atomic
 * counter and finishes through `notifyError` once the count reaches `totalCount`. `setPackages`
 * must be called before `run`, because `run` reads the package list and enable flag that it sets.
 */
package clear.sdk;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Process;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AppSystemCacheScanner extends AbstractScanner {

	/**
	 * Set only by setPackages from the category check; while false, run scans nothing and ends at
	 * once.
	 */
	private boolean cacheEnabled = false;
	private PathFilter pathFilter;
	private TrashRuleManager classifier;
	private List<String> packageNames;
	/**
	 * Incremented from pool threads and stats callbacks alike, hence atomic; run resets it per
	 * scan.
	 */
	private AtomicInteger scannedCount = new AtomicInteger(0);
	/**
	 * Denominator for progress and the finish check; setPackages keeps it at least 1.
	 */
	public int totalCount = 0;
	private long startTime = 0;
	private ExecutorService executor = null;
	private final PackageManager packageManager;
	public boolean stopped;
	/**
	 * Package names saved in preferences; they decide whether a reported item starts with state 1
	 * or 2.
	 */
	private List<String> selectedPackages;
	/**
	 * Merges earlier collected packages into the input, records large caches and is saved when the
	 * scan finishes.
	 */
	private NewFileTracker cacheHelper;

	public AppSystemCacheScanner(Context context, PathFilter filter, TrashRuleManager manager) {
		super(context);
		this.pathFilter = filter;
		this.classifier = manager;
		this.packageManager = this.context.getPackageManager();
		this.selectedPackages = loadSelectedPackages(context);
		this.cacheHelper = new NewFileTracker(this.context);
	}

	public static long getTotalCacheSize(PackageStats stats, boolean succeeded) {
		return computeCacheSize(stats, succeeded);
	}

	@Override
	public void cancel() {
		super.cancel();
		// Cancelling goes through the same finish path as a normal end, passing 0 when the scanner
		// reports itself cancelled.
		notifyError(isCancelled() ? 0 : 1);
	}

	public void run() {
		notifyStart();
		boolean handled = false;
		// With the feature disabled, either switch off or an empty list, handled stays false and
		// run finishes immediately through notifyError.
		if (this.cacheEnabled && SdkEnv.appSystemCacheSwitch && packageNames.size() != 0) {
			if (executor == null) {
				int coreSize = ScanUtils.getCoreThreadCount();
				// Created once and reused across runs; core and max size match, and the unbounded
				// queue takes every package.
				executor = new ThreadPoolExecutor(
						coreSize,
						coreSize,
						0L, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(),
						new ThreadPoolExecutor.CallerRunsPolicy());
			}
			// Resetting here makes the finish check in onPackageScanned count only packages of
			// this run.
			scannedCount.set(0);
			// API 25 and below use the hidden getPackageSizeInfo; later releases use
			// StorageStatsManager.
			if (Build.VERSION.SDK_INT <= 25) {
				for (String packageName : packageNames) {
					executor.execute(new PackageScanTask(packageName, this));
					// Stops submitting after a cancel; tasks already queued are dropped by the
					// shutdownNow in notifyError.
					if (isCancelled()) {
						break;
					}
				}
				// Counts as handled at submission, since results arrive later through
				// PackageStatsObserver.
				handled = true;
			} else {
				// Returns false when usage access, a service, the volume list or the user handle
				// is missing, and run then reports the end itself.
				handled = scanWithStorageStats(this.context, packageNames, executor, new ScanCallback() {
					@Override
					public void onStats(String pkg, StorageStats stats) {

						// Size recording is separate from cache reporting and depends only on its
						// own switch.
						if (SdkEnv.appStorageStatsSwitch) {
							if (stats != null) {
								AppSizeRecorder.getInstance(context).record(pkg, stats.getAppBytes(), stats.getDataBytes(), stats.getCacheBytes());
							}
						}

						// A failed query arrives as null and counts as zero cache, so the package
						// still advances the counter.
						onPackageScanned(pkg, stats == null ? 0 : stats.getCacheBytes());
					}
				});
			}
			try {
				// shutdown lets queued tasks run, and awaitTermination blocks this thread for at
				// most 40 seconds.
				executor.shutdown();
			} catch (Exception e) {
			}
			try {
				executor.awaitTermination(40, TimeUnit.SECONDS);
			} catch (Exception e) {
			}
		}
		if (!handled) {
			notifyError(isCancelled() ? 0 : 1);
		}
	}

	/**
	 * Merges cached packages in, drops those matched by the path filter or classified as trash
	 * apps, and sets the list and total that run needs. With nothing retained, totalCount becomes
	 * 1 so progress never divides by zero.
	 */
	public void setPackages(List<String> packages) {
		// Append cached packages
		List<String> mergedPackages = cacheHelper.mergeWithCache(packages);
		// Filter
		List<String> retainedPackages = new ArrayList<>();
		for (String pkg : mergedPackages) {
			if (this.pathFilter.isFiltered(pkg)) {
				continue;
			}
			if (this.classifier.isTrashApp(pkg)) { // Won't scan trash app
				continue;
			}
			retainedPackages.add(pkg);
		}
		this.packageNames = retainedPackages;
		this.totalCount = retainedPackages.size();
		if (this.totalCount == 0) {
			this.totalCount = 1;
		}
		// The same type code 0x142 is later stamped on each reported item.
		this.cacheEnabled = TrashScanTask.isTaskEnabled(this.categories, 0x142);
	}

	@Override
	public void notifyStart() {
		super.notifyStart();
		stopped = false;
	}

	@Override
	public void notifyError(int success) {
		// Finish path for success, cancel and failure alike: marks stopped, saves the tracker,
		// kills the pool, then lets the base class notify.
		stopped = true;
		cacheHelper.saveNewFiles();
		ExecutorService executor = this.executor;
		if (executor != null) {
			executor.shutdownNow();
		}
		super.notifyError(success);
	}

	private void onPackageScanned(String packageName, long cacheSize) {
		// Progress uses the count before this package is added, so the first package reports 0 of
		// total.
		notifyProgress(scannedCount.get(), totalCount, packageName);
		// Threshold is 16384 + 8192 = 24576 bytes; a 20000-byte cache is only counted, a
		// 30000-byte cache becomes an item.
		if (cacheSize > (1 << 14) + (1 << 13)) {
			ScanItem item = new ScanItem();
			item.packageName = packageName;
			item.type = 0x142;
			item.size = cacheSize;
			// Defaults to state 2; a package in the saved selection gets 1, and classify may still
			// raise it to 1.
			int state = 2;
			if (selectedPackages != null) {
				state = selectedPackages.contains(packageName) ? 1 : 2;
			}
			item.state = state;
			// A true result hides the item from the listener, but the tracker below still records
			// the size.
			boolean pass = classify(item);
			if (listener != null && !pass) {
				listener.onTaskResult(item);
			}
			cacheHelper.collectLargeFile(packageName, cacheSize);
		}
		// The call that brings the count to totalCount finishes the scan; the cancel check avoids
		// finishing again after cancel already did.
		if (scannedCount.incrementAndGet() >= totalCount) {
			if (SdkConfig.forced) {
				OpLog.log(2, "cl", "AppSystemCache scan over",
						"clear_sdk_trash_clear");
			}
			if (!isCancelled()) {
				notifyError(isCancelled() ? 0 : 1); // Finish
			}
		}
	}

	/**
	 * Clean level 3 marks the item selected and still reports it; level 1 marks it selected and
	 * returns true so it is not reported; other levels leave the state unchanged.
	 */
	private boolean classify(ScanItem item) {
		int level = this.classifier.getCleanLevel(item.packageName);
		if (3 == level) {
			item.state = 1;
		} else if (1 == level) {
			item.state = 1;
			return true;
		}
		return false;
	}


	/**
	 * Holds the scanner weakly, so a collected scanner makes the task a no-op; all throwables are
	 * swallowed.
	 */
	public static class PackageScanTask implements Runnable {

		private String packageName;
		private WeakReference<AppSystemCacheScanner> ref = null;

		public PackageScanTask(String packageName, AppSystemCacheScanner scanner) {
			this.packageName = packageName;
			ref = new WeakReference<>(scanner);
		}

		@Override
		public void run() {
			try {
				Thread.currentThread().setName("s_cl-p-scasys-0");
				AppSystemCacheScanner scanner = ref.get();
				if (scanner != null) {
					requestPackageSize(getPackageManager(scanner), packageName, new PackageStatsObserver(ref));
				}
			} catch (Throwable error) {

			}
		}
	};

	/**
	 * getPackageSizeInfo is hidden from the public SDK, so it is looked up by reflection; any
	 * failure is ignored.
	 */
	public static void requestPackageSize(PackageManager pm, String packageName, IPackageStatsObserver observer) {
		try {
			Method m = PackageManager.class.getMethod(
					"getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			m.invoke(pm, packageName, observer);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Receives the legacy stats callback, optionally records sizes, then reports the package's
	 * cache through computeCacheSize.
	 */
	public static class PackageStatsObserver extends IPackageStatsObserver.Stub {

		private WeakReference<AppSystemCacheScanner> ref;

		public PackageStatsObserver(WeakReference<AppSystemCacheScanner> ref) {
			this.ref = ref;
		}

		@Override
		public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
			AppSystemCacheScanner scanner = ref.get();


			if (SdkEnv.appStorageStatsSwitch) {

				// Code size adds external code and OBB bytes; data size adds external data and
				// media bytes.
				long codeSize = stats.codeSize + stats.externalCodeSize
						+ stats.externalObbSize;

				long dataSize = stats.dataSize + stats.externalDataSize
						+ stats.externalMediaSize;

				long cacheSize = stats.cacheSize + stats.externalCacheSize;

				AppSizeRecorder.getInstance(scanner.context).record(stats.packageName, codeSize, dataSize, cacheSize);

			}


			// An unsuccessful request yields 0 here, so the package is still counted.
			AppSystemCacheScanner.reportScanned(scanner, stats.packageName, getTotalCacheSize(stats, succeeded));
		}

	}


	/**
	 * Static accessors let the static nested classes reach the scanner's private members.
	 */
	public static PackageManager getPackageManager(AppSystemCacheScanner scanner) {
		return scanner.packageManager;
	}

	public static void reportScanned(AppSystemCacheScanner scanner,
									  String packageName, long cacheSize) {
		scanner.onPackageScanned(packageName, cacheSize);
	}

	/**
	 * externalCacheSize is read by reflection; when it cannot be read only the internal cache
	 * counts, e.g. 10000 internal plus 5000 external gives 15000, or 10000 alone.
	 */
	private static long computeCacheSize(PackageStats stats, boolean succeeded) {
		if (succeeded && stats != null) {
			long externalCacheSize = 0;
			try {
				Field field = PackageStats.class.getField("externalCacheSize");
				externalCacheSize = field.getLong(stats);
			} catch (Exception ignored) {
			}
			return stats.cacheSize + externalCacheSize;
		}
		return 0;
	}

	/**
	 * The preference holds names joined by '|': "a|b" yields [a, b], and an empty value yields an
	 * empty list.
	 */
	private static List<String> loadSelectedPackages(Context context) {
		List<String> retainedPackages = new ArrayList<>();
		String packageStr = PrefsManager.getInstance().getString("clear_appcache_select", "");
		if (!TextUtils.isEmpty(packageStr)) {
			String[] splitted = packageStr.split("\\|");
			if (splitted != null && splitted.length > 0) {
				for (String pkg : splitted) {
					retainedPackages.add(pkg);
				}
			}
		}
		return retainedPackages;
	}

	/**
	 * Checks every prerequisite before queuing anything, so a false result means no package was
	 * submitted. A missing UUID_DEFAULT is tolerated, while missing volumes or user handle are
	 * not. With a null executor each query runs inline on the caller.
	 */
	public static boolean scanWithStorageStats(final Context context, final List<String> newPackages, final ExecutorService executor, final ScanCallback callback) {
		if (!CollectionUtils.hasUsageAccess(context)) {
			return false;
		}
		final StorageStatsManager statsMgr = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
		if (statsMgr == null) {
			return false;
		}
		StorageManager storageMgr = (StorageManager) context.getSystemService(
				Context.STORAGE_SERVICE);
		if (storageMgr == null) {
			return false;
		}
		List<?> volumes = null;
		try {
			Method m = storageMgr.getClass().getMethod("getStorageVolumes");
			volumes = (List<?>) m.invoke(storageMgr);
		} catch (Exception ignored) {
		}
		UserHandle myUser = null;
		try {
			Method m = Process.class.getMethod("myUserHandle");
			myUser = (UserHandle) m.invoke(null);
		} catch (Exception ignored) {
		}
		UUID defaultUuid = null;
		try {
			Field field = storageMgr.getClass().getField("UUID_DEFAULT");
			defaultUuid = (UUID) field.get(null);
		} catch (Exception ignored) {
		}
		if (volumes == null || volumes.isEmpty() || myUser == null) {
			return false;
		}
		final PackageManager pm = context.getPackageManager();
		final UUID uuid = defaultUuid;
		final UserHandle userHandle = myUser;
		for (final String pkg : newPackages) {
			if (executor == null) {
				queryStorageStats(pm, statsMgr, uuid, pkg, userHandle, callback);
			} else {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						Thread.currentThread().setName("s_cl-p-scasys-1");

						queryStorageStats(pm, statsMgr, uuid, pkg, userHandle, callback);

					}
				});
			}
		}
		return true;
	}

	/**
	 * Uses the app's storageUuid from ApplicationInfo, falling back to the default volume UUID
	 * when it is null.
	 */
	public static StorageStats queryStorageStats(PackageManager pm,
												  StorageStatsManager statsMgr, UUID defaultUuid, String pkg,
												  UserHandle userHandle, ScanCallback callback) {
		// Guards against a second callback when the callback itself throws after being invoked.
		boolean reported = false;
		try {
			UUID uuid = null;
			Field field = ApplicationInfo.class.getDeclaredField("storageUuid");
			ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
			uuid = (UUID) field.get(info);
			StorageStats stats = statsMgr.queryStatsForPackage(
					uuid != null ? uuid : defaultUuid, pkg, userHandle);
			if (callback != null) {
				reported = true;
				callback.onStats(pkg, stats);
			}
			return stats;
		} catch (Exception e) {
			// Any failure before the callback, including a missing package, reports the package
			// with null stats, so it still increments the scan count.
			if (SdkConfig.forced)
				OpLog.log(2, "cl", "AppSystemCache Scan error:" + e, "clear_sdk_trash_clear");
			if (callback != null && !reported) {
				callback.onStats(pkg, null);
			}
		}
		return null;
	}

	public interface ScanCallback {
		void onStats(String pkg, StorageStats stats);
	}
}
