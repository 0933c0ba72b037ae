/*
 * Loads a cleaning rule data file into in-memory lookup tables and answers queries on them through
 * the TaskDao methods. deleteByIds opens a language-specific asset, decodes it with a
 * context-derived key, and passes its lines to parseLines. parseLines dispatches each
 * semicolon-separated record, by its leading number, to one add method. Those methods fill keyed
 * maps of ScanItem or RuleGroup lists, the pathEntries map, the rules list and the shared
 * PathRuleMatcher singleton. The getters only read these tables, so most return null until a load
 * has filled them. When no id set is passed in, localized strings replace labels after parsing and
 * the matcher index is built.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.I18NUtils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CleanRuleLoader implements TaskDao {
    private Context context;
    /**
     * When non-empty, getValue2 may return only an entry equal to this name, and addRuleEntry
     * keeps only records whose second column equals it; null or empty means no restriction.
     */
    private String processName;

    /**
     * Filled from record type 2, keyed by the lowercased second column, and read by
     * getTasksByCategory.
     */
    private Map<String, List<ScanItem>> typeOneRules;
    /**
     * Filled from record type 6 and returned by getPaths mode 2.
     */
    private Map<String, List<String>> typeTwoPaths;
    /**
     * Filled from record types 3, 20 and 21, and exposed whole by getCacheMap.
     */
    private Map<String, List<RuleGroup>> groupRules;
    /**
     * Filled from record type 1 and returned by getPaths mode 1.
     */
    private Map<String, List<String>> typeOnePaths;
    /**
     * Filled from record type 4 and read by getTasksByPath.
     */
    private Map<String, List<ScanItem>> typeFourRules;
    /**
     * Filled from record type 5 and read by getTasksByKey.
     */
    private Map<String, List<ScanItem>> typeThreeRules;
    /**
     * Filled from record type 9 by addPathRules; a later line for the same package replaces the
     * earlier list.
     */
    private final Map<String, List<PathEntry>> pathEntries = new HashMap();
    /**
     * Rules from record types 10 to 17, in file order; getAll returns this list directly.
     */
    List<TrashScanner.ScanRule> rules = new ArrayList();

    /**
     * List supplied through saveAll and searched by getValue2.
     */
    public List<String> entries;

    @Override
    public List<ScanItem> getTasksByCategory(String key) {
        if (typeOneRules != null) {
            return typeOneRules.get(key);
        }
        return null;
    }

    @Override
    public List<ScanItem> getTasksByKey(String key) {
        if (typeThreeRules != null) {
            return typeThreeRules.get(key);
        }
        return null;
    }

    @Override
    public List<ScanItem> getTasksByPath(String key) {
        if (typeFourRules != null) {
            return typeFourRules.get(key);
        }
        return null;
    }

    @Override
    public List<PathEntry> getSettings(String key) {
        if (pathEntries != null) {
            return pathEntries.get(key);
        }
        return null;
    }

    /**
     * One entry of a type 9 record: path holds either the package-joined relative path or the raw
     * starred text, and mode holds the number after the bar.
     */
    public class PathEntry {
        public String path;
        public int mode = 0;
    }

    public CleanRuleLoader(Context ctx) {
        // Without a process name, no record or entry is filtered by process.
        this(ctx, null);
    }

    public CleanRuleLoader(Context ctx, String str) {
        context = ctx;
        processName = str;
    }

    /**
     * Builds one ScanItem from a type 2 record; records with fewer than seven columns are dropped.
     * Example: 2;Com.App;cache;Name;3;0;r is stored under key com.app (lowercased by the caller),
     * with path Com.App/cache (columns 1 and 2 in their original case), label Name, status 3,
     * state 0 and rootPath r.
     */
    private void addTypeOneRule(String key, String[] columns) {
        if (typeOneRules == null) {
            typeOneRules = new HashMap();
        }
        if (columns.length < 7) {
            return;
        }
        ScanItem appRecord = new ScanItem();
        appRecord.path = columns[1] + File.separator + columns[2];
        appRecord.label = columns[3];
        appRecord.status = FileUtils.toInt(columns[4], 0);
        appRecord.state = FileUtils.toInt(columns[5], 0);
        // Called after status and state are assigned; the optional checkState from column 7 is
        // assigned only after these calls.
        appRecord.resetState();
        appRecord.updateSelectable();
        appRecord.rootPath = columns[6];
        // Column 7 is optional and is parsed with 1 passed as the fallback to FileUtils.toInt.
        if (columns.length > 7) {
            appRecord.checkState = FileUtils.toInt(columns[7], 1);
        }
        // Appends to any list already under the key, so several records can share one key in file
        // order.
        List<ScanItem> arrayList = typeOneRules.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList(1);
        }
        arrayList.add(appRecord);
        typeOneRules.put(key, arrayList);
    }

    @Override
    public void saveAll(List<String> items) {
        entries = items;
    }

    @Override
    public String getValue2(String str, int i) {
        if (entries == null) {
            return null;
        }
        if (i == 1) {
            Pattern pattern = FileUtils.toPattern(str);
            // A str that FileUtils.toPattern cannot turn into a pattern yields null instead of an
            // exception.
            if (pattern == null) {
                return null;
            }
            for (String str2 : entries) {
                if ((TextUtils.isEmpty(processName) || TextUtils.equals(str2, processName)) && pattern.matcher(str2).matches()) {
                    return str2;
                }
            }
        } else if (i == 2) {
            for (String str3 : entries) {
                if ((TextUtils.isEmpty(processName) || TextUtils.equals(str3, processName)) && str3.startsWith(str)) {
                    return str3;
                }
            }
        } else if (i == 3) {
            for (String str4 : entries) {
                if ((TextUtils.isEmpty(processName) || TextUtils.equals(str4, processName)) && str4.equalsIgnoreCase(str)) {
                    return str4;
                }
            }
        }
        return null;
    }

    @Override
    public List<String> getPaths(String str, int i) {
        if (i == 1) {
            if (typeOnePaths != null) {
                return typeOnePaths.get(str);
            }
        } else if (i == 2 && typeTwoPaths != null) {
            return typeTwoPaths.get(str);
        }
        return null;
    }

    @Override
    public List<TrashScanner.ScanRule> getAll() {
        return rules;
    }

    /**
     * Parses the data file with a throwaway loader only to collect string ids into set, swallowing
     * any Throwable. The parsed tables are discarded, but type 7, 8 and 9 lines still register
     * entries in the PathRuleMatcher singleton; buildIndex runs only if set is null.
     */
    public static void loadRules(Context context, Set<Integer> set) {
        try {
            new CleanRuleLoader(context).deleteByIds(set);
        } catch (Throwable th) {
        }
    }

    @Override
    public void deleteByIds(Set<Integer> set) {
        InputStream stream;
        if (I18NUtils.isLangChinese()) {
            stream = DataFileLoader.open(context, "o_c_adp.dat");
        } else {
            stream = DataFileLoader.open(context, "o_c_adp.dat.en_WW");
        }
        if (stream != null) {
            // The raw asset is replaced by the decoded stream, which is what FileUtils.readLines
            // reads.
            stream = IdentityProvider.decode(stream, IdentityProvider.getKey(context));
            if (stream == null) {
                return;
            }
            parseLines(FileUtils.readLines(new InputStreamReader(stream)), set);
            // When the caller supplies an id set, the index is not rebuilt; a normal load builds
            // it after types 7, 8 and 9 have registered their entries.
            if (set == null) {
                PathRuleMatcher.getInstance().buildIndex();
            }
        }
    }

    @Override
    public Map<String, List<RuleGroup>> getCacheMap() {
        return groupRules;
    }

    // Replaces labels and names with the localized strings of the current language.
    private void applyStringIds(Set<Integer> stringIds) {
        // Nothing changes for a null or empty id set, a language package that fails to load, or a
        // package that reports isInvalid; in those cases the texts from the file stay.
        if (stringIds != null && !stringIds.isEmpty()) {
            LanguagePkgStore languagePkgStore = LanguagePkgStore.load(context, SdkEnv.getCurrentLang());
            if (languagePkgStore != null) {
                // isInvalid is checked only after getStrings has run.
                Map<Integer, String> map = languagePkgStore.getStrings(stringIds);
                if (!languagePkgStore.isInvalid()) {
                    if (groupRules != null && !groupRules.isEmpty()) {
                        for (Map.Entry<String, List<RuleGroup>> entry : groupRules.entrySet()) {
                            for (RuleGroup ruleGroup : entry.getValue()) {
                                // For groups, level keys the label and nameId keys the app name,
                                // and an id of 0 is skipped. An id that is missing from the map,
                                // or that maps to an empty string, also keeps the original text.
                                int i = ruleGroup.level;
                                if (i != 0) {
                                    String str = map.get(i);
                                    if (!TextUtils.isEmpty(str)) {
                                        ruleGroup.label = str;
                                    }
                                }
                                i = ruleGroup.nameId;
                                if (i != 0) {
                                    String str2 = map.get(i);
                                    if (!TextUtils.isEmpty(str2)) {
                                        ruleGroup.appName = str2;
                                    }
                                }
                                // Only bracketed type 20/21 groups set recursive and have
                                // children; each child's level keys its label.
                                if (ruleGroup.recursive) {
                                    List<ScanItem> list = ruleGroup.children;
                                    if (list != null && list.size() > 0) {
                                        for (ScanItem appRecord : ruleGroup.children) {
                                            String str3 = map.get(appRecord.level);
                                            if (!TextUtils.isEmpty(str3)) {
                                                appRecord.label = str3;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Type 4 and type 5 items are localized by level alone, with no check for 0.
                    if (typeFourRules != null && !typeFourRules.isEmpty()) {
                        for (Map.Entry<String, List<ScanItem>> entry2 : typeFourRules.entrySet()) {
                            for (ScanItem appRecord2 : entry2.getValue()) {
                                String str4 = map.get(appRecord2.level);
                                if (!TextUtils.isEmpty(str4)) {
                                    appRecord2.label = str4;
                                }
                            }
                        }
                    }
                    if (typeThreeRules != null && !typeThreeRules.isEmpty()) {
                        for (Map.Entry<String, List<ScanItem>> entry3 : typeThreeRules.entrySet()) {
                            for (ScanItem appRecord3 : entry3.getValue()) {
                                String str5 = map.get(appRecord3.level);
                                if (!TextUtils.isEmpty(str5)) {
                                    appRecord3.label = str5;
                                }
                            }
                        }
                    }
                    // For scan rules the priority field holds the string id, and a hit overwrites
                    // category.
                    if (rules != null && !rules.isEmpty()) {
                        for (TrashScanner.ScanRule scanRule : rules) {
                            int i2 = scanRule.priority;
                            String str6 = map.get(i2);
                            if (!TextUtils.isEmpty(str6)) {
                                scanRule.category = str6;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each non-empty line is split on semicolons: the first column picks the record type and the
     * second, lowercased, becomes the key for most types. Type 0 and lines with fewer than two
     * columns are skipped. Any exception from a malformed line, such as a non-numeric type, a
     * missing column or an invalid 20/21 group, is swallowed, so only that line is lost. Example:
     * 4;Com.X;... goes to addTypeFourRule under key com.x.
     */
    private void parseLines(List<String> lines, Set<Integer> stringIds) {
        if (lines != null && !lines.isEmpty()) {
            Set<Integer> set;
            // A caller-supplied set receives every string id; otherwise a private set collects
            // them for localization at the end.
            if (stringIds == null) {
                set = new HashSet<>();
            } else {
                set = stringIds;
            }
            for (String parts : lines) {
                try {
                    if (!TextUtils.isEmpty(parts)) {
                        String[] split = parts.split(";");
                        if (split != null && split.length >= 2 && !split[0].equals("0")) {
                            // Integer.valueOf throws for non-numeric text, and the catch below
                            // turns that into a skipped line.
                            int intValue = Integer.valueOf(split[0]).intValue();
                            String toLowerCase = split[1].toLowerCase();
                            if (intValue == 1) {
                                addTypeOnePath(toLowerCase, split);
                            } else if (intValue == 2) {
                                addTypeOneRule(toLowerCase, split);
                            } else if (intValue == 3) {
                                addGroupRule(toLowerCase, split, set);
                            } else if (intValue == 4) {
                                addTypeFourRule(toLowerCase, split, set);
                            } else if (intValue == 5) {
                                addTypeThreeRule(toLowerCase, split, set);
                            } else if (intValue == 6) {
                                addTypeTwoPath(toLowerCase, split);
                            } else if (intValue == 7) {
                                PathRuleMatcher.getInstance().addDirectName(toLowerCase);
                            } else if (intValue == 8) {
                                PathRuleMatcher.getInstance().addSlashPath(toLowerCase);
                            } else if (intValue == 9) {
                                // Type 9 treats the whole third column as a comma-separated list
                                // and ignores any columns after it.
                                addPathRules(toLowerCase, split[2]);
                            } else if (intValue >= 10 && intValue <= 17) {
                                addRuleEntry(split, set);
                            } else if (intValue == 20 || intValue == 21) {
                                addRegexGroupRule(split, set);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Localization runs only for a load without a caller set, and only for languages other
            // than Chinese and English, whose texts come from the two data files.
            if (stringIds == null && !I18NUtils.isLangChinese() && !I18NUtils.isLangEnglish()) {
                applyStringIds(set);
            }
        }
    }

    /**
     * Builds a ScanItem from a type 5 record. Its path comes from column 2 alone, unlike type 2,
     * which joins columns 1 and 2. flags is parsed from column 6, the same text stored as
     * rootPath. Columns 7 and 8 give checkState and the string id level; level stays 0 without
     * them and is added to stringIds either way.
     */
    private void addTypeThreeRule(String key, String[] record, Set<Integer> stringIds) {
        if (typeThreeRules == null) {
            typeThreeRules = new HashMap();
        }
        if (record.length < 7) {
            return;
        }
        ScanItem appRecord = new ScanItem();
        appRecord.path = record[2];
        appRecord.label = record[3];
        appRecord.type = 321;
        appRecord.status = FileUtils.toInt(record[4], 0);
        appRecord.state = FileUtils.toInt(record[5], 0);
        appRecord.resetState();
        appRecord.updateSelectable();
        appRecord.rootPath = record[6];
        appRecord.flags = FileUtils.toInt(appRecord.rootPath, 0);
        if (record.length > 7) {
            appRecord.checkState = FileUtils.toInt(record[7], 1);
            appRecord.level = FileUtils.toInt(record[8], 0);
        }
        List<ScanItem> arrayList = typeThreeRules.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList<>(1);
        }
        arrayList.add(appRecord);
        if (stringIds != null) {
            stringIds.add(appRecord.level);
        }
        typeThreeRules.put(key, arrayList);
    }

    /**
     * Turns a type 10, 11, 12, 13, 16 or 17 record into a TrashScanner.ScanRule of type 1 to 6 and
     * appends it to rules, adding its priority id to set. Types 11, 16 and 17 carry an extra
     * subpath column, so their category and priority sit at columns 6 and 8 instead of 5 and 7.
     */
    private void addRuleEntry(String[] parts, Set<Integer> set) {
        if (!(TextUtils.isEmpty(processName) || TextUtils.equals(processName, parts[1]))) {
            return;
        }
        if (parts[0].equals("10")) {
            TrashScanner.ScanRule scanRule = new TrashScanner.ScanRule();
            scanRule.type = 1;
            scanRule.target = parts[1];
            scanRule.dirName = parts[3];
            // A leading < marks a prefix match and a trailing > a full match, and the marker is
            // removed: <abc gives pattern abc with matchPrefix true, abc> gives abc with
            // matchPrefix false. Text with neither marker drops the whole rule.
            if (parts[4].startsWith("<")) {
                scanRule.pattern = parts[4].substring(1);
                scanRule.matchPrefix = true;
            } else if (!parts[4].endsWith(">")) {
                return;
            } else {
                String toClip = parts[4];
                scanRule.pattern = toClip.substring(0, toClip.length() - 1);
                scanRule.matchPrefix = false;
            }
            scanRule.category = parts[5];
            scanRule.priority = FileUtils.toInt(parts[7], 0);
            rules.add(scanRule);
            if (set != null) {
                set.add(scanRule.priority);
            }
        } else if (parts[0].equals("11")) {
            TrashScanner.ScanRule scanRule = new TrashScanner.ScanRule();
            scanRule.type = 2;
            scanRule.target = parts[1];
            scanRule.dirName = parts[3];
            if (parts[4].startsWith("*")) {
                scanRule.subPath = parts[4].substring(2);
            }
            if (parts[5].startsWith("<")) {
                scanRule.pattern = parts[5].substring(1);
                scanRule.matchPrefix = true;
            } else if (!parts[5].endsWith(">")) {
                return;
            } else {
                String toClip = parts[5];
                scanRule.pattern = toClip.substring(0, toClip.length() - 1);
                scanRule.matchPrefix = false;
            }
            scanRule.category = parts[6];
            scanRule.priority = FileUtils.toInt(parts[8], 0);
            rules.add(scanRule);
            if (set != null) {
                set.add(scanRule.priority);
            }
        } else if (parts[0].equals("12")) {
            int i = 0;
            TrashScanner.ScanRule scanRule = new TrashScanner.ScanRule();
            scanRule.type = 3;
            scanRule.target = parts[1];
            scanRule.dirName = parts[3];
            // Sizes are bar-separated integers, e.g. 100|2048 becomes {100, 2048}; a non-integer
            // throws and parseLines skips the line.
            String[] split = parts[4].split("\\|");
            if (split.length <= 0) {
                return;
            }
            scanRule.sizes = new int[split.length];
            for (String parseInt : split) {
                int i2 = i + 1;
                scanRule.sizes[i] = Integer.parseInt(parseInt);
                i = i2;
            }
            scanRule.category = parts[5];
            scanRule.priority = FileUtils.toInt(parts[7], 0);
            rules.add(scanRule);
            if (set != null) {
                set.add(scanRule.priority);
            }
        } else if (parts[0].equals("13")) {
            TrashScanner.ScanRule scanRule = new TrashScanner.ScanRule();
            scanRule.type = 4;
            scanRule.target = parts[1];
            scanRule.dirName = parts[3];
            String[] split = parts[4].split("\\|");
            if (split.length <= 0) {
                return;
            }
            scanRule.matchers = new ArrayList<>(5);
            // Each bar-separated token uses the same < and > marking; one unmarked token drops the
            // entire rule, including matchers already built.
            for (String str : split) {
                TrashScanner.MatchRule matchRule = new TrashScanner.MatchRule();
                if (str.startsWith("<")) {
                    matchRule.text = str.substring(1);
                    matchRule.isPrefix = true;
                } else if (!str.endsWith(">")) {
                    return;
                } else {
                    String toClip = str;
                    matchRule.text = toClip.substring(0, toClip.length() - 1);
                    matchRule.isPrefix = false;
                }
                scanRule.matchers.add(matchRule);
            }
            scanRule.category = parts[5];
            scanRule.priority = FileUtils.toInt(parts[7], 0);
            rules.add(scanRule);
            if (set != null) {
                set.add(scanRule.priority);
            }
        } else if (parts[0].equals("16")) {
            int i3 = 0;
            TrashScanner.ScanRule scanRule2 = new TrashScanner.ScanRule();
            scanRule2.type = 5;
            scanRule2.target = parts[1];
            scanRule2.dirName = parts[3];
            // Type 16 stores the subpath as written, with no star handling.
            scanRule2.subPath = parts[4];
            String[] split2 = parts[5].split("\\|");
            if (split2.length <= 0) {
                return;
            }
            scanRule2.sizes = new int[split2.length];
            for (String parseInt2 : split2) {
                int i4 = i3 + 1;
                scanRule2.sizes[i3] = Integer.parseInt(parseInt2);
                i3 = i4;
            }
            scanRule2.category = parts[6];
            scanRule2.priority = FileUtils.toInt(parts[8], 0);
            rules.add(scanRule2);
            if (set != null) {
                set.add(scanRule2.priority);
            }
        } else if (parts[0].equals("17")) {
            TrashScanner.ScanRule scanRule = new TrashScanner.ScanRule();
            scanRule.type = 6;
            scanRule.target = parts[1];
            scanRule.dirName = parts[3];
            scanRule.subPath = parts[4];
            String[] split = parts[5].split("\\|");
            if (split.length <= 0) {
                return;
            }
            scanRule.matchers = new ArrayList<>(5);
            // Same token rules as type 13, taken from column 5 because of the subpath column.
            for (String str : split) {
                TrashScanner.MatchRule matchRule2 = new TrashScanner.MatchRule();
                if (str.startsWith("<")) {
                    matchRule2.text = str.substring(1);
                    matchRule2.isPrefix = true;
                } else if (!str.endsWith(">")) {
                    return;
                } else {
                    String toClip = str;
                    matchRule2.text = toClip.substring(0, toClip.length() - 1);
                    matchRule2.isPrefix = false;
                }
                scanRule.matchers.add(matchRule2);
            }
            scanRule.category = parts[6];
            scanRule.priority = FileUtils.toInt(parts[8], 0);
            rules.add(scanRule);
            if (set != null) {
                set.add(scanRule.priority);
            }
        }
    }

    /**
     * Only third columns starting with < are stored, without the marker, so <cache stores cache;
     * any other record adds nothing and creates no key.
     */
    private void addTypeTwoPath(String packageName, String[] record) {
        if (typeTwoPaths == null) {
            typeTwoPaths = new HashMap<>();
        }
        List<String> arrayList = typeTwoPaths.get(packageName);
        if (arrayList == null) {
            arrayList = new ArrayList<>(1);
        }
        String toClip = record[2];
        if (toClip.startsWith("<")) {
            arrayList.add(toClip.substring(1));
            typeTwoPaths.put(packageName, arrayList);
        }
    }

    /**
     * Parsed exactly like type 5 records but stored in typeFourRules, so getTasksByPath and
     * getTasksByKey query the two kinds separately.
     */
    private void addTypeFourRule(String key, String[] record, Set<Integer> stringIds) {
        if (typeFourRules == null) {
            typeFourRules = new HashMap();
        }
        if (record.length < 7) {
            return;
        }
        ScanItem appRecord = new ScanItem();
        appRecord.path = record[2];
        appRecord.label = record[3];
        appRecord.type = 321;
        appRecord.status = FileUtils.toInt(record[4], 0);
        appRecord.state = FileUtils.toInt(record[5], 0);
        appRecord.resetState();
        appRecord.updateSelectable();
        appRecord.rootPath = record[6];
        appRecord.flags = FileUtils.toInt(appRecord.rootPath, 0);
        if (record.length > 7) {
            appRecord.checkState = FileUtils.toInt(record[7], 1);
            appRecord.level = FileUtils.toInt(record[8], 0);
        }
        List<ScanItem> arrayList = typeFourRules.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList(1);
        }
        arrayList.add(appRecord);
        if (stringIds != null) {
            stringIds.add(appRecord.level);
        }
        typeFourRules.put(key, arrayList);
    }

    /**
     * Builds a RuleGroup from a type 20 or 21 record, keeps the type in ruleType and files the
     * group under the raw second column. A fifth column ending in ] holds a list of child rules;
     * otherwise the record is a single rule. parseLines ignores the return value.
     */
    private boolean addRegexGroupRule(String[] record, Set<Integer> stringIds) throws IllegalArgumentException {
        if (record.length < 4) {
            return false;
        }
        RuleGroup ruleGroup = new RuleGroup();
        ruleGroup.ruleType = record[0];
        ruleGroup.path = record[1];
        ruleGroup.packageName = record[2];
        ruleGroup.paths = new ArrayList(2);
        ruleGroup.paths.add(ruleGroup.packageName);
        ruleGroup.appName = record[3];
        ruleGroup.type = 321;
        // Bracketed form, e.g. [p,L,1,0,r,1,5|q,M,...]: the outer characters are cut, entries are
        // split on |, and each entry is split on commas into path, label, status, state, rootPath,
        // checkState and level. A malformed entry throws, so the whole record is skipped and none
        // of its children are kept.
        if (record[4].endsWith("]")) {
            ruleGroup.nameId = FileUtils.toInt(record[5], 0);
            ruleGroup.recursive = true;
            List<ScanItem> arrayList = new ArrayList();
            String substring = record[4];
            String[] split = substring.substring(1, substring.length() - 1).split("\\|");
            if (split == null || split.length == 0) {
                throw new IllegalArgumentException("invalid reg rule!! please check o_c_adp");
            }
            for (String split2 : split) {
                String[] split3 = split2.split(",");
                if (split3 == null || split3.length < 6) {
                    throw new IllegalArgumentException("invalid reg rule!! please check o_c_adp");
                }
                RuleGroup ruleGroup2 = new RuleGroup();
                ruleGroup2.path = split3[0];
                ruleGroup2.label = split3[1];
                ruleGroup2.status = FileUtils.toInt(split3[2], 0);
                ruleGroup2.state = FileUtils.toInt(split3[3], 0);
                ruleGroup2.resetState();
                ruleGroup2.updateSelectable();
                ruleGroup2.rootPath = split3[4];
                ruleGroup2.flags = FileUtils.toInt(ruleGroup2.rootPath, 0);
                ruleGroup2.checkState = FileUtils.toInt(split3[5], 1);
                ruleGroup2.level = FileUtils.toInt(split3[6], 0);
                arrayList.add(ruleGroup2);
                if (stringIds != null) {
                    stringIds.add(ruleGroup2.level);
                }
            }
            // In this form the group gets only nameId, from column 5, and its level stays 0;
            // applyStringIds therefore localizes its app name and its children's labels, but not
            // its own label.
            if (stringIds != null) {
                stringIds.add(ruleGroup.nameId);
            }
            if (!arrayList.isEmpty()) {
                ruleGroup.children = arrayList;
            }
        } else {
            // Flat form: pattern, label, status, state, rootPath, checkState, nameId and level
            // follow in columns 4 to 11.
            ruleGroup.pattern = record[4];
            ruleGroup.label = record[5];
            ruleGroup.status = FileUtils.toInt(record[6], 0);
            ruleGroup.state = FileUtils.toInt(record[7], 0);
            ruleGroup.resetState();
            ruleGroup.updateSelectable();
            ruleGroup.rootPath = record[8];
            ruleGroup.flags = FileUtils.toInt(ruleGroup.rootPath, 0);
            ruleGroup.checkState = FileUtils.toInt(record[9], 1);
            ruleGroup.nameId = FileUtils.toInt(record[10], 0);
            ruleGroup.level = FileUtils.toInt(record[11], 0);
            if (stringIds != null) {
                stringIds.add(ruleGroup.nameId);
                stringIds.add(ruleGroup.level);
            }
        }
        // Appends and never replaces, so one path can collect several groups.
        putGroupRule(ruleGroup.path, ruleGroup);
        return true;
    }

    /**
     * Appends the third column under the lowercased key for getPaths mode 1; duplicates are kept.
     */
    private void addTypeOnePath(String path, String[] record) {
        if (typeOnePaths == null) {
            typeOnePaths = new HashMap<>();
        }
        List<String> arrayList = typeOnePaths.get(path);
        if (arrayList == null) {
            arrayList = new ArrayList<>(1);
        }
        arrayList.add(record[2]);
        typeOnePaths.put(path, arrayList);
    }

    /**
     * Builds a RuleGroup from a type 3 record with at least nine columns; column 5 is not read.
     * The package in column 3 also becomes the single element of paths. Columns 9 and 10
     * optionally add checkState and the level id; a level of 0 still goes into stringIds but is
     * skipped during localization.
     */
    private void addGroupRule(String key, String[] record, Set<Integer> stringIds) {
        if (groupRules == null) {
            groupRules = new HashMap();
        }
        if (record.length < 9) {
            return;
        }
        RuleGroup ruleGroup = new RuleGroup();
        ruleGroup.ruleType = record[0];
        ruleGroup.path = record[1];
        ruleGroup.pattern = record[2];
        ruleGroup.packageName = record[3];
        ruleGroup.paths = new ArrayList(2);
        ruleGroup.paths.add(ruleGroup.packageName);
        ruleGroup.label = record[4];
        ruleGroup.type = 321;
        ruleGroup.status = FileUtils.toInt(record[6], 0);
        ruleGroup.state = FileUtils.toInt(record[7], 0);
        ruleGroup.resetState();
        ruleGroup.updateSelectable();
        ruleGroup.rootPath = record[8];
        ruleGroup.flags = FileUtils.toInt(ruleGroup.rootPath, 0);
        if (record.length > 9) {
            ruleGroup.checkState = FileUtils.toInt(record[9], 1);
            ruleGroup.level = FileUtils.toInt(record[10], 0);
        }
        List<RuleGroup> arrayList = groupRules.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList(1);
        }
        arrayList.add(ruleGroup);
        if (stringIds != null) {
            stringIds.add(ruleGroup.level);
        }
        groupRules.put(key, arrayList);
    }

    /**
     * Creates the map on first use, because a type 20/21 line may come before any type 3 line.
     */
    private void putGroupRule(String key, RuleGroup rule) {
        if (groupRules == null) {
            groupRules = new HashMap();
        }
        List<RuleGroup> arrayList = groupRules.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList(1);
        }
        arrayList.add(rule);
        groupRules.put(key, arrayList);
    }

    public void addPathRules(String packageName, String content) {
        String[] split = content.split(",");
        if (split != null && split.length != 0) {
            List<PathEntry> arrayList = new ArrayList<>();
            for (String str : split) {
                String[] split2 = str.split("\\|");
                // A pair without exactly one bar ends the whole list and nothing is stored for the
                // package, although starred pairs before it are already registered with
                // PathRuleMatcher.
                if (split2.length != 2) {
                    return;
                }
                PathEntry pathEntry = new PathEntry();
                if (split2[0].startsWith("*")) {
                    pathEntry.mode = FileUtils.toInt(split2[1], 0);
                    PathRuleMatcher.getInstance().putCode(split2[0].substring(2), Integer.valueOf(pathEntry.mode));
                    pathEntry.path = split2[0];
                    arrayList.add(pathEntry);
                } else {
                    pathEntry.path = new StringBuilder(packageName).append(File.separator).append(split2[0]).toString();
                    pathEntry.mode = FileUtils.toInt(split2[1], 0);
                    arrayList.add(pathEntry);
                }
            }
            // The new list replaces any earlier one for the package rather than merging with it.
            if (arrayList.size() > 0) {
                pathEntries.put(packageName, arrayList);
            }
        }
    }
}
