/*
 * Finds folders under each installed app's android/data folder and under common shared folders
 * that no known rule path covers, and records their layout for upload. saveConfig stores a rule
 * string and loadConfig parses it; addPackageEntries feeds known rule paths into treeNodes;
 * runDetection, which does nothing until a valid config is parsed, walks every storage root,
 * collects unknown sub folders per package or shared folder, turns them into FileNode trees and
 * saves them as JSON lines named o_c_ci_dirdt under cidir. getEncodedReport reads a file of that
 * name under the files directory into one size-capped, Base64 JSON report.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import clear.sdk.CleanRuleManager.CleanRule;
import clear.sdk.CleanRuleManager.FileNode;
import clear.sdk.CleanRuleManager.ScanResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirDetector {
    private static final String TAG = "cc";
    /**
     * Shared folder names scanned besides each package folder; isDefaultPath matches them as
     * prefixes.
     */
    private ArrayList<String> defaultDirs = new ArrayList<>();
    /**
     * Known rule paths as trees, keyed by a top folder such as "download" or by
     * "android/data/<package>"; runDetection passes the matching tree down so folders already
     * covered are not reported.
     */
    HashMap<String, FileNode> treeNodes = new HashMap<>();
    private List<String> excludedPackages = new ArrayList<>();
    /**
     * Lowercase relative paths that scanSubDirs neither enters nor reports.
     */
    private List<String> excludedDirs = new ArrayList<>();
    private boolean configValid = false;
    /**
     * Set only by parseConfig when the rule is inside its time window.
     */
    private CleanRule config = null;
    private Context context;
    private final PackageManager packageManager;

    public DirDetector(Context ctx) {
        this.context = ctx;
        this.defaultDirs.add("download");
        this.defaultDirs.add("pictures");
        this.defaultDirs.add("documents");
        this.defaultDirs.add("dcim");
        this.defaultDirs.add("movies");
        this.defaultDirs.add("music");
        this.packageManager = this.context.getPackageManager();
    }

    private void scanDirectory(String root, String path, ScanResult result, CleanRule config, FileNode node) {
        // Fresh map per call, so the tree built here holds only the unknown folders found under
        // this path.
        HashMap<String, FileNode> termData = new HashMap<>();
        String dirPath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(root), File.separator, path);
        ArrayList<String> terms = new ArrayList<>();
        VirtualFile dirFile = new VirtualFile(dirPath);
        if (dirFile.exists() && !dirFile.isFile()) {
            scanSubDirs(root, path.toLowerCase(), terms, config, node, 1);
            // mode is the least number of unknown folders needed; e.g. mode 2 with terms
            // download/abc and download/8* builds download with children abc and 8* and reports
            // it, while a single term reports nothing.
            if (terms.size() >= config.mode) {
                for (String term : terms) {
                    getOrCreateNode(term, termData);
                }
                // Every term starts with the lowercase path, so this key finds their shared root;
                // its name then gets the path's original case back.
                FileNode nodeData = termData.get(path.toLowerCase());
                if (nodeData != null) {
                    nodeData.name = path;
                    result.nodes.add(nodeData);
                }
            }
        }
    }

    /**
     * Prefix test, so "downloads" also matches "download", and anything under android/data
     * matches.
     */
    private boolean isDefaultPath(String pattern) {
        if (pattern.startsWith("android/data")) {
            return true;
        }
        Iterator<String> it = this.defaultDirs.iterator();
        while (it.hasNext()) {
            if (pattern.startsWith(it.next())) {
                return true;
            }
        }
        return false;
    }

    public boolean isConfigValid() {
        return this.configValid;
    }

    public void runDetection() {
        if (this.config == null) {
            return;
        }
        // Without installed packages nothing is scanned, not even the shared folders.
        List<String> installedApps = ScanUtils.getInstalledPackageNames(this.context);
        if (installedApps == null || installedApps.size() == 0) {
            return;
        }
        // Exclusions are reloaded before any folder is visited, since both the package filter
        // below and scanSubDirs read them.
        loadExcludedPaths();
        ScanResult scanResult = new ScanResult();
        scanResult.type = "dirdt";
        scanResult.ruleType = this.config.kind;
        scanResult.path = this.config.path;
        StoragePathManager spm = new StoragePathManager(this.context);
        ArrayList<String> storagePaths = spm.getPaths();
        for (String pkg : installedApps) {
            if (!this.excludedPackages.contains(pkg)) {
                String pkgPath = android.support.v4.media.h_2.q(new StringBuilder("android/data"), File.separator, pkg);
                FileNode pkgNode = this.treeNodes.get(pkgPath.toLowerCase());
                // pkgNode is null when no rule covers the package, and then every folder under it
                // counts as unknown.
                scanRoots(storagePaths, scanResult, this.config, pkgPath, pkgNode);
            }
        }
        for (String dir : this.defaultDirs) {
            FileNode nodeData = this.treeNodes.get(dir);
            scanRoots(storagePaths, scanResult, this.config, dir, nodeData);
        }
        // An empty result writes nothing.
        if (scanResult.nodes.size() > 0) {
            saveResults(scanResult);
        }
    }

    private void parseConfig(String configStr) {
        // Expected form is 1006;path;extra;depth;mode;start|end with start and end in seconds;
        // e.g. "1006;p;;*;3;100|200" at now 150 gives maxDepth 100, mode 3 and a valid config,
        // while at now 250 the stored string is cleared instead.
        String[] parts = configStr.split(";");
        if (parts != null && parts.length >= 2) {
            // Any parse error, such as a non-numeric field or too few fields, is swallowed and
            // leaves config and configValid as they were.
            try {
                int scheduleSteps = Integer.parseInt(parts[0]);
                // An empty extra field means no sampling check; otherwise
                // CacheRecordStore.shouldSample decides, and a "dirdt" switch that is off skips
                // the rule.
                if (scheduleSteps == 1006 && !CloudConfig2.isSwitchOff("dirdt") && (TextUtils.isEmpty(parts[2]) || CacheRecordStore.shouldSample(parts[2]))) {
                    CleanRule config = new CleanRule();
                    config.kind = 5;
                    config.path = parts[1];
                    config.extra = parts[2];
                    if (parts[3].equals("*")) {
                        config.maxDepth = 100;
                    } else {
                        config.maxDepth = Integer.parseInt(parts[3]);
                    }
                    config.mode = Integer.parseInt(parts[4]);
                    String[] timeList = parts[5].split("\\|");
                    if (timeList.length == 2) {
                        config.startTime = Long.parseLong(timeList[0]);
                        config.endTime = Long.parseLong(timeList[1]);
                    }
                    long nowSec = System.currentTimeMillis() / 1000;
                    // Both bounds are exclusive.
                    if (nowSec > config.startTime && nowSec < config.endTime) {
                        this.config = config;
                        this.configValid = true;
                    } else {
                        this.configValid = false;
                        PrefsManager.getInstance().putString("key_dir_detect_config", "");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void loadConfig() {
        String configStr = PrefsManager.getInstance().getString("key_dir_detect_config", "");
        if (!TextUtils.isEmpty(configStr)) {
            // The _d key holds the last string passed to parseConfig; an equal string returns
            // early without parsing, leaving this object's config unchanged.
            String lastConfig = PrefsManager.getInstance().getString("key_dir_detect_config_d", "");
            if (configStr.equals(lastConfig)) {
                return;
            }
            parseConfig(configStr);
            PrefsManager.getInstance().putString("key_dir_detect_config_d", configStr);
        }
    }

    public void loadExcludedPaths() {
        List<String> lines = CollectionUtils.readDataLines(this.context, "o_c_dd_b_l.dat");
        // A missing or empty list clears both exclusions; otherwise entries are added to what the
        // lists already hold.
        if (lines == null || lines.size() == 0) {
            this.excludedPackages.clear();
            this.excludedDirs.clear();
            return;
        }
        for (String line : lines) {
            // E.g. "1006_p;com.a|com.b" excludes two packages; "1006_d;" lines list folders,
            // lowercased to match the paths scanSubDirs builds.
            if (line.startsWith("1006_p;")) {
                String[] items = line.substring("1006_p;".length()).split("\\|");
                if (items != null && items.length > 0) {
                    this.excludedPackages.addAll(Arrays.asList(items));
                }
            }
            if (line.startsWith("1006_d;")) {
                String[] items2 = line.toLowerCase().substring("1006_d;".length()).split("\\|");
                if (items2 != null && items2.length > 0) {
                    this.excludedDirs.addAll(Arrays.asList(items2));
                }
            }
        }
    }

    private static String stripEscapes(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Drops every backslash, including the escape backslashes in the JSON text that
        // saveResults and getEncodedReport pass in.
        return source.replace("\\", "");
    }

    public void addPackageEntries(String packageName, List<ScanItem> items) {
        // Only package names that are android/data paths or start with a shared folder name are
        // used; an item's cleanPaths, when present, replace its own path, and every path is
        // lowercased before joining treeNodes.
        if (!TextUtils.isEmpty(packageName) && items != null && items.size() != 0 && isDefaultPath(packageName.toLowerCase())) {
            for (ScanItem entry : items) {
                if (entry.cleanPaths != null) {
                    Iterator<String> it = entry.cleanPaths.iterator();
                    while (it.hasNext()) {
                        getOrCreateNode(it.next().toLowerCase(), this.treeNodes);
                    }
                } else {
                    getOrCreateNode(entry.path.toLowerCase(), this.treeNodes);
                }
            }
        }
    }

    private FileNode getOrCreateNode(String targetDir, HashMap<String, FileNode> rootNodes) {
        String key;
        int startIdx;
        // E.g. "android/data/com.a/cache/img" uses key "android/data/com.a", walks cache then img
        // and returns img; "download/x" uses key "download" and returns x; a single segment such
        // as "download" only ensures the root and returns null.
        String[] dirNodes = targetDir.split("/");
        if (dirNodes == null || dirNodes.length == 0) {
            return null;
        }
        // Paths under android with fewer than three segments use the first-segment key; the second
        // segment is not checked, so android/obb/com.a also maps to android/data/com.a.
        if (!dirNodes[0].equals("android") || dirNodes.length <= 2) {
            key = dirNodes[0];
            startIdx = dirNodes.length > 1 ? 1 : -1;
        } else {
            key = "android/data" + File.separator + dirNodes[2];
            startIdx = dirNodes.length > 3 ? 3 : -1;
        }
        FileNode terminalNode = null;
        if (rootNodes != null) {
            terminalNode = rootNodes.get(key);
        }
        if (terminalNode == null) {
            terminalNode = new FileNode();
            terminalNode.name = key;
            if (rootNodes != null) {
                rootNodes.put(key, terminalNode);
            }
        }
        if (startIdx == -1) {
            return null;
        }
        // Children are matched by exact name and created when missing, so paths sharing a prefix
        // share nodes.
        for (int i = startIdx; i < dirNodes.length; i++) {
            String nodeName = dirNodes[i];
            if (terminalNode.dirNodes == null) {
                terminalNode.dirNodes = new ArrayList<>();
            }
            FileNode match = null;
            Iterator<FileNode> it = terminalNode.dirNodes.iterator();
            while (it.hasNext()) {
                FileNode child = it.next();
                if (child.name.equals(nodeName)) {
                    match = child;
                    break;
                }
            }
            if (match == null) {
                FileNode newNode = new FileNode();
                newNode.name = nodeName;
                terminalNode.dirNodes.add(newNode);
                terminalNode = newNode;
            } else {
                terminalNode = match;
            }
        }
        return terminalNode;
    }

    public static synchronized void saveConfig(String config) {
        synchronized (DirDetector.class) {
            if (!TextUtils.isEmpty(config)) {
                String oldConfig = PrefsManager.getInstance().getString("key_dir_detect_config", "");
                // Writes only when the string changed.
                if (!config.equals(oldConfig)) {
                    PrefsManager.getInstance().putString("key_dir_detect_config", config);
                }
            }
        }
    }

    private void saveResults(ScanResult scanResult) {
        if (scanResult == null) {
            return;
        }
        List<FileNode> resultList = scanResult.nodes;
        List<String> results = new ArrayList<>(resultList.size() + 1);
        for (FileNode result : resultList) {
            JSONObject dataObj = new JSONObject();
            JSONObject treeObj = null;
            try {
                treeObj = nodeToJson(result);
            } catch (JSONException e) {
            }
            if (treeObj != null) {
                String label = "";
                String pkgName = "";
                // For android/data/<package> the package is the last segment, e.g.
                // "android/data/com.a" gives "com.a", and its app label is looked up; other names,
                // or an empty label, fall back to the node name for l and p.
                if (result.name.startsWith("android/data")) {
                    pkgName = result.name.substring(result.name.lastIndexOf(File.separator) + 1);
                    if (!TextUtils.isEmpty(pkgName)) {
                        label = AppNameResolver.getAppLabel(pkgName, this.packageManager);
                    }
                }
                String record = "";
                try {
                    if (TextUtils.isEmpty(label)) {
                        label = result.name;
                    }
                    if (TextUtils.isEmpty(pkgName)) {
                        pkgName = result.name;
                    }
                    dataObj.put("l", label);
                    dataObj.put("p", pkgName);
                    dataObj.put("d", treeObj);
                    // A JSON error leaves record empty, so the node is skipped.
                    record = stripEscapes(dataObj.toString());
                } catch (JSONException e2) {
                }
                if (!TextUtils.isEmpty(record)) {
                    results.add(record);
                }
            }
        }
        if (!results.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            androidx.media3.common.util.g_2.u(this.context, sb);
            String s = File.separator;
            String baseDir = sb.append(s).toString();
            VirtualFile dirFile = new VirtualFile(android.support.v4.media.h_2.i(baseDir, "cidir"));
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String subfile = android.support.v4.media.h_2.j("cidir", s, "o_c_ci_dirdt");
            VirtualFile filePtr = new VirtualFile(android.support.v4.media.h_2.i(baseDir, subfile));
            if (!filePtr.exists()) {
                try {
                    filePtr.createNewFile();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            FileCleaner.saveLines(this.context, results, subfile);
        }
    }

    private static JSONObject nodeToJson(FileNode node) throws JSONException {
        if (node == null) {
            return null;
        }
        JSONObject dataJSON = new JSONObject();
        // Name goes under "n" and children under "c", which is left out when there are none; e.g.
        // download with child abc gives {"n":"download","c":[{"n":"abc"}]}.
        dataJSON.put("n", node.name);
        if (node.dirNodes != null && !node.dirNodes.isEmpty()) {
            JSONArray children = new JSONArray();
            for (FileNode item : node.dirNodes) {
                JSONObject child = nodeToJson(item);
                if (child != null) {
                    children.put(child);
                }
            }
            if (children.length() > 0) {
                dataJSON.put("c", children);
            }
        }
        return dataJSON;
    }

    public void scanRoots(List<String> storagePaths, ScanResult scanResult, CleanRule config, String path, FileNode node) {
        // Each storage root holding the path is scanned on its own, so one path can add a node per
        // root.
        for (String root : storagePaths) {
            scanResult.fileCount = 0;
            String fullPath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(root), File.separator, path);
            VirtualFile defaultPathFile = new VirtualFile(fullPath);
            if (defaultPathFile.exists()) {
                scanDirectory(root, path, scanResult, config, node);
            }
        }
    }

    public static String getEncodedReport(Context context, String type) {
        // When the switch for type is off, stored data for that type is cleared through DirInfoDao
        // and nothing is reported.
        if (CloudConfig2.isSwitchOff(type)) {
            DirInfoDao.clearTypes(context, new String[]{type});
            return null;
        }
        StringBuilder sb = new StringBuilder().append(context.getFilesDir());
        String separator = File.separator;
        String filePath = androidx.media3.common.util.g_2.l(sb, separator, "cidir", separator, "o_c_ci_dirdt");
        VirtualFile vf = new VirtualFile(filePath);
        if (!vf.exists()) {
            return null;
        }
        List<String> fileData = FileCleaner.readLines(filePath);
        if (fileData != null && !fileData.isEmpty()) {
            JSONObject jObj = new JSONObject();
            ArrayList<String> extra = new ArrayList<>();
            long size = 0;
            JSONArray dataArr = new JSONArray();
            try {
                jObj.put("s", "dt");
                jObj.put("v", "1");
                for (String line : fileData) {
                    // size counts every line read, moved ones included, so once it passes 51200
                    // characters all later lines go to extra, while the first line is always kept
                    // however long. A line that is not valid JSON ends the loop and leaves "d"
                    // out.
                    size += line.length();
                    // lines beyond the size limit are kept for a later report
                    if (size <= 51200 || dataArr.length() <= 0) {
                        dataArr.put(new JSONObject(line));
                    } else {
                        extra.add(line);
                    }
                }
                if (dataArr.length() > 0) {
                    jObj.put("d", dataArr);
                }
            } catch (JSONException e) {
            }
            if (extra.size() > 0) {
                // Overflow lines go to a file named like the source with "2" appended.
                FileCleaner.writeLines(filePath + "2", extra);
            }
            // Flag 2 is Base64.NO_WRAP, so the result has no line breaks.
            return Base64.encodeToString(stripEscapes(jObj.toString()).getBytes(), 2);
        }
        return null;
    }

    /**
     * Collects sub directories of root/relPath that no known node covers into found.
     * Returns whether any sub directory was visited.
     */
    private boolean scanSubDirs(String root, String relPath, List<String> found, CleanRule config, FileNode node, int depth) {
        // An excluded relPath is neither listed nor counted as having sub folders.
        boolean excluded = this.excludedDirs.contains(relPath);
        boolean hasSubDirs = false;
        if (excluded) {
            return false;
        }
        List<JniFileInfo> entries = FileScanner.listFiles(
                android.support.v4.media.h_2.s(root).append(File.separator).append(relPath).toString(), 10000);
        if (entries != null && entries.size() > 0) {
            for (JniFileInfo info : entries) {
                // Once found holds 300 entries, further folders are neither entered nor counted.
                if (info.isDirectory() && found.size() < 300L) {
                    String name = info.mName.toLowerCase();
                    // A first-level cache folder is skipped but still counts as a sub folder.
                    if (depth != 1 || !name.equals("cache")) {
                        FileNode known = null;
                        // The known child, matched on the lowercase name, is passed down so its
                        // own known children are skipped too; an unknown folder passes null,
                        // making everything below it unknown.
                        if (node != null && node.dirNodes != null && node.dirNodes.size() > 0) {
                            for (FileNode child : node.dirNodes) {
                                if (child.name.equals(name)) {
                                    known = child;
                                    break;
                                }
                            }
                        }
                        String childPath = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(relPath),
                                File.separator, name);
                        // childFound is true when the child had any sub folder within the limit,
                        // recorded or not, and false at the depth limit; with maxDepth 2, folders
                        // listed at depth 2 are not entered and so are recorded as leaves.
                        boolean childFound = depth < config.maxDepth
                                ? scanSubDirs(root, childPath, found, config, known, depth + 1) : false;
                        // A folder is reported only when it is not a known node, is not excluded,
                        // has no sub folders of its own reported below, and is not "files" at the
                        // first level.
                        if (known == null && !childFound && (depth != 1 || !name.equals("files"))
                                && !this.excludedDirs.contains(childPath)) {
                            // numeric folder names are recorded by their length only
                            if (Pattern.compile("[0-9]*").matcher(name).matches()) {
                                // E.g. "12345" becomes "5*", so folders differing only in digits
                                // of the same count merge into one entry.
                                name = name.length() + "*";
                            }
                            String entry = android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(relPath),
                                    File.separator, name);
                            if (!found.contains(entry)) {
                                found.add(entry);
                            }
                        }
                    }
                    hasSubDirs = true;
                }
            }
        }
        return hasSubDirs;
    }
}
