/*
 * Keeps a local cache database of cleanup rules in step with a cloud service that speaks a binary
 * request and response protocol, and sends collected device reports along with it. Each network
 * entry point builds a Request whose header comes from buildRequestHeader, encodes it with
 * ProtoCodec and posts it with NetClient.send to getServerUrl(). It then decodes the Response and
 * changes local state only when the response status code is 0. updateCacheDb and updateByPkgNames
 * open a CacheDatabase, write each returned record through convertToCacheEntry, rebuild the
 * database when something changed, and report failures through resultCode on the request object.
 * trafficStats adds up the bytes sent and received across calls on one instance, and initDefaults,
 * run by the constructor, fills the fields that later requests read.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import clear.sdk.CacheMessages.CountResponse;
import clear.sdk.CacheMessages.Detail;
import clear.sdk.CacheMessages.ResultGroup;
import clear.sdk.CacheMessages.ResultResponse;
import clear.sdk.CacheMessages.TagListRequest;
import clear.sdk.CloudProtocol.AppEntry;
import clear.sdk.CloudProtocol.Body;
import clear.sdk.CloudProtocol.CacheResult;
import clear.sdk.CloudProtocol.Extra;
import clear.sdk.CloudProtocol.Header;
import clear.sdk.CloudProtocol.LangPkg;
import clear.sdk.CloudProtocol.LangRequest;
import clear.sdk.CloudProtocol.PathListUpdate;
import clear.sdk.CloudProtocol.Query;
import clear.sdk.CloudProtocol.QueryList;
import clear.sdk.CloudProtocol.RecordInfo;
import clear.sdk.CloudProtocol.RecordItem;
import clear.sdk.CloudProtocol.Request;
import clear.sdk.CloudProtocol.Response;
import clear.sdk.CloudProtocol.ResultGroupMsg;
import clear.sdk.CloudProtocol.SubRecord;
import clear.sdk.CloudData.AttrGroup;
import clear.sdk.CloudData.CloudItem;
import clear.sdk.CloudData.NamedEntry;
import clear.sdk.ProtoCodec.IndexEntry;
import clear.sdk.NetClient.Transfer.Result;
import clear.sdk.PreInstallInfo.PreInstallItem;

import com.qihoo.cleandroid.sdk.i.plugins.IStatistician;
import com.qihoo.cleandroid.sdk.utils.I18NUtils;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public class CacheCloudUpdater {
   /**
    * Deleted together with speedFilePath after updateByPkgNames or uploadAppTypes rebuilds the
    * database successfully.
    */
   protected String speedFileNewPath;
   /**
    * Endpoint for every request in this class, read through getServerUrl; initDefaults sets it to
    * an empty string.
    */
   protected String serverUrl;
   /**
    * Database name and path handed to every CacheDatabase this class opens; initDefaults leaves
    * both null.
    */
   protected String cacheDbName;
   protected String cacheDbPath;
   /**
    * File name and backup name handed to RuleListCache, which holds the path list with its white
    * and black lists and its timestamp.
    */
   protected String pathListFileName;
   protected String pathListBackup;
   /**
    * Backing file for PreInstallCache in fetchPreInstallInfo, set under the app's private storage
    * by initDefaults.
    */
   protected String preInstallFilePath;
   /**
    * Channel, version, device, locale and flag fields are copied as they are into each header by
    * buildRequestHeader.
    */
   protected String channel;
   protected String appVersion;
   protected String deviceModel;
   protected String locale;
   protected int sdkFlag;
   /**
    * JSON text sent as header.extraConfig on every request.
    */
   protected String commonPathConfig;
   /**
    * Bytes wrapped into an IndexEntry and sent as header.key on every request.
    */
   protected byte[] secretKey;
   protected final Context context;
   /**
    * File under the app files directory, deleted after a successful rebuild in updateByPkgNames or
    * uploadAppTypes.
    */
   protected String speedFilePath;
   /**
    * Two running counters: index 0 holds bytes sent and index 1 holds bytes received, summed over
    * every request that reaches NetClient.send in the cache, app type, pre-install and language
    * methods.
    */
   private long[] trafficStats;

   public CacheCloudUpdater(Context ctx) {
      super();
      // The counters are created before initDefaults runs, so the array exists even if a subclass
      // overrides initDefaults.
      this.trafficStats = new long[]{0L, 0L};
      this.context = ctx;
      this.initDefaults();
   }

   /**
    * Adds the app usage payload as tct_usages unless the "ss" cloud switch is disabled; an empty
    * payload or any thrown error leaves the map unchanged.
    */
   private void putUsageInfo(Map<String, String> reqParams) {
      if (!CloudConfig2.isDisabled("ss")) {
         try {
            String usageData = CollectPayloadBuilder.getAppUsagePayload(this.context);
            if (!TextUtils.isEmpty(usageData)) {
               reqParams.put("tct_usages", usageData);
            }
         } catch (Throwable var3) {
         }
      }
   }

   /**
    * Removes the file that saveSpeedStats appends to and putEmptyDescInfo reads. updateCacheDb
    * calls this only after the transport succeeds, so collected records go out once and are not
    * sent again.
    */
   private void deleteEmptyDescFile() {
      try {
         VirtualFile descFile = new VirtualFile(this.context.getFilesDir(), "o_c_u_empty_desc.tmp");
         if (descFile.isFile()) {
            descFile.delete();
         }
      } catch (Throwable var2) {
      }
   }

   /**
    * Each installed package name is lowercased with Locale.US, which keeps the result the same on
    * every device locale, and gets a fixed marker prefix. Because the result is a TreeSet,
    * duplicates collapse and the names come out sorted. An empty or null package list gives an
    * empty set, never null.
    */
   private TreeSet<String> getPrefixedPkgNames() {
      TreeSet<String> result = new TreeSet<>();
      List<String> specialPkgs = ScanUtils.getInstalledPackageNames(this.context);
      if (specialPkgs != null && !specialPkgs.isEmpty()) {
         Iterator<String> var3 = specialPkgs.iterator();

         while(var3.hasNext()) {
            String pkg = var3.next();
            result.add("$360$" + pkg.toLowerCase(Locale.US));
         }
      }

      return result;
   }

   /**
    * Asks the recycle bin to delete its expired data; any error is swallowed so the update flow
    * goes on.
    */
   private void flushRecycleData() {
      try {
         RecycleBinImpl recycleMgr = new RecycleBinImpl(this.context);
         recycleMgr.deleteExpiryData();
      } catch (Throwable var2) {
      }
   }

   /**
    * Adds the storage device payload as tct_device unless the "di" cloud switch is disabled;
    * errors and empty payloads add nothing.
    */
   private void putDeviceInfo(Map<String, String> reqParams) {
      if (!CloudConfig2.isDisabled("di")) {
         try {
            String deviceData = CollectPayloadBuilder.getStorageDevicePayload(this.context);
            if (!TextUtils.isEmpty(deviceData)) {
               reqParams.put("tct_device", deviceData);
            }
         } catch (Throwable var3) {
         }
      }
   }

   /**
    * Adds up to four directory reports, each only when it is non-empty. All four share one try
    * block, so an error while building one report skips the reports after it but keeps those
    * already added.
    */
   private void putDirPathInfo(Map<String, String> reqParams) {
      try {
         String dirpl = CollectPayloadBuilder.buildDirPayload(this.context, "dir");
         if (!TextUtils.isEmpty(dirpl)) {
            reqParams.put("tct_dirpl", dirpl);
         }

         String dirfindpl = CollectPayloadBuilder.buildDirPayload(this.context, "dirfind");
         if (!TextUtils.isEmpty(dirfindpl)) {
            reqParams.put("tct_dirfindpl", dirfindpl);
         }

         String wxapppl = CollectPayloadBuilder.buildDirPayload(this.context, "dirapp");
         if (!TextUtils.isEmpty(wxapppl)) {
            reqParams.put("tct_wxapppl", wxapppl);
         }

         String dirdt = DirDetector.getEncodedReport(this.context, "dirdt");
         if (!TextUtils.isEmpty(dirdt)) {
            reqParams.put("tct_dirdt", dirdt);
         }
      } catch (Throwable var6) {
      }

   }

   /**
    * Sends collected reports and hash entries with no database work and returns true when there is
    * nothing to send. Directory reports are added to the caller's params first, so they count
    * toward the emptiness check and go out with the request.
    */
   public boolean sendUploadRequest(UploadRequest uploadReq) {
      if (uploadReq == null) {
         return false;
      }
      try {
         this.putDirPathInfo(uploadReq.params);
         if (uploadReq.params.isEmpty() && uploadReq.entries.isEmpty()) {
            return true;
         }

         Request cloudRequest = new Request();
         cloudRequest.header = this.buildRequestHeader();
         // The channel is overridden on this request only; other methods keep the channel set in
         // initDefaults.
         cloudRequest.header.channel = "cleandroid_s2.cloud";
         cloudRequest.body = new Body();
         Map<String, String> requestParams = uploadReq.params;
         if (requestParams != null) {
            // Pairs with an empty key or empty value are dropped, so the body can end up empty
            // even when params was not.
            for (Map.Entry<String, String> param : requestParams.entrySet()) {
               if (!TextUtils.isEmpty(param.getKey()) && !TextUtils.isEmpty(param.getValue())) {
                  CloudItem pair = new CloudItem();
                  pair.key = param.getKey();
                  pair.value = param.getValue();
                  cloudRequest.body.params.add(pair);
               }
            }
         }

         Map<String, IndexEntry> entries = uploadReq.entries;
         if (entries != null) {
            for (Map.Entry<String, IndexEntry> pkgDir : entries.entrySet()) {
               // Entries with an empty name or a null value are dropped in the same way.
               if (!TextUtils.isEmpty(pkgDir.getKey()) && pkgDir.getValue() != null) {
                  NamedEntry namedEntry = new NamedEntry();
                  namedEntry.name = pkgDir.getKey();
                  namedEntry.entry = pkgDir.getValue();
                  cloudRequest.body.entries.add(namedEntry);
               }
            }
         }

         // Checked again after filtering, so a request made only of empty pairs returns true
         // without a network call.
         if (cloudRequest.body.params.isEmpty() && uploadReq.entries.isEmpty()) {
            return true;
         }

         byte[] bytesData = ProtoCodec.encode(cloudRequest);
         if (bytesData == null) {
            return false;
         }

         String serverUrl = this.getServerUrl();
         Result result = NetClient.send(3, this.context, serverUrl, bytesData, NetClient.defaultHeaders(), NetClient.defaultParams());
         // Success needs a non-null result with code 0; only then does putSpeedInfoIfEnabled pass
         // the params to handleUpdateFlags.
         if (result != null && result.code == 0) {
            this.putSpeedInfoIfEnabled(uploadReq.params, true);
            return true;
         }

         // Called with false, which does nothing, and then the method falls through to return
         // false.
         this.putSpeedInfoIfEnabled(uploadReq.params, false);
      } catch (Throwable var14) {
      }

      return false;
   }

   /**
    * Refreshes the cache database from the cloud for the caller's storage paths and returns true
    * on success, with details in uploadReq.resultCode: -1000 for local open, path or encode
    * failure, -1001 or -1002 for transport failure, -1003 for a bad response or failed rebuild,
    * and 3 when nothing changed. Path queries and id queries with timestamps go in one request.
    * After a status 0 response, records, tags, the path list and sync times are stored, and the
    * database is rebuilt when anything changed.
    */
   public boolean updateCacheDb(UploadRequest uploadReq) {
      if (uploadReq == null) {
         return false;
      }
      if (uploadReq.dbTimestamp != null) {
         // The out value is cleared first, so it reads 0 whenever the method returns before the
         // database reports a timestamp.
         uploadReq.dbTimestamp[0] = 0L;
      }

      CacheDatabase cacheDb = null;
      boolean success = false;
      try {
         cacheDb = new CacheDatabase(this.context, this.cacheDbName, this.cacheDbPath);
         // Every break leaves this block and goes to the single close and return at the end, so
         // the database is closed on each exit.
         update: {
            if (!cacheDb.open()) {
               uploadReq.resultCode = -1000;
               break update;
            }

            if (uploadReq.dbTimestamp != null) {
               uploadReq.dbTimestamp[0] = cacheDb.getTimestamp();
               // When the caller asked for the timestamp and the database has none yet, the method
               // returns true without any network request.
               if (uploadReq.dbTimestamp[0] == 0L) {
                  success = true;
                  break update;
               }
            }

            Map<Integer, Long> syncTimeMap = cacheDb.readTimestampMap();
            RuleListCache pathListStore = new RuleListCache(this.context, this.pathListFileName, this.pathListBackup);
            // filterUrls returns null on failure and an empty set when no caller path qualifies.
            TreeSet<String> pathResult = pathListStore.filterUrls(uploadReq.paths);
            TreeSet<String> processedPaths;
            // When the SDK config is enabled, the prefixed package names join the filtered paths.
            // If filterUrls returned null, the package set alone is used, so the null check below
            // can only trigger when the config is disabled.
            if (SdkConfig.isEnabled()) {
               processedPaths = this.getPrefixedPkgNames();
               if (pathResult != null) {
                  pathResult.addAll(processedPaths);
                  processedPaths = pathResult;
               }
            } else {
               processedPaths = pathResult;
            }

            if (processedPaths == null) {
               uploadReq.resultCode = -1000;
               break update;
            }

            // With no paths left there is nothing to ask the server, and the call counts as a
            // success.
            if (processedPaths.size() == 0) {
               success = true;
               break update;
            }

            // Each collector catches its own errors, so a failing collector only leaves out its
            // key. The sdcard report is built from the full path set, before cached and
            // white-listed paths are removed below.
            this.putSdcardInfo(cacheDb, processedPaths, pathListStore.getWhiteList(), uploadReq.params);
            this.putEmptyDescInfo(uploadReq.params);
            this.putRecycleInfo(uploadReq.params);
            this.putUsageInfo(uploadReq.params);
            this.putDirInfo(uploadReq.params);
            this.putUserHabitInfo(uploadReq.params);
            this.putFeatureInfo(uploadReq.params);
            this.putDeviceInfo(uploadReq.params);
            // Starts the id set with app ids found in the storage scan; the ids gathered below are
            // added to it before the id queries are built.
            TreeSet<Integer> returnedAppIds = this.loadCloudAppIds();
            LinkedList<String> foundPaths = new LinkedList<>();
            HashMap<Integer, ByteBuffer> retryMap = new HashMap<>();

            // paths whose hashes already match a single cached entry are queried by id instead of by path
            for (String path : processedPaths) {
               // fillSegmentBuffers returns a key into retryMap, or null to skip the path; the
               // buffer stored under that key is passed as raw bytes to queryIds.
               Integer pathId = PathIdResolver.fillSegmentBuffers(path, retryMap);
               if (pathId == null) {
                  continue;
               }
               ByteBuffer validIds = retryMap.get(pathId);
               if (validIds == null) {
                  continue;
               }
               try {
                  List<Integer> appIds = cacheDb.queryIds(validIds.array());
                  if (appIds != null && appIds.size() == 1) {
                     ResultResponse nodeInfo = cacheDb.getResult(appIds.get(0).intValue());
                     // A path counts as found only when exactly one id matches and that entry's
                     // hash count times 16 equals the buffer length; for example 3 cached hashes
                     // need a 48 byte buffer. Every stored hash is 16 bytes, as
                     // convertToCacheEntry enforces. A found path leaves the path queries and its
                     // id joins the id queries instead.
                     if (nodeInfo != null && nodeInfo.hashes.size() * 16 == validIds.array().length) {
                        foundPaths.add(path);
                        returnedAppIds.add(appIds.get(0));
                     }
                  }
               } catch (Throwable exx) {
                  // A failure on one path is logged only in forced mode, and the loop moves on to
                  // the next path.
                  if (SdkConfig.forced) {
                     OpLog.log(2, "up", "[updateDB] update2:" + exx, "clear_sdk_trash_clear");
                  }
               }
            }

            // Found paths are removed after the loop because removing from the TreeSet during the
            // for-each would throw ConcurrentModificationException.
            for (String foundPath : foundPaths) {
               processedPaths.remove(foundPath);
            }

            // Also removes from processedPaths any path uploaded within the last week, and returns
            // the new paths to record once the server accepts the request; it returns null when
            // there are none or the "cqp" switch is off.
            List<String> queriedPaths = this.filterQueriedPaths(processedPaths);
            PathFilter whiteListMgr = PathFilter.getInstance(this.context);
            // This runs after queriedPaths was built, so white-listed paths are still written to
            // the upload history even though they are not queried. The lock object is the same set
            // that filterQueriedPaths locks.
            synchronized(processedPaths) {
               Iterator<String> offset = processedPaths.iterator();

               while(offset.hasNext()) {
                  if (whiteListMgr.isWhiteListed(offset.next())) {
                     offset.remove();
                  }
               }
            }

            Request reqBody = new Request();
            reqBody.header = this.buildRequestHeader();
            reqBody.body = new Body();
            // Sends the stored path list timestamp so the server can decide whether to return a
            // newer list, which is saved further down.
            reqBody.body.pathListVersion = pathListStore.getTimeout();
            for (String path : processedPaths) {
               RecordInfo rinfo = new RecordInfo();
               rinfo.path = path;
               reqBody.body.queries.add(rinfo);
            }

            // The SDK version code is always queried as an id, so its record gets refreshed too.
            returnedAppIds.add(SdkVersion.getVersionCode());
            List<Integer> localAppIds = this.toAppIdList(uploadReq.paths);
            // Ids from the file scan task are added only when the debris switch is on and the task
            // has ids.
            if (SdkEnv.debrisSwitch && !FileScanTask.getIds().isEmpty()) {
               localAppIds.addAll(FileScanTask.getIds());
            }

            if (localAppIds.size() > 0) {
               returnedAppIds.addAll(localAppIds);
            }

            // Every id with a stored sync time is queried again, including ids no longer in the
            // cache.
            for (Integer id : syncTimeMap.keySet()) {
               returnedAppIds.add(id);
            }

            // Each id is resolved as follows: a cached entry gives its own id and timestamp;
            // otherwise the version code or a local id is sent with timestamp 0, and anything else
            // resolves to -1. A -1 id that has a stored sync time is sent under its original
            // number with that time. For example, id 42 not cached and not local with sync time
            // 1000 is queried as 42 with 1000, while id 43 with no sync time is skipped.
            for (Integer id : returnedAppIds) {
               int intValue = id;
               ResultResponse cached = cacheDb.getResult(intValue);
               int appId;
               long timestamp;
               if (cached != null) {
                  appId = cached.id;
                  timestamp = cached.timestamp;
               } else {
                  if (intValue == SdkVersion.getVersionCode()) {
                     appId = SdkVersion.getVersionCode();
                  } else if (localAppIds.contains(intValue)) {
                     appId = intValue;
                  } else {
                     appId = -1;
                  }
                  timestamp = 0L;
               }

               Long syncTime;
               if (appId == -1 && (syncTime = syncTimeMap.get(intValue)) != null) {
                  timestamp = syncTime;
               } else {
                  intValue = appId;
               }

               if (intValue != -1) {
                  RecordInfo rinfo = new RecordInfo();
                  rinfo.id = intValue;
                  rinfo.timestamp = timestamp;
                  reqBody.body.queries.add(rinfo);
               }
            }

            // Params are copied only after every collector has run, and empty keys or values are
            // skipped.
            Map<String, String> requestParams = uploadReq.params;
            if (requestParams != null) {
               for (Map.Entry<String, String> param : requestParams.entrySet()) {
                  if (!TextUtils.isEmpty(param.getKey()) && !TextUtils.isEmpty(param.getValue())) {
                     CloudItem pair = new CloudItem();
                     pair.key = param.getKey();
                     pair.value = param.getValue();
                     reqBody.body.params.add(pair);
                  }
               }
            }

            reqBody.body.dbInfo = cacheDb.getDbInfo();
            byte[] bytes = ProtoCodec.encode(reqBody);
            if (bytes == null) {
               uploadReq.resultCode = -1000;
               break update;
            }

            String serverUrl = this.getServerUrl();
            OpLog.logForNet(1, "up", serverUrl, "connect for cache db update by sdcard paths", "clear_sdk_net");
            Result result = NetClient.send(3, this.context, serverUrl, bytes, NetClient.defaultHeaders(), NetClient.defaultParams());
            OpLog.logForNet(1, "up", serverUrl, "disconnect for cache db update by sdcard paths", "clear_sdk_net");
            // Counters are updated before the code is checked, so failed transfers are counted
            // too.
            this.trafficStats[0] += result.sentBytes;
            this.trafficStats[1] += result.recvBytes;
            // Any transport failure gives -1001; the error code -10001 refines it to -1002.
            if (result.code != 0) {
               uploadReq.resultCode = -1001;
               if (result.errorCode == -10001) {
                  uploadReq.resultCode = -1002;
               }
               break update;
            }

            // These local cleanups run once the transport succeeds, before the body is decoded, so
            // they happen even when decoding or the status check then fails.
            this.cleanupSdcardData(uploadReq.params);
            this.deleteEmptyDescFile();
            this.flushRecycleData();
            this.putCommonInfo(uploadReq.params);
            Response respBody = new Response();
            // An undecodable body or a missing or non-zero status both give -1003, and the
            // database is left untouched.
            if (!ProtoCodec.decode(respBody, result.body, 0, result.body.length)) {
               uploadReq.resultCode = -1003;
               break update;
            }

            if (respBody.status == null || respBody.status.code.intValue() != 0) {
               uploadReq.resultCode = -1003;
               break update;
            }

            // Upload history is written only after the server accepts the request, so rejected
            // paths are offered again next time.
            this.saveQueriedPaths(queriedPaths);
            cacheDb.enable();
            CacheResult cacheResult = respBody.cacheResult;
            if (cacheResult != null) {
               boolean changed = false;
               // A record with deleteFlag 1 removes both the entry and its sync time, and counts
               // as a change only if the entry existed. Any other record stores its sync time and
               // the converted entry. When conversion fails the entry is removed and no change is
               // recorded. A new entry or a different timestamp counts as a change.
               for (ResultGroupMsg group : cacheResult.groups) {
                  for (RecordItem recordItem : group.records) {
                     if (recordItem.desc != null) {
                        ResultResponse oldNode = cacheDb.getResult(recordItem.desc.id.intValue());
                        if (recordItem.desc.deleteFlag.intValue() == 1) {
                           if (oldNode != null) {
                              changed = true;
                           }

                           syncTimeMap.remove(recordItem.desc.id);
                           cacheDb.putResult(recordItem.desc.id.intValue(), (ResultResponse)null);
                        } else {
                           syncTimeMap.put(recordItem.desc.id, recordItem.timestamp);
                           ResultResponse node = this.convertToCacheEntry(recordItem);
                           if (node == null) {
                              cacheDb.putResult(recordItem.desc.id.intValue(), (ResultResponse)null);
                           } else {
                              if (oldNode == null || oldNode.timestamp != node.timestamp) {
                                 changed = true;
                              }

                              cacheDb.putResult(recordItem.desc.id.intValue(), node);
                           }
                        }
                     }
                  }
               }

               // Tag data from the server replaces the stored tag list and always counts as a
               // change.
               if (cacheResult.tagData != null) {
                  TagListRequest tagList = new TagListRequest();
                  tagList.values = cacheResult.tagData.values;
                  tagList.tags = cacheResult.tagData.names;
                  cacheDb.putTagList(tagList);
                  changed = true;
               }

               PathListUpdate pathListUpdate = cacheResult.pathListUpdate;
               // The path list is updated only when a timestamp comes with it. Paths replace the
               // white list and extraPaths replace the black list, and the caller sees
               // pathListTimestamp only when saveRules succeeds.
               if (pathListUpdate != null && pathListUpdate.timestamp != null) {
                  pathListStore.setTimeout(pathListUpdate.timestamp.longValue());
                  if (pathListUpdate.paths != null) {
                     pathListStore.whiteList.clear();
                     pathListStore.whiteList.addAll(pathListUpdate.paths);
                  }

                  if (pathListUpdate.extraPaths != null) {
                     pathListStore.blackList.clear();
                     pathListStore.blackList.addAll(pathListUpdate.extraPaths);
                  }

                  if (pathListStore.saveRules()) {
                     uploadReq.pathListTimestamp = pathListUpdate.timestamp;
                  }
               }

               // Caller extras are replaced with the server's params, but only when the caller
               // supplied a list.
               if (uploadReq.extras != null) {
                  uploadReq.extras.clear();
                  uploadReq.extras.addAll(cacheResult.params);
               }

               // Sync times are saved before the rebuild, so they are stored even when the rebuild
               // then fails.
               cacheDb.saveTimestamps(syncTimeMap);
               // The database is rebuilt when a record or tag changed or it has no timestamp yet;
               // otherwise resultCode 3 reports that there is nothing new, yet the call still
               // succeeds.
               if (changed || cacheDb.getTimestamp() == 0L) {
                  cacheDb.processAdvice(true);
                  cacheDb.reset();
                  if (!cacheDb.update()) {
                     uploadReq.resultCode = -1003;
                     break update;
                  }
               } else if (!changed) {
                  uploadReq.resultCode = 3;
               }
            }

            success = true;
         }
      } catch (Throwable var24) {
         // Any throwable is logged, the database is closed and false is returned; resultCode keeps
         // whatever value it held when the error occurred.
         try {
            OpLog.log(1, "up", "update3:" + var24, "clear_sdk_trash_clear");
         } finally {
            if (cacheDb != null) {
               cacheDb.close();
            }
         }

         return false;
      }

      cacheDb.close();
      return success;
   }

   /**
    * Every request in this class reads its endpoint through here.
    */
   public String getServerUrl() {
      return this.serverUrl;
   }

   /**
    * Joins the non-empty recycle bin names with commas, so ["a", "", "b"] becomes "a,b". Because
    * the put sits outside the try, an error part way through still sends the names joined so far.
    */
   private void putRecycleInfo(Map<String, String> reqParams) {
      String recyclePkgs = "";

      try {
         RecycleBinImpl recycleMgr = new RecycleBinImpl(this.context);
         List<String> pkgNames = recycleMgr.getRecycleList();
         if (!CollectionUtils.isEmpty(pkgNames)) {
            for (String pkgName : pkgNames) {
               if (TextUtils.isEmpty(pkgName)) {
                  continue;
               }

               if (TextUtils.isEmpty(recyclePkgs)) {
                  recyclePkgs = pkgName;
               } else {
                  recyclePkgs = recyclePkgs + "," + pkgName;
               }
            }
         }
      } catch (Throwable var6) {
      }

      if (!TextUtils.isEmpty(recyclePkgs)) {
         reqParams.put("tct_recycle", recyclePkgs);
      }

   }

   /**
    * Adds the feature payload as tct_feature; errors and empty payloads add nothing.
    */
   private void putFeatureInfo(Map<String, String> reqParams) {
      try {
         String featureData = CollectPayloadBuilder.getFeaturePayload(this.context);
         if (!TextUtils.isEmpty(featureData)) {
            reqParams.put("tct_feature", featureData);
         }
      } catch (Throwable var3) {
      }

   }

   /**
    * Adds the directory payload as tct_dir; errors and empty payloads add nothing.
    */
   private void putDirInfo(Map<String, String> reqParams) {
      try {
         String dirData = CollectPayloadBuilder.getDirWxPayload(this.context);
         if (!TextUtils.isEmpty(dirData)) {
            reqParams.put("tct_dir", dirData);
         }
      } catch (Throwable var3) {
      }

   }

   /**
    * Scans the storage paths, looks up app records for the ids found, and collects their app ids.
    * On any error it returns the ids collected so far, or an empty set, and closes the DAO if it
    * was created.
    */
   private TreeSet<Integer> loadCloudAppIds() {
      TreeSet<Integer> returnedAppIds = new TreeSet<>();
      AppDao appDao = null;

      try {
         appDao = new AppDao(this.context);
         StoragePathManager storageMgr = new StoragePathManager(this.context);
         ArrayList<String> storagePaths = storageMgr.getPaths();
         List<AppRecord> appInfoList = appDao.getAppsByIds(FileScanner2.scanStorage(this.context, storagePaths), false);
         if (appInfoList != null) {
            for (AppRecord entry : appInfoList) {
               returnedAppIds.add(entry.appId);
            }
         }
      } catch (Throwable var8) {
         if (appDao != null) {
            appDao.close();
         }

         return returnedAppIds;
      }

      appDao.close();
      return returnedAppIds;
   }

   /**
    * Returns the live counter array rather than a copy, so later requests keep changing what the
    * caller holds.
    */
   public long[] getTrafficStats() {
      return this.trafficStats;
   }

   /**
    * Adds the user habit payload under the tct_user_habbit key; errors and empty payloads add
    * nothing.
    */
   private void putUserHabitInfo(Map<String, String> reqParams) {
      try {
         String habitData = CollectPayloadBuilder.getUserHabitPayload(this.context);
         if (!TextUtils.isEmpty(habitData)) {
            reqParams.put("tct_user_habbit", habitData);
         }
      } catch (Throwable var3) {
      }

   }

   /**
    * Drops paths already uploaded recently from the given set and returns the rest. History and
    * last upload time are kept per current language. When at least 604800000 ms (7 × 24 × 3600 ×
    * 1000) separate now and the last save in either direction, the history file is deleted and
    * every path counts as new. Returns null for a null or empty set or when the "cqp" switch is
    * off.
    */
   private List<String> filterQueriedPaths(TreeSet<String> paths) {
      if (paths != null && paths.size() != 0) {
         if (CloudConfig2.isSwitchOff("cqp")) {
            return null;
         } else {
            PrefsManager cfgMgr = PrefsManager.getInstance();
            long lastTime = cfgMgr.getLong("key_cloud_query_paths_upload_last_time_" + SdkEnv.getCurrentLang(), 0L);
            long now = System.currentTimeMillis();
            boolean needReset = false;
            if (Math.abs(now - lastTime) >= 604800000L) {
               needReset = true;
            }

            StringBuilder stringBuilder = new StringBuilder();
            androidx.media3.common.util.g_2.u(this.context, stringBuilder);
            stringBuilder.append(File.separator).append("o_c_cq_u_p_h_").append(SdkEnv.getCurrentLang());
            String newList = stringBuilder.toString();
            List<String> oldPathList;
            if (needReset) {
               VirtualFile file = new VirtualFile(newList);
               if (file.exists()) {
                  file.delete();
               }

               oldPathList = new ArrayList<>();
            } else {
               oldPathList = FileCleaner.readLinesOrEmpty(newList);
            }

            ArrayList<String> newPathList = new ArrayList<>();
            synchronized(paths) {
               Iterator<String> itr = paths.iterator();

               while(itr.hasNext()) {
                  String path = itr.next();
                  // Line breaks are stripped before comparing and returning, so a path matches the
                  // one-per-line history that saveQueriedPaths appends; for example "a\nb" is
                  // stored and matched as "ab".
                  String newPath = path.replace("\n", "").replace("\r", "");
                  // Matching paths are removed from the caller's set through the iterator, which
                  // is what takes them out of the path queries in updateCacheDb.
                  if (oldPathList.contains(newPath)) {
                     itr.remove();
                  } else {
                     newPathList.add(newPath);
                  }
               }

               return newPathList;
            }
         }
      } else {
         return null;
      }
   }

   /**
    * Queries the server for package names and stores their records and app_type counts, with
    * result codes matching updateCacheDb. Names that already have local tag data are queried with
    * flags 0, and the rest with flags 16. Query ids count up from 1, first over the names with no
    * local data and then over the others, and tag2 maps each id back to its name. For example,
    * with {a, b, c} where only b has data: a=1 and c=2 with flags 16, then b=3 with flags 0.
    */
   public boolean updateByPkgNames(PathUpdateRequest updateReq) {
      Integer zero = 0;
      if (updateReq == null) {
         return false;
      }
      if (updateReq.dbTimestamp != null) {
         updateReq.dbTimestamp[0] = 0L;
      }

      CacheDatabase cacheDb = null;
      boolean success = false;
      try {
         cacheDb = new CacheDatabase(this.context, this.cacheDbName, this.cacheDbPath);
         update: {
            if (!cacheDb.open()) {
               updateReq.resultCode = -1000;
               break update;
            }

            if (updateReq.dbTimestamp != null) {
               // Unlike updateCacheDb, a zero timestamp does not end the call early here.
               updateReq.dbTimestamp[0] = cacheDb.getTimestamp();
            }

            LinkedList<String> paths = new LinkedList<>();
            for (String query : updateReq.pkgNames) {
               List<Integer> result = cacheDb.queryIdsByTag(query);
               if (result != null && result.size() > 0) {
                  paths.add(query);
               }
            }

            for (String timerParams : paths) {
               // Names with local data are removed from the caller's set, so afterwards it holds
               // only names that had no data and were not white-listed.
               updateReq.pkgNames.remove(timerParams);
            }

            PathFilter tag = PathFilter.getInstance(this.context);
            // The white-list filter runs only over the names without local data, so names with
            // local data are always queried.
            Iterator<String> itr = updateReq.pkgNames.iterator();
            while(itr.hasNext()) {
               if (tag.isWhiteListed(itr.next())) {
                  itr.remove();
               }
            }

            if (paths.size() == 0 && updateReq.pkgNames.size() == 0) {
               success = true;
               break update;
            }

            HashMap<Integer, String> tag2 = new HashMap<>();
            Request reqBody = new Request();
            reqBody.header = this.buildRequestHeader();
            reqBody.queryList = new QueryList();
            reqBody.queryList.queries = new ArrayList<>();
            int i = 1;

            for (String timerParams : updateReq.pkgNames) {
               Query query1 = new Query();
               query1.id = i;
               query1.name = timerParams;
               query1.type = zero;
               query1.flags = 16L;
               reqBody.queryList.queries.add(query1);
               tag2.put(i, timerParams);
               ++i;
            }

            for (int j = 0; j < paths.size(); ++j) {
               String timerParams = paths.get(j);
               Query query1 = new Query();
               query1.id = i;
               query1.name = timerParams;
               query1.type = zero;
               query1.flags = 0L;
               reqBody.queryList.queries.add(query1);
               tag2.put(i, timerParams);
               ++i;
            }

            byte[] bytes = ProtoCodec.encode(reqBody);
            if (bytes == null) {
               updateReq.resultCode = -1000;
               break update;
            }

            String query = this.getServerUrl();
            OpLog.logForNet(1, "up", query, "connect for cache db update by pkgNames", "clear_sdk_net");
            Result result1 = NetClient.send(3, this.context, query, bytes, NetClient.defaultHeaders(), NetClient.defaultParams());
            OpLog.logForNet(1, "up", query, "disconnect for cache db update by pkgNames", "clear_sdk_net");
            this.trafficStats[0] += result1.sentBytes;
            this.trafficStats[1] += result1.recvBytes;
            if (result1.code != 0) {
               updateReq.resultCode = -1001;
               if (result1.errorCode == -10001) {
                  updateReq.resultCode = -1002;
               }
               break update;
            }

            Response respBody = new Response();
            if (!ProtoCodec.decode(respBody, result1.body, 0, result1.body.length)) {
               updateReq.resultCode = -1003;
               break update;
            }

            if (respBody.status == null || respBody.status.code.intValue() != 0) {
               updateReq.resultCode = -1003;
               break update;
            }

            cacheDb.enable();
            // An accepted response without app results ends the call here with success still
            // false.
            if (respBody.appResult == null || respBody.appResult.apps == null) {
               break update;
            }

            boolean changed = false;
            boolean advised = false;
            for (AppEntry entry : respBody.appResult.apps) {
               if (entry.attrSet != null && entry.attrSet.params != null) {
                  for (CloudItem kv : entry.attrSet.params) {
                     // An app_type value is stored as a count under the name mapped from the entry
                     // id. An unknown id stops the scan of that entry's attributes, and a
                     // non-numeric value makes parseInt throw, which ends the whole call with
                     // false.
                     if (kv.key.equals("app_type")) {
                        String key = tag2.get(entry.id);
                        if (key == null) {
                           break;
                        }

                        if (!advised) {
                           advised = true;
                        }

                        CountResponse countEntry = new CountResponse();
                        countEntry.count = Integer.parseInt(kv.value);
                        cacheDb.putCount(key, countEntry);
                     }
                  }
               }

               if (entry.recordList == null) {
                  continue;
               }

               // Record handling follows updateCacheDb, except that no sync times are tracked
               // here.
               for (RecordItem recordItem : entry.recordList.records) {
                  if (recordItem.desc == null) {
                     continue;
                  }

                  ResultResponse nodeInfo = cacheDb.getResult(recordItem.desc.id.intValue());
                  if (recordItem.desc.deleteFlag.intValue() == 1) {
                     if (nodeInfo != null) {
                        changed = true;
                     }

                     cacheDb.putResult(recordItem.desc.id.intValue(), (ResultResponse)null);
                     continue;
                  }

                  ResultResponse var37 = this.convertToCacheEntry(recordItem);
                  if (var37 == null) {
                     cacheDb.putResult(recordItem.desc.id.intValue(), (ResultResponse)null);
                     continue;
                  }

                  if (nodeInfo == null || nodeInfo.timestamp != var37.timestamp) {
                     changed = true;
                  }

                  cacheDb.putResult(recordItem.desc.id.intValue(), var37);
               }
            }

            // With no changed record, no stored app_type count and an existing database timestamp,
            // the call succeeds with resultCode 3 and skips the rebuild. Otherwise the database is
            // reset and rebuilt, and both speed files are deleted only when the rebuild succeeds.
            if (!changed && !advised && cacheDb.getTimestamp() != 0L) {
               if (!changed) {
                  updateReq.resultCode = 3;
               }

               success = true;
            } else {
               cacheDb.reset();
               if (!cacheDb.update()) {
                  updateReq.resultCode = -1003;
               } else {
                  (new VirtualFile(this.speedFilePath)).delete();
                  (new VirtualFile(this.speedFileNewPath)).delete();
                  success = true;
               }
            }
         }
      } catch (Throwable var25) {
         // The error is logged only in forced mode; the database is closed and false is returned.
         try {
            if (SdkConfig.forced) {
               OpLog.log(2, "up", "update1:" + var25, "clear_sdk_trash_clear");
            }
         } finally {
            if (cacheDb != null) {
               cacheDb.close();
            }
         }

         return false;
      }

      cacheDb.close();
      return success;
   }

   /**
    * Records the upload time under the current language's key and appends the paths to that
    * language's history file, which filterQueriedPaths reads. With no paths nothing is written, so
    * the seven-day window is not restarted.
    */
   private void saveQueriedPaths(List<String> paths) {
      if (paths != null && paths.size() > 0) {
         PrefsManager cfgMgr = PrefsManager.getInstance();
         cfgMgr.putLong("key_cloud_query_paths_upload_last_time_" + SdkEnv.getCurrentLang(), System.currentTimeMillis());
         FileCleaner.appendLines(this.context, paths, "o_c_cq_u_p_h_" + SdkEnv.getCurrentLang());
      }

   }

   /**
    * Sends each type as a query with flags 0 and ids from 1, then stores the server's app_type
    * values as counts. A rebuild happens only when a count was stored, and the reset only when the
    * database already has a timestamp. An empty set succeeds without a network call. An Exception
    * returns the current success value, while other throwables are rethrown after the database is
    * closed.
    */
   public boolean uploadAppTypes(TreeSet<String> types) {
      boolean success = false;
      CacheDatabase cacheDb = null;

      try {
         cacheDb = new CacheDatabase(this.context, this.cacheDbName, this.cacheDbPath);
         upload: {
            if (!cacheDb.open()) {
               break upload;
            }

            if (types.size() == 0) {
               success = true;
               break upload;
            }

            HashMap<Integer, String> e = new HashMap<>();
            Request reqBody = new Request();
            reqBody.header = this.buildRequestHeader();
            reqBody.queryList = new QueryList();
            reqBody.queryList.queries = new ArrayList<>();
            int i = 1;

            for (String timerParams : types) {
               Query query = new Query();
               query.id = i;
               query.name = timerParams;
               query.type = 0;
               query.flags = 0L;
               reqBody.queryList.queries.add(query);
               e.put(i, timerParams);
               ++i;
            }

            byte[] var17 = ProtoCodec.encode(reqBody);
            if (var17 == null) {
               break upload;
            }

            String var18 = this.getServerUrl();
            OpLog.logForNet(1, "up", var18, "connect for appType data update", "clear_sdk_net");
            Result var19 = NetClient.send(3, this.context, var18, var17, NetClient.defaultHeaders(), NetClient.defaultParams());
            OpLog.logForNet(1, "up", var18, "disconnect for appType data update", "clear_sdk_net");
            this.trafficStats[0] += var19.sentBytes;
            this.trafficStats[1] += var19.recvBytes;
            if (var19.code != 0) {
               break upload;
            }

            Response respBody = new Response();
            if (!ProtoCodec.decode(respBody, var19.body, 0, var19.body.length)) {
               break upload;
            }

            if (respBody.status == null || respBody.status.code.intValue() != 0) {
               break upload;
            }

            // Here an accepted response without app results counts as success, unlike in
            // updateByPkgNames.
            if (respBody.appResult == null || respBody.appResult.apps == null) {
               success = true;
               break upload;
            }

            boolean advised = false;
            for (AppEntry entry : respBody.appResult.apps) {
               if (entry.attrSet != null && entry.attrSet.params != null) {
                  for (CloudItem kv : entry.attrSet.params) {
                     if (kv.key.equals("app_type")) {
                        String key = e.get(entry.id);
                        if (key == null) {
                           break;
                        }

                        if (!advised) {
                           advised = true;
                        }

                        CountResponse recordItem = new CountResponse();
                        recordItem.count = Integer.parseInt(kv.value);
                        cacheDb.putCount(key, recordItem);
                     }
                  }
               }
            }

            // When the rebuild fails, success stays false and the speed files are kept.
            if (advised) {
               if (cacheDb.getTimestamp() > 0L) {
                  cacheDb.reset();
               }

               if (cacheDb.update()) {
                  (new VirtualFile(this.speedFilePath)).delete();
                  (new VirtualFile(this.speedFileNewPath)).delete();
                  success = true;
               }
            } else {
               success = true;
            }
         }
      } catch (Exception var14) {
         if (cacheDb != null) {
            cacheDb.close();
         }

         return success;
      } catch (Throwable var15) {
         if (cacheDb != null) {
            cacheDb.close();
         }

         throw var15;
      }

      cacheDb.close();
      return success;
   }

   /**
    * Scans the given paths, maps the resulting node to rule ids with their paths, and returns just
    * the ids, or an empty list when none are found.
    */
   private List<Integer> toAppIdList(List<String> paths) {
      ArrayList<Integer> appIdList = new ArrayList<>();
      TreeNode appIds = FileScanner2.scanStorage(this.context, paths);
      Map<Integer, String> appIdToPath = FileScanner2.loadRuleIds(this.context, appIds);
      if (appIdToPath != null && appIdToPath.size() > 0) {
         for (Map.Entry<Integer, String> entry : appIdToPath.entrySet()) {
            appIdList.add(entry.getKey());
         }
      }

      return appIdList;
   }

   /**
    * Returns the serialized pre-install info. Fresh cached bytes are returned straight away with
    * no request. Otherwise each path is queried with flags 32 and ids from 1, and every failure
    * along the way returns the null that getFreshBytes gave. Only groups named preinstall_info
    * that set at least one of soft_name, soft_desc, uninstall_remind or uninstall_type become
    * items, and bytes are returned only when the new set was saved.
    */
   public byte[] fetchPreInstallInfo(TreeSet<String> paths) {
      PreInstallCache cachedData = new PreInstallCache(this.context, this.preInstallFilePath);
      byte[] bytes = cachedData.getFreshBytes();
      if (bytes != null) {
         return bytes;
      } else if (paths.size() == 0) {
         return bytes;
      } else {
         HashMap<Integer, String> pathToId = new HashMap<>();
         Request reqBody = new Request();
         reqBody.header = this.buildRequestHeader();
         reqBody.queryList = new QueryList();
         reqBody.queryList.queries = new ArrayList<>();
         int i = 1;

         for (String path : paths) {
            Query query = new Query();
            query.id = i;
            query.name = path;
            query.type = 0;
            query.flags = 32L;
            reqBody.queryList.queries.add(query);
            pathToId.put(i, path);
            ++i;
         }

         byte[] var13 = ProtoCodec.encode(reqBody);
         if (var13 == null) {
            return bytes;
         } else {
            String var14 = this.getServerUrl();
            OpLog.logForNet(1, "up", var14, "connect for preInstall data update by pkgnames", "clear_sdk_net");
            Result result = NetClient.send(3, this.context, var14, var13, NetClient.defaultHeaders(), NetClient.defaultParams());
            OpLog.logForNet(1, "up", var14, "disconnect for preInstall data update by pkgnames", "clear_sdk_net");
            this.trafficStats[0] += result.sentBytes;
            this.trafficStats[1] += result.recvBytes;
            if (result.code != 0) {
               return bytes;
            } else {
               Response respBody = new Response();
               if (!ProtoCodec.decode(respBody, result.body, 0, result.body.length)) {
                  return bytes;
               } else if (respBody.status != null && respBody.status.code.intValue() == 0) {
                  if (respBody.appResult != null && respBody.appResult.apps != null) {
                     PreInstallInfo rawBytes = new PreInstallInfo();
                     // Records when this set was fetched, before it is saved through
                     // PreInstallCache.
                     rawBytes.time = System.currentTimeMillis();

                     for (AppEntry recordItem : respBody.appResult.apps) {
                        // Apps whose id was not part of this request are ignored.
                        if (pathToId.get(recordItem.id) == null) {
                           continue;
                        }

                        if (recordItem.attrSet != null && recordItem.attrSet.groups != null) {
                           for (AttrGroup ag : recordItem.attrSet.groups) {
                              if ("preinstall_info".equals(ag.name) && ag.params != null) {
                                 PreInstallItem pii = new PreInstallItem();
                                 pii.pkgName = pathToId.get(recordItem.id);
                                 boolean save = false;

                                 for (CloudItem kv : ag.params) {
                                    if ("soft_name".equals(kv.key)) {
                                       pii.softName = kv.value;
                                       save = true;
                                    } else if ("soft_desc".equals(kv.key)) {
                                       pii.softDesc = kv.value;
                                       save = true;
                                    } else if ("uninstall_remind".equals(kv.key)) {
                                       pii.uninstallRemind = kv.value;
                                       save = true;
                                    } else if ("uninstall_type".equals(kv.key)) {
                                       pii.uninstallType = kv.value;
                                       save = true;
                                    }
                                 }

                                 if (save) {
                                    rawBytes.items.add(pii);
                                 }
                              }
                           }
                        }
                     }

                     if (rawBytes.items.size() > 0) {
                        cachedData.setData(rawBytes);
                        if (cachedData.save()) {
                           bytes = rawBytes.toBytes();
                        }
                     }

                     return bytes;
                  } else {
                     return bytes;
                  }
               } else {
                  return bytes;
               }
            }
         }
      }
   }

   /**
    * Requests the language packages that the current language is missing, and returns true when
    * there are none to fetch or the server accepts the request. Chinese and English pass an empty
    * dependency set. Other languages collect ids from the professional config, the clean rules and
    * the fixed language ids listed below. Packages are marked synced only when the response
    * carries a package list; a status 0 response returns true either way.
    */
   public boolean uploadLanguageData(List<CloudItem> attachments) {
      LanguagePkgStore langCache = LanguagePkgStore.getInstance(this.context, SdkEnv.getCurrentLang());
      // Without a store for the current language there is nothing to update, and the call counts
      // as a success.
      if (langCache == null) {
         return true;
      } else {
         HashSet<Integer> deps = new HashSet<>();
         if (!I18NUtils.isLangChinese() && !I18NUtils.isLangEnglish()) {
            ProfessionalConfigLoader.loadConfig(this.context, deps);
            CleanRuleLoader.loadRules(this.context, deps);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_1);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_2);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_3);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_4);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_5);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_6);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_7);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_8);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_9);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_10);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_11);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_12);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_13);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_14);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_15);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_16);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_17);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_18);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_19);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_20);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_22);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_23);
            deps.add(LanguagePkgStore.FIXED_LANG_ID_24);
         }

         List<LangPkg> missingPkgs = langCache.getMissingPkgs(deps);
         if (missingPkgs.size() == 0) {
            return true;
         } else {
            Request reqBody = new Request();
            reqBody.header = this.buildRequestHeader();
            LangRequest langRequest = new LangRequest();
            reqBody.langRequest = langRequest;
            langRequest.pkgs = missingPkgs;
            // The caller's attachments go out as the request params as they are.
            langRequest.params = attachments;
            byte[] var7 = ProtoCodec.encode(reqBody);
            if (var7 == null) {
               return false;
            } else {
               String var8 = this.getServerUrl();
               OpLog.logForNet(1, "up", var8, "connect for language data update", "clear_sdk_net");
               Result result = NetClient.send(3, this.context, var8, var7, NetClient.defaultHeaders(), NetClient.defaultParams());
               OpLog.logForNet(1, "up", var8, "disconnect for language data update", "clear_sdk_net");
               this.trafficStats[0] += result.sentBytes;
               this.trafficStats[1] += result.recvBytes;
               if (result.code != 0) {
                  return false;
               } else {
                  Response respBody = new Response();
                  if (!ProtoCodec.decode(respBody, result.body, 0, result.body.length)) {
                     return false;
                  } else if (respBody.status != null && respBody.status.code.intValue() == 0) {
                     if (respBody.langResult != null && respBody.langResult.pkgs != null) {
                        langCache.markSynced(missingPkgs, respBody.langResult.pkgs);
                     }

                     return true;
                  } else {
                     return false;
                  }
               }
            }
         }
      }
   }

   /**
    * Builds a new header on every call from the fields set in initDefaults plus live device
    * details, so a change to a field affects the next request. Product ids, capability and the
    * zeroed reserved and extra fields are fixed here. sendUploadRequest overrides the channel
    * after this returns.
    */
   public Header buildRequestHeader() {
      Header header = new Header();
      header.productId = 11;
      header.productVersion = 1100;
      header.clientType = 101;
      header.device = this.deviceModel;
      header.manufacturer = DeviceInfo.getManufacturer();
      header.model = DeviceInfo.getModel();
      header.sdkVersion = DeviceInfo.getSdkString();
      header.osVersion = DeviceInfo.getOsVersion();
      header.locale = this.locale;
      header.channel = this.channel;
      header.appVersion = this.appVersion;
      header.sdkFlag = this.sdkFlag;
      Integer zero = 0;
      header.reserved = zero;
      header.extraConfig = this.commonPathConfig;
      header.key = new IndexEntry(this.secretKey);
      header.capability = "cl:1";
      header.extra = new Extra();
      header.extra.mode = zero;
      header.extra.level = zero;
      header.extra.flags = zero;
      return header;
   }

   /**
    * Converts one server record into a cache entry, returning null to mean "store nothing";
    * callers then remove the id from the cache. An empty name or a sub-record with an empty path
    * appends the ids and timestamp through saveSpeedStats before returning null. Any hash that is
    * not 16 bytes drops the whole record. For example, record 7 at timestamp 100 whose sub-record
    * 3 has no path appends "7,3,100;".
    */
   public ResultResponse convertToCacheEntry(RecordItem recordItem) {
      if (recordItem == null) {
         return null;
      } else {
         ResultResponse nodeInfo = new ResultResponse();
         nodeInfo.id = recordItem.desc.id;
         nodeInfo.name = recordItem.name;
         nodeInfo.detail = new Detail();
         nodeInfo.detail.info = recordItem.info;
         nodeInfo.detail.category = recordItem.desc.category;
         nodeInfo.detail.level = recordItem.desc.level;
         nodeInfo.detail.advice = recordItem.desc.advice;
         nodeInfo.timestamp = recordItem.timestamp;
         nodeInfo.detail.tips = recordItem.desc.tips;
         // An empty name is recorded with -1 as the sub id, as in "7,-1,100;".
         if (TextUtils.isEmpty(nodeInfo.name)) {
            this.saveSpeedStats(recordItem.desc.id.intValue(), -1L, recordItem.timestamp.longValue());
            return null;
         } else {
            for(int i = 0; i < recordItem.hashes.size(); ++i) {
               IndexEntry nodeRecord = recordItem.hashes.get(i);
               if (nodeRecord.size() != 16) {
                  return null;
               }

               nodeInfo.hashes.add(nodeRecord);
            }

            for(int i = 0; i < recordItem.extraHashes.size(); ++i) {
               nodeInfo.pkgNames.add(recordItem.extraHashes.get(i));
            }

            // Attributes are copied into new CloudItem objects, so the entry does not share them
            // with the decoded record.
            for(int i = 0; i < recordItem.desc.attrs.size(); ++i) {
               CloudItem nodeRecord = new CloudItem();
               nodeRecord.key = recordItem.desc.attrs.get(i).key;
               nodeRecord.value = recordItem.desc.attrs.get(i).value;
               nodeInfo.attrs.add(nodeRecord);
            }

            for(int i = 0; i < recordItem.subRecords.size(); ++i) {
               SubRecord linkRecord = recordItem.subRecords.get(i);
               ResultGroup subEntry = new ResultGroup();
               subEntry.id = linkRecord.desc.id;
               subEntry.path = linkRecord.desc.path;
               if (TextUtils.isEmpty(subEntry.path)) {
                  this.saveSpeedStats(recordItem.desc.id.intValue(), linkRecord.desc.id.intValue(), recordItem.timestamp.longValue());
                  return null;
               }

               subEntry.detail = new Detail();
               subEntry.detail.category = linkRecord.desc.category;
               subEntry.detail.level = linkRecord.desc.level;
               subEntry.detail.advice = linkRecord.desc.advice;
               subEntry.state = linkRecord.state;
               subEntry.detail.tips = linkRecord.desc.tips;

               for(int j = 0; j < linkRecord.hashes.size(); ++j) {
                  IndexEntry leaf = linkRecord.hashes.get(j);
                  if (leaf.size() != 16) {
                     return null;
                  }

                  subEntry.hashes.add(leaf);
               }

               for(int j = 0; j < linkRecord.desc.attrs.size(); ++j) {
                  CloudItem attr = new CloudItem();
                  attr.key = linkRecord.desc.attrs.get(j).key;
                  attr.value = linkRecord.desc.attrs.get(j).value;
                  subEntry.items.add(attr);
               }

               nodeInfo.groups.add(subEntry);
            }

            return nodeInfo;
         }
      }
   }

   /**
    * Sends the records that saveSpeedStats accumulated as tct_emptydesc; the file is deleted once
    * updateCacheDb's transport succeeds.
    */
   private void putEmptyDescInfo(Map<String, String> reqParams) {
      try {
         VirtualFile file = new VirtualFile(this.context.getFilesDir(), "o_c_u_empty_desc.tmp");
         String content = FileCleaner.readText(file);
         if (!TextUtils.isEmpty(content)) {
            reqParams.put("tct_emptydesc", content);
         }
      } catch (Throwable var4) {
      }

   }

   /**
    * Sets the endpoint, file names and header values that the other methods read, and always
    * returns true. The pre-install and speed files live under the app's private storage, and the
    * locale is taken from the default Locale when this runs.
    */
   public boolean initDefaults() {
      this.serverUrl = "";
      this.cacheDbName = null;
      this.cacheDbPath = null;
      this.pathListFileName = "o_c_p_l.dat";
      this.pathListBackup = null;
      StringBuilder stringBuilder = new StringBuilder();
      androidx.media3.common.util.g_2.u(this.context, stringBuilder);
      String separator = File.separator;
      this.preInstallFilePath = android.support.v4.media.h_2.q(stringBuilder, separator, "o_c_pre.dat");
      this.channel = "cleandroid_cn";
      this.appVersion = "7.4.3.1002";
      this.deviceModel = "unknown";
      this.locale = Locale.getDefault().toString();
      this.sdkFlag = SdkConfig.getCachedCode(this.context);
      this.commonPathConfig = "{\"clean_get_commonpath\":1}";
      this.secretKey = "YOUR_SECRET_KEY".getBytes();
      this.speedFilePath = this.context.getFilesDir().getAbsolutePath() + separator + "o_c_speed_p";
      this.speedFileNewPath = this.context.getFilesDir().getAbsolutePath() + separator + "o_c_speed_p_new";
      return true;
   }

   /**
    * Builds the sdcard report from the paths being queried and the path list's white list, and
    * sends it as tct_sdcard; errors and empty reports add nothing.
    */
   private void putSdcardInfo(CacheDatabase cacheDb, TreeSet<String> processedPaths, TreeSet<String> whiteList, Map<String, String> reqParams) {
      try {
         SdcardMonitor sm = new SdcardMonitor(this.context);
         String json = sm.buildReportJson(cacheDb, processedPaths, whiteList);
         if (!TextUtils.isEmpty(json)) {
            reqParams.put("tct_sdcard", json);
         }
      } catch (Throwable var7) {
      }

   }

   /**
    * Only when an sdcard report was sent does this delete the monitor file and log the statistic,
    * so unsent data is kept for the next update.
    */
   private void cleanupSdcardData(Map<String, String> reqParams) {
      if (reqParams != null) {
         try {
            if (reqParams.get("tct_sdcard") != null) {
               SdcardMonitor sm = new SdcardMonitor(this.context);
               sm.deleteMonitorFile();
               IStatistician statistician = SdkEnv.getInstance().getStatistician();
               if (statistician != null) {
                  statistician.log(4, 1);
               }
            }
         } catch (Throwable var4) {
         }
      }

   }

   /**
    * Appends "appId,extraId,timestamp;" to the empty-description file in append mode, building a
    * list such as "12,-1,1700;12,5,1700;" until a successful update deletes the file.
    */
   private void saveSpeedStats(long appId, long extraId, long timerParams) {
      try {
         String e = String.format("%d,%d,%d;", new Object[]{Long.valueOf(appId), Long.valueOf(extraId), Long.valueOf(timerParams)});
         FileCleaner.writeText(new VirtualFile(this.context.getFilesDir(), "o_c_u_empty_desc.tmp"), e, true);
      } catch (Throwable var11) {
      }

   }

   /**
    * Passes the params to handleUpdateFlags only when the send succeeded; otherwise nothing is
    * done.
    */
   private void putSpeedInfoIfEnabled(Map<String, String> reqParams, boolean success) {
      if (success) {
         try {
            CollectPayloadBuilder.handleUpdateFlags(this.context, reqParams);
         } catch (Throwable var4) {
         }
      }

   }

   /**
    * Unlike putSpeedInfoIfEnabled, this runs with no condition; errors are swallowed.
    */
   private void putCommonInfo(Map<String, String> reqParams) {
      try {
         CollectPayloadBuilder.handleUpdateFlags(this.context, reqParams);
      } catch (Throwable var3) {
      }

   }

   /**
    * Input and output of updateByPkgNames. pkgNames is changed in place, dbTimestamp is an
    * optional one-element out value, and resultCode stays -1 unless a step sets it.
    */
   public static class PathUpdateRequest {
      public TreeSet<String> pkgNames;
      public long[] dbTimestamp;
      public int resultCode = -1;
   }

   public static class UploadRequest {
      /**
       * Storage paths to check; updateCacheDb uses them both for path filtering and for the local
       * id lookup.
       */
      public List<String> paths;
      /**
       * Filled by the collectors during an update and sent as request params, so callers see the
       * added report keys afterwards.
       */
      public Map<String, String> params;
      /**
       * Named hash entries that only sendUploadRequest sends.
       */
      public Map<String, IndexEntry> entries;
      public long[] dbTimestamp;
      /**
       * Optional list that updateCacheDb replaces with the server's params.
       */
      public List<CloudItem> extras;
      /**
       * Set only when a new path list from the server was saved; otherwise it stays null.
       */
      public Long pathListTimestamp = null;
      public int resultCode = -1;
   }
}
