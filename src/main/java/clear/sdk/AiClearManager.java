/*
 * Scans storage roots for files that match downloaded path rules and keeps a per-category cache of
 * found file records. It exchanges hashes of those records with an encrypted cloud endpoint to
 * learn which files are matched, then turns matched, still-present files into AiClearCategory
 * results. scan is the entry point and drives doScan. doScan runs loadRules, then fillCategory,
 * which calls loadCachedFiles and applyRules (and through it scanDirectory) for each category, and
 * then uploadScanResults, which marks matches and stores new rules. The cancel flag, the
 * time-budget fields and forceRescan are shared by these loops and by a background thread, so
 * configure cache and auto-scan before calling scan. clearFiles deletes chosen files and stores
 * their hashes for uploadDeletedHashes.
 */
package clear.sdk;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;
import com.qihoo.cleandroid.sdk.i.aiclear.ICallbackAiScan;
import com.qihoo.cleandroid.sdk.utils.OpLog;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AiClearManager {
    /**
     * Guards the shared id counter; ids are only unique within one run of numbering, because
     * loadCachedFiles resets the counter.
     */
    private static final Object idLock = new Object();
    private static int idCounter = 1;
    private final Context context;
    /**
     * Polled by every scan loop; once set it stays set until resetCancel, which scan calls at its
     * start.
     */
    private boolean cancelled = false;
    /**
     * Wall-clock start of the current timed pass; isIntervalElapsed measures the auto-scan budget
     * from here.
     */
    private long lastScanStart;
    /**
     * Set by scanDirectory when the budget runs out; scan reports it as status 2 and applyRules
     * skips pruning while it is set.
     */
    private boolean timeLimitReached;
    private ICallbackAiScan scanCallback;
    /**
     * Time budget in milliseconds for a timed pass; zero or negative disables the budget.
     */
    private long autoScanInterval;
    private boolean cacheEnabled;
    /**
     * Passed to AiCategoryCache when loading, so it decides how old cached categories may be.
     */
    private long cacheMaxAge;
    /**
     * Directory names found by collectUserDirs, refilled for every applyRules run and read by
     * scanDirectories.
     */
    private List<String> userDirs;
    /**
     * Extra roots added through addExtraPath and appended to the storage paths in every applyRules
     * run.
     */
    private ArrayList<String> extraPaths;
    /**
     * Created lazily by getCryptoKeys and then reused for every request of this instance.
     */
    private KeyInfo cryptoKeys;
    /**
     * True only inside the background full pass; it turns off the time budget and the once-a-day
     * sync check.
     */
    private boolean forceRescan;

    public AiClearManager(Context context) {
        this.context = context;
    }

    /**
     * Preference key that holds the time of the last cloud sync for a category. A missing value
     * (-1) means never scanned; writing 0 makes the next doScan treat the last sync as long ago,
     * so it syncs again.
     */
    private String lastScanKey(int category_id) {
        // Category 1 uses the bare key; any other id gets a key built from the prefix and the id,
        // so each category tracks its own sync time.
        return category_id == 1? "ai_sdk_last_scan_time": android.support.v4.media.h_2.e("ai_sdk_last_scan_time_", category_id);
    }

    /**
     * Name of the file holding the cached records of one category; category 1 again uses the bare
     * name.
     */
    private String cacheFileKey(int categoryId) {
        return categoryId == 1? "o_c_ai_b": android.support.v4.media.h_2.e("o_c_ai_b_", categoryId);
    }

    /**
     * Overwrites the rule file that loadRules reads; uploadScanResults calls it with the version
     * line already placed first.
     */
    private void saveRules(List<String> ruleList) {
        VirtualFile rulesFile = new VirtualFile(this.context.getFilesDir().getAbsolutePath(), "o_c_ai_r_e");
        FileCleaner.saveLines(this.context, ruleList, rulesFile.getAbsolutePath());
    }

    /**
     * Fills the device and SDK fields shared by scan uploads and cloud queries. ruleVersion is a
     * placeholder that uploadScanResults replaces, while queryCloudMatches sends it unchanged.
     */
    private AiProto.ScanRequest build_scan_request() {
        AiProto.ScanRequest scanBegin = new AiProto.ScanRequest();
        scanBegin.code = String.valueOf(SdkConfig.getCachedCode(this.context));
        scanBegin.deviceKey = CollectionUtils.digest(DeviceInfo.getKey(this.context));
        scanBegin.platform = "android";
        scanBegin.manufacturer = DeviceInfo.getManufacturer();
        scanBegin.model = DeviceInfo.getModel();
        scanBegin.osVersion = DeviceInfo.getOsVersion();
        scanBegin.extra = "";
        scanBegin.keyStamp = DeviceInfo.getKeyStamp(this.context);
        scanBegin.sdkVersion = "7.4.3.1002";
        scanBegin.reserved = DeviceInfo.getReserved();
        scanBegin.ruleVersion = "9999999";
        return scanBegin;
    }

    private boolean isIntervalElapsed() {
        if (this.autoScanInterval > 0L) {
            long now = System.currentTimeMillis();
            // Math.abs makes a clock set backwards count as elapsed time as well.
            long diff =  Math.abs(now - this.lastScanStart);
            // Example: interval 3000, start 10000, now 13001 gives diff 3001, which is above 3000,
            // so the budget is used up.
            return diff > this.autoScanInterval;
        }
        return false;
    }

    /**
     * Pre-increments, so the first id after resetIdCounter is 2, then 3, and so on.
     */
    private static int nextId() {
        synchronized (idLock) {
            idCounter++;
            return idCounter;
        }
    }

    /**
     * Called by loadCachedFiles before it renumbers the cached records.
     */
    private void resetIdCounter() {
        idCounter = 1;
    }

    /**
     * Builds one cloud endpoint. The first region flag that is true (domestic, then overseas, then
     * i18n) picks the fallback base value, and with none set the "cn" helper value is used. Types
     * 1 to 3 combine that base with one of three fixed suffixes; 0 or any other type gives an
     * empty string.
     */
    private String getServerUrl(int type) {
        String baseUrl;
        if (SdkEnv.cloudQueryDomestic) {
            baseUrl = SdkEnv.getInstance().getHelperFallbackValue("ai", "inter");
        } else if (SdkEnv.cloudQueryOverseas) {
            baseUrl = SdkEnv.getInstance().getHelperFallbackValue("ai", "us");
        } else if (SdkEnv.cloudQueryI18n) {
            baseUrl = SdkEnv.getInstance().getHelperFallbackValue("ai", "eu");
        } else {
            baseUrl = SdkEnv.getInstance().getHelperValue("ai", "cn");
        }
        switch (type) {
            case 0:
            default:
                return "";
            case 1:
                return android.support.v4.media.h_2.i(baseUrl, "/video/clean2");
            case 2:
                return android.support.v4.media.h_2.i(baseUrl, "/video/query2");
            case 3:
                return android.support.v4.media.h_2.i(baseUrl, "/video/confirm2");
        }
    }

    // Rule lines are ";"-separated: type 0 carries the rule version, types 1 and 2 describe scan rules.
    private RuleSet loadRules() {
        RuleSet ruleSet = new RuleSet();
        StringBuilder stringBuilder = new StringBuilder();
        androidx.media3.common.util.g_2.u(this.context, stringBuilder);
        List<String> ruleLines = FileCleaner.readLinesOrEmpty(android.support.v4.media.h_2.q(stringBuilder, File.separator, "o_c_ai_r_e"));
        // A missing or empty rule file yields a RuleSet with no rules and a null version.
        // uploadScanResults sends that version as "", which makes it post even with no files.
        if (ruleLines.size() == 0) {
            return ruleSet;
        } else {
            for (String line : ruleLines) {
                try {
                    String[] fields;
                    // Blank lines and lines with fewer than two fields are skipped. Any parse or
                    // index error on a line lands in the catch below, so that line is dropped and
                    // the rest are still read.
                    if (TextUtils.isEmpty(line) || (fields = line.split(";")) == null || fields.length < 2) {
                        continue;
                    }

                    // A later type-0 line overrides the version set by an earlier one.
                    int type = Integer.parseInt(fields[0]);
                    switch (type) {
                        case 0:
                            ruleSet.version = fields[1];
                            break;
                        case 1: {
                            ScanRule videoRule = new ScanRule();
                            videoRule.type = 1;
                            videoRule.id = Integer.parseInt(fields[1]);
                            videoRule.path = fields[2];
                            // Filter tokens are "|"-separated: "<img" becomes prefix "img" and
                            // ".mp4>" becomes suffix ".mp4". A token with neither mark ends filter
                            // reading, so "<img|.mp4>|foo|.avi>" keeps only the first two filters.
                            String[] pathRules = fields[3].split("\\|");
                            if (pathRules.length > 0) {
                                videoRule.filters = new ArrayList<>(5);
                                for (String pathRuleStr : pathRules) {
                                    PathRule pathRule = new PathRule();
                                    if (pathRuleStr.startsWith("<")) {
                                        pathRule.pattern = pathRuleStr.substring(1);
                                        pathRule.prefix = true;
                                        videoRule.filters.add(pathRule);
                                        continue;
                                    }
                                    if (pathRuleStr.endsWith(">")) {
                                        pathRule.pattern = pathRuleStr.substring(0, pathRuleStr.length() - 1);
                                        pathRule.prefix = false;
                                        videoRule.filters.add(pathRule);
                                        continue;
                                    }
                                    break;
                                }
                                // Read as seconds, because isExpired compares it with the seconds
                                // since uploadTime.
                                videoRule.expireTime = Long.parseLong(fields[4]);
                                // A type-1 line may stop after the expire time and then belongs to
                                // app 1. With six or seven fields the indexing throws and the line
                                // is dropped.
                                if (fields.length > 5) {
                                    videoRule.appId = Integer.parseInt(fields[5]);
                                    videoRule.title = fields[6];
                                    videoRule.description = fields[7];
                                } else {
                                    videoRule.appId = 1;
                                    videoRule.title = "";
                                    videoRule.description = "";
                                }
                                // Rules are grouped by app id, and each group becomes one category
                                // in doScan.
                                List<ScanRule> vRules = ruleSet.rulesByApp.get(videoRule.appId);
                                if (vRules == null) {
                                    vRules = new ArrayList<>();
                                    ruleSet.rulesByApp.put(videoRule.appId, vRules);
                                }
                                vRules.add(videoRule);
                            }
                            break;
                        }
                        case 2: {
                            // Type-2 lines must have all eight fields. The rule is stored with
                            // type 1, so scanning and filtering handle it exactly like a type-1
                            // rule.
                            ScanRule downloadRule = new ScanRule();
                            downloadRule.type = 1;
                            downloadRule.id = Integer.parseInt(fields[1]);
                            downloadRule.path = fields[2];
                            String[] pathRules = fields[3].split("\\|");
                            if (pathRules.length > 0) {
                                downloadRule.filters = new ArrayList<>(5);
                                for (String pathRuleStr : pathRules) {
                                    PathRule pathRule = new PathRule();
                                    if (pathRuleStr.startsWith("<")) {
                                        pathRule.pattern = pathRuleStr.substring(1);
                                        pathRule.prefix = true;
                                        downloadRule.filters.add(pathRule);
                                        continue;
                                    }
                                    if (pathRuleStr.endsWith(">")) {
                                        pathRule.pattern = pathRuleStr.substring(0, pathRuleStr.length() - 1);
                                        pathRule.prefix = false;
                                        downloadRule.filters.add(pathRule);
                                        continue;
                                    }
                                    break;
                                }
                                downloadRule.expireTime = Long.parseLong(fields[4]);
                                downloadRule.appId = Integer.parseInt(fields[5]);
                                downloadRule.title = fields[6];
                                downloadRule.description = fields[7];
                                List<ScanRule> dRules = ruleSet.rulesByApp.get(downloadRule.appId);
                                if (dRules == null) {
                                    dRules = new ArrayList<>();
                                    ruleSet.rulesByApp.put(downloadRule.appId, dRules);
                                }
                                dRules.add(downloadRule);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception ignored) {
                }
            }
            return ruleSet;
        }
    }

    /**
     * Generates one session key per instance and encrypts it with the public key read from assets;
     * the Base64 form is sent with every post. If a step throws, the partly filled KeyInfo is kept
     * and the work is not retried, because cryptoKeys is already non-null.
     */
    private KeyInfo getCryptoKeys() {
        if (this.cryptoKeys == null) {
            this.cryptoKeys = new KeyInfo();
            try {
                this.cryptoKeys.sessionKey = PathTransformer.generateKey();
                byte[] publicKey = readPublicKey(this.context);
                byte[] encryptedKey = PathTransformer.encryptKey(this.cryptoKeys.sessionKey, publicKey);
                this.cryptoKeys.encryptedKey = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
            } catch (Exception ignored) {
            }
        }

        return this.cryptoKeys;
    }

    /**
     * Reads the lines written by saveCachedFiles for one category. The records are renumbered from
     * 2 and take their app id from the argument. seen stays false, so applyRules later drops every
     * record it does not find again.
     */
    private List<FileRecord> loadCachedFiles(int categoryId) {
        List<FileRecord> fileRecords = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        androidx.media3.common.util.g_2.u(this.context, stringBuilder);
        List<String> cachedLines = FileCleaner.readLinesOrEmpty(stringBuilder.append(File.separator).append(cacheFileKey(categoryId)).toString());
        if (cachedLines.size() == 0) {
            return fileRecords;
        } else {
            resetIdCounter();
            for (String line : cachedLines) {
                try {
                    String[] parts;
                    // Lines with fewer than nine parts are skipped. parts[9] is still read, so a
                    // nine-part line throws and is dropped by the catch.
                    if (TextUtils.isEmpty(line) || (parts = line.split("\\|")) == null || parts.length < 9) {
                        continue;
                    }
                    FileRecord record = new FileRecord();
                    record.id = nextId();
                    record.hash = parts[0];
                    record.path = parts[1];
                    record.ruleType = Integer.parseInt(parts[2]);
                    record.matched = Integer.parseInt(parts[3]);
                    record.excluded = Integer.parseInt(parts[4]);
                    record.uploadTime = Long.parseLong(parts[5]);
                    record.extension = parts[6];
                    record.time = Long.parseLong(parts[7]);
                    record.size = Long.parseLong(parts[8]);
                    record.ruleId = Integer.parseInt(parts[9]);
                    record.appId = categoryId;
                    fileRecords.add(record);
                } catch (Exception ignored) {
                }
            }
            return fileRecords;
        }
    }

    /**
     * Rebuilds userDirs from scratch. For each root it lists up to 2000 entries under a fixed
     * sub-path and keeps directory names not yet collected, so a name seen on two roots is stored
     * once.
     */
    private void collectUserDirs(List<String> sdcards) {
        this.userDirs = new ArrayList<>();
        for (String sd : sdcards) {
            String basePath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(sd), File.separator, "tencent/micromsg");
            List<JniFileInfo> files;
            // Output slot for the total count; it is not used here.
            long[] totalCount = new long[] { 0L };
            files = FileScanner.listFilesWithTotal(basePath, 2000, totalCount);
            if (files == null || files.size() <= 0) {
                continue;
            }
            for (JniFileInfo file : files) {
                // account directories are named by a hash of at least 32 characters
                if (file.isDirectory() && file.mName.length() >= 32 && !this.userDirs.contains(file.mName)) {
                    this.userDirs.add(file.mName);
                }
            }
        }
    }

    /**
     * Enables the category cache that scan checks first and writes after each pass.
     */
    public void configureCache(boolean enabled, long maxAge) {
        this.cacheEnabled = enabled;
        this.cacheMaxAge = maxAge;
    }

    /**
     * A positive interval turns scan into a time-limited pass, and together with a non-null
     * callback it also starts the background full pass.
     */
    public void configureAutoScan(long intervalMs, ICallbackAiScan callback) {
        this.autoScanInterval = intervalMs;
        this.scanCallback = callback;
    }

    /**
     * Sends the given records straight to the query endpoint and returns an AiClearInfo for each
     * record whose hash the server lists. It touches neither the record cache nor the rules.
     * uploadTime is set on the in-memory records only.
     */
    private List<AiClearInfo> queryCloudMatches(List<FileRecord> localFiles) {
        List<AiClearInfo> matchedInfo = new ArrayList<>();
        AiProto.ScanRequest requestData = build_scan_request();
        long now = System.currentTimeMillis() / 1000L;
        if (localFiles != null && localFiles.size() > 0) {
            for (FileRecord local : localFiles) {
                AiProto.FileItem item = new AiProto.FileItem();
                item.hash = local.hash;
                item.extension = local.extension;
                item.size = local.size;
                item.time = local.time;
                item.ruleType = String.valueOf(local.ruleType);
                item.appId = String.valueOf(local.appId);
                item.path = local.path;
                item.extra = "";
                requestData.files.add(item);
                local.uploadTime = now;
            }
        }

        // The order is fixed: encode, encrypt with the session key, then post with the encrypted
        // session key so the server can decrypt.
        byte[] payload = ProtoCodec.encode(requestData);
        String serverUrl = getServerUrl(1);
        OpLog.logForNet(1, "ai", serverUrl, "connect for query ai hash", "clear_sdk_ai");
        byte[] encrypted = encrypt(payload);
        NetClient.Http.Result response = NetClient.Http.post(4, serverUrl, this.context, encrypted, 5000, getCryptoKeys().encryptedKey);
        OpLog.logForNet(1, "ai", serverUrl, "disconnect\u00a0for query ai hash", "clear_sdk_ai");
        // Timing is recorded before the status is checked, so failed calls are counted too.
        CollectCache.getInstance().collect("ai", "aitq", response.connectTime + "+" + response.processTime);
        CollectCache.getInstance().save("ai");
        // A non-200 status, an empty body or a body that fails to decrypt all give an empty list.
        if (response.statusCode == 200 && response.body != null) {
            response.body = decrypt(response.body);
            if (response.body == null) {
                return matchedInfo;
            }
            AiProto.ScanResponse result = new AiProto.ScanResponse();
            ProtoCodec.decode(result, response.body, 0, response.body.length);
            // Every pair of record and server hash is compared, so a hash listed twice yields two
            // entries for the same file.
            if (result.hashes.size() > 0) {
                for (FileRecord local : localFiles) {
                    for (String remoteHash : result.hashes) {
                        if (local.hash.equals(remoteHash)) {
                            AiClearInfo ai = new AiClearInfo();
                            ai.categoryID = 1;
                            ai.path = local.path;
                            ai.size = local.size;
                            ai.time = local.time;
                            ai.hash = local.hash;
                            matchedInfo.add(ai);
                        }
                    }
                }
            }
        }

        return matchedInfo;
    }

    /**
     * Duplicates are kept; applyRules scans each listed root as given.
     */
    public void addExtraPath(String path) {
        if (extraPaths == null) {
            extraPaths = new ArrayList<>();
        }
        extraPaths.add(path);
    }

    /**
     * Runs scan for category id 1.
     */
    public List<AiClearCategory> getCategories(int[] categoryIds) {
        return scan(new int[]{1});
    }

    /**
     * Returns the text after the last dot: "a.b.mp4" gives "mp4". A name with no dot or ending in
     * a dot ("name.") comes back unchanged, as do null and "".
     */
    public static String getLastSegment(String str) {
        if (str != null && str.length() > 0) {
            int idx = str.lastIndexOf('.');
            if (idx > -1 && idx < str.length() - 1) {
                return str.substring(idx + 1);
            }
        }
        return str;
    }

    /**
     * Returns null when the cache has nothing usable, which tells scan to run a real pass.
     */
    public List<AiClearCategory> getCachedCategories(int category) {
        AiCategoryCache cs = new AiCategoryCache(this.context, this.cacheMaxAge, String.valueOf(category));
        List<AiClearCategory> categories = cs.load();
        if (categories != null) {
            return categories;
        }
        return null;
    }

    /**
     * Writes the categories under the category id, the same key getCachedCategories reads.
     */
    public void saveCategories(List<AiClearCategory> categories, int category) {
        AiCategoryCache cs = new AiCategoryCache(this.context, 0L, String.valueOf(category));
        cs.save(categories);
    }

    /**
     * Main entry point. It fires onStart, clears the cancel flag and uses the first id in
     * categoryIds (1 if none is given). A cache hit returns at once without onFinished. Otherwise
     * it runs a timed doScan, caches and reports the result, and may start a background full pass.
     */
    public List<AiClearCategory> scan(int[] categoryIds) {
        String str = "begin ai scanApp!";
        int category = 1;
        OpLog.log(1, "ai", str, "clear_sdk_ai");
        if (this.scanCallback != null) {
            this.scanCallback.onStart();
        }
        resetCancel();
        if (categoryIds != null && categoryIds.length != 0) {
            category = categoryIds[0];
        }

        if (cacheEnabled) {
            List<AiClearCategory> cached = getCachedCategories(category);
            if (cached != null) {
                return cached;
            }
        }

        final String scanKey = lastScanKey(category);
        // first run ever: scan once before the timed scan
        if (PrefsManager.getInstance().getLong(scanKey, -1L) == -1L) {
            doScan(categoryIds, scanKey);
            // Writing 0 after this pass makes the timed doScan below also treat the last sync as
            // old, so it syncs as well.
            PrefsManager.getInstance().putLong(scanKey, 0L);
        }

        // The budget start and the flag are reset just before the timed pass, because
        // scanDirectory compares against them.
        lastScanStart = System.currentTimeMillis();
        timeLimitReached = false;
        List<AiClearCategory> categories = doScan(categoryIds, scanKey);
        // The cached result may be partial when the time limit cut the pass short.
        if (cacheEnabled) {
            AiCategoryCache cs = new AiCategoryCache(this.context, this.cacheMaxAge, String.valueOf(category));
            cs.save(categories);
        }

        if (this.scanCallback != null) {
            // Status 2 means the time limit stopped the pass early; 1 means it ran to the end.
            this.scanCallback.onFinished(timeLimitReached ? 2 : 1, categories);
        }

        // the timed scan stopped early: finish it in the background without a time limit
        if (autoScanInterval > 0L && scanCallback != null && timeLimitReached && !isCancelled()) {
            new Thread("s_cl-aiclear-1") {
                public void run() {
                    try {
                        // forceRescan turns off both the time budget and the once-a-day check, so
                        // this pass scans fully and syncs.
                        forceRescan = true;
                        List<AiClearCategory> fullCategories = doScan(categoryIds, scanKey);
                        // Here status 2 means the full pass was cancelled.
                        scanCallback.onFinished(isCancelled() ? 2 : 1, fullCategories);
                        if (isCancelled()) {
                            // A cancelled full pass resets the sync time so the next scan syncs
                            // again.
                            PrefsManager.getInstance().putLong(scanKey, 0L);
                        }
                        timeLimitReached = false;
                        forceRescan = false;
                    } catch (Throwable t) {
                        SdkEnv.handleException(2, -1, 1, t);
                    }
                }
            }.start();
        }

        // A cancelled foreground pass also resets the sync time, so the next doScan will not skip
        // the cloud sync.
        if (isCancelled()) {
            PrefsManager.getInstance().putLong(scanKey, 0L);
        }

        return categories;
    }

    /**
     * Deletes every listed file that exists and appends the hashes of the deleted ones to the hash
     * file. Returns true for any non-empty list even if nothing was deleted, and false for null or
     * empty input.
     */
    public boolean clearFiles(List<AiClearInfo> infos) {
        if (infos != null && infos.size() != 0) {
            long startTime = System.currentTimeMillis();
            CollectCache.getInstance().collect("ai", "cl", "clearByAiClearInfo");
            StatsReporter.increment(this.context, StatsReporter.CounterKey.AI_CLEAR_COUNT.id);
            ArrayList<String> deletedHashes = new ArrayList<>();
            for (AiClearInfo info : infos) {
                VirtualFile file = new VirtualFile(info.path);
                if (file.exists() && file.delete()) {
                    deletedHashes.add(info.hash);
                }
            }

            if (deletedHashes.size() > 0) {
                saveDeletedHashes(deletedHashes);
            }

            // per app: arg1 sums the size, arg2 counts the files
            HashMap<String, Message> statsMap = new HashMap<>();
            for (AiClearInfo info : infos) {
                String key = String.valueOf(info.appID);
                Message msg = statsMap.get(key);
                if (msg == null) {
                    msg = new Message();
                    statsMap.put(key, msg);
                }

                // Example: two app-3 files of 100 and 250 bytes end up as "cl_3" with value
                // "350+2".
                msg.arg1 = (int)(msg.arg1 + info.size);
                msg.arg2++;
            }

            for (Map.Entry<String, Message> entry : statsMap.entrySet()) {
                Message msg = entry.getValue();
                CollectCache.getInstance().collect("ai", "cl_" + entry.getKey(), msg.arg1 + "+" + msg.arg2);
            }

            long endTime = System.currentTimeMillis();
            CollectCache.getInstance().collect("ai", "ct", String.valueOf(endTime - startTime));
            CollectCache.getInstance().save("ai");
            return true;
        } else {
            return false;
        }
    }
    /**
     * Builds fresh records for the given paths that exist and queries the cloud for them at once.
     * Returns null when the list is null or empty or when no Wi-Fi is available. Nothing is
     * cached, and appId stays 0 in these records.
     */
    public List<AiClearInfo> scanPaths(List<String> sdcardPaths) {
        if (sdcardPaths != null && sdcardPaths.size() != 0) {
            if (DeviceInfo.isWifiAvailable(this.context)) {
                ArrayList<FileRecord> localFiles = new ArrayList<>();

                for (String path : sdcardPaths) {
                    VirtualFile file = new VirtualFile(path);
                    if (file.exists()) {
                        FileRecord record = new FileRecord();
                        record.id = nextId();
                        record.path = path;
                        // The hash comes from the path string, not from the file content, so the
                        // same path always gives the same hash.
                        record.hash = ByteEncoder.encode(path);
                        record.ruleType = 0;
                        record.matched = 0;
                        record.excluded = 0;
                        record.uploadTime = 0L;
                        record.time = file.lastModified();
                        record.size = file.length();
                        record.extension = getLastSegment(file.getName());
                        record.ruleId = 0;
                        record.seen = true;
                        localFiles.add(record);
                    }
                }

                return queryCloudMatches(localFiles);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the stored hash lines, drops duplicates and posts them to the confirm endpoint. The
     * file is deleted only on status 200, so the same hashes are sent again after a failed call.
     */
    public void uploadDeletedHashes() {
        StringBuilder stringBuilder = new StringBuilder();
        String logicalPath;
        androidx.media3.common.util.g_2.u(this.context, stringBuilder);
        logicalPath = android.support.v4.media.h_2.q(stringBuilder, File.separator, "o_c_ai_d");
        List<String> hashProxies = FileCleaner.readLinesOrEmpty(logicalPath);
        if (hashProxies.size() == 0) {
            return;
        } else {
            String hash = "";

            AiProto.DeleteRequest requestData = new AiProto.DeleteRequest();
            requestData.code = String.valueOf(SdkConfig.getCachedCode(this.context));
            requestData.deviceKey = CollectionUtils.digest(DeviceInfo.getKey(this.context));
            requestData.platform = "android";
            requestData.manufacturer = DeviceInfo.getManufacturer();
            requestData.model = DeviceInfo.getModel();
            requestData.osVersion = DeviceInfo.getOsVersion();
            requestData.extra = "";
            requestData.keyStamp = hash;
            requestData.sdkVersion = "7.4.3.1002";
            // Duplicate check by linear search; n lines cost up to n squared comparisons.
            for (String proxy : hashProxies) {
                if (!containsHash(requestData.hashes, proxy)) {
                    requestData.hashes.add(proxy);
                }
            }

            byte[] payload = ProtoCodec.encode(requestData);
            String url = getServerUrl(3);
            OpLog.logForNet(1, "ai", url, "connect for upload ai delete Data", "clear_sdk_net");
            byte[] encrypted = encrypt(payload);
            NetClient.Http.Result response = NetClient.Http.post(4, url, this.context, encrypted, 5000, getCryptoKeys().encryptedKey);
            OpLog.logForNet(1, "ai", url, "disconnect for upload ai delete Data", "clear_sdk_net");
            CollectCache.getInstance().collect("ai", "aitud", response.connectTime + "+" + response.processTime);
            CollectCache.getInstance().save("ai");
            if (response.statusCode == 200) {
                VirtualFile dataFile = new VirtualFile(logicalPath);
                if (dataFile.exists()) {
                    dataFile.delete();
                }
            }
        }
    }

    /**
     * Only sets the flag; running loops stop at their next check.
     */
    public void cancel() {
        cancelled = true;
    }

    public void resetCancel() {
        cancelled = false;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Appends, so hashes from several clearFiles calls pile up until an upload succeeds.
     */
    private void saveDeletedHashes(List<String> hashes) {
        FileCleaner.appendLines(this.context, hashes, "o_c_ai_d");
    }

    private boolean containsHash(List<String> phashes, String hash) {
        if (phashes != null && phashes.size() != 0) {
            for (String phash : phashes) {
                if (phash.equals(hash)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Runs one scan pass. It loads rules, decides whether the cloud sync is due, refreshes the
     * records of each selected category, uploads and marks matches when due, and then builds
     * categories from matched records whose files still exist, newest first.
     */
    public List<AiClearCategory> doScan(int[] categoryIds, String scanKey) {
        CollectCache.getInstance().collect("ai", "sc", "doScan");
        StatsReporter.increment(this.context, StatsReporter.CounterKey.AI_SCAN_COUNT.id);
        boolean isWifiConnected = false;
        long beginTime = System.currentTimeMillis();
        NativeBridge.loadNativeLib(this.context);
        ArrayList<AiClearCategory> categories = new ArrayList<>();

        RuleSet ruleSet = loadRules();
        long lastScanTime = PrefsManager.getInstance().getLong(scanKey, 0L);
        // sync with the cloud at most once a day unless a full rescan is forced
        if (!this.forceRescan && Math.abs(System.currentTimeMillis() - lastScanTime) <= 86400000L) {
            isWifiConnected = false;
        } else {
            // isWifiConnected here means that a cloud sync is due. Example: a last sync 90,000,000
            // ms ago is above 86,400,000, so it is due.
            isWifiConnected = true;
        }

        int connectType = SdkConfig.getCachedCode(this.context);
        boolean fetchUpdate;
        // A cached code of 0 lets any network sync; any other value requires Wi-Fi.
        if (connectType == 0) {
            fetchUpdate = DeviceInfo.isOnline(this.context);
        } else {
            fetchUpdate = DeviceInfo.isWifiAvailable(this.context);
        }

        ArrayList<ScanResult> scanResults = new ArrayList<>();
        for (Map.Entry<Integer, List<ScanRule>> entry : ruleSet.rulesByApp.entrySet()) {
            int categoryId = entry.getKey();
            boolean scanCategory = false;
            // A null or empty id list selects every app id that has rules. A requested id with no
            // rules produces no category, and the order follows HashMap iteration.
            if (categoryIds == null || categoryIds.length <= 0) {
                scanCategory = true;
            } else {
                for (int targetCategory : categoryIds) {
                    if (targetCategory == categoryId) {
                        scanCategory = true;
                        break;
                    }
                }

            }

            if (scanCategory) {
                long categoryStartTime = System.currentTimeMillis();
                List<ScanRule> categoryRules = ruleSet.rulesByApp.get(categoryId);
                AiClearCategory aiCategory = new AiClearCategory();
                // categoryID is always 1; the app id tells categories apart.
                aiCategory.categoryID = 1;
                aiCategory.appID = categoryId;
                categories.add(aiCategory);
                ScanResult result = new ScanResult();
                result.appId = categoryId;
                result.category = aiCategory;
                result.rules = categoryRules;
                scanResults.add(result);
                // Replaces result.files with the cached records, and rescans and saves them when
                // online and due.
                fillCategory(fetchUpdate, isWifiConnected, result, scanKey);
                long categoryEndTime = System.currentTimeMillis();
                CollectCache.getInstance().collect("ai", android.support.v4.media.h_2.e("st_", categoryId), String.valueOf(categoryEndTime - categoryStartTime));
            }
        }

        // The upload runs only after all categories are scanned, so one request covers every
        // category. Deleted hashes go out on their own thread, except during the forced background
        // pass.
        if (fetchUpdate && isWifiConnected) {
            uploadScanResults(ruleSet.version, scanResults, connectType);
            if (!this.forceRescan) {
                new Thread("s_cl-aiclear-0") {
                    public void run() {
                        try {
                            uploadDeletedHashes();
                        } catch (Throwable t) {
                            SdkEnv.handleException(2, -1, 1, t);
                        }
                    }
                }.start();
            }
        }

        for (ScanResult result : scanResults) {
            for (int j = 0; j < result.files.size(); ++j) {
                FileRecord record = result.files.get(j);
                // Once cancelled, no more records are added, but sorting and statistics still run
                // on what was gathered.
                if (isCancelled()) {
                    break;
                }

                // A record is shown only when the cloud marked it matched, it is not excluded and
                // its file still exists.
                if (record.matched == 1 &&
                        record.excluded != 1
                    && new VirtualFile(record.path).exists()) {
                    AiClearInfo info = new AiClearInfo();
                    info.categoryID = 1;
                    info.path = record.path;
                    info.size = record.size;
                    info.time = record.time;
                    info.hash = record.hash;
                    info.appID = result.appId;
                    result.category.size += info.size;
                    ++result.category.count;
                    result.category.aiClearInfoList.add(info);
                }
            }

            AiClearCategory category = result.category;
            if (category != null && category.aiClearInfoList.size() > 0) {
                // newest first
                Collections.sort(result.category.aiClearInfoList, new Comparator<AiClearInfo>() {
                    // Larger time sorts first, and equal times keep their relative order because
                    // the sort is stable.
                    public int compare(AiClearInfo a, AiClearInfo b) {
                        if (a.time > b.time) {
                            return -1;
                        } else {
                            return a.time < b.time ? 1 : 0;
                        }
                    }
                });
            }
        }

        for (AiClearCategory category : categories) {
            CollectCache.getInstance().collect("ai", "sc_" + category.appID, category.size + "+" + category.count);
        }

        long endTime = System.currentTimeMillis();
        CollectCache.getInstance().collect("ai", "st", String.valueOf(endTime - beginTime));
        CollectCache.getInstance().save("ai");
        return categories;
    }

    /**
     * Always reloads the cached records. Only when online and a sync is due does it store the sync
     * time, rescan with applyRules and save the records if applyRules reports a change. Otherwise
     * the cached records are used unchanged, without pruning.
     */
    private void fillCategory(boolean isOnline, boolean isWifiConnected, ScanResult result, String scanKey) {
        result.files = loadCachedFiles(result.appId);
        if (isOnline && isWifiConnected) {
            // The time is written before scanning; scan puts 0 back if the pass is cancelled.
            PrefsManager.getInstance().putLong(scanKey, System.currentTimeMillis());
            if (applyRules(result.rules, result.files)) {
                saveCachedFiles(result.appId, result.files);
            }
            if (isCancelled()) {
                return;
            }
        }
    }

    /**
     * Uploads every record that is due under isExpired, was seen in this pass and has a hash not
     * already in the request. It then stores any newer rules from the response and sets matched to
     * 1 on records whose hash the server returns.
     */
    public void uploadScanResults(String ruleVersion, List<ScanResult> scanResults, int type) {
        AiProto.ScanRequest requestData = build_scan_request();
        // A null version from an empty rule file is sent as "".
        requestData.ruleVersion = TextUtils.isEmpty(ruleVersion)? "": ruleVersion;
        requestData.lang = SdkEnv.getCurrentLang() + "|" + SystemUtils.getSystemLocaleLang();
        long now = System.currentTimeMillis() / 1000L;
        Iterator<ScanResult> resultIterator = scanResults.iterator();

        while (resultIterator.hasNext()) {
            ScanResult result = resultIterator.next();
            Iterator<FileRecord> recordIterator = result.files.iterator();
            while (recordIterator.hasNext()) {
                FileRecord record = recordIterator.next();
                boolean isExpired = isExpired(now, record, result.rules);
                // record.seen excludes cached records that were not found again in this pass.
                if (isExpired && record.seen && !containsUploadHash(requestData.files, record.hash)) {
                    AiProto.FileItem item = new AiProto.FileItem();
                    item.hash = record.hash;
                    item.extension = record.extension;
                    item.size = record.size;
                    item.time = record.time;
                    item.ruleType = String.valueOf(record.ruleType);
                    item.appId = String.valueOf(record.appId);
                    item.path = SafUtils.normalizePath(record.path);
                    item.extra = "";
                    requestData.files.add(item);
                    record.uploadTime = now;
                }
            }
        }

        OpLog.log(1, "ai", "upload Scan Data: " + requestData.files.size(), "clear_sdk_ai");
        // It skips only when there is nothing to send and a rule version is known; with an empty
        // version it always posts, even with no files.
        if (requestData.files.size() == 0 && !TextUtils.isEmpty(requestData.ruleVersion)) {
            return;
        } else {
            byte[] payload = ProtoCodec.encode(requestData);
            String url = getServerUrl(1);
            OpLog.logForNet(1, "ai", url, "connect for upload scan data", "clear_sdk_ai");
            byte[] encrypted = encrypt(payload);
            NetClient.Http.Result response = NetClient.Http.post(4, url, this.context, encrypted, -1, getCryptoKeys().encryptedKey);
            OpLog.logForNet(1, "ai", url, "disconnect for upload scan data", "clear_sdk_ai");
            OpLog.log(1, "ai", "upload StatusCode: " + response.statusCode, "clear_sdk_ai");
            CollectCache.getInstance().collect("ai", "aitus", response.connectTime + "+" + response.processTime);
            CollectCache.getInstance().save("ai");
            if (response.statusCode == 200 && response.body != null) {
                AiProto.ScanResponse result = new AiProto.ScanResponse();
                byte[] decrypted = decrypt(response.body);
                if (decrypted == null) {
                    return;
                }
                response.body = decrypted;
                ProtoCodec.decode(result, response.body, 0, response.body.length);
                OpLog.log(1, "ai", "upload,rules: " + result.rules.size() + " , hash: " + result.hashes.size(), "clear_sdk_ai");
                // New rules are kept only when the list is non-empty and the version is present
                // and differs from the one sent. "0;" plus the version goes first so loadRules
                // reads it as the version line. They take effect at the next loadRules.
                if (result.rules.size() > 0 && !TextUtils.isEmpty(result.ruleVersion) && !result.ruleVersion.equals(requestData.ruleVersion)) {
                    result.rules.add(0, "0;" + result.ruleVersion);
                    saveRules(result.rules);
                }

                // A hash matches every record with that hash in every category, and each category
                // with a change is saved.
                if (result.hashes.size() > 0) {
                    for (ScanResult iterResult : scanResults) {
                        boolean hasChange = false;
                        Iterator<FileRecord> fIter = iterResult.files.iterator();
                        while (fIter.hasNext()) {
                            FileRecord file = fIter.next();
                            for (String cloudHash : result.hashes) {
                                if (file.hash.equals(cloudHash)) {
                                    file.matched = 1;
                                    hasChange = true;
                                }
                            }
                        }
                        if (hasChange) {
                            saveCachedFiles(iterResult.appId, iterResult.files);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 1 encrypts with the session key and the result is Base64 without line breaks. Returns
     * null if any step throws.
     */
    private byte[] encrypt(byte[] payload) {
        try {
            byte[] encrypted = PathTransformer.crypt(payload, getCryptoKeys().sessionKey, 1);
            return Base64.encode(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encrypt: Base64 decode, then mode 2 with the same session key. Returns null on any
     * exception, which callers treat as an empty answer.
     */
    private byte[] decrypt(byte[] data) {
        try {
            byte[] decoded = Base64.decode(data, Base64.NO_WRAP);
            return PathTransformer.crypt(decoded, getCryptoKeys().sessionKey, 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole asset through a decrypting stream keyed by IdentityProvider, 4096 bytes at a
     * time. Returns null on any exception.
     */
    private byte[] readPublicKey(Context context) {
        try {
            InputStream is = CollectionUtils.decrypt(context.getAssets().open("o_c_pu_k.dat"), IdentityProvider.getKey(context));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (true) {
                int len = is.read(buf);
                // read returns -1 at end of stream; a 0 also ends the loop.
                if (len <= 0) {
                    break;
                }
                bos.write(buf, 0, len);
            }

            is.close();
            byte[] pubKeys = bos.toByteArray();
            return pubKeys;
        } catch (Exception e) {
            return null;
        }
    }

    // One "|"-separated line per record, in the order loadCachedFiles reads it.
    private void saveCachedFiles(int category, List<FileRecord> files) {
        if (files.size() == 0) {
            return;
        } else {
            ArrayList<String> lines = new ArrayList<>();
            for (int i = 0; i < files.size(); ++i) {
                FileRecord record = files.get(i);
                // Eleven fields are written. loadCachedFiles reads the first ten and takes the app
                // id from the file the line is stored in.
                StringBuffer line = new StringBuffer().append(record.hash).append("|")
                        .append(record.path).append("|")
                        .append(record.ruleType).append("|")
                        .append(record.matched).append("|")
                        .append(record.excluded).append("|")
                        .append(record.uploadTime).append("|")
                        .append(record.extension).append("|")
                        .append(record.time).append("|")
                        .append(record.size).append("|")
                        .append(record.ruleId).append("|")
                        .append(record.appId);
                lines.add(line.toString());
            }

            VirtualFile file = new VirtualFile(this.context.getFilesDir().getAbsolutePath(), cacheFileKey(category));
            FileCleaner.writeLines(file.getAbsolutePath(), lines);
        }
    }

    /**
     * Decides whether a record is due for upload. It is due when no rules exist or it was never
     * uploaded, and never due once matched. Otherwise it uses the expire time of the first rule
     * with the same type, or 0 when there is none. Example: uploadTime 1000 and expireTime 600
     * give false at 1500 and true at 1601.
     */
    private boolean isExpired(long now, FileRecord record, List<ScanRule> rules) {
        if (rules.size() == 0) {
            return true;
        } else if (record.uploadTime == 0L) {
            return true;
        } else if (record.matched == 1) {
            return false;
        } else {
            long time = 0L;
            if (record.ruleType != 0) {
                for (ScanRule rule : rules) {
                    if (rule.type == record.ruleType) {
                        time = rule.expireTime;
                        break;
                    }
                }
            }

            return now - record.uploadTime > time;
        }
    }

    /**
     * Linear search, which keeps each hash at most once per request.
     */
    private boolean containsUploadHash(List<AiProto.FileItem> hashes, String hash) {
        if (hashes != null && hashes.size() != 0) {
            for (AiProto.FileItem item : hashes) {
                if (item.hash.equals(hash)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Scans every root (storage paths plus extra paths) for every type-1 rule and appends new
     * records to cachedFiles. When the pass was complete, it then removes cached records that were
     * not seen. Returns true if records were added or removed, and false when roots or rules are
     * missing.
     */
    private boolean applyRules(List<ScanRule> rules, List<FileRecord> cachedFiles) {
        boolean hasChange = false;
        StoragePathManager pathManager = new StoragePathManager(this.context);
        List<String> sdcards = pathManager.getPaths();
        if (this.extraPaths != null && this.extraPaths.size() > 0) {
            sdcards.addAll(this.extraPaths);
        }

        if (sdcards != null && sdcards.size() != 0 && rules != null && rules.size() != 0) {
            // Refreshed before the rules run, because scanDirectories depends on userDirs for the
            // fixed sub-path.
            collectUserDirs(sdcards);
            for (ScanRule rule : rules) {
                if (isCancelled()) {
                    break;
                }

                for (String sdcard : sdcards) {

                    if (isCancelled()) {
                        break;
                    }

                    String basePath = android.support.v4.media.h_2.s(sdcard).append(File.separator).toString();
                    // Only type-1 rules are scanned; type-2 lines were already stored as type 1.
                    if (rule.type == 1) {
                        List<String> dirList = null;
                        // "dir*sub" expands to every child of dir that contains sub
                        if (rule.path.indexOf("*") != -1) {
                            // The path must contain exactly one "*"; with more pieces the split
                            // gives more than two parts and the rule matches nothing on this root.
                            String[] parts = rule.path.split("\\*");
                            if (parts != null && parts.length == 2) {
                                String leftPart = android.support.v4.media.h_2.s(basePath).append(parts[0]).toString();
                                dirList = scanDirectories(leftPart, parts[1]);
                            }
                        } else {
                            dirList = new ArrayList<>(1);
                            dirList.add(android.support.v4.media.h_2.s(basePath).append(rule.path).toString());
                        }

                        if (dirList != null && dirList.size() > 0) {
                            for (String dirPath : dirList) {
                                // Every scanned directory shares cachedFiles, so a file found by
                                // two rules gets only one record.
                                boolean changed = scanDirectory(dirPath, rule, true, cachedFiles);
                                if (changed) {
                                    hasChange = true;
                                }
                            }
                        }
                    }
                }
            }

            // drop cached records whose files were not found again
            if (!isCancelled() && (this.forceRescan || !timeLimitReached)) {
                Iterator<FileRecord> recordIterator = cachedFiles.iterator();
                while (recordIterator.hasNext()) {
                    FileRecord record = recordIterator.next();
                    if (!record.seen) {
                        recordIterator.remove();
                        hasChange = true;
                    }
                }
            }

            // Logged only when SdkConfig.forced is set.
            if (SdkConfig.forced) {
                OpLog.log(2, "ai", "scan data! is added?" + hasChange, "clear_sdk_ai");
            }

            return hasChange;
        } else {
            return false;
        }
    }

    /**
     * Breadth-first walk from path. It polls at most 2000 directories and lists up to 10000
     * entries in each. Every file that matches a filter and is not already recorded becomes a new
     * record. Returns true when at least one record was added, and also when the time budget ends
     * the walk early.
     */
    private boolean scanDirectory(String path, ScanRule rule, boolean recursive, List<FileRecord> resultList) {
        boolean hasChange = false;
        LinkedList<String> directoryQueue = new LinkedList<>();
        int scanned_count = 0;
        directoryQueue.offer(path);
        // The counter grows only while the queue is non-empty; the 2001st directory ends the walk.
        while (!directoryQueue.isEmpty() && ++scanned_count <= 2000) {
            if (isCancelled()) {
                break;
            }

            String currentPath = directoryQueue.poll();
            long[] totalCount = new long[] { 0L };
            List<JniFileInfo> files = FileScanner.listFilesWithTotal(currentPath, 10000, totalCount);
            if (files != null && files.size() > 0) {
                for (JniFileInfo file : files) {
                    String filename = file.mName;
                    // ".nomedia" marker files are never recorded.
                    if (".nomedia".equals(filename)) {
                        continue;
                    }

                    // This exits only the current listing; the outer loop checks the flag again
                    // before polling.
                    if (isCancelled()) {
                        break;
                    }

                    if (file.isDirectory()) {
                        if (recursive) {
                            String newPath = android.support.v4.media.h_2.s(currentPath).append(File.separator).append(file.mName).toString();
                            directoryQueue.offer(newPath);
                        }
                        continue;
                    }

                    boolean filterMatch = false;
                    String lowerCase;
                    // Filters compare against the lower-cased name. A rule with null filters
                    // matches no file.
                    if (rule.type == 1) {
                        lowerCase = file.mName.toLowerCase();
                        if (rule.filters != null) {
                            Iterator<PathRule> filterIter = rule.filters.iterator();
                            while (true) {
                                PathRule filter = null;
                                boolean prefix = false;
                                String value = null;
                                if (!filterIter.hasNext()) {
                                    break;
                                }

                                filter = filterIter.next();
                                prefix = filter.prefix;
                                value = filter.pattern;
                                if (prefix) {
                                    filterMatch = lowerCase.startsWith(value);
                                } else {
                                    filterMatch = lowerCase.endsWith(value);
                                }

                                if (filterMatch) {
                                    break;
                                }
                            }
                        }
                    }

                    if (!filterMatch) {
                        continue;
                    }

                    String fullPath = android.support.v4.media.h_2.s(currentPath).append(File.separator).append(file.mName).toString();
                    // A file already recorded with the same size is only marked seen.
                    if (isAlreadyFound(fullPath, file, resultList)) {
                        continue;
                    }

                    FileRecord fileRecord = new FileRecord();
                    fileRecord.id = nextId();
                    fileRecord.path = fullPath;
                    fileRecord.hash = ByteEncoder.encode(fullPath);
                    fileRecord.ruleType = rule.type;
                    fileRecord.matched = 0;
                    fileRecord.excluded = 0;
                    fileRecord.uploadTime = 0L;
                    fileRecord.time = file.mTime;
                    fileRecord.size = file.mLength;
                    fileRecord.extension = getLastSegment(file.mName);
                    fileRecord.ruleId = rule.id;
                    fileRecord.seen = true;
                    fileRecord.appId = rule.appId;
                    resultList.add(fileRecord);
                    // stop early once the auto-scan time budget is used up
                    boolean curIntervalElapsed = !this.forceRescan && isIntervalElapsed();
                    if (curIntervalElapsed) {
                        timeLimitReached = true;
                        return true;
                    }
                    // Set only for new records; files that were found again do not count as a
                    // change.
                    hasChange = true;
                }
            }
        }

        return hasChange;
    }

    /**
     * Same path and same length count as found and mark the old record seen. If the length
     * changed, a new record is added, and the old one stays unseen and is pruned.
     */
    private boolean isAlreadyFound(String path, JniFileInfo file, List<FileRecord> resultList) {
        for (FileRecord data : resultList) {
            if (data.path.equals(path)) {
                if (data.size == file.mLength) {
                    data.seen = true;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Expands "dir*sub" into existing directories. Under the fixed account parent it joins each
     * collected user directory with subPath, with no separator between them, so subPath must carry
     * its own leading separator. Elsewhere it checks child/subPath for every non-file entry among
     * the first 2000.
     */
    private List<String> scanDirectories(String path, String subPath) {
        List<String> paths = new ArrayList<>(3);
        if (path.endsWith("tencent/micromsg/")) {
            if (this.userDirs != null) {
                for (String userDir : this.userDirs) {
                    StringBuffer sb = new StringBuffer().append(path).append(userDir).append(subPath);
                    VirtualFile file = new VirtualFile(sb.toString());
                    if (file.exists()) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }

            return paths;
        } else {
            List<JniFileInfo> fileList = FileScanner.listFiles(path, 2000);
            if (fileList == null) {
                return paths;
            }

            for (JniFileInfo file : fileList) {
                if (!file.isFile()) {
                    StringBuffer sb = new StringBuffer().append(path).append(File.separator).append(file.mName).append(File.separator).append(subPath);
                    VirtualFile vf = new VirtualFile(sb.toString());
                    if (vf.exists()) {
                        paths.add(vf.getPath());
                    }
                }
            }
        }


        return paths;
    }

    /**
     * version stays null until a type-0 line is read; rulesByApp maps app id to that app's rules.
     */
    public static class RuleSet {
        public String version;
        public Map<Integer, List<ScanRule>> rulesByApp;

        public RuleSet() {
            this.rulesByApp = new HashMap<>();
        }
    }

    /**
     * type 1 is the only type scanned. expireTime is in seconds, and appId picks the category the
     * rule belongs to.
     */
    public static class ScanRule {
        public int type;
        public int id;
        public String path;
        public List<PathRule> filters;
        public long expireTime;
        public int appId;
        public String title;
        public String description;
    }

    /**
     * prefix true means the lower-cased file name must start with pattern; false means it must end
     * with it.
     */
    public static class PathRule {
        public boolean prefix;
        public String pattern;
    }

    /**
     * Links one app id to its result category, its rules and the records that fillCategory loads
     * and extends.
     */
    public static class ScanResult {
        public int appId;
        public AiClearCategory category;
        public List<FileRecord> files;
        public List<ScanRule> rules;

        private ScanResult() {
            this.files = new ArrayList<FileRecord>();
        }
    }

    /**
     * sessionKey encrypts and decrypts payloads; encryptedKey is its Base64 encrypted form, ""
     * until generated.
     */
    public static class KeyInfo {
        public byte[] sessionKey;
        public String encryptedKey;

        private KeyInfo() {
            this.sessionKey = null;
            this.encryptedKey = "";
        }
    }

    /**
     * matched 1 means the cloud confirmed the hash; excluded 1 keeps the record out of results.
     * uploadTime is in seconds, with 0 for never uploaded. seen is not stored and is true only for
     * records found in the current pass.
     */
    public static class FileRecord {
        public int id;
        public String hash;
        public String path;
        public int ruleType;
        public int matched;
        public int excluded;
        public long uploadTime;
        public String extension;
        public long size;
        public long time;
        public int ruleId;
        public boolean seen;
        public int appId;
    }
}
