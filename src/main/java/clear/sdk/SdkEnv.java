/*
 * Holds the cleaning SDK's global environment: one lazily created instance with the host Context
 * and function manager, plus many static switches and settings. Host code configures it mostly
 * through setOption, which stores each key/value pair in a map and then dispatches on the key.
 * That dispatch updates a static field, a collaborator class or a preference-backed language
 * setting. getInterface hands out feature implementations chosen by interface class name, but only
 * after the unique_id option has been set. Optional plug-ins are looked up through the function
 * manager and fall back to null or a built-in implementation, while handleException routes
 * failures to a recorder and an optional host crash callback.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IFunctionManager;
import com.qihoo.cleandroid.sdk.i.crash.ICrashCallback;
import com.qihoo.cleandroid.sdk.i.plugins.IApkScanProcess;
import com.qihoo.cleandroid.sdk.i.plugins.INativeFuncs;
import com.qihoo.cleandroid.sdk.i.plugins.IPtManager;
import com.qihoo.cleandroid.sdk.i.plugins.ISDKAssist;
import com.qihoo.cleandroid.sdk.i.plugins.ISharedPreferences;
import com.qihoo.cleandroid.sdk.i.plugins.IStatistician;
import com.qihoo.cleandroid.sdk.i.plugins.IUpdateEx;
import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.qihoo.cleandroid.sdk.utils.I18NUtils;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The single instance is reached through getInstance, while most configuration lives in static
 * fields shared by every caller regardless of instance.
 */
public class SdkEnv
  implements IClearModule
{
  /**
   * Module tag passed to OpLog for the messages written by setOption and handleException.
   */
  private static final String moduleTag = "jj";
  /**
   * Created on the first getInstance call and never replaced afterwards.
   */
  private static SdkEnv instance = null;
  /**
   * Public and assigned from outside; methods that build implementations or reload scanners pass
   * whatever is set here, which is null until the host assigns it.
   */
  public Context context;
  /**
   * When null, every plug-in getter returns null and getSharedPreferences falls back to the
   * built-in implementation.
   */
  public IFunctionManager functionManager;
  /**
   * Set through the statistic_log_path option and returned by getStatisticLogPath.
   */
  @Deprecated
  private String statisticLogPath;
  private String scanResultLogPath;
  /**
   * Replaced by the share_pref_name option.
   */
  private String prefName = "pref_clean_main";
  /**
   * Both cloud-query defaults can be replaced through the db_cloudquery_productcombo and
   * db_cloudquery_productversion options.
   */
  private String cloudQueryProductCombo = "cleandroid_s_cn.cloud";
  private String cloudQueryProductVersion = "7.4.3.1002";
  private String sdkFilePath;
  /**
   * Copy of every non-null option passed to setOption, read back by getOption; the constructor
   * seeds network_switch with "1" so it agrees with the networkSwitch default.
   */
  private HashMap<String, String> options = new HashMap<>(4);
  /**
   * Created lazily by the two helper getters on first use.
   */
  private SdkHelper helper = null;
  /**
   * The language fields are refreshed from PrefsManager by the getters and setters, so these
   * initial values matter only until then.
   */
  private static String defaultLang = "zh_CN";
  private static String currentLang = "zh_CN";
  private static String customDbUrl = "";
  /**
   * Set through the scan_alias_bigfile option; volatile so isCloudEnabled, which is not
   * synchronized, sees writes made on other threads.
   */
  private static volatile boolean cloudEnabled = true;
  private static volatile boolean videoConfigEnabled = true;
  /**
   * Set through special_clear and scan_system_trash respectively; only the exact value "1" turns
   * them on.
   */
  private static boolean cacheFlag = true;
  private static boolean trashFlag = true;
  /**
   * Grows by one entry per sdcard_path or appclone_path option; the getters return a copy so
   * callers cannot change the stored list.
   */
  private static ArrayList<String> sdcardPaths;
  private static ArrayList<String> appClonePaths;
  private static int appCloneUserId;
  /**
   * Set through processlock_closed and use_media_store_clear respectively.
   */
  private static volatile boolean pendingFlag;
  private static volatile boolean specialClearFlag;
  /**
   * Host crash callback registered through setInterface and called from handleException.
   */
  public static ICrashCallback crashCallback;
  /**
   * Recomputed only when setCurrentLang actually changes the language.
   */
  public static boolean chineseLocale = true;
  /**
   * At most one of these three is true at a time, chosen by the use_i18i_cloud_query_server
   * option.
   */
  public static boolean cloudQueryDomestic;
  public static boolean cloudQueryOverseas;
  public static boolean cloudQueryI18n;
  public static boolean deleteAll;
  public static boolean systemTypeFlag;
  public static boolean scanBakFile;
  public static boolean debrisSwitch;
  public static boolean networkSwitch = true;
  /**
   * Boxed so that null means not yet read; isUpdateByWifi loads it from preferences once.
   */
  public static Boolean updateByWifi;
  public static boolean dataUploadSwitch = true;
  public static boolean statSwitch = true;
  public static boolean appSystemCacheSwitch = true;
  public static volatile boolean update2Enabled = true;
  public static volatile boolean scanOptimized;
  public static boolean bigfileSuffixSwitch = true;
  public static boolean videoRecommendSwitch = false;
  public static boolean videoShortSwitch = true;
  public static boolean bigFileRecycleBinSwitch = false;
  public static volatile boolean uninstallTrashCheckSwitch = true;
  public static volatile boolean emptyFolderSwitch = true;
  /**
   * Starts as clear_sdk from the static initializer and is replaced by the log_tag option.
   */
  public static String logTag;
  /**
   * Must be non-empty before getInterface will return anything.
   */
  public static String uniqueId;
  public static boolean periodSwitch;
  public static volatile boolean thumbnailSwitch = true;
  public static boolean useSdkDelete = true;
  public static boolean notUseSparseFileLength = true;
  
  /**
   * Private so that getInstance is the only way to obtain the object.
   */
  private SdkEnv() {
    this.options.put("network_switch", "1");
  }
  
  /**
   * Synchronized on the class so two threads racing on first use still share one instance.
   */
  public static synchronized SdkEnv getInstance() {
    if (instance == null) {
      instance = new SdkEnv();
    }
    return instance;
  }
  
  /**
   * Reads the stored locale on every call and overwrites the cached field. Because the getString
   * default is zh_CN, defaultLang is returned only when the stored value is empty.
   */
  public static synchronized String getCurrentLang() {
    currentLang = PrefsManager.getInstance().getString("sp_key_clear_lang_locale", "zh_CN");
    if (!TextUtils.isEmpty(currentLang)) {
      return currentLang;
    }
    return defaultLang;
  }
  
  /**
   * Reloads the default language from preferences and caches it in defaultLang.
   */
  public static synchronized String loadDefaultLang() {
    defaultLang = PrefsManager.getInstance().getString("sp_key_clear_lang_locale_default", "zh_CN");
    return defaultLang;
  }
  
  /**
   * Example: option value "3" sets only cloudQueryOverseas, so this returns true; any unlisted
   * value clears all three and this returns false.
   */
  public static synchronized boolean isCloudQueryOverridden() {
    return (cloudQueryDomestic) || (cloudQueryOverseas) || (cloudQueryI18n);
  }
  
  /**
   * These synchronized getters share the class lock with the synchronized setters below.
   */
  public static synchronized boolean isCacheFlag() {
    return cacheFlag;
  }
  
  public static synchronized boolean isTrashFlag() {
    return trashFlag;
  }
  
  public static synchronized boolean isSpecialClearFlag() {
    return specialClearFlag;
  }
  
  public static synchronized String getCustomDbUrl() {
    return customDbUrl;
  }
  
  public static synchronized boolean isUpdate2Enabled() {
    return update2Enabled;
  }
  
  /**
   * Returns a new list on each call, or null when no path has been added or the list was reset
   * with the string "null".
   */
  public static ArrayList<String> getSdcardPaths() {
    if (sdcardPaths != null) {
      return new ArrayList(sdcardPaths);
    }
    return null;
  }
  
  public static ArrayList<String> getAppClonePaths() {
    if (appClonePaths != null) {
      return new ArrayList(appClonePaths);
    }
    return null;
  }
  
  /**
   * Asks the function manager for an IPtManager and returns null when there is no manager or the
   * object has another type. The next getters that query the manager use the same pattern.
   */
  public IPtManager getPtManager() {
    if (this.functionManager != null)
    {
      Object ptManager = this.functionManager.query(IPtManager.class);
      if ((ptManager != null) && ((ptManager instanceof IPtManager))) {
        return (IPtManager)ptManager;
      }
    }
    return null;
  }
  
  /**
   * Returns null when update2_switch turned this feature off, otherwise the shared UpdateExImpl
   * for the current context.
   */
  public IUpdateEx getUpdateEx()
  {
    if (!isUpdate2Enabled()) {
      return null;
    }
    return UpdateExImpl.getInstance(this.context);
  }
  
  public IApkScanProcess getApkScanProcess()
  {
    if (this.functionManager != null)
    {
      Object apkScanProcess = this.functionManager.query(IApkScanProcess.class);
      
      if ((apkScanProcess != null) && ((apkScanProcess instanceof IApkScanProcess))) {
        return (IApkScanProcess)apkScanProcess;
      }
    }
    return null;
  }
  
  public IStatistician getStatistician()
  {
    if (this.functionManager != null)
    {
      Object statistician = this.functionManager.query(IStatistician.class);
      
      if ((statistician != null) && ((statistician instanceof IStatistician))) {
        return (IStatistician)statistician;
      }
    }
    return null;
  }
  
  public ISDKAssist getSdkAssist() {
    if (this.functionManager != null)
    {
      Object sdkAssist = this.functionManager.query(ISDKAssist.class);
      
      if ((sdkAssist != null) && ((sdkAssist instanceof ISDKAssist))) {
        return (ISDKAssist)sdkAssist;
      }
    }
    return null;
  }
  
  /**
   * Refuses every lookup with a SecurityException until unique_id is non-empty, so
   * setOption("unique_id", ...) must come before any getInterface call.
   */
  public Object getInterface(Class<?> interfaceClass)
  {
    if (TextUtils.isEmpty(uniqueId)) {
      Log.e("clear_sdk", "Unique ID is not set. Please set it. Note: Please ensure the uniqueness of the device.");
      throw new SecurityException("Unique ID is not set. Please set it. Note: Please ensure the uniqueness of the device.");
    }
    
    // Pick the implementation by the requested interface's class name
    String name = interfaceClass.getName();
    
    // Each match builds a new object per call, so two calls for the same interface give separate
    // instances; most receive the current context.
    if (name.equals("com.qihoo.cleandroid.sdk.i.processclear.IProcessCleaner")) {
      return new ProcessCleanerImpl();
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.trashclear.ITrashClear")) {
      return new TrashClearImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.cloudquery.ICloudQuery")) {
      return new CloudQueryImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist")) {
      return new WhitelistImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.appclear.IClearApp")) {
      return new ClearAppImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.cloudquery.IClearQuery")) {
      return new ClearQueryImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.processclear.IProcessInfo")) {
      return new ProcessInfoImpl();
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.IMiscHelper")) {
      return new MiscHelperImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.IFile")) {
      return new FileImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.IUpdate")) {
      return new UpdateImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear")) {
      return new VideoClearFacade(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear")) {
      return new ProfessionalClearImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.aiclear.IAiClear")) {
      return new AiClearImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.recyclebin.IRecycleBin")) {
      return new RecycleBinImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.autoclear.IAutoClear")) {
      return new AutoClearImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.usage.IStorageStatsManager")) {
      return new StorageStatsManagerImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear")) {
      return new RepeatFileClearImpl(this.context);
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.appletclear.IAppletClear")) {
      return new AppletClearImpl(this.context);
    }
    // The one exception to the rule: this returns the shared CollectCache instance rather than a
    // new object.
    if (name.equals("com.qihoo.cleandroid.sdk.i.collect.ICollectionFunction")) {
      return CollectCache.getInstance();
    }
    if (name.equals("com.qihoo.cleandroid.sdk.i.cloudquery.IPathDescQuery")) {
      return new PathDescQueryImpl(this.context);
    }
    
    // Unknown interfaces give null, not an exception.
    return null;
  }
  
  /**
   * cid is never read from the options map but always fetched from CidProvider, so storing a cid
   * option does not change what this returns.
   */
  public String getOption(String key)
  {
    if ("cid".equals(key)) {
      return CidProvider.getCid();
    }
    return (String)this.options.get(key);
  }
  
  /**
   * Reads clean_update_by_wifi, default false, on the first call only; later calls return the
   * cached value even if the preference changes.
   */
  public boolean isUpdateByWifi()
  {
    if (updateByWifi == null) {
      updateByWifi = PrefsManager.getInstance().getBoolean("clean_update_by_wifi", false);
    }
    return updateByWifi.booleanValue();
  }
  
  /**
   * Only ICrashCallback objects are kept; null and other types are ignored, and a later callback
   * replaces the earlier one.
   */
  public void setInterface(Object inf)
  {
    if (inf == null)
      return;
    if ((inf instanceof ICrashCallback)) {
      crashCallback = (ICrashCallback)inf;
    }
  }
  
  /**
   * A null key or value is ignored. Otherwise the pair is stored in options before dispatch, so a
   * key whose parse throws still stays in the map. Boolean switches are on only for the exact
   * string "1"; "true", "yes" and an empty string all mean off.
   */
  public void setOption(String key, String value)
  {
    if ((key == null) || (value == null)) {
      return;
    }
    this.options.put(key, value);
    
    // Logs only at log level 2. Because it runs before dispatch, a log_switch change is logged
    // under the previous setting.
    if (SdkConfig.forced) {
      OpLog.log(2, moduleTag, android.support.v4.media.h_2.k("setOption ", key, ":", value), "clear_sdk_trash_clear");
    }
    if (key.equals("statistic_log_path")) {
      this.statisticLogPath = value;
    } else if (key.equals("recyclebin_path")) {
      RecycleBinImpl.setPath(value);
    } else if (key.equals("recyclebin_db_path")) {
      RecycleBinImpl.setDbPath(value);
    } else if (key.equals("recyclebin_expiry_time")) {
      RecycleBinImpl.setExpiryTime(value);
    } else if (key.equals("scan_result_log_path")) {
      this.scanResultLogPath = value;
    } else if (key.equals("share_pref_name")) {
      this.prefName = value;
    } else if (key.equals("log_tag")) {
      logTag = value;
    } else if (key.equals("sdk_file_path")) {
      this.sdkFilePath = value;
    } else if (key.equals("db_cloudquery_productcombo")) {
      this.cloudQueryProductCombo = value;
    } else if (key.equals("db_cloudquery_productversion")) {
      this.cloudQueryProductVersion = value;
    } else if (key.equals("lang_locale")) {
      // Empty values are skipped, so the stored language is kept.
      if (!TextUtils.isEmpty(value))
        setCurrentLang(value);
    } else if (key.equals("lang_locale_default")) {
      if (!TextUtils.isEmpty(value))
        setDefaultLang(value);
    } else if (key.equals("scan_alias_bigfile")) {
      if ((TextUtils.isEmpty(value)) || (!value.equals("1"))) {
        setCloudEnabled(false);
      } else {
        setCloudEnabled(true);
      }
    } else if (key.equals("scan_config_video")) {
      if ((TextUtils.isEmpty(value)) || (!value.equals("1"))) {
        videoConfigEnabled = false;
      } else {
        videoConfigEnabled = true;
      }
    } else if (key.equals("use_i18i_cloud_query_server")) {
      // Example: "2" selects only cloudQueryI18n, while "0" or any other unlisted value clears all
      // three.
      if ("1".equals(value)) {
        cloudQueryDomestic = true;
        cloudQueryOverseas = false;
        cloudQueryI18n = false;
      } else if ("2".equals(value)) {
        cloudQueryDomestic = false;
        cloudQueryOverseas = false;
        cloudQueryI18n = true;
      } else if ("3".equals(value)) {
        cloudQueryDomestic = false;
        cloudQueryOverseas = true;
        cloudQueryI18n = false;
      } else {
        cloudQueryDomestic = false;
        cloudQueryOverseas = false;
        cloudQueryI18n = false;
      }
    } else if (key.equals("sdcard_path")) {
      // The literal string "null" clears the list; anything else is appended, so repeating a path
      // stores it twice.
      if (value.equals("null")) {
        sdcardPaths = null;
      } else {
        if (sdcardPaths == null)
          sdcardPaths = new ArrayList();
        sdcardPaths.add(value);
      }
    } else if (key.equals("appclone_path")) {
      if (value.equals("null")) {
        appClonePaths = null;
      } else {
        if (appClonePaths == null)
          appClonePaths = new ArrayList();
        appClonePaths.add(value);
      }
    } else if (key.equals("appclone_userid")) {
      // A non-numeric value throws NumberFormatException out of setOption.
      appCloneUserId = Integer.parseInt(value);
    } else if (key.equals("special_clear")) {
      if ((TextUtils.isEmpty(value)) || (!value.equals("1"))) {
        setCacheFlag(false);
      } else {
        setCacheFlag(true);
      }
    } else if (key.equals("scan_system_trash")) {
      if ((TextUtils.isEmpty(value)) || (!value.equals("1"))) {
        setTrashFlag(false);
      } else {
        setTrashFlag(true);
      }
    } else if (key.equals("processlock_closed")) {
      if ((TextUtils.isEmpty(value)) || (!value.equals("1"))) {
        setPendingFlag(false);
      } else {
        setPendingFlag(true);
      }
    } else if (key.equals("use_media_store_clear")) {
      if ((TextUtils.isEmpty(value)) || (!value.equals("1"))) {
        setSpecialClearFlag(false);
      } else {
        setSpecialClearFlag(true);
      }
    } else if (key.equals("system_type")) {
      // Only "1" forces the flag on; any other value runs SystemTypeChecker on the current context
      // instead of simply clearing it.
      if ("1".equals(value)) {
        systemTypeFlag = true;
      } else {
        systemTypeFlag = SystemTypeChecker.detect(this.context);
      }
    } else if (key.equals("scan_bak_file")) {
      scanBakFile = "1".equals(value);
    } else if (key.equals("custom_db_cloudquery_url")) {
      if (!TextUtils.isEmpty(value)) {
        setCustomDbUrl(value);
      } else {
        setCustomDbUrl("");
      }
    } else if (key.equals("network_switch")) {
      networkSwitch = "1".equals(value);
    } else if (key.equals("data_upload_switch")) {
      dataUploadSwitch = "1".equals(value);
    } else if (key.equals("stat_switch")) {
      statSwitch = "1".equals(value);
    } else if (key.equals("log_switch")) {
      // Maps "1" and "2" to those levels and anything else to 0; SdkConfig.forced and
      // SdkConfig.enabled both become true only at level 2.
      if ("1".equals(value))
        OpLog.sLogLevel = 1;
      else if ("2".equals(value))
        OpLog.sLogLevel = 2;
      else {
        OpLog.sLogLevel = 0;
      }
      SdkConfig.forced = (SdkConfig.enabled = OpLog.sLogLevel == 2);
    } else if (key.equals("app_system_cache_switch")) {
      appSystemCacheSwitch = "1".equals(value);
    } else if (key.equals("empty_folder_switch")) {
      emptyFolderSwitch = "1".equals(value);
    } else if (key.equals("set_bigfile_size")) {
      // Parsed with Long.valueOf, so a non-numeric size throws NumberFormatException.
      VideoScanner.minVideoSize = Long.valueOf(value);
    } else if (key.equals("update2_switch")) {
      setUpdate2Enabled("1".equals(value));
    } else if (key.equals("scan_opti_1")) {
      scanOptimized = "1".equals(value);
    } else if ("unique_id".equals(key)) {
      uniqueId = value;
    } else if ("period_switch".equals(key)) {
      periodSwitch = "1".equals(value);
    } else if (key.equals("thumbnail_switch")) {
      thumbnailSwitch = "1".equals(value);
    } else if (key.equals("delete_all")) {
      deleteAll = "1".equals(value);
    } else if (key.equals("use_sdk_delete")) {
      useSdkDelete = "1".equals(value);
    } else if (key.equals("notuse_sparse_file_length")) {
      notUseSparseFileLength = "1".equals(value);
    } else if (key.equals("app_storage_stats_switch")) {
      // Sets appStorageStatsSwitch and copies the same value into FeatureFlags.enabled.
      FeatureFlags.enabled = (appStorageStatsSwitch = "1".equals(value));
    } else if (key.equals("auto_upload_stat")) {
      autoUploadStat = "1".equals(value);
    } else if (key.equals("uninstall_trashchecker_switch")) {
      uninstallTrashCheckSwitch = "1".equals(value);
    } else if (key.equals("bigfile_suffix_switch")) {
      bigfileSuffixSwitch = "1".equals(value);
    } else if (key.equals("video_recommend_switch")) {
      videoRecommendSwitch = "1".equals(value);
    } else if (key.equals("video_short_switch")) {
      videoShortSwitch = "1".equals(value);
    } else if (key.equals("big_file_recyclebin_switch")) {
      bigFileRecycleBinSwitch = "1".equals(value);
    } else if (key.equals("set_scan_depth")) {
      // This and the following numeric options are parsed without checks, so bad input throws
      // NumberFormatException.
      scanDepth = Integer.valueOf(value).intValue();
    }  else if (key.equals("set_apk_check_time")) {
      apkCheckInterval = Long.valueOf(value).longValue();
    } else if (key.equals("trashclear_scan_usecache_switch")) {
      trashClearUseCache = "1".equals(value);
    } else if (key.equals("repeatfile_scan_usecache_switch")) {
      repeatFileUseCache = "1".equals(value);
    } else if (key.equals("set_saf_switch")) {
      // The native side receives the value read back from AppConfig, not the raw option.
      AppConfig.setEnabled("1".equals(value));
      NativeBridge.setNativeOption(AppConfig.isEnabled());
    } else if (key.equals("set_debris_switch")) {
      debrisSwitch = "1".equals(value);
    } else if (key.equals("check_dir_permission")) {
      checkDirPermission = "1".equals(value);
      // Copied into ExcludeRules so both places hold the same setting.
      ExcludeRules.checkDirPermission = checkDirPermission;
    } else if (key.equals("set_dir_scan_time_out_with_ms")) {
      Timeouts.timeoutMs = Long.parseLong(value);
    } else if (key.equals("set_fuse_passthrough_switch")) {
      // Below API level 31 the option is ignored completely: the field keeps its value and the
      // native call is not made.
      if (Build.VERSION.SDK_INT >= 31) {
        fusePassthroughSwitch = "1".equals(value);
        NativeBridge.enableNativeFeature(NativeBridge.getLibMode());
      }
    } else if (key.equals("set_all_disk_scan_time_out_with_ms")) {
      Timeouts.lastUpdate = Long.parseLong(value);
    } else if (key.equals("set_trash_scan_filter_valid_time")) {
      RecentTrashRecords.expireMs = Long.parseLong(value);
    } else if (key.equals("set_trash_scan_filter_dir_path")) {
      RecentTrashRecords.cacheDir = value;
    } else if (key.equals("set_thread_pool_max_size")) {
      threadPoolMaxSize = Integer.parseInt(value);
    } else if (key.equals("set_uri_manage_mode_switch")) {
      AppConfig.setForceMode("1".equals(value));
    } else if (key.equals("SET_ENCODE_PATH_SWITCH")) {
      AppConfig.setExternalWritable("1".equals(value));
    }
  }
  
  /**
   * Writes and reloads only when the adapted name differs from the stored default, so repeating
   * the same value costs one preference read. The APK scanner reload uses getInstance().context,
   * so the context should be set first.
   */
  private static synchronized void setDefaultLang(String lang) {
    String adapterLangName = I18NUtils.adapterLangName(lang);
    defaultLang = PrefsManager.getInstance().getString("sp_key_clear_lang_locale_default", "zh_CN");
    if (!defaultLang.equals(adapterLangName)) {
      defaultLang = adapterLangName;
      PrefsManager.getInstance().putString("sp_key_clear_lang_locale_default", defaultLang);
      DefaultApkScanner.reload(getInstance().context);
    }
  }
  
  /**
   * Prefers an ISharedPreferences plug-in from the function manager and otherwise builds
   * SharedPreferencesImpl; a null name selects the default preferences. Returns null only if the
   * queried object is not an ISharedPreferences.
   */
  public SharedPreferences getSharedPreferences(String name)
  {
    ISharedPreferences iSharedPreferences = null;
    Object instance = null;
    if (this.functionManager != null) {
      instance = this.functionManager.query(ISharedPreferences.class);
    }
    if (instance == null) {
      instance = new SharedPreferencesImpl(this.context);
    }
    if ((instance instanceof ISharedPreferences)) {
      iSharedPreferences = (ISharedPreferences)instance;
      if (name == null) {
        return iSharedPreferences.getDefaultSharedPreferences();
      }
      return iSharedPreferences.getSharedPreferences(name);
    }
    return null;
  }
  
  /**
   * Uses the same change check as setDefaultLang, but reloads the scanner before persisting the
   * new value, and recomputes chineseLocale only on a change, comparing with zh_CN
   * case-insensitively.
   */
  private static synchronized void setCurrentLang(String lang) {
    String adapterLangName = I18NUtils.adapterLangName(lang);
    currentLang = PrefsManager.getInstance().getString("sp_key_clear_lang_locale", "zh_CN");
    if (!currentLang.equals(adapterLangName)) {
      currentLang = adapterLangName;
      DefaultApkScanner.reload(getInstance().context);
      PrefsManager.getInstance().putString("sp_key_clear_lang_locale", currentLang);
      chineseLocale = "zh_CN".equalsIgnoreCase(adapterLangName);
    }
  }
  
  public static synchronized void setPendingFlag(boolean value)
  {
    pendingFlag = value;
  }
  
  public static synchronized void setSpecialClearFlag(boolean value) {
    specialClearFlag = value;
  }
  
  public static synchronized void setUpdate2Enabled(boolean enable) {
    update2Enabled = enable;
  }
  
  private static synchronized void setCustomDbUrl(String customDbUrl)
  {
    SdkEnv.customDbUrl = customDbUrl;
  }
  
  /**
   * Like setCloudEnabled and setCacheFlag, returns the previous value so a caller can restore it
   * later.
   */
  public static synchronized boolean setTrashFlag(boolean trashFlag)
  {
    boolean flag = SdkEnv.trashFlag;
    SdkEnv.trashFlag = trashFlag;
    return flag;
  }
  
  public static synchronized boolean setCloudEnabled(boolean cloudEnabled)
  {
    boolean flag = SdkEnv.cloudEnabled;
    SdkEnv.cloudEnabled = cloudEnabled;
    return flag;
  }
  
  public static synchronized boolean setCacheFlag(boolean cacheFlag)
  {
    boolean flag = SdkEnv.cacheFlag;
    SdkEnv.cacheFlag = cacheFlag;
    return flag;
  }
  
  /**
   * Both helper getters share one SdkHelper built from the context current at first use; a later
   * change of context does not rebuild it.
   */
  public String getHelperValue(String key, String defaultValue) {
    if (this.helper == null) {
      this.helper = new SdkHelper(this.context);
    }
    return this.helper.getValue(key, defaultValue);
  }
  
  public String getHelperFallbackValue(String key, String defaultValue) {
    if (this.helper == null) {
      this.helper = new SdkHelper(this.context);
    }
    return this.helper.getFallbackValue(key, defaultValue);
  }
  
  /**
   * Recording and the host callback each sit in their own catch, so a failure in one never stops
   * the other and nothing propagates to the caller.
   */
  public static void handleException(int prodId, int ercode, int stage, Throwable throwable)
  {
    OpLog.log(1, moduleTag, "handleException: " + throwable.getStackTrace(), "clear_sdk_main");
    try
    {
      String str = ExceptionTag.build(prodId, ercode, stage);
      ExceptionRecorder.record(getInstance().context, str, throwable);
    } catch (Throwable localThrowable1) {
      localThrowable1.printStackTrace();
    }
    // Read into a local so a concurrent setInterface cannot swap it between the null check and the
    // call.
    ICrashCallback callback = crashCallback;
    if (callback != null)
      try {
        callback.handleException(prodId, ercode, stage, throwable);
      } catch (Throwable localThrowable2) {
        localThrowable2.printStackTrace();
      }
  }
  
  /**
   * Set through trashclear_scan_usecache_switch and repeatfile_scan_usecache_switch; both start as
   * false.
   */
  public static boolean isTrashClearUseCache()
  {
    return trashClearUseCache;
  }
  
  public static boolean isRepeatFileUseCache()
  {
    return repeatFileUseCache;
  }
  
  public static boolean isCloudEnabled() {
    return cloudEnabled;
  }
  
  public static boolean isVideoConfigEnabled()
  {
    return videoConfigEnabled;
  }
  
  /**
   * Zero until the appclone_userid option is set.
   */
  public static int getAppCloneUserId()
  {
    return appCloneUserId;
  }
  
  public static boolean isUninstallTrashCheck() {
    return uninstallTrashCheckSwitch;
  }
  
  /**
   * Not routed through the function manager; returns the shared NativeFuncsImpl for the current
   * context.
   */
  public INativeFuncs getNativeFuncs() {
    return NativeFuncsImpl.getInstance(this.context);
  }
  
  public String getSDKVersionName()
  {
    return "7.4.3.1002";
  }
  
  public String getStatisticLogPath() {
    return this.statisticLogPath;
  }
  
  public String getScanResultLogPath() {
    return this.scanResultLogPath;
  }
  
  public String getCloudQueryProductCombo() {
    return this.cloudQueryProductCombo;
  }
  
  public Context getContext() {
    return this.context;
  }
  
  /**
   * Each of these statics is set by the setOption key with the matching name; their starting
   * values come from the static block below.
   */
  public static boolean fusePassthroughSwitch;
  public static int threadPoolMaxSize;
  public static boolean checkDirPermission;
  public static boolean trashClearUseCache;
  public static boolean repeatFileUseCache;
  public static long apkCheckInterval;
  public static int scanDepth;
  public static boolean appStorageStatsSwitch;
  public static boolean autoUploadStat;
  static {
    SdkEnv.appStorageStatsSwitch = true;
    SdkEnv.autoUploadStat = true;
    fusePassthroughSwitch = false;
    SdkEnv.threadPoolMaxSize = 0;
    SdkEnv.checkDirPermission = false;
    SdkEnv.trashClearUseCache = false;
    SdkEnv.repeatFileUseCache = false;
    SdkEnv.apkCheckInterval = 86400000L;
    SdkEnv.scanDepth = 6;
    SdkEnv.crashCallback = null;
    SdkEnv.logTag = "clear_sdk";
  }

  /** When set, the path scan keeps trash items at protected paths (ExcludeRules.isProtectedPath). */
  public static boolean keepProtectedPaths;
}
