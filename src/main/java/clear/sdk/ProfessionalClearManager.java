/*
 * Scans app-specific storage folders for junk files using per-app category rules, and deletes the
 * files a caller picks. scanApp loads the rule config and the storage roots once per instance. It
 * then runs scanDirectory for each rule over every root, so one category gathers files from all
 * roots, and finally sorts the results, localizes their text through resolveAdviceText and records
 * statistics. clearCategories and clearInfos delete the listed paths and hand the files to
 * recordClearStats. One cancelled flag is shared by every scan on an instance and is checked
 * between rules, roots and directories.
 */
package clear.sdk;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ProfessionalClearManager {
    private static final String TAG          = "ec";

    /**
     * Process-wide counter shared by all instances and starting at 1; getAndIncrement gives each
     * category a distinct ID, even across threads.
     */
    private static AtomicInteger categoryIdCounter = new AtomicInteger(1);

    public static int nextCategoryId() {
        return categoryIdCounter.getAndIncrement();
    }

    private final Context context;
    private ProfessionalConfigLoader configLoader;
    /**
     * Set by cancel and read at each loop check in scanApp and scanDirectory. Nothing in this
     * class clears it, so once it is set every later scan on the same instance stops at its first
     * check and returns an empty or partial list.
     */
    private boolean cancelled;
    /**
     * Storage roots, fetched on first use and reused by every later scan of this instance.
     */
    private ArrayList<String> storagePaths;

    public ProfessionalClearManager(Context context) {
        this.context = context;
    }

    private void ensureConfigLoaded() {
        // The loader is built and parsed at most once per instance; passing null means parseConfig
        // collects no text IDs.
        if (configLoader == null) {
            configLoader = new ProfessionalConfigLoader(context);
            configLoader.parseConfig(null);
        }
    }

    private ArrayList<String> getStoragePaths() {
        if (storagePaths == null) {
            storagePaths = StorageDeviceUtils.getInternalAndExternalSDPath(context);
        }
        return storagePaths;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public List<ProfessionalApp> getProfessionalApps() {
        ensureConfigLoaded();
        // After ensureConfigLoaded the loader is never null here, so this returns the loader's own
        // app list rather than a copy.
        return configLoader != null ? configLoader.getProfessionalApps() : null;
    }

    /**
     * Replaces each category's advice and description with strings from the language store for the
     * current language, keyed by clearAdviceID and descID. Only IDs whose current text is
     * non-empty are requested, and a field is overwritten only when the store returns a non-empty
     * string, so the config text remains the fallback.
     */
    private void resolveAdviceText(List<ProfessionalCategory> arrayList) {
        if (CollectionUtils.isEmpty(arrayList)) {
            return;
        }
        LanguagePkgStore textStore = LanguagePkgStore.getInstance(context,
                 SdkEnv.getCurrentLang());
        if (textStore != null) {
            HashSet<Integer> set = new HashSet<>();
            for (ProfessionalCategory category : arrayList) {
                if (!TextUtils.isEmpty(category.clearAdvice)) {
                    set.add(category.clearAdviceID);
                }
                if (!TextUtils.isEmpty(category.desc)) {
                    set.add(category.descID);
                }
            }
            Map<Integer, String> texts = textStore.getStrings(set);
            if (!texts.isEmpty()) {
                for (ProfessionalCategory category : arrayList) {
                    String advice = texts.get(category.clearAdviceID);
                    if (!TextUtils.isEmpty(advice)) {
                        category.clearAdvice = advice;
                    }
                    String desc = texts.get(category.descID);
                    if (!TextUtils.isEmpty(desc)) {
                        category.desc = desc;
                    }
                }
            }
        }
    }

    /**
     * Returns only categories with a positive size, and never returns null: the list is empty when
     * there are no storage roots, no rules for the app, or no matches. Files in each category are
     * sorted newest first, and categories by clearType in descending order, so clearType 2
     * categories, which start selected, come first.
     */
    public List<ProfessionalCategory> scanApp(final ProfessionalApp professionalApp) {
        long startTimeStamp = System.currentTimeMillis();
        CollectCache.getInstance().collect("pl", "sc", "scanApp");
        CollectCache.getInstance().collect("pl", "aid", String.valueOf(professionalApp.appID));
        ArrayList arrayList = new ArrayList();
        StatsReporter.increment(this.context,
                StatsReporter.CounterKey.P_SCAN_COUNT.value);
        ArrayList<String> storagePathList = getStoragePaths();
        if (storagePathList == null || storagePathList.size() == 0) {
            return arrayList;
        }
        ensureConfigLoaded();
        // getCategoryRules returns an empty list rather than null when no rule has this appID.
        List<ProfessionalConfigLoader.CategoryRule> categoryRules = configLoader != null ? configLoader.getCategoryRules(professionalApp.appID) : null;
        if (categoryRules == null || categoryRules.size() == 0) {
            return arrayList;
        }
        for (ProfessionalConfigLoader.CategoryRule category : categoryRules) {
            if (isCancelled()) {
                break;
            }
            // Reset for each rule, then passed into every scanDirectory call, so files from all
            // storage roots merge into one category with summed size and count.
            ProfessionalCategory categoryInfo = null;
            for (String path : storagePathList) {
                if (isCancelled()) {
                    break;
                }
                // The prefix ends with a separator, so the rule's relative path lands directly
                // beneath the storage root.
                String rootPrefix = android.support.v4.media.h_2.s(path).append(File.separator).toString();
                // Only kind 1 rules are scanned; parseConfig assigns kind 1 to every rule it
                // reads.
                if (category.kind == 1) {
                    String rulePath = android.support.v4.media.h_2.s(rootPrefix).append(category.path).toString();
                    try {
                        // If scanDirectory throws, the assignment is skipped and categoryInfo
                        // keeps what earlier roots produced, so one failing root does not drop the
                        // others.
                        categoryInfo = scanDirectory(professionalApp.appID, categoryInfo, rulePath, category, category.recursive);
                    } catch (Throwable ignored) {
                    }
                }
            }
            // A category whose matched files are all zero-length has size 0 and is dropped here.
            if (categoryInfo != null && categoryInfo.size > 0) {
                // Newest first: for times 500 and 900, comparing 500 with 900 returns 1, which
                // places 900 ahead.
                Collections.sort(categoryInfo.professionalInfoList, new Comparator() {
                    public int compareByTimeDesc(ProfessionalInfo first, ProfessionalInfo second) {
                        long firstTime = first.time;
                        long secondTime = second.time;
                        if (firstTime < secondTime) {
                            return 1;
                        }
                        return firstTime > secondTime ? -1 : 0;
                    }
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByTimeDesc((ProfessionalInfo) o1, (ProfessionalInfo)o2);
                    }
                });
                arrayList.add(categoryInfo);
            }
        }
        if (arrayList.size() > 0) {
            // Orders categories by clearType descending; for example types 0, 2, 1 become 2, 1, 0.
            Collections.sort(arrayList, new Comparator() {
                public int compareByClearType(ProfessionalCategory first, ProfessionalCategory second) {
                    int firstType = first.clearType;
                    int secondType = second.clearType;
                    if (firstType < secondType) {
                        return 1;
                    }
                    return firstType > secondType ? -1 : 0;
                }
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByClearType((ProfessionalCategory) o1, (ProfessionalCategory) o2);
                }
            });
        }
        // Runs after sorting and edits only text fields, so the order stays as it is.
        resolveAdviceText(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProfessionalCategory category = (ProfessionalCategory) it.next();
            // One statistics entry per category, keyed by descID, with size, count and selection
            // joined by plus signs.
            CollectCache.getInstance().collect("pl", "sc_" + String.valueOf(category.descID), category.size + "+" + category.count + "+" + category.isSelected);
        }
        CollectCache.getInstance().collect("pl", "canc", String.valueOf(cancelled));
        CollectCache.getInstance().collect("pl", "st", String.valueOf(System.currentTimeMillis() - startTimeStamp));
        CollectCache.getInstance().save("pl");
        return arrayList;
    }

    /**
     * Deletes every file of each given category and returns 1, or returns -1 for a null or empty
     * list or when an exception escapes. Deletion stops at the first exception; files removed
     * before it stay removed, and no clear statistics are recorded in that case.
     */
    public int clearCategories(List<ProfessionalCategory> list) {
        if (list == null || list.size() == 0) {
            return -1;
        }
        long currentTimeMillis = System.currentTimeMillis();
        CollectCache.getInstance().collect("pl", "cl", "clearByCategory");
        StatsReporter.increment(this.context,
                StatsReporter.CounterKey.P_CLEAR_COUNT.value);
        try {
            ArrayList arrayList = new ArrayList();
            for (ProfessionalCategory category : list) {
                // All files also go into one list, so statistics are recorded once, after every
                // deletion.
                arrayList.addAll(category.professionalInfoList);
                for (ProfessionalInfo info : category.professionalInfoList) {
                    FileCleaner.delete(new VirtualFile(info.path), false);
                }
            }
            recordClearStats(arrayList);
            CollectCache.getInstance().collect("pl", "ct", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
            CollectCache.getInstance().save("pl");
            return 1;
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Groups deleted files by appID and then by cateDescID, using a Message only as a holder for
     * two ints: arg1 sums sizes and arg2 counts files. For example, two files of 100 and 250 bytes
     * with app 5 and desc 12 give arg1 350 and arg2 2, recorded as "350+2". The size sum is
     * narrowed to int on each addition.
     */
    private void recordClearStats(List<ProfessionalInfo> list) {
        HashMap hashMap = new HashMap();
        for (ProfessionalInfo info : list) {
            String appKey = String.valueOf(info.appID);
            HashMap statsByDesc = (HashMap) hashMap.get(appKey);
            if (statsByDesc == null) {
                statsByDesc = new HashMap();
                hashMap.put(appKey, statsByDesc);
            }
            String descKey = String.valueOf(info.cateDescID);
            Message message = (Message) statsByDesc.get(descKey);
            if (message == null) {
                message = new Message();
                statsByDesc.put(descKey, message);
            }
            message.arg1 = (int) (((long) message.arg1) + info.size);
            message.arg2++;
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String appKey = (String) entry.getKey();
            for (Map.Entry descEntry : (Set<Map.Entry>) ((HashMap) entry.getValue()).entrySet()) {
                Message stats = (Message) descEntry.getValue();
                CollectCache.getInstance().collect("pl", android.support.v4.media.h_2.w("cl_", appKey, "_").append((String) descEntry.getKey()).toString(), stats.arg1 + "+" + stats.arg2);
            }
        }
    }

    /**
     * Walks startDir breadth-first using a queue of directory paths, and descends into subfolders
     * only when recursive is true. Each file that passes the rule's name and age tests is added to
     * a category, which is created on the first match or continued from existing. Returns null if
     * nothing matched and existing was null. Size and count are added to the category once, after
     * the walk ends.
     */
    private ProfessionalCategory scanDirectory(int appId, ProfessionalCategory existing,
            String startDir, ProfessionalConfigLoader.CategoryRule category, boolean recursive) {
        LinkedList linkedList = new LinkedList();
        // The current time in seconds is needed only by the age filter, so it stays 0 when
        // maxAgeSeconds is not positive.
        long nowSeconds = category.maxAgeSeconds > 0 ? System.currentTimeMillis() / 1000 : 0;
        linkedList.offer(startDir);
        long totalSize = 0;
        int visitedDirs = 0;
        int fileCount = 0;
        boolean hasNomedia = false;
        ProfessionalCategory categoryInfo = existing;
        while (!linkedList.isEmpty()) {
            visitedDirs++;
            // The counter rises before the check, so at most 2000 directories are listed per call;
            // cancelling also ends the walk but keeps what was found so far.
            if (visitedDirs > 2000 || isCancelled()) {
                break;
            }
            String dir = (String) linkedList.poll();
            // A null or empty listing is skipped.
            List<JniFileInfo> files = FileScanner.listFilesWithTotal(dir, 2000, new long[]{0});
            if (files != null && files.size() > 0) {
                for (JniFileInfo fileInfo : files) {
                    // A .nomedia file anywhere in the walk marks the category; hasNomedia
                    // remembers it for a category that is created later.
                    if (".nomedia".equals(fileInfo.mName)) {
                        if (categoryInfo != null) {
                            categoryInfo.isExistNomedia = true;
                        }
                        hasNomedia = true;
                    } else if (fileInfo.isDirectory()) {
                        if (recursive) {
                            linkedList.offer(android.support.v4.media.h_2.s(dir)
                                    .append(File.separator).append(fileInfo.mName).toString());
                        }
                    } else {
                        boolean matched;
                        if (category.kind == 1) {
                            // The file name is lowercased before it is compared with the rule
                            // patterns.
                            String lowerCase = fileInfo.mName.toLowerCase();
                            List<ProfessionalConfigLoader.NameRule> list = category.nameRules;
                            // A null or empty pattern list matches every name. Otherwise the first
                            // pattern that matches ends the loop; prefix and suffix rules assign
                            // the result, while a wildcard rule can only set it to true.
                            if (list != null && list.size() > 0) {
                                Iterator<ProfessionalConfigLoader.NameRule> it = category.nameRules.iterator();
                                matched = false;
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ProfessionalConfigLoader.NameRule namePattern = it.next();
                                    int matchType = namePattern.matchType;
                                    if (matchType == 1) {
                                        matched = lowerCase.startsWith(namePattern.pattern);
                                    } else if (matchType == 2) {
                                        matched = lowerCase.endsWith(namePattern.pattern);
                                    } else if (matchType == 3 && CollectionUtils.wildcardMatch(namePattern.pattern, lowerCase)) {
                                        matched = true;
                                    }
                                    if (matched) {
                                        break;
                                    }
                                }
                            } else {
                                matched = true;
                            }
                            if (matched) {
                                long maxAge = category.maxAgeSeconds;
                                if (maxAge > 0) {
                                    // olderThan 为真时只匹配存在时间小于 maxAge 的文件，否则只匹配存在时间大于 maxAge 的文件
                                    boolean olderThan = category.olderThan;
                                    // Age is the current second minus the file time divided by
                                    // 1000. With maxAge 259200 and olderThan false, a file aged
                                    // 345600 passes because its age exceeds maxAge; with olderThan
                                    // true the same file is rejected.
                                    if ((!olderThan || nowSeconds - fileInfo.mTime / 1000 >= maxAge)
                                            && (olderThan || nowSeconds - fileInfo.mTime / 1000 <= maxAge)) {
                                        matched = false;
                                    } else {
                                        matched = true;
                                    }
                                }
                            }
                        } else {
                            matched = false;
                        }
                        if (matched) {
                            // The category is built from the rule on its first match; clearType 2
                            // makes it start selected, and missing advice yields empty text and ID
                            // 0.
                            if (categoryInfo == null) {
                                categoryInfo = new ProfessionalCategory();
                                categoryInfo.appID = appId;
                                categoryInfo.categoryID = nextCategoryId();
                                categoryInfo.desc = category.desc;
                                categoryInfo.descID = category.descId;
                                if (category.kind != 1) {
                                    categoryInfo.path = category.path;
                                } else {
                                    categoryInfo.path = category.path;
                                }
                                categoryInfo.size = 0;
                                categoryInfo.count = 0;
                                categoryInfo.clearType = category.clearType;
                                if (categoryInfo.clearType == 2) {
                                    categoryInfo.isSelected = true;
                                } else {
                                    categoryInfo.isSelected = false;
                                }
                                categoryInfo.viewType = category.viewType;
                                ProfessionalConfigLoader.ClearAdvice advice = configLoader.findAdvice(category.adviceId);
                                categoryInfo.clearAdvice = advice != null ? advice.text : "";
                                categoryInfo.clearAdviceID = advice != null ? advice.textId : 0;
                                categoryInfo.isExistNomedia = category.nomedia;
                                if (hasNomedia) {
                                    categoryInfo.isExistNomedia = true;
                                }
                            }
                            totalSize += fileInfo.mLength;
                            // Once the count passes 10000, the rest of this directory's listing is
                            // skipped. The file that crossed the limit is counted and its size
                            // added, but it gets no list entry, and the walk goes on with the
                            // remaining directories.
                            if (++fileCount > 10000) {
                                break;
                            }
                            ProfessionalInfo info = new ProfessionalInfo();
                            info.size = fileInfo.mLength;
                            info.path = android.support.v4.media.h_2.s(dir)
                                    .append(File.separator).append(fileInfo.mName).toString();
                            info.time = fileInfo.mTime;
                            info.fileType = FileTypeDetector.typeOfExtension(info.path);
                            info.appID = appId;
                            info.cateDescID = categoryInfo.descID;
                            if (category.clearType == 2) {
                                info.isSelected = true;
                            } else {
                                info.isSelected = false;
                            }
                            categoryInfo.professionalInfoList.add(info);
                        }
                    }
                }
            }
        }
        // Totals are added rather than assigned, so a category carried over from an earlier
        // storage root keeps its earlier size and count.
        if (categoryInfo != null) {
            categoryInfo.size += totalSize;
            categoryInfo.count += fileCount;
        }
        return categoryInfo;
    }

    /**
     * Deletes the given files directly and records statistics for them. Returns 1 on success, or
     * -1 for a null or empty list or when an exception escapes, in which case earlier deletions
     * stand.
     */
    public int clearInfos(List<ProfessionalInfo> list) {
        if (list == null || list.size() == 0) {
            return -1;
        }
        long currentTimeMillis = System.currentTimeMillis();
        CollectCache.getInstance().collect("pl", "cl", "clearByProfessionalInfo");
        StatsReporter.increment(this.context,
                StatsReporter.CounterKey.P_CLEAR_COUNT.value);
        try {
            for (ProfessionalInfo info : list) {
                FileCleaner.delete(new VirtualFile(info.path), false);
            }
            recordClearStats(list);
            CollectCache.getInstance().collect("pl", "ct", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
            CollectCache.getInstance().save("pl");
            return 1;
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Has the same effect as cancel.
     */
    public void cancelScan() {
        cancel();
    }
}
