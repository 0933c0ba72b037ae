/*
 * Turns a ScanItem's ';'-separated rule source into a ParsedRule and walks the file system under
 * each base path, adding matching files or folders to that item's cleanPaths, count and size.
 * scanRule is the entry point: it parses once, then for each base path dispatches on the action.
 * Action 23 lists one fixed folder, 24 tests subfolders of one or more resolved folders, and 26
 * and 27 first expand a chain of path conditions through collectPaths and matchChain.
 * expandSubRules separately turns action-27 children into standalone items through resolveRule and
 * buildRule. The cancelled flag and the listener are shared by every walk: loops stop once
 * cancel() is called, and each listed directory is reported through notifyDir.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RuleScanner {

    private static final String TAG = "gs";

    /**
     * Only cancel() writes this flag, and nothing sets it back to false, so once cancelled this
     * instance stops every later scanRule and walk at its next check.
     */
    private boolean cancelled = false;

    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }

    protected Context context;
    private FileEventListener listener;
    private final PackageManager packageManager;

    /**
     * Type codes as parseRule builds them: 1 is a literal child name, 2 is any directory (value is
     * always "*"), 3 is a pattern tested with CollectionUtils.matchesPattern, 4 is starts-with and
     * 5 is ends-with.
     */
    public static class PathCondition { public int type; public String value; }
    /**
     * One parsed rule. Which fields are filled depends on the action: path for 23 and 24,
     * sizeCheck only for 24, pathRules for 26 and 27, suffix only for 26, and mode, extensions and
     * value only for 27.
     */
    public static class ParsedRule {
        public int action;
        public List<PathCondition> pathRules;
        public List<String> extensions;
        public List<PathCondition> nameRules;
        public String path;
        /**
         * Files whose lowercased name ends with this text are skipped by the file walk. Only
         * action 26 sets it.
         */
        public String suffix = null;
        public boolean recursive;
        public String mode;
        public String value;
        public String sizeCheck;
        /**
         * Set when the age field starts with '<'. In the file walk, true keeps entries modified
         * less than ageDays ago and false keeps entries modified more than ageDays ago.
         */
        public boolean olderThan;
        /**
         * Zero disables the age filter. It stays zero when the age field is a single character or
         * is "<*" or ">*".
         */
        public int ageDays;
    }

    /**
     * Without a context, packageManager is null, and that null is what buildRule passes to
     * AppNameResolver.
     */
    public RuleScanner() {
        this(null, null);
    }

    public RuleScanner(Context context, FileEventListener listener) {
        this.context = context;
        // The package manager is read at once when a context is given. Without one it stays null.
        this.packageManager = context != null ? context.getPackageManager() : null;
        this.listener = listener;
    }

    /**
     * Returns an empty list when there are no path conditions, so an action 26 or 27 rule without
     * usable conditions scans nothing. A lone "any directory" condition stands for the base path
     * itself rather than each of its subfolders. Every other chain is expanded by matchChain.
     */
    private List<String> collectPaths(String basePath, ParsedRule rule) {
        ArrayList<String> result = new ArrayList<String>();
        List<PathCondition> pathRules = rule.pathRules;
        if (pathRules == null || pathRules.size() == 0) {
            return result;
        } else if (rule.pathRules.size() == 1 && rule.pathRules.get(0).type == 2) {
            result.add(basePath);
            return result;
        }
        matchChain(0, basePath, rule.pathRules, result);
        return result;
    }

    /**
     * Parses the ';'-separated rule source of an item. Supported actions are
     * 23 (collect files), 24 (scan folders), 26 (path rules) and 27 (inner exclude rules).
     */
    public ParsedRule parseRule(ScanItem r) {
        ParsedRule rule = new ParsedRule();
        // String.split drops trailing empty fields, and any field index beyond the array throws;
        // the catch below turns that into null. Action 23 and 24 need at least 6 fields, 26 needs
        // 4, and 27 needs 9.
        String[] split = r.source.split(";");
        // Fewer than two fields, or an action field of "0", means no rule.
        if (split == null || split.length < 2 || split[0].equals("0")) return null;
        try {
            final int action = Integer.parseInt(split[0]);
            if (action == 23) {
                rule.action = 23;

                if (!split[1].equals("*")) {
                    // Example: item path "/app" and field "cache" give "/app/cache". A field of
                    // "*" keeps the item path as it is.
                    rule.path = r.path + File.separator + split[1];
                } else {
                    rule.path = r.path;
                }
                parseNameRules(split[2], rule);

                // Only "1" makes the walk descend into subfolders. Field 4 is not read by this
                // action.
                if (split[3].equals("1"))
                    rule.recursive = true;
                else
                    rule.recursive = false;

                // Age field format is one sign character followed by days. For example, "<7" gives
                // olderThan true and ageDays 7, while ">30" gives olderThan false and ageDays 30.
                if (split[5].length() > 1) {
                    if (split[5].startsWith("<"))
                        rule.olderThan = true;
                    else
                        rule.olderThan = false;
                    // The first character is dropped whatever it is, so only '<' versus anything
                    // else decides olderThan.
                    String days = split[5].substring(1,split[5].length());
                    if (!days.equals("*"))
                        rule.ageDays = Integer.parseInt(days);
                    else
                        rule.ageDays = 0;
                }
            } else if (action == 24) {
                rule.action = 24;
                rule.path = split[1];

                parseNameRules(split[2], rule);

                // "1" requires a matching folder to contain files, "0" requires it to contain
                // none, and "*" or empty skips the check.
                rule.sizeCheck = split[3];
                if (split[5].length() > 1) {
                    if (split[5].startsWith("<"))
                        rule.olderThan = true;
                    else
                        rule.olderThan = false;
                    String days = split[5].substring(1,split[5].length());
                    if (!days.equals("*"))
                        rule.ageDays = Integer.parseInt(days);
                    else
                        rule.ageDays = 0;
                }
            } else if (action == 26) {
                rule.action = 26;
                // Field 1 holds ':'-separated conditions of the form "N,value". For example,
                // "1,Android:2,x:4,<cache" gives a literal "Android", any directory, and
                // starts-with "cache". Entries with an unknown prefix or nothing after the comma
                // are dropped, as is a "4," entry with neither '<' nor '>'.
                String[] paths = split[1].split("\\:");
                if (paths != null && paths.length > 0) {
                    rule.pathRules = new ArrayList<PathCondition>(5);
                    for (String p : paths) {
                        PathCondition c = new PathCondition();
                        if (p.startsWith("1,") && p.length() > 2) {
                            c.type = 1;
                            c.value = p.substring(2, p.length());
                            rule.pathRules.add(c);
                        } else if (p.startsWith("2,") && p.length() > 2) {
                            // The text after "2," must be non-empty, but it is discarded.
                            c.type = 2;
                            c.value = "*";
                            rule.pathRules.add(c);
                        } else if (p.startsWith("3,") && p.length() > 2) {
                            c.value = p.substring(2, p.length());
                            c.type = 3;
                            rule.pathRules.add(c);
                        } else if (p.startsWith("4,") && p.length() > 2) {
                            String rawName = p.substring(2, p.length());
                            if (rawName.startsWith("<")) {
                                c.value = rawName.substring(1);
                                c.type = 4;
                                rule.pathRules.add(c);
                            } else if (rawName.endsWith(">")) {
                                c.value = rawName.substring(0, rawName.length() - 1);
                                c.type = 5;
                                rule.pathRules.add(c);
                            }
                        }
                    }
                }
                // Action 26 always walks a single folder level below each resolved path.
                rule.recursive = false;
                if (!TextUtils.isEmpty(split[2])) {
                    // An empty field 2 leaves the suffix exclusion off.
                    rule.suffix = split[2];
                } else {
                    rule.suffix = null;
                }
                parseNameRules(split[3], rule);
            } else if (action == 27) {
                rule.action = 27;
                // Mode "1" makes resolveRule relabel the item in place. Modes "2" and "3" choose
                // item types in buildRule.
                rule.mode = split[1];
                String[] paths = split[2].split("\\:");
                if (paths != null && paths.length > 0) {
                    rule.pathRules = new ArrayList<PathCondition>(5);
                    for (String p : paths) {
                        PathCondition c = new PathCondition();
                        if (p.startsWith("1,") && p.length() > 2) {
                            c.type = 1;
                            c.value = p.substring(2, p.length());
                            rule.pathRules.add(c);
                        } else if (p.startsWith("2,") && p.length() > 2) {
                            c.type = 2;
                            c.value = "*";
                            rule.pathRules.add(c);
                        } else if (p.startsWith("3,") && p.length() > 2) {
                            c.value = p.substring(2, p.length());
                            c.type = 3;
                            rule.pathRules.add(c);
                        } else if (p.startsWith("4,") && p.length() > 2) {
                            String rawName = p.substring(2, p.length());
                            if (rawName.startsWith("<")) {
                                c.value = rawName.substring(1);
                                c.type = 4;
                                rule.pathRules.add(c);
                            } else if (rawName.endsWith(">")) {
                                c.value = rawName.substring(0, rawName.length() - 1);
                                c.type = 5;
                                rule.pathRules.add(c);
                            }
                        }
                    }
                }
                parseNameRules(split[3], rule);
                // Entries of field 5, comma separated, with empty ones dropped. buildRule tests
                // each as an installed package name.
                String[] exts = split[5].split("\\,");
                if (exts.length > 0) {
                    rule.extensions = new ArrayList<String>(5);
                    for (String e : exts) {
                        if (!TextUtils.isEmpty(e))
                            rule.extensions.add(e);
                    }
                }
                // Field 6 is the label for mode "1", and the fallback package name and label in
                // buildRule.
                rule.value = split[6];
                if (split[7] != null) {
                    // Only "1" turns recursion on. The default is false.
                    rule.recursive = split[7].equals("1");
                }
                // Field 8 uses the same sign-plus-days age format as field 5 of actions 23 and 24.
                if (split[8].length() > 1) {
                    if (split[8].startsWith("<"))
                        rule.olderThan = true;
                    else
                        rule.olderThan = false;
                    String days = split[8].substring(1,split[8].length());
                    if (!days.equals("*"))
                        rule.ageDays = Integer.parseInt(days);
                    else
                        rule.ageDays = 0;
                }
            } else {
                return null;
            }
        } catch (Throwable t) {
            // Any parse failure, such as a missing field or non-numeric days, yields null just
            // like an unsupported action.
            return null;
        }
        return rule;
    }

    // Name rules: "<x" = starts with x, "x>" = ends with x, otherwise a pattern match.
    private void parseNameRules(String s, ParsedRule pr) {
        // Entries are split on '|', and empty entries and "*" are skipped. So "*" alone leaves an
        // empty list, which the walks treat as matching every name. Example: "<tmp|log>|*.bak"
        // gives starts-with "tmp", ends-with "log" and pattern "*.bak". The walks compare types 4
        // and 5 against the lowercased file name, so only lowercase values can match there.
        String[] names = s.split("\\|");
        if (names.length > 0) {
            pr.nameRules = new ArrayList<PathCondition>(5);
            for (String e: names) {
                if (!TextUtils.isEmpty(e)) {
                    PathCondition cond = new PathCondition();
                    if (e.startsWith("<")) {
                        cond.value = e.substring(1);
                        cond.type = 4;
                        pr.nameRules.add(cond);
                    } else if (e.endsWith(">")) {
                        cond.value = e.substring(0, e.length()-1);
                        cond.type = 5;
                        pr.nameRules.add(cond);
                    } else if (!e.equals("*")) {
                        cond.value = e;
                        cond.type = 3;
                        pr.nameRules.add(cond);
                    }
                }
            }
        }
    }

    /**
     * The source is parsed once and applied under every base path. Matches are added to rule
     * itself through cleanPaths, count and size.
     */
    public void scanRule(ScanItem rule, ArrayList<String> basePaths, ScanItem root) {
        if (rule == null || TextUtils.isEmpty(rule.source))
            return;
        // Parsed once and shared by every base path. Actions 26 and 27 overwrite its path field as
        // they go.
        ParsedRule preParsedRule = parseRule(rule);
        if (preParsedRule == null)
            return;
        for (String basePath : basePaths) {
            if (isCancelled())
                break;
            // Base paths are joined with a separator, and actions 23 and 24 then append
            // item-relative text.
            String dirPath = basePath + File.separator;
            final ParsedRule parsedRule = preParsedRule;
            int action = parsedRule.action;
            if (action == 23) {
                // Example: base "/sdcard" and rule.path "Android/x/cache" give
                // "/sdcard/Android/x/cache".
                String fixedPath = dirPath + parsedRule.path;
                collectFiles(rule, fixedPath, parsedRule, parsedRule.recursive);
            } else if (action == 24) {
                // For action 24 the item's own path is appended here, because parseRule kept only
                // the raw field.
                dirPath += rule.path;
                ArrayList<String> paths = new ArrayList<String>();
                if (parsedRule.path.equals("*")) {
                    paths.add(dirPath);
                } else if (parsedRule.path.startsWith("*")) {
                    String suffixPath = parsedRule.path.substring(2, parsedRule.path.length());
                    List<JniFileInfo> files = FileScanner.listFiles(dirPath, 2000);
                    notifyDir(dirPath);
                    if (files != null && files.size() > 0) {
                        for (JniFileInfo rsFile : files) {
                            if (".nomedia".equals(rsFile.mName)) {
                                continue;
                            } else if (rsFile.isDirectory()) {
                                VirtualFile vf = new VirtualFile(dirPath + File.separator + rsFile.mName + File.separator + suffixPath);
                                if (vf.exists()) {
                                    paths.add(vf.getAbsolutePath());
                                }
                            }
                        }
                    }
                } else {
                    paths.add(dirPath + File.separator + parsedRule.path);
                }
                if (paths.size() > 0) {
                    for (String resolvedPath : paths) {
                        // The three-argument overload matches the subfolders of each resolved
                        // path, not files.
                        collectFiles(rule, resolvedPath, parsedRule);
                    }
                }
            } else if (action == 27 || action == 26)  {
                List<String> resolvedPaths = collectPaths(basePath, parsedRule);
                for (String resolvedPath : resolvedPaths) {
                    // Left at the last resolved directory, which the path rewrite after the loop
                    // then uses.
                    parsedRule.path = resolvedPath;
                    notifyDir(resolvedPath);
                    collectFiles(rule, resolvedPath, parsedRule, parsedRule.recursive);
                }
            }
        }
        if (rule.size > 0)
            rule.path = preParsedRule.path + File.separator + "*";
    }

    /**
     * Replaces each child whose source starts with "27;" by its resolved item appended to rules.
     * The loop runs over a copy because children are removed during it. The parent is dropped from
     * rules once its last child is gone. Returns true only if at least one child resolved to a
     * non-null item. rules is changed in place, so a caller iterating it must allow for that.
     */
    public boolean expandSubRules(ScanItem rule, List<ScanItem> rules, ArrayList<String> basePaths) {
        boolean found = false;
        if (rule.children != null && rule.children.size() > 0) {
            final ArrayList<ScanItem> childrenCopy = new ArrayList<ScanItem>(rule.children);
            for (ScanItem s: childrenCopy) {
                if (!TextUtils.isEmpty(s.source) && s.source.startsWith("27;")) {
                    ScanItem scanItem = resolveRule(s, basePaths);
                    rule.children.remove(s);
                    if (rule.children.size() == 0)
                        rules.remove(rule);
                    if (scanItem != null) {
                        found = true;
                        rules.add(scanItem);
                    }
                }
            }
        }
        return found;
    }

    private ScanItem resolveRule(ScanItem scanItem, ArrayList<String> basePaths) {
        // Only action 27 yields an item. Other actions and unparseable sources give null.
        ParsedRule parsedRule = parseRule(scanItem);
        if (parsedRule == null)
            return null;
        if (parsedRule.action == 27) {
            // A single fixed path without name rules becomes a plain path item, if it exists anywhere.
            if (parsedRule.ageDays == 0 && parsedRule.recursive
                    && parsedRule.pathRules != null && parsedRule.pathRules.size() == 1
                    && parsedRule.pathRules.get(0).type == 1 && (parsedRule.nameRules == null || parsedRule.nameRules.size() == 0)) {
                scanItem.source = null;
                scanItem.path = parsedRule.pathRules.get(0).value;
                boolean found = false;
                for (String p: basePaths) {
                    if (new VirtualFile(p + File.separator + scanItem.path).exists()) {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    return null;
            }
            // Mode "1" edits the child in place (label from value, type 323, state 2) rather than
            // wrapping it in a new parent.
            if ("1".equals(parsedRule.mode)) {
                scanItem.label = parsedRule.value;
                scanItem.type = 323;
                scanItem.state = 2;
                scanItem.updateSelectable();
                return scanItem;
            } else {
                return buildRule(scanItem, parsedRule);
            }
        }
        return null;
    }

    /**
     * Wraps the child in a copy that becomes its parent. When the copy has no child list, it gets
     * state 1 and a new list. The first installed package among the extensions decides the label;
     * otherwise value is used as the package.
     */
    private ScanItem buildRule(ScanItem scanItem, ParsedRule parsedRule) {
        ScanItem newItem = null;
        try {
            newItem = scanItem.copy();
        } catch (final CloneNotSupportedException e) {}
        if (newItem.children == null) {
            newItem.state = 1;
            newItem.updateSelectable();
            newItem.children = new ArrayList<ScanItem>(5);
        }
        newItem.children.add(scanItem);
        String targetPackage = null;
        if (parsedRule.extensions == null || parsedRule.extensions.size() <= 0) {
            // With no candidate packages and mode "3", the parent is returned with size 0 before
            // any type or label is set.
            if ("3".equals(parsedRule.mode)) {
                newItem.size = 0;
                return newItem;
            }
        } else {
            for (String ext : parsedRule.extensions) {
                if (SysOptUtils.isPackageInstalled(context, ext)) {
                    targetPackage = ext;
                    break;
                }
            }
        }
        // No installed candidate: value becomes label, package name and rawPath. Both the parent's
        // and the child's path lists are emptied. Modes "2" and "3" set matching types on both,
        // and other modes keep the existing types.
        if (TextUtils.isEmpty(targetPackage)) {
            targetPackage = parsedRule.value;
            newItem.label = targetPackage;
            newItem.packageName = targetPackage;
            newItem.rawPath = targetPackage;
            if (newItem.paths != null && newItem.paths.size() > 0)
                newItem.paths.clear();
            if (scanItem.paths != null && scanItem.paths.size() > 0)
                scanItem.paths.clear();
            scanItem.rawPath = parsedRule.value;
            scanItem.packageName = parsedRule.value;
            if ("2".equals(parsedRule.mode)) {
                newItem.type = 321;
                newItem.index = 10;
                scanItem.type = 321;
                scanItem.index = 10;
            } else if ("3".equals(parsedRule.mode)) {
                newItem.type = 33;
                newItem.index = 0;
                scanItem.type = 33;
                scanItem.index = 0;
            }
        } else {
            // An installed candidate gives type 321 and a label looked up through the package
            // manager from the constructor.
            newItem.label = AppNameResolver.getAppLabel(targetPackage, packageManager);
            newItem.packageName = targetPackage;
            newItem.type = 321;
            scanItem.packageName = targetPackage;
            scanItem.type = 321;
        }
        return newItem;
    }

    /**
     * Folder matching for action 24. dirs only ever holds basePath, so the loop lists that one
     * directory and tests its immediate subfolders. Files never match, because match is only set
     * inside the action-24 folder branch.
     */
    private ScanItem collectFiles(ScanItem root, String basePath, ParsedRule parsedRule) {
        List<String> dirs = new LinkedList<String>();
        long lengthTotal = 0;
        long threshold = 0;
        long currentTs = 0;
        if (parsedRule.ageDays > 0) {
            // The cast to long comes before the multiply. In int arithmetic, 25 days would be
            // 2,160,000,000 ms, which exceeds the int maximum of 2,147,483,647. Seven days gives
            // 604,800,000 ms.
            threshold = (long) parsedRule.ageDays * 24 * 3600 * 1000;
            currentTs = System.currentTimeMillis();
        }
        // One-element arrays serve as out-parameters that listFilesWithTotals fills with folder
        // and file totals.
        long[] dirLength = new long[1];
        dirLength[0] = 0;
        long[] fileLength = new long[1];
        fileLength[0] = 0;
        dirs.add(basePath);
        int fileCount = 0;
        while (!dirs.isEmpty()) {
            // Counts directories listed, not files, and stops after 2000 or on cancel.
            fileCount++;
            if (fileCount > 2000 || isCancelled())
                break;
            String currentDir = dirs.remove(0);
            List<JniFileInfo> files = FileScanner.listFiles(currentDir, 2000);
            notifyDir(currentDir);
            if (files != null && files.size() > 0) {
                for (final JniFileInfo file: files) {
                    if (".nomedia".equals(file.mName))
                        continue;
                    boolean match = false;
                    if (file.isDirectory()) {
                        if (parsedRule.action == 24) {
                            String execude = file.mName.toLowerCase();
                            if (parsedRule.nameRules != null && parsedRule.nameRules.size() > 0) {
                                for (PathCondition c : parsedRule.nameRules) {
                                    // The first condition that matches wins. A failed starts-with
                                    // or ends-with test resets match to false before the next
                                    // condition is tried.
                                    if (c.type == 4) {
                                        match = execude.startsWith(c.value);
                                    } else if (c.type == 5) {
                                        match = execude.endsWith(c.value);
                                    } else if (c.type == 3 && CollectionUtils.matchesPattern(c.value, execude)) {
                                        match = true;
                                    }
                                    if (match)
                                        break;
                                }
                            } else {
                                match = true;
                            }
                            if (match && parsedRule.ageDays > 0) {
                                if (parsedRule.olderThan) {
                                    // Unlike the file walk, there is no Math.abs here, so the sign
                                    // of the difference matters.
                                    match = currentTs - file.mTime < threshold;
                                } else {
                                    match = currentTs - file.mTime > threshold;
                                }
                            }
                            // "1": folder must contain files, "0": folder must be empty
                            if (match && !TextUtils.isEmpty(parsedRule.sizeCheck) && !parsedRule.sizeCheck.equals("*")) {
                                dirLength[0] = 0;
                                fileLength[0] = 0;
                                // Measures the candidate folder's contents, up to 10000 entries,
                                // refilling both totals from zero.
                                List<JniFileInfo> fileList = FileScanner.listFilesWithTotals(currentDir+File.separator+file.mName, 10000, dirLength, fileLength);
                                if (fileList != null) {
                                    if (parsedRule.sizeCheck.equals("1")) {
                                        if (fileLength[0] > 0) {
                                            // A matched folder with a zero measured length still
                                            // counts as 1, so root.size turns positive and
                                            // scanRule rewrites the item path.
                                            if (dirLength[0] == 0)
                                                dirLength[0] = 1;
                                            match = true;
                                        } else {
                                            match = false;
                                        }
                                    } else if (parsedRule.sizeCheck.equals("0")) {
                                        if (fileLength[0] == 0) {
                                            if (dirLength[0] == 0)
                                                dirLength[0] = 1;
                                            match = true;
                                        } else {
                                            match = false;
                                        }
                                    } else {
                                        // Any sizeCheck other than "0", "1", "*" or empty rejects
                                        // every folder.
                                        match = false;
                                    }
                                } else {
                                    match = false;
                                }
                            }
                        }
                    }
                    if (match) {
                        // Adds this folder's measured length, as last written by
                        // listFilesWithTotals.
                        lengthTotal += dirLength[0];
                        if (root.cleanPaths == null)
                            root.cleanPaths = new ArrayList<String>();
                        root.cleanPaths.add(currentDir + File.separator + file.mName);
                        root.count += 1;
                        // The break only leaves the current listing.
                        if (root.cleanPaths.size() > 500)
                            break;
                    }
                }
            }
        }
        if (root != null)
            root.size += lengthTotal;
        return root;
    }

    /**
     * Breadth-first file walk: dirs is a FIFO queue, and subfolders are queued only when recursive
     * is true. Matching files add their length to root.size and their path to root.cleanPaths. At
     * most 2000 directories are listed per call.
     */
    private ScanItem collectFiles(ScanItem root, String basePath, ParsedRule parsedRule, boolean recursive) {
        List<String> dirs = new LinkedList<String>();
        long lengthTotal = 0;
        long threshold = 0;
        long currentTs = 0;
        if (parsedRule.ageDays > 0) {
            threshold = (long) parsedRule.ageDays * 24 * 3600 * 1000;
            currentTs = System.currentTimeMillis();
        }
        dirs.add(basePath);
        int fileCount = 0;
        while (!dirs.isEmpty()) {
            fileCount++;
            if (fileCount > 2000 || isCancelled())
                break;
            String currentDir = dirs.remove(0);
            long[] fileLength = new long[1];
            fileLength[0] = 0;
            // Lists up to 2000 entries of the current directory. fileLength is filled by the call
            // but not read here.
            List<JniFileInfo> files = FileScanner.listFilesWithTotal(currentDir, 2000, fileLength);
            notifyDir(currentDir);
            if (files != null && files.size() > 0) {
                for (final JniFileInfo file: files) {
                    if (".nomedia".equals(file.mName))
                        continue;
                    else if (file.isDirectory()) {
                        if (recursive)
                            dirs.add(currentDir + File.separator + file.mName);
                        continue;
                    }
                    boolean match = false;
                    // The suffix exclusion runs before name rules, so an excluded file is skipped
                    // even if a name rule would match it.
                    if (parsedRule.suffix != null) {
                        if (file.mName.toLowerCase().endsWith(parsedRule.suffix)) {
                            continue;
                        }
                    }
                    int action = parsedRule.action;
                    // Only these actions test names. Any other action leaves match false, so
                    // nothing is collected.
                    if (action == 27 || action == 26 || action == 23) {
                        String execude = file.mName.toLowerCase();
                        if (parsedRule.nameRules != null && parsedRule.nameRules.size() > 0) {
                            for (PathCondition c : parsedRule.nameRules) {
                                if (c.type == 4)
                                    match = execude.startsWith(c.value);
                                else if (c.type == 5)
                                    match = execude.endsWith(c.value);
                                else if (c.type == 3 && CollectionUtils.matchesPattern(c.value, file.mName))
                                    match = true;
                                if (match)
                                    break;
                            }
                        } else {
                            match = true;
                        }
                        // Math.abs measures the distance from now in either direction. An age
                        // exactly equal to the threshold is rejected for both olderThan values.
                        if (match && parsedRule.ageDays > 0) {
                            if (parsedRule.olderThan) {
                                if (Math.abs(currentTs - file.mTime) >= threshold)
                                    match = false;
                            } else if (Math.abs(currentTs - file.mTime) <= threshold) {
                                match = false;
                            }
                        }
                    }
                    if (match) {
                        lengthTotal += file.mLength;
                        if (root.cleanPaths == null)
                            root.cleanPaths = new ArrayList<String>();
                        root.cleanPaths.add(currentDir + File.separator + file.mName);
                        root.count += 1;
                        // Beyond 500 paths, only the current listing is left. The outer loop moves
                        // on to the next queued directory, where the next match breaks again, so
                        // the list can pass 500 by about one per remaining directory.
                        if (root.cleanPaths.size() > 500)
                            break;
                    }
                }
            }
        }
        if (root != null) {
            root.size += lengthTotal;
        }
        return root;
    }

    /**
     * Reads the field into a local once, then reports the directory path to the listener if one
     * was given.
     */
    private void notifyDir(String path) {
        FileEventListener listener = this.listener;
        if (listener != null)
            listener.onResult(path);
    }

    // Walks the path conditions one level at a time and collects every directory matching the whole chain.
    private void matchChain(int i, String dir, List<PathCondition> rules, List<String> result) {
        if (i == rules.size()) {
            result.add(dir);
            return;
        }
        final PathCondition rule = rules.get(i);
        if (rule.type == 1) {
            final String p = dir + File.separator + rule.value;
            if (new VirtualFile(p).exists()) {
                matchChain(i + 1, p, rules, result);
            }
        } else {
            // Condition types other than 1 to 5 fall through without recursing, so that branch of
            // the chain yields nothing.
            switch (rule.type) {
                case 2:
                case 4:
                case 5:
                case 3:
                    final List<JniFileInfo> files = FileScanner.listFiles(dir, 10000);
                    if (files != null && files.size() > 0) {
                        for (JniFileInfo file: files) {
                            if (".nomedia".equals(file.mName))
                                continue;
                            // Only folders can continue a path chain, so plain files are skipped.
                            if (file.isFile())
                                continue;
                            switch (rule.type) {
                                case 2:
                                    matchChain(i + 1, dir + File.separator + file.mName, rules, result);
                                    break;
                                case 4:
                                    // Compared case-sensitively here, unlike the file walks, which
                                    // lowercase the name first.
                                    if (file.mName.startsWith(rule.value)) {
                                        matchChain(i + 1, dir + File.separator + file.mName, rules, result);
                                    }
                                    break;
                                case 5:
                                    if (file.mName.endsWith(rule.value)) {
                                        matchChain(i + 1, dir + File.separator + file.mName, rules, result);
                                    }
                                    break;
                                case 3:
                                    if (CollectionUtils.matchesPattern(rule.value, file.mName)) {
                                        matchChain(i + 1, dir + File.separator + file.mName, rules, result);
                                    }
                                    break;
                            }
                        }
                    }
            }
        }
    }

}
