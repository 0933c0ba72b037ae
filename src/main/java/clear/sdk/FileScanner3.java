/*
 * Finds leftover app folders on storage by walking rule patterns from a rule store under each
 * given mount root, and groups the matches into RuleGroup trees labelled per package. The
 * constructor builds a CleanRuleLoader for an optional target package. collectPackageResults sends
 * each rule by its type: "3" goes to scanDirectory, while "20" and "21" go to scanByPattern.
 * scanByPattern resolves the path level by level and hands the final directories to buildResults,
 * which passes type "21" on to appendPrefixResults. Each child attached to a group is first
 * reported through the callback's onChildAdded, so setCallback must run before a scan that finds
 * anything. The remaining public methods expand path templates, resolve names and return stored
 * entries from the same store.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.media.h_2;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FileScanner3 {

    private static final String TAG = "gg";
    private final Context context;
    /**
     * When null or empty, groups for every package are returned; otherwise only groups whose
     * packageName equals this value are kept.
     */
    private String targetPackage; // 扫描指定包名
    /**
     * Receives onChildAdded for each child placed under a result group; it is used without a null
     * check, so it has to be set before scanning.
     */
    private CacheSession callback;
    /**
     * Rule store behind every lookup here: the cache map of rules, templates, categories, name
     * values and settings.
     */
    private TaskDao ruleSource = null;

    /**
     * Delegates with no target package, so scans keep results for all packages.
     */
    public FileScanner3(Context context) {
        this(context, null);
    }

    public FileScanner3(Context context, String appPackage) {
        callback = null;
        this.context = context;
        this.targetPackage = appPackage;
        ruleSource = new CleanRuleLoader(context, appPackage);
        // Runs once, right after the loader is built and before any rules can be added through
        // addRules.
        ruleSource.deleteByIds((Set) null);
    }

    public void addRules(List<String> list) {
        ruleSource.saveAll(list);
    }

    public void setCallback(CacheSession callback) {
        this.callback = callback;
    }

    /**
     * Returns null when mountRoots or the store's cache map is null, otherwise a list that may be
     * empty. The loops run over every keyword, then every mount root, then every rule in that
     * keyword's list, so 2 keywords and 2 roots give 4 passes over the rule lists. Results from
     * all roots are appended with no de-duplication, so an app present on two roots yields two
     * groups. Rule types other than "3", "20" and "21" are ignored.
     */
    public List<RuleGroup> collectPackageResults(List<String> mountRoots) {
        List<RuleGroup> results = null;
        Map<String, List<RuleGroup>> rawData = ruleSource.getCacheMap();
        if (mountRoots != null && rawData != null) {
            PackageManager pm = context.getPackageManager();
            results = new ArrayList<>();
            List<RuleGroup> temp = null;

            for (Map.Entry<String, List<RuleGroup>> entry : rawData.entrySet()) {
                String keyword = entry.getKey();
                for (String mountRoot : mountRoots) {
                    List<RuleGroup> scanList = entry.getValue();
                    if (scanList != null && !scanList.isEmpty()) {
                        for (RuleGroup group : scanList) {
                            // Only for type "3" is the map key used, as the subdirectory under the
                            // mount root to search.
                            if (group.ruleType.equals("3")) {
                                temp = scanDirectory(pm, mountRoot, keyword, group);
                                results.addAll(temp);
                            } else if ((group.ruleType.equals("20") ||
                                    group.ruleType.equals("21"))) {
                                // scanByPattern returns null when the rule has an empty path,
                                // which is why the result is checked before adding it.
                                temp = scanByPattern(pm, mountRoot, group);
                                if (temp != null && !temp.isEmpty()) {
                                    results.addAll(temp);
                                }
                            }
                        }
                    }
                }
            }
        }

        return results;
    }

    /*
     * 扫描目录
     */

    private List<RuleGroup> scanDirectory(PackageManager pm, String mountPoint, String scanPath, RuleGroup rule) {
        // Searches the directory mountPoint/scanPath for entries matching rule.pattern and builds
        // at most one parent group, result2, with one child per matched directory. An empty list
        // comes back when the mount point is empty or the directory does not exist.
        RuleGroup result2 = null;
        List<RuleGroup> result = new ArrayList<>();
        if (TextUtils.isEmpty(mountPoint)) {
            return result;
        }
        String targetPath = h_2.q(h_2.s(mountPoint), File.separator, scanPath);
        VirtualFile file = new VirtualFile(targetPath);
        if (!file.exists()) {
            return result;
        }
        // 找包名
        String fileStrno = rule.pattern;
        // The mount point's length is cut off each match to make the stored path relative. For
        // example, with mount "/storage/emulated/0" (19 chars), the match
        // "/storage/emulated/0/Android/data/com.x" becomes "/Android/data/com.x", and the leading
        // separator is then dropped.
        int lowerFileStrno = mountPoint.length();
        List<String> pathList = ScanUtils.findMatchingDirs(
                h_2.C(mountPoint, File.separator, scanPath),
                fileStrno);
        if (pathList != null && !pathList.isEmpty()) {
            for (String apkPath : pathList) {
                // Takes the first path segment that starts with the pattern's text before "["; a
                // null result means the directory is skipped.
                String packageName = findMatchingSegment(fileStrno, apkPath);
                // 指定包名
                if (packageName != null
                        && (TextUtils.isEmpty(targetPackage)
                        || TextUtils.equals(targetPackage, packageName))) {
                    RuleGroup result1 = rule.newItem();
                    String relativePath = apkPath.substring(lowerFileStrno);
                    if (relativePath.startsWith(File.separator)) {
                        relativePath = relativePath.substring(1);
                    }
                    result1.path = relativePath;
                    result1.packageName = packageName;
                    if (result1.paths == null) {
                        result1.paths = new ArrayList<>(2);
                    }
                    result1.paths.add(packageName);

                    // A non-empty kind-3 value in the store marks the item as type 321; otherwise
                    // it becomes type 33 with rawPath set to the package name. The type decides
                    // below whether the group is labelled by package or by app name.
                    String value2 = ruleSource.getValue2(packageName, 3);
                    if (!TextUtils.isEmpty(value2)) {
                        result1.type = 321;
                    } else {
                        result1.rawPath = packageName;
                        result1.type = 33;
                    }
                    // The parent is copied only from the first matching directory, so its
                    // packageName and type come from that one. Later matches only add children,
                    // and the label resolved here is replaced by the type-based choice further
                    // down.
                    if (result2 == null) {
                        result2 = result1.newItem();
                        result2.label = AppNameResolver.getAppLabel(packageName, pm);
                        if (result2.children == null) {
                            result2.children = new ArrayList<>();
                        }
                    }
                    // The callback sees each child before it is appended to the parent's children.
                    callback.onChildAdded(result2, result1, result1.packageName, result1.rootPath);
                    result2.children.add(result1);

                    //  加入文件列表
                    List<ScanItem> newGroups = result2.children;
                    if (newGroups != null && !newGroups.isEmpty()) {
                        if (TextUtils.isEmpty(targetPackage)
                                || TextUtils.equals(result2.packageName, targetPackage)) {
                            // Type 33 (no store value) shows the package name as the label; any
                            // other type shows appName.
                            if (result2.type == 33) {
                                result2.label = result2.packageName;
                            } else {
                                result2.label = result2.appName;
                            }
                            // The shared parent is added only once, however many paths match.
                            if (!result.contains(result2)) {
                                result.add(result2);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resolves rule.path breadth first, one separator-delimited segment at a time, starting from
     * mountPoint. A segment beginning with "<" lists directories whose names start with the rest
     * of the segment; other segments go through findMatchingDirs. Every match at one level becomes
     * a parent for the next level. For example, "Android/<com.abc" first finds root/Android, then
     * its subdirectories starting with "com.abc". Returns null when the path is empty or the type
     * is neither 20 nor 21.
     */
    private List<RuleGroup> scanByPattern(PackageManager pm, String mountPoint, RuleGroup rule) {
        if (!TextUtils.isEmpty(rule.path)
                && (rule.ruleType.equalsIgnoreCase("20") ||
                rule.ruleType.equalsIgnoreCase("21"))) {
            ArrayList<String> tempList = new ArrayList<>();
            ArrayList<String> resultList = new ArrayList<>();

            tempList.add(mountPoint);
            List<String> pathList;
            String[] split = rule.path.split(File.separator);

            // Becomes true once any level matched something, even if a later level found nothing;
            // buildResults therefore also requires resultList to be non-empty.
            boolean isFind = false;
            for (int i = 0; i < split.length; i++) {
                for (String path : tempList) {
                    if (split[i].startsWith("<")) {
                        pathList = ScanUtils.listDirsWithPrefix(path, split[i].substring(1));
                    } else {
                        pathList = ScanUtils.findMatchingDirs(path, split[i]);
                    }
                    if (pathList == null || pathList.isEmpty()) continue;
                    isFind = true;
                    resultList.addAll(pathList);
                }
                // The lists are not swapped after the last segment, so resultList keeps only the
                // final level's matches. If a middle level matches nothing, tempList goes empty
                // and every later level adds nothing.
                if (i != split.length - 1) {
                    tempList.clear();
                    tempList.addAll(resultList);
                    resultList.clear();
                }
            }
            return buildResults(mountPoint, isFind, pm, resultList, rule);
        }
        return null;
    }

    /**
     * Turns the final matched directories into result groups. Type "20" is handled here and type
     * "21" is passed to appendPrefixResults; the list stays empty when nothing was found.
     */
    private List<RuleGroup> buildResults(String mountPoint, boolean isFind, PackageManager pm, List<String> resultList, RuleGroup rule) {
        // 查询搜索结果
        List<RuleGroup> results = new ArrayList<>();
        if (isFind && !resultList.isEmpty()) {
            if (rule.ruleType.equals("20")) {
                // The rule's packageName holds "|"-separated alternatives, such as "com.a|com.b".
                // The first alternative with a non-empty kind-3 value wins: the rule becomes type
                // 321 and takes its appName from the label resolved for that value.
                String[] packageNames = rule.packageName.split("\\|");
                String value2 = null;
                for (int i = 0; i < packageNames.length; i++) {
                    value2 = ruleSource.getValue2(packageNames[i], 3);
                    if (!TextUtils.isEmpty(value2)) {
                        rule.type = 321;
                        String temp = AppNameResolver.getAppLabel(value2, pm);
                        rule.appName = TextUtils.isEmpty(temp) ? rule.appName : temp;
                        break;
                    }
                }

                // With no value for any alternative, the first alternative is used, and the rule
                // becomes type 33 with rawPath set to appName.
                if (TextUtils.isEmpty(value2)) {
                    value2 = packageNames[0];
                    rule.rawPath = rule.appName;
                    rule.type = 33;
                }
                // These fields are written onto the rule object itself, which
                // collectPackageResults passes in again for each further mount root.
                rule.packageName = value2;
                rule.paths = new ArrayList<>();
                rule.paths.add(value2);

                // Recursive rules start from an item whose children are the expected subpaths, and
                // those children must be non-null here. Children missing under the matched
                // directory are removed; the rest get the package data and a prefixed path. A
                // directory is reported only if at least one child survives.
                if (rule.recursive) {
                    // 有递归
                    RuleGroup file = null;
                    for (String resultPath : resultList) {
                        file = rule.newItem();
                        String relativePath = resultPath.substring(mountPoint.length());
                        if (relativePath.startsWith(File.separator)) {
                            relativePath = relativePath.substring(1);
                        }
                        file.path = relativePath;

                        for (Iterator<ScanItem> it = file.children.iterator(); it.hasNext(); ) {
                            ScanItem scanItem = it.next();
                            // 检测文件是否存在
                            boolean bool = new VirtualFile(
                                    h_2.s(resultPath)
                                            .append(File.separator)
                                            .append(scanItem.path).toString())
                                    .exists();
                            if (!bool) {
                                it.remove();
                                continue;
                            }
                            scanItem.rawPath = file.appName;
                            scanItem.packageName = file.packageName;
                            scanItem.paths = file.paths;
                            // For example, file.path "Android/data/x" and child "cache" become
                            // "Android/data/x/cache".
                            scanItem.path = file.path + File.separator + scanItem.path;
                            callback.onChildAdded(file, scanItem,
                                    scanItem.packageName, scanItem.rootPath);
                        }
                        //不为空才加入列表
                        file.label = rule.appName;
                        if (!file.children.isEmpty()) {
                            if (TextUtils.isEmpty(targetPackage)
                                    || TextUtils.equals(file.packageName, targetPackage)) {
                                results.add(file);
                            }
                        }
                    }

                } else if (rule.pattern.equals("*")) {
                    // 无递归,带通配符
                    for (String scanPath : resultList) {
                        String relativePath = scanPath.substring(mountPoint.length());
                        if (relativePath.startsWith(File.separator)) {
                            relativePath = relativePath.substring(1);
                        }
                        RuleGroup newGroup = rule.newItem();
                        RuleGroup group = rule.newItem();
                        group.path = relativePath;

                        callback.onChildAdded(newGroup, group,
                                group.packageName, group.rootPath);
                        if (newGroup.children == null) {
                            newGroup.children = new ArrayList<>();
                        }
                        newGroup.children.add(group);
                        newGroup.path = relativePath;
                        newGroup.label = rule.appName;

                        if (TextUtils.isEmpty(targetPackage)
                                || TextUtils.equals(group.packageName, targetPackage)) {
                            results.add(newGroup);
                        }
                    }

                } else {
                    // 无递归
                    for (String scanPath : resultList) {
                        // A matched directory with no match for the rule pattern is skipped, and
                        // later directories are still checked.
                        List<String> pathOne = ScanUtils.findMatchingDirs(scanPath, rule.pattern);
                        if (pathOne == null || pathOne.isEmpty()) {
                            continue;
                        }
                        RuleGroup group = rule.newItem();
                        group.path = scanPath;
                        // 遍历文件加入大分类
                        for (String resultPath : pathOne) {
                            String relativePath = resultPath.substring(mountPoint.length());
                            if (relativePath.startsWith(File.separator)) {
                                relativePath = relativePath.substring(1);
                            }
                            RuleGroup newItem = rule.newItem();
                            newItem.path = relativePath;
                            callback.onChildAdded(group, newItem,
                                    newItem.packageName, newItem.rootPath);
                            if (group.children == null) {
                                group.children = new ArrayList<>();
                            }
                            group.children.add(newItem);
                        }

                        group.label = rule.appName;
                        //不为空才加入列表
                        if (group.children != null && !group.children.isEmpty()) {
                            if (TextUtils.isEmpty(targetPackage)
                                    || TextUtils.equals(group.packageName, targetPackage)) {
                                results.add(group);
                            }
                        }
                    }
                }
            } else if (rule.ruleType.equals("21")) {
                appendPrefixResults(mountPoint, resultList, rule, pm, results);
            }
        }
        return results;
    }

    /**
     * Handles only rules whose path starts with "<"; the rest of that segment is a directory-name
     * prefix. For a single-segment path, the part of each matched name after the prefix feeds the
     * group's package name. For example, "<com.game." matching "com.game.hero" leaves "hero". That
     * package name is then looked up in the store to pick type 321 or 33, as elsewhere.
     */
    private void appendPrefixResults(String mountPoint, List<String> resultList, RuleGroup rule, PackageManager pm, List<RuleGroup> results) {
        if (!rule.path.startsWith("<")) {
            return;
        }
        String fix = rule.path.substring(1);

        for (String resultPath : resultList) {
            String path2 = File.separator;
            String relativePath = resultPath.substring(mountPoint.length());
            if (relativePath.startsWith(path2)) {
                relativePath = relativePath.substring(1);
            }
            RuleGroup group = rule.newItem();
            // Relies on the relative path being at least as long as the prefix, which holds when
            // the prefix segment is the first one under the mount point.
            String relativePath21 = relativePath.substring(fix.length());
            group.path = relativePath;
            group.packageName = h_2.q(new StringBuilder(), group.packageName, relativePath21);
            group.paths = new ArrayList<>();
            group.paths.add(group.packageName);

            String value2 = ruleSource.getValue2(group.packageName, 3);
            if (!TextUtils.isEmpty(value2)) {
                String appName = AppNameResolver.getAppLabel(group.packageName, pm);
                group.appName = TextUtils.isEmpty(appName) ? group.appName : appName;
                group.type = 321;
            } else {
                group.rawPath = group.packageName;
                group.type = 33;
            }

            //加入文件
            boolean isFind = false;
            // A non-recursive group gets one child, for group.pattern, if that file exists in the
            // matched directory. A recursive group keeps only those existing children that exist
            // on disk, and their paths are prefixed with the group path.
            if (!group.recursive) {
                if (new VirtualFile(h_2.v(resultPath, path2)
                        .append(group.pattern).toString()).exists()) {
                    RuleGroup newItem = group.newItem();
                    newItem.path = group.path + path2 + group.pattern;
                    if (group.children == null) {
                        group.children = new ArrayList<>();
                    }
                    callback.onChildAdded(group, newItem, newItem.packageName, newItem.rootPath);
                    group.children.add(newItem);
                    isFind = true;
                }
            } else {
                for (Iterator<ScanItem> it = group.children.iterator(); it.hasNext(); ) {
                    ScanItem scanItem = it.next();
                    if (new VirtualFile(
                            h_2.s(resultPath)
                                    .append(path2)
                                    .append(scanItem.path).toString()).exists()) {
                        isFind = true;
                        scanItem.path = group.path + path2 + scanItem.path;
                        callback.onChildAdded(group, scanItem, group.packageName, scanItem.rootPath);
                    } else {
                        it.remove();
                    }
                }
            }

            // A group is reported only if a child was found and its children list is non-empty,
            // subject to the targetPackage filter.
            if (isFind) {
                //不为空才加入列表
                if (group.children != null && !group.children.isEmpty()) {
                    if (TextUtils.isEmpty(this.targetPackage)
                            || TextUtils.equals(group.packageName, this.targetPackage)) {
                        if (group.type == 33) {
                            group.label = group.packageName;
                        } else {
                            group.label = group.appName;
                        }
                        results.add(group);
                    }
                }
            }
        }
    }

    /**
     * Returns the first separator-delimited segment of s2 that begins with the part of pattern
     * before its first "[", or null. The pattern must contain "[", or substring gets -1 and
     * throws. For example, with fixed text "com." and path "/sdcard/Android/data/com.foo/cache",
     * the result is "com.foo". If the pattern starts with "[", the fixed text is empty, and the
     * empty segment before the leading "/" is returned.
     */
    private String findMatchingSegment(String pattern, String s2) {
        String fixedStr = pattern.substring(0, pattern.indexOf("["));
        String[] strings2 = s2.split(File.separator);
        if (strings2 != null) {
            for (String str : strings2) {
                if (str.startsWith(fixedStr)) {
                    return str;
                }
            }
        }
        return null;
    }


    /**
     * Copies every template stored for matchKey and fills the copy's path format with the package
     * name. For example, "Android/data/%s/cache" with "com.x" gives "Android/data/com.x/cache".
     * Returns null when the store has no list, and skips any template whose copy fails.
     */
    public List<ScanItem> expandTemplates(String matchKey, ScanItem itemCache) {
        // 模板
        List<ScanItem> templateList = ruleSource.getTasksByPath(matchKey);
        ArrayList<ScanItem> resultTemplate = null;
        if (templateList != null) {
            resultTemplate = new ArrayList<>(templateList.size());
            ScanItem itemTemplate = null;
            for (ScanItem item : templateList) {
                try {
                    itemTemplate = item.copy();
                } catch (CloneNotSupportedException ex) {
                    continue;
                }
                itemTemplate.path = String.format(itemTemplate.path, itemCache.packageName);
                resultTemplate.add(itemTemplate);
            }
        }
        return resultTemplate;
    }

    /**
     * Looks up kind-1 paths for the key first and returns the first non-empty value among them.
     * Only if none is found are kind-2 paths tried the same way. Returns null when neither kind
     * yields a value.
     */
    public String lookupName(String key) {
        List<String> paths = ruleSource.getPaths(key, 1);
        if (paths != null && !paths.isEmpty()) {
            String filter, value;
            for (String s : paths) {
                filter = s;
                value = ruleSource.getValue2(filter, 1);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        paths = ruleSource.getPaths(key, 2);
        if (paths != null && !paths.isEmpty()) {
            String key1, value;
            for (String s : paths) {
                key1 = s;
                value = ruleSource.getValue2(key1, 2);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * For each template from getTasksByKey, it looks under every root joined with itemWork.path
     * for directories matching the template path, and adds one copy per match with itemWork's
     * package name. Returns null for null inputs or a missing template list, and the result stays
     * null when nothing matches.
     */
    public List<ScanItem> collectMatchesLowercase(String key, List<String> nodesPath, ScanItem itemWork) {
        List<ScanItem> result = null;
        if (itemWork != null && nodesPath != null) {
            List<ScanItem> templates = ruleSource.getTasksByKey(key);
            if (templates == null) {
                return null;
            }
            // 遍历根节点开始扫描
            for (ScanItem item : templates) {
                // Holds the lower-cased absolute paths already taken for this template. Only
                // differently cased forms of the same path, such as ".../Cache" and ".../cache",
                // are dropped.
                List<String> temp = new ArrayList<>(6);
                for (String pathRoot : nodesPath) {
                    int lowerStr = pathRoot.length();
                    List<String> pathList = ScanUtils.findMatchingDirs(
                            h_2.s(pathRoot).append(File.separator)
                                    .append(itemWork.path).toString(), item.path);
                    if (pathList != null && !pathList.isEmpty()) {
                        if (result == null) {
                            result = new ArrayList<>(3);
                        }

                        String lowerCaseStr = null;
                        ScanItem copy = null;
                        for (String scannedPath : pathList) {

                            lowerCaseStr = scannedPath.toLowerCase(Locale.US);
                            if (temp.contains(lowerCaseStr)) {
                                continue;
                            }

                            temp.add(lowerCaseStr);
                            // The variable is reused to hold the path relative to its root, in its
                            // original case, which becomes the copy's path.
                            lowerCaseStr = scannedPath.substring(lowerStr);
                            if (lowerCaseStr.startsWith(File.separator)) {
                                lowerCaseStr = lowerCaseStr.substring(1);
                            }
                            try {
                                copy = item.copy();
                            } catch (CloneNotSupportedException ex) {
                                continue;
                            }
                            copy.path = lowerCaseStr;
                            copy.packageName = itemWork.packageName;
                            result.add(copy);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Works like collectMatchesLowercase, but takes templates from getTasksByCategory and resolves
     * their paths with resolvePathPattern. The duplicate check here is on the lower-cased path
     * relative to the root. So if "Android/data/x/cache" turns up under both "/storage/emulated/0"
     * and "/storage/sdcard1", only the first is kept for each template.
     */
    public List<ScanItem> collectMatches(String key, List<String> pathList, ScanItem worker) {
        List<ScanItem> result = null;
        // 以包名为单位扫描
        if (worker != null && pathList != null) {
            List<ScanItem> categorys = ruleSource.getTasksByCategory(key);
            if (categorys == null) {
                return null;
            }
            for (ScanItem item : categorys) {
                List<String> temp = new ArrayList<>(6);
                for (String pathRoot : pathList) {
                    int lowerStr = pathRoot.length();
                    List<String> pathList1 = resolvePathPattern(h_2.s(pathRoot)
                            .append(File.separator).append(worker.path).toString(), item.path);
                    if (pathList1 == null || pathList1.size() == 0) {
                        continue;
                    }

                    if (result == null) {
                        result = new ArrayList<>(3);
                    }
                    ScanItem copy = null;
                    for (String scannedPath : pathList1) {
                        String sub = scannedPath.substring(lowerStr);
                        if (sub.startsWith(File.separator)) {
                            sub = sub.substring(1);
                        }
                        String lowerCaseStr = sub.toLowerCase(Locale.US);
                        if (temp.contains(lowerCaseStr)) {
                            continue;
                        }
                        temp.add(lowerCaseStr);
                        try {
                            copy = item.copy();
                        } catch (CloneNotSupportedException ex) {
                            continue;
                        }
                        copy.path = sub;
                        copy.packageName = worker.packageName;
                        result.add(copy);
                    }
                }
            }
        }
        return result;
    }


    /**
     * Walks pathPattern one segment at a time from inputPath. "<name" keeps subdirectories
     * starting with name, ">name" keeps those ending with it, and any other segment keeps the
     * child only where it exists. For example, "Android/data/>.cache" checks Android, then data,
     * then the subdirectories ending in ".cache". A literal segment with no match turns the result
     * into null and ends the walk, while an empty prefix or suffix match leaves an empty list.
     */
    private static List<String> resolvePathPattern(String inputPath, String pathPattern) {
        List<String> currentMatches = null;
        List<String> nextMatches = null;
        String[] pathSegments = pathPattern.split(File.separator);

        if (pathSegments == null) {
            return null;
        }
        currentMatches = new ArrayList<>(1);
        currentMatches.add(inputPath);

        for (String segment : pathSegments) {
            if (currentMatches == null) {
                break;
            }

            if (segment.startsWith("<")) {
                currentMatches = matchDirectoryEntries(currentMatches, segment, true);
            } else if (segment.startsWith(">")) {
                currentMatches = matchDirectoryEntries(currentMatches, segment, false);
            } else {
                nextMatches = null;
                for (Iterator<String> it = currentMatches.iterator(); it.hasNext(); ) {
                    String match = it.next();
                    VirtualFile file = new VirtualFile(
                            h_2.q(h_2.s(match),
                                    File.separator, segment));
                    if (file.exists()) {
                        if (nextMatches == null) {
                            nextMatches = new ArrayList<>(1);
                        }
                        nextMatches.add(file.getAbsolutePath());
                    }
                }
                currentMatches = nextMatches;
            }
        }
        return currentMatches;

    }

    /**
     * The first character of pattern is the "<" or ">" marker and is dropped. The flag then picks
     * a prefix or a suffix comparison on each entry name. Entries that are files are skipped, and
     * so are parents whose listing is null. Matches from all parents are gathered into one list,
     * which is empty if nothing matched.
     */
    private static List<String> matchDirectoryEntries(List<String> parentPaths, String pattern, boolean startsWith) {
        List<String> results = new ArrayList<>(1);
        for (String parentPath : parentPaths) {
            List<JniFileInfo> entries = FileScanner.listFiles(parentPath, 5000);
            if (entries == null) {
                continue;
            }
            String pat = pattern.substring(1);
            for (JniFileInfo entry : entries) {
                if (entry.isFile())
                    continue;
                String matchedString = entry.mName;
                if (startsWith ? matchedString.startsWith(pat) : matchedString.endsWith(pat)) {
                    results.add(h_2
                            .s(parentPath)
                            .append(File.separator)
                            .append(entry.mName).toString());
                }
            }
        }
        return results;
    }

    /**
     * The key is not used; the store's full list is returned.
     */
    public List<TrashScanner.ScanRule> listAllEntries(String key) {
        List<TrashScanner.ScanRule> list = ruleSource.getAll();
        return list;
    }

    public List<CleanRuleLoader.PathEntry> getRuleEntries(String key) {
        // Settings are returned only when SdkEnv.useSdkDelete is enabled; otherwise the result is
        // null.
        if (!SdkEnv.useSdkDelete) {
            return null;
        }
        return ruleSource.getSettings(key);
    }

}
