/*
 * Builds and sends the cloud queries that fetch trash-path rules, language data and preinstall
 * data for a cleaning scan, and stores what comes back. Most public entry points first call
 * resetDatabase, which runs initDefaults to fill the inherited server, database-path, locale and
 * key fields and only then refreshes the rule-list timestamps. updateInternal queries by package
 * names first and falls back to a path upload built by buildUploadParams only when no count came
 * back. After a successful upload, cleanupSdcardData clears the uploaded logs and records the app
 * names, but only while wifi is available.
 */
package clear.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.OpLog;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;
import com.qihoo360.mobilesafe.opti.clear.db.dex.LhConfStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;

public class CloudQueryUploader extends CacheCloudUpdater {

	public CloudQueryUploader(Context context) {
		super(context);
		// The native library is loaded after the superclass constructor has stored the context it
		// needs.
		NativeBridge.loadNativeLib(context);		
	}

	/**
	 * A cached code of 42 gives "42"; zero or a negative code gives an empty string, so callers
	 * treat empty as no cid.
	 */
	public static String getCid(Context context) {
		String cid = "";
		int code = SdkConfig.getCachedCode(context);
		if (code > 0) {
			cid = Integer.toString(code, 10);
		}
		return cid;
	}
	
	/**
	 * Only items keyed "lh_conf" with a non-null value are saved; each match is saved in list
	 * order, so with duplicates the last one written remains.
	 */
	private void saveQueriedPaths(List<CloudData.CloudItem> list) {
		if (null != list && list.size() > 0) {
			for (CloudData.CloudItem item : list) {
				if (null != item && !TextUtils.isEmpty(item.key) && null != item.value && item.key.equals("lh_conf")) {
					LhConfStore.save(context, item.value);					
				}				
			}
		}
	}
	
	/**
	 * A null list means all uploadable installed packages, while an empty list gives an empty set.
	 * The TreeSet sorts the names and drops duplicates and empty strings.
	 */
	private TreeSet<String> buildPackageSet(List<String> packages) {
		TreeSet<String> set = null;
		if(null == packages) {
			set = getUploadablePackages();
		}else {
			set = new TreeSet<String>();
			if(packages.size() > 0) {
				for(String pn : packages) {
					if(!TextUtils.isEmpty(pn)) {
						set.add(pn);
					}
				}
			}
		}
		
		return set;
	}
	
	/**
	 * initDefaults must run first because runDbUpdate reads pathListFileName and pathListBackup,
	 * which it sets. The result of runDbUpdate is ignored.
	 */
	private void resetDatabase() {
		initDefaults();
		runDbUpdate();
		VirtualFile dbFile = new VirtualFile(context.getFilesDir(), "v_o_c_m_db.sqlite");
		if (dbFile.exists()) {
			dbFile.delete();
		}
	}

	private boolean runDbUpdate() {
		RuleListCache helper = new RuleListCache(context, pathListFileName, pathListBackup);
		return helper.updateTimestamps();
	}

	/**
	 * Collects packages whose flags mark them as system apps or updated system apps. Any exception
	 * discards the partial set and returns an empty one.
	 */
	private TreeSet<String> getThirdPartyPackages() {
		TreeSet<String> set = new TreeSet<String>();
		try {
			PackageManager pm = context.getPackageManager();
			List<ApplicationInfo> appList = PackageQuery.getInstalledApplications(pm, 0);
			int flags = 0;
			for (ApplicationInfo info : appList) {
				flags = info.flags;
				if (((flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ((flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
					set.add(info.packageName);
				}
			}
		} catch (Exception e) {
			set = new TreeSet<String>();
		}
		return set;
	}
	
	/**
	 * Installed package names minus those on the PathFilter white list; a null list from ScanUtils
	 * yields an empty set.
	 */
	private TreeSet<String> getUploadablePackages() {
		TreeSet<String> set = new TreeSet<String>();
		List<String> list = ScanUtils.getInstalledPackageNames(context);
		if (null != list) {
			PathFilter filter = PathFilter.getInstance(context);
			for (String str : list) {
				if (!TextUtils.isEmpty(str) && !filter.isWhiteListed(str)) {
					set.add(str);
				}
			}
		}
		return set;
	}
	
	public int uploadTrashLists(List<String> packages, List<String> sdPackages) {
		// The one-slot id array receives the upload timestamp, but it is dropped here, and with no
		// list for queried items none are collected.
		return updateInternal(packages, sdPackages, null, new Long[]{null});
	}
	
	/**
	 * Uploads the path list first; only when that upload leaves the count at zero does it fall
	 * back to the package query. Returns 3 or 1 on success, the upload's own result code if the
	 * first upload fails, and -1 on any throwable.
	 */
	public int toAppIdList(List<String> sdPackages) {
		try{
			long []counts = new long[]{ 0 };
			resetDatabase();
			ArrayList<String> paths = StorageDeviceUtils.getInternalAndExternalSDPath(context);
			Map<String, String> params = buildUploadParams(sdPackages);
			
			UploadRequest request = new UploadRequest();
			request.paths = paths;
			request.params = params;
			request.dbTimestamp = counts;
			request.extras = new ArrayList<CloudData.CloudItem>();
			ArrayList<CloudData.CloudItem> queriedData = new ArrayList<CloudData.CloudItem>();
			
			if (!updateCacheDb(request)) {
				return request.resultCode;
			}
			
			// A result code of 3 is kept as is; any other successful code is reported as 1.
			int res = (request.resultCode == 3) ? 3 : 1;

			
			Long []id = new Long[]{null};
			
			if (counts[0] == 0) {
				//nothing updated yet, query by the installed packages
				res = updateInternal(null, sdPackages, queriedData, id);
			}
			
			//store the lh_conf config from the response
			saveQueriedPaths(queriedData);
			
			if (res == 1 || res == 3) {
				cleanupSdcardData(params);
			}
			
			return res;
		} catch (Throwable e) {
			if(SdkConfig.forced) {
				OpLog.log(2, "up", "update5:" + e, "clear_sdk_trash_clear");
			}
		}
		
		return -1;		
	}

	/**
	 * Returns 1 only when uploadAppTypes reports success; both false and an exception give -1.
	 */
	public int toPathsList() {
		boolean res;
		try {
			res = uploadAppTypes(getUploadablePackages());
		} catch (Exception e) {
			return -1;
		}
		if(res){
			return 1;
		}else {
			return -1;
		}
	}
	
	
	public int toLocaleLanguageList() {
		int res = -1;
		try {
			if(SdkEnv.cloudQueryDomestic || SdkEnv.cloudQueryI18n || SdkEnv.cloudQueryOverseas) {
				//skipped for the inter / eu / us servers
				return res;
			}
			// Sends a request with empty params and entries and no count array, so nothing about
			// counts is read back here.
			resetDatabase();
			ArrayList<String> paths = StorageDeviceUtils.getInternalAndExternalSDPath(context);
			
			UploadRequest request = new UploadRequest();		
			request.paths = paths;
			request.params = new HashMap<String, String>();
			request.entries = new HashMap<String, ProtoCodec.IndexEntry>();
			request.dbTimestamp = null;
			request.extras = new ArrayList<CloudData.CloudItem>();
			
			boolean result = sendUploadRequest(request);
			
			if(result){
				res = 1;
			}
			
		} catch(Throwable e){
			if(SdkConfig.forced) {
				OpLog.log(2, "up", "DoThreadCollectionUpload:" + e, "clear_sdk_trash_clear");
			}
		}
		return res;	
	}
	
	
	/**
	 * A broadcast is sent whether or not data was fetched, with a null extra when the package set
	 * is empty or nothing came back; only an exception skips it.
	 */
	public int toPreInstallList() {
		try {
			TreeSet<String> packages = getThirdPartyPackages();
			if(packages.size() == 0){
				sendCloudQueryBroadcast(null);
				return -1;
			}
			
			byte[] preInstallFile = fetchPreInstallInfo(packages);
			if(null == preInstallFile){
				sendCloudQueryBroadcast(null);
				return -1;
			}else{
				sendCloudQueryBroadcast(preInstallFile);
				return 1;
			}
			
		} catch (Exception e) {
			return -1;
		}
	}
	
	
	private void sendCloudQueryBroadcast(byte[] data) {
		Intent intent = new Intent("com.qihoo360.mobilesafe.broadcast.CLEAR_CLOUD_QUERY");
		intent.putExtra("preinstall.data", data);
		context.sendBroadcast(intent);
	}
	
	
	/**
	 * Returns an empty string unless no upload time is stored or more than 15 days (1,296,000,000
	 * ms) have passed. Each new entry is "package\nlabel", and entries are joined by a blank line,
	 * so two apps give "a.b\nA\n\nc.d\nC".
	 */
	private String getAppNamesForUpload() {
		long current = System.currentTimeMillis();
		long last = PrefsManager.getInstance().getLong("cloudquery_appname_upload_times", 0L);
		String result = "";
		if(last == 0 || (Math.abs(current - last) > 15 * 24 * 3600 * 1000L)) {
			String contentOld = CollectionUtils.readText(new VirtualFile(context.getFilesDir(), "o_c_u_pkgs.tmp1"));
			String pn = null;
			for(String p : getUploadablePackages()) {
				pn = p;
				String appName = "";
				try {
					// A package whose label cannot be loaded keeps an empty name and is skipped
					// below.
					appName = context.getPackageManager().getApplicationInfo(pn, 0).loadLabel(context.getPackageManager()).toString();
				} catch (Throwable e) {
				}
				if(!TextUtils.isEmpty(appName)) {
					String appNameLine = pn + "\n" + appName;
					// Entries already stored in o_c_u_pkgs.tmp1 from an earlier upload are left
					// out.
					if(contentOld.indexOf(appNameLine) < 0) {
						if(!TextUtils.isEmpty(result)) {
							result += ("\n\n" + appNameLine);
						}else {
							result = appNameLine;
						}
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Yields language and country joined by an underscore, such as "en_US", or an empty string
	 * when either part is empty.
	 */
	private String getLocaleTag() {
		String result = "";
		try {
			String lang = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();
			if(!TextUtils.isEmpty(lang) && !TextUtils.isEmpty(country)) {
				result = lang + "_" + country;
			}
		} catch (Throwable e) {
		}
		
		return result;
	}


	/**
	 * With the upload switch off, an empty map is returned and no device data is added.
	 */
	private Map<String, String> buildUploadParams(List<String> sdPackageList) {
		String line;
		String tmp;
		
		if(!SdkEnv.dataUploadSwitch) {
			return new HashMap<String, String>(2);
		}
		
		Map<String, String> params = new HashMap<String, String>();
		
		if(null != sdPackageList && sdPackageList.size() > 0) {
			PathFilter pathFilter =	PathFilter.getInstance(context);
			// Each non-empty path that is not white-listed is followed by a semicolon, so ["x",
			// "", "y"] becomes "x;y;".
			tmp = "";
			for(String path : sdPackageList) {
				if(!TextUtils.isEmpty(path) && !pathFilter.isWhiteListed(path)) {
					line = path + ";";
					tmp += line;
				}
			}
			
			if (!TextUtils.isEmpty(tmp)) {
				//upload all possible trash paths
				params.put("tct_paths", tmp);				
			}
		}
		
		// Everything below is added only on wifi, and cleanupSdcardData checks wifi again before
		// clearing the same sources.
		if(DeviceInfo.isWifiAvailable(context)) {
			//wifi available, upload more info.
			
			String log;
			String path = SdkEnv.getInstance().getScanResultLogPath();
			//send scan record
			if (!TextUtils.isEmpty(path)) {
				LogUploader rep = new LogUploader(new VirtualFile(path));
				log = rep.read();
				if (!TextUtils.isEmpty(log)) {
					params.put("tct_logs1", log);
				}
			}		
					
			
			//send trash file list
			line = CloudTrashSync.joinPaths(context, "o_c_y_t_u");
			if(!TextUtils.isEmpty(line)) {
				params.put("tct_trash", line);
			}			
			
			line = getLocaleTag();
			if(!TextUtils.isEmpty(line)) {
				params.put("tct_localelang", line);
			}
			
			//add scan statistics
			ScanRecordStore.loadRecords(context, params);			
			
			//send application info
			line = getAppNamesForUpload();
			if (!TextUtils.isEmpty(line)) {
				params.put("tct_appnames", line);
			}
			
			line = DeviceInfo.getKeyStamp(context);
			if (!TextUtils.isEmpty(line)) {
				params.put("tct_pdver", line);
			}
			
			if(!AppConfig.isCheckerPassed()) {
				line = pritania.sdk.StatsRequest.getUuid(context);
				if(!TextUtils.isEmpty(line)) {
					params.put("tct_uu", line);
				}
			}
		}
		return params;
	}

		
	/**
	 * The package set is queried first; when a caller-supplied list returns no count, the query is
	 * repeated with all uploadable packages.
	 */
	public int updateInternal(List<String> rawPkgs, List<String> sdPkgs, List<CloudData.CloudItem> queriedData, Long[] uploadId) {
		int res;
		try {
			resetDatabase();
			TreeSet<String> packages = buildPackageSet(rawPkgs);
			PathUpdateRequest request = new PathUpdateRequest();
			request.pkgNames = packages;
			request.dbTimestamp = new long[]{0};
			if (!updateByPkgNames(request)) {				
				return request.resultCode;
			}
			// A null rawPkgs list already used the uploadable packages, so a retry would send the
			// same set.
			boolean tryAgain = (rawPkgs != null && request.dbTimestamp[0] == 0);
			
			if(tryAgain) {
				request.pkgNames = getUploadablePackages();
				if (!updateByPkgNames(request)) {				
					return request.resultCode;
				}
			}
			
			// The path upload runs only when neither package lookup produced any count, and it
			// shares the same counts array so its result lands in request.dbTimestamp.
			if(request.dbTimestamp[0] == 0) {
				ArrayList<String> paths = StorageDeviceUtils.getInternalAndExternalSDPath(context);
				Map<String, String> params = buildUploadParams(sdPkgs);
				
				UploadRequest requestUpload = new UploadRequest();
				requestUpload.paths = paths;
				requestUpload.params = params;
				requestUpload.dbTimestamp = request.dbTimestamp;
				requestUpload.extras = queriedData;
				
				boolean result = updateCacheDb(requestUpload);
				
				if(null != uploadId) {
					uploadId[0] = requestUpload.pathListTimestamp;
				}
				
				if (!result) {
					return requestUpload.resultCode;				
				}
				
				// Local logs and lists are cleared only after a successful path upload.
				cleanupSdcardData(params);	
			}
			
			res = request.resultCode;
			
		} catch(Throwable e){
			if(SdkConfig.forced) {
				OpLog.log(2, "up", "update4:" + e, "clear_sdk_trash_clear");
			}
			return -1;
		}

		// Only a result code of 3 is passed through; every other success, including the
		// path-upload branch, returns 1.
		return ((res == 3) ? res : 1);
	}

	
	/**
	 * Clears the uploaded scan log, trash list and statistics and remembers
	 * the uploaded app names. Only done while wifi is available.
	 */
	private void cleanupSdcardData(Map<String, String> params) {
		boolean deleteFlag = true;
		deleteFlag = DeviceInfo.isWifiAvailable(context);		
		if(!deleteFlag) {
			return;
		}
		
		String fileName = SdkEnv.getInstance().getStatisticLogPath();
		String scanRecord = SdkEnv.getInstance().getScanResultLogPath();
		if(!TextUtils.isEmpty(fileName)) {
			LogUploader writer = new LogUploader(new VirtualFile(scanRecord));
			writer.clear();
		}
		
		//clean trash Paths file
		CloudTrashSync.deleteFile(context, "o_c_y_t_u");		
		
		if(null != params) {
			String appNames = params.get("tct_appnames");
			if(!TextUtils.isEmpty(appNames)) {
				//updateTimeStamp
				PrefsManager.getInstance().putLong("cloudquery_appname_upload_times", System.currentTimeMillis());
				//write to file
				String contentNew = "\n\n" + appNames;
				try {											
					FileCleaner.writeText(new VirtualFile(context.getFilesDir(), "o_c_u_pkgs.tmp1"), contentNew, true);
					VirtualFile file = new VirtualFile(context.getFilesDir(), "o_c_u_pkgs.tmp");
					if(file.isFile()) {
						file.delete();					
					}
				} catch (Throwable e) {					
				}
			}
		}

		//clean statistic info
		ScanRecordStore.flushRecords(context);
	}

	/**
	 * Sets the inherited query fields that the update calls read, so it must run before any
	 * request is built.
	 */
	@Override
	public boolean initDefaults() {
		boolean res = false;
		res = super.initDefaults();
		serverUrl = "";
		boolean remoteDb = false;
		cacheDbName = PathIdResolver.appendLocaleSuffix("o_c_m_db1.dat", SdkEnv.getCurrentLang());
		StringBuilder dbPathBuilder = new StringBuilder();
		androidx.media3.common.util.g_2.u(context, dbPathBuilder);
		cacheDbPath = dbPathBuilder.append(File.separator).append(cacheDbName).toString();
		// When the locale database is not among the assets and checkAndUpdate fails, the
		// default-language database in the files directory is used, and remoteDb makes the locale
		// field follow that choice.
		if(!PathIdResolver.assetExists(context, cacheDbName)) {
			try {
				//fall back to the default language database
				if(!CacheDatabase.checkAndUpdate(context, cacheDbName, cacheDbPath, null)) {
					cacheDbName = PathIdResolver.appendLocaleSuffix("o_c_m_db1.dat", SdkEnv.loadDefaultLang());
					cacheDbPath = context.getFilesDir().getAbsolutePath() + File.separator + cacheDbName;
					remoteDb = true;
				}					
			} catch (Throwable t) {
				
			}
		}

		pathListFileName = "o_c_p_l.dat";
		StringBuilder listPathBuilder = new StringBuilder();
		androidx.media3.common.util.g_2.u(context, listPathBuilder);
		pathListBackup = listPathBuilder.append(File.separator).append("o_c_p_l.dat").toString();
		preInstallFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "o_c_pre.dat";
		channel = SdkEnv.getInstance().getCloudQueryProductCombo();
		appVersion = "7.4.3.1002"; 
		deviceModel = DeviceInfo.getImei(context);
		locale = remoteDb ? SdkEnv.loadDefaultLang() : SdkEnv.getCurrentLang();
		
		sdkFlag = getSdkVersion();
        String cid = getCid(context);
        try {
            // Gives a config such as
            // {"clean_get_commonpath":1,"cid":"42","cleansdk_user_pkg":"pkg"}; if the JSON build
            // throws, the fallback keeps the cid but drops the package name.
            JSONObject jo = new JSONObject();
            jo.put("clean_get_commonpath", 1);
            if (!TextUtils.isEmpty(cid)) {
                jo.put("cid", cid);
            }
            String userPkgName = context.getPackageName();
            if (!TextUtils.isEmpty(userPkgName)) {
                jo.put("cleansdk_user_pkg", userPkgName);
            }
            commonPathConfig = jo.toString();
        } catch (Throwable e) {
            commonPathConfig = "{\"clean_get_commonpath\":1}";
            if (!TextUtils.isEmpty(cid)) {
                commonPathConfig = "{\"clean_get_commonpath\":1,\"cid\":\"" + cid + "\"}";
            }
        }
        
        secretKey = DeviceInfo.getKey(context).getBytes();
		return res;
	}

	/**
	 * Returns 1 only when uploadLanguageData succeeds; a failure or any throwable gives -1.
	 */
	public int loadCloudAppIds() {		
		int res = -1;
		try {
			resetDatabase();
			if(!uploadLanguageData((List<CloudData.CloudItem>) null)) {
				return -1;
			}
			res = 1;
		} catch (Throwable e) {
		}
		
		return res;
	}
	
	@Override
    public String getServerUrl() {
    	String defaultUrl;
	    // The flags are checked in order (eu, then us, then inter), so when more than one is set
	    // the first wins. Only the cn branch uses getHelperValue instead of the fallback value.
	    if (SdkEnv.cloudQueryI18n) {
	        defaultUrl = SdkEnv.getInstance().getHelperFallbackValue("trash", "eu") + "/CleanQuery";	      	       
	    } else if (SdkEnv.cloudQueryOverseas) {
	        defaultUrl = SdkEnv.getInstance().getHelperFallbackValue("trash", "us") + "/CleanQuery";	     
	    } else if (SdkEnv.cloudQueryDomestic) {
	        defaultUrl = SdkEnv.getInstance().getHelperFallbackValue("trash", "inter") + "/CleanQuery";	       
	    } else {
	        defaultUrl = SdkEnv.getInstance().getHelperValue("trash", "cn") + "/CleanQuery";	       	
	    }
    	
	    //a custom url takes precedence
    	String url = SdkEnv.getCustomDbUrl();
    	// A non-empty custom URL replaces the region URL entirely, without the "/CleanQuery"
    	// suffix being added.
    	if(!TextUtils.isEmpty(url)) {
    		return url;
    	}else {
    		return defaultUrl;
    	}
    }
    
    /**
     * Uses the same cached code as getCid, so sdkFlag and the cid in commonPathConfig come from
     * one value.
     */
    private int getSdkVersion() {
		return SdkConfig.getCachedCode(context);
    }

 }
