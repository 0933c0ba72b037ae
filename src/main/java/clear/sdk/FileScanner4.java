/*
 * Finds APK files and reports each one to a scan listener as a ScanItem of type 34. The
 * constructor loads name rules from an encrypted data file into three lowercased lists and starts
 * an ApkScanner that reads package info. scanRootPaths walks configured subdirectories through
 * scanDirectory, and scanPaths takes APKs found by ApkFinder. Both hand each file to addPath,
 * which skips paths already in the synchronized seenPaths list, parses the APK, sets status and
 * state from the rules and any parent item, and calls onItemFound. release frees the ApkScanner.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.media.h_2;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.plugins.ApkInfo;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FileScanner4 {

    /**
     * Returning true from accept makes scanPaths skip that APK; the argument is the directory
     * relative to the scanned paths, not the full file path.
     */
    public interface PathFilter {

        boolean accept(String path);
    }
    private static final String TAG = "gm";
    private final Context context;
    private final TrashScanner.ScanListener listener;
    /**
     * Names from rule kind 1; outside status 2, an APK in a matching directory gets status 6.
     */
    private final List<String> hiddenNames = new ArrayList();
    /**
     * Names from rule kind 2; outside status 2, an APK here keeps status 4 but gets state 2, and
     * any other status becomes 6.
     */
    private final List<String> whitelistNames = new ArrayList(3);
    private final PackageManager packageManager;
    /**
     * Prefixes from rule kind 3, tested with startsWith against the lowercased directory name.
     */
    private final List<String> prefixNames = new ArrayList(5);
    /**
     * Full paths already given to addPath; nothing in this class removes entries, so a path seen
     * once is skipped on later calls.
     */
    private final List<String> seenPaths = Collections.synchronizedList(new ArrayList(8));
    private final ApkScanner infoReader;
    private PathFilter pathFilter;

    public FileScanner4(Context context, TrashScanner.ScanListener listener, int flags) {
        this.context = context;
        this.listener = listener;
        this.packageManager = context.getPackageManager();
        loadRules();
        this.infoReader = new ApkScanner(context);
        this.infoReader.initScanner();
    }

    /**
     * Sends each regular file in the listing whose lowercased name passes isApkFile to addPath,
     * and reports nothing if the listing is null. The directory name is path with its first offset
     * characters cut and a leading separator dropped: "/sdcard/apps/x" with offset 7 gives
     * "apps/x". An empty result becomes the separator so addPath does not discard it.
     */
    private void scanDirectory(String path, int offset) {
        long[] total = new long[1];
        List specials = FileScanner.listFilesWithTotal(path, 2000, total);
        if (specials == null) {
            return;
        }
        // offset must not exceed the path length, or substring throws.
        String packageName = path.substring(offset);
        if (packageName.startsWith(File.separator)) {
            packageName = packageName.substring(1);
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = File.separator;
        }
        Iterator it = specials.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            JniFileInfo info = (JniFileInfo) it.next();
            if (ScanUtils.isApkFile(info.mName.toLowerCase())) {
                String filePath = h_2.s(path).append(File.separator).append(info.mName).toString();
                if (info.isFile()) {
                    addPath(false, packageName, filePath, null);
                }
            }
        }
    }

    public void setPathFilter(PathFilter filter) {
        this.pathFilter = filter;
    }

    public void release() {
        if (this.infoReader != null) {
            this.infoReader.releaseScanner();
        }
    }

    /**
     * dirName is matched against the exclusion check and the rule lists, and also becomes
     * iconPath; parent, when given, supplies category and may force state 2. An empty dirName or a
     * path already seen ends the call with nothing reported.
     */
    public final void addPath(boolean flag, String dirName, String path, ScanItem parent) {
        ApkInfo info;
        if (TextUtils.isEmpty(dirName)) {
            return;
        }
        if (!this.seenPaths.contains(path)) {
            this.seenPaths.add(path);
        } else {
            return;
        }
        // Excluded directories are dropped unless SdkEnv.appSystemCacheSwitch is on.
        if (SdkEnv.appSystemCacheSwitch || !ExcludeRules.isExcluded(dirName, null)) {
            info = null;
        } else {
            return;
        }
        if (this.infoReader != null) {
            try {
                // A parse exception is handled below like an unreadable APK.
                info = this.infoReader.scanApkFile(path);
            } catch (Exception e) {
                info = null;
            }
        } else {
            info = ScanUtils.parseApkInfo(this.context, path);
        }
        // Unparsed files are kept only when the path ends in lower-case ".apk"; they get a bare
        // ApkInfo with dataType 2 so updateDataType and toScanItem can still build an item.
        if (info == null) {
            if (!path.endsWith(".apk")) {
                return;
            }
            info = new ApkInfo();
            info.dataType = 2;
        }
        info.path = path;
        ScanUtils.updateDataType(this.packageManager, info);
        ScanItem item = ScanUtils.toScanItem(info);
        // Status 2 items take the file name as label and state 2; a path that is a directory is
        // dropped, and an empty path gets an empty label.
        if (2 == item.status) {
            if (TextUtils.isEmpty(item.path)) {
                item.label = "";
            } else {
                FileHelper fileHelper = new FileHelper(item.path);
                if (fileHelper.isDirectory()) {
                    return;
                }
                item.label = fileHelper.getName();
            }
            item.state = 2;
        } else {
            String lowerName = dirName.toLowerCase();
            // The lists are checked in the order whitelist, hidden, prefix, so a whitelisted name
            // never reaches the other two; e.g. dirName "Abc" with only rule "3;ab" ends at status
            // 6.
            if (this.whitelistNames.contains(lowerName)) {
                if (4 == item.status) {
                    item.state = 2;
                } else {
                    item.status = 6;
                }
            } else if (this.hiddenNames.contains(lowerName)) {
                item.status = 6;
            } else if (!TextUtils.isEmpty(lowerName)) {
                for (String prefix : this.prefixNames) {
                    if (lowerName.startsWith(prefix)) {
                        item.status = 6;
                    }
                }
            }
        }
        item.type = 34;
        item.iconPath = dirName;
        boolean parentDone = false;
        // For items with a parent and a status other than 6, a parent in state 2 forces state 2.
        // Otherwise, a status other than 4 on a path that isScannablePath accepts becomes 8, and
        // every other case gets state 2.
        if (!(parent == null || 6 == item.status)) {
            if (2 == parent.state) {
                item.state = 2;
                parentDone = true;
            }
            if (2 != item.state) {
                if (!(4 == item.status || !AppNameResolver.isScannablePath(item.path))) {
                    item.status = 8;
                } else if (6 != item.status) {
                    item.state = 2;
                }
            }
        }
        if (parent != null) {
            item.category = parent.path;
        }
        // Status 2 items on a path SafSupport.isScopedPath accepts, and not forced by the parent,
        // are reported with state 1 and cannot be selected.
        if (2 == item.status && !parentDone && SafSupport.isScopedPath(item.path)) {
            item.selectable = false;
            item.state = 1;
        }
        this.listener.onItemFound(item);
    }

    /**
     * A missing file, failed decryption or unreadable text leaves all three lists empty, and a
     * malformed line is skipped on its own without stopping the rest.
     */
    private void loadRules() {
        InputStream stream = DataFileLoader.open(this.context, "o_c_a_k.dat");
        if (stream != null) {
            stream = IdentityProvider.decryptStream(stream, IdentityProvider.getKey(this.context));
            if (stream != null) {
                List<String> lines = FileUtils.readLines(new InputStreamReader(stream));
                if (lines != null) {
                    for (String line : lines) {
                        try {
                            if (!TextUtils.isEmpty(line)) {
                                // each rule line is "kind;name", kind "0" is skipped
                                String[] split = line.split(";");
                                // Lines with fewer than two fields are skipped, and fields after
                                // the second are ignored; e.g. "3;Abc" adds prefix "abc", and
                                // kinds other than 1, 2 or 3 add nothing.
                                if (!(split == null || split.length < 2 || split[0].equals("0"))) {
                                    String lowerName = split[1].toLowerCase();
                                    if (split[0].equals("1")) {
                                        this.hiddenNames.add(lowerName);
                                    } else if (split[0].equals("2")) {
                                        this.whitelistNames.add(lowerName);
                                    } else if (split[0].equals("3")) {
                                        this.prefixNames.add(lowerName);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls scanDirectory once per entry of CleanConfig's minus-one list, passing a path built
     * from root and that entry and the same offset each time; a null or empty list scans nothing.
     */
    public void scanRootPaths(String root, int offset) {
        List<String> minusOneEntries = CleanConfig.getInstance().getMinusOneEntries();
        if (minusOneEntries != null && minusOneEntries.size() != 0) {
            for (String entry : minusOneEntries) {
                scanDirectory(h_2.q(h_2.s(root), File.separator, entry), offset);
            }
        }
    }

    /**
     * APKs already reported are skipped before their relative directory is computed; that relative
     * directory is both what pathFilter sees and the dirName addPath matches rules against.
     */
    public void scanPaths(List<String> paths) {
        List<ApkFinder.ApkEntry> entries = ApkFinder.findApks(this.context, paths);
        if (entries.size() != 0) {
            for (ApkFinder.ApkEntry apkEntry : entries) {
                if (!this.seenPaths.contains(apkEntry.path)) {
                    String displayPath = FileCleaner.getRelativeDir(paths, apkEntry.path);
                    if (this.pathFilter == null || !this.pathFilter.accept(displayPath)) {
                        addPath(false, displayPath, apkEntry.path, null);
                    }
                }
            }
        }
    }
}
