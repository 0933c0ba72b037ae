/*
 * Scans storage roots for files that match text rules and reports one result item per matching
 * rule. run parses the shared static rule list and expands each root into directories with the
 * rule's path patterns. From each directory it collects matching files without descending into
 * subdirectories. A rule that matched at least one file is passed to the listener, and the total
 * size across all rules goes to CollectCache when the pass ends without an exception. The running
 * flag is false while run is in progress and true after notifyError.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 文件扫描任务
 */
public class FileScanTask extends AbstractScanner {
    private static final String TAG = "ff";
    public boolean running = true;
    private List<String> paths;
    private long totalSize;
    public int ruleCount;
    public int processedCount;
    /**
     * Static list returned by reference through getIds, so all instances share it.
     */
    private static List<Integer> selectedIds = new ArrayList<Integer>();

    public static List<Integer> getIds() {
        return selectedIds;
    }

    /**
     * Static rules shared by all instances; callers fill this list through getRules before run,
     * since an empty list makes the scan report nothing.
     */
    private static List<String> rules = new ArrayList<String>();

    public static List<String> getRules() {
        return rules;
    }

    public FileScanTask(Context context, List<String> paths) {
        super(context);
        this.paths = paths;
    }

    @Override
    public void notifyStart() {
        super.notifyStart();
        running = false;
    }

    public void run() {
        notifyStart();
        try {
            totalSize = 0;
            processRules();

            CollectCache.getInstance().collect("", "", String.valueOf(totalSize));
            CollectCache.getInstance().save("");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Called on success and on failure alike: the code is 1 unless the task was cancelled, in
        // which case it is 0.
        notifyError(!isCancelled() ? 1 : 0);

    }

    @Override
    public void notifyError(int error) {
        running = true;
        super.notifyError(error);
    }

    private void processRules() {
        int ruleSize = rules.size();
        if (ruleSize == 0) {
            return;
        }
        List<ScanRule> ruleList = parseRules();
        int size = ruleList.size();
        if (size == 0) {
            return;
        }
        ruleCount = size;
        for (ScanRule rule : ruleList) {
            processedCount++;
            ScanItem item = new ScanItem();
            item.state = 363;
            item.type = 2;
            item.label = rule.label;
            item.cleanPaths = new ArrayList<String>();
            for (String path : paths) {
                scanPath(path, rule, item);
            }

            if (!item.cleanPaths.isEmpty()) {
                listener.onFileFound(processedCount, ruleCount, item.path);
                listener.onTaskResult(item);
            }
        }
    }

    private void scanPath(String absolutePath, ScanRule rule, ScanItem item) {
        List<String> paths = PatternUtils.expandPaths(absolutePath, rule.pathPatterns);
        for (String searchDir : paths) {
            scanDirectory(searchDir, rule, item);
        }
    }

    private void scanDirectory(String path, ScanRule rule, ScanItem item) {
        if (isCancelled()) {
            return;
        }
        long ms = 0;
        long dayMs = 0;
        if (rule.ageDays > 0) {
            // Age filtering works in milliseconds against file.mTime; for example, ageDays 7 gives
            // dayMs 604800000.
            dayMs = 24L * 3600L * 1000L * rule.ageDays;
            ms = System.currentTimeMillis();
        }
        long[] outCount = new long[1];
        List<JniFileInfo> fileList = FileScanner.listFilesWithTotal(path, 2000, outCount);
        if (fileList != null && fileList.size() > 0) {
            for (JniFileInfo file : fileList) {
                if (".nomedia".equals(file.mName)) {
                    continue;
                }
                // After cancellation the loop skips every remaining entry.
                if (isCancelled()) {
                    continue;
                }
                if (file.isDirectory()) {
                    continue;
                } else {
                    String lowerName = file.mName.toLowerCase();
                    boolean isMatch = PatternUtils.matchesAny(lowerName, rule.namePatterns);
                    if (rule.ageDays > 0 && isMatch) {
                        // The distance from now is taken as an absolute value. A '<' rule
                        // (olderThan true) keeps only files closer than ageDays, and any other
                        // prefix keeps only files farther: with '<7' a 3-day-old file is kept and
                        // a 9-day-old one dropped.
                        if ((!rule.olderThan || Math.abs(ms - file.mTime) >= dayMs)
                                && (rule.olderThan || Math.abs(ms - file.mTime) <= dayMs)) {
                            isMatch = false;
                        }
                    }
                    if (!isMatch) {
                        continue;
                    }
                }
                String fileName = new StringBuilder().append(path)
                        .append(File.separator).append(file.mName).toString();
                item.size += file.mLength;
                totalSize += file.mLength;
                item.cleanPaths.add(fileName);
                item.path = path + "/*";
                item.count++;
                // modifiedTime grows by 3 per file and lastAccessTime sums lengths alongside size,
                // so these fields carry counters rather than times.
                item.modifiedTime += 3;
                item.lastAccessTime += file.mLength;
            }
        }

    }

    private List<ScanRule> parseRules() {
        ArrayList<ScanRule> result = new ArrayList<ScanRule>();
        for (String line : rules) {
            try {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                String[] parts = line.split(";");
                // A usable line has at least five ';'-separated fields with '28' first; for
                // example, '28;p1:p2;n1|n2;>30;L' gives path patterns p1 and p2, name patterns n1
                // and n2, files older than 30 days, and label L.
                if (parts.length < 5 || !parts[0].equals("28")) {
                    continue;
                }
                ScanRule rule = new ScanRule();
                rule.pathPatterns = PatternUtils.parsePatterns(parts[1],
                        "\\:");
                rule.namePatterns = PatternUtils.parsePatterns(parts[2],
                        "\\|");

                // An age field of one character or less leaves the defaults and applies no age
                // filter, as does '*' after the prefix; a non-number throws and the catch below
                // drops the whole line.
                if (parts[3].length() > 1) {
                    if (parts[3].startsWith("<")) {
                        rule.olderThan = true;
                    } else {
                        rule.olderThan = false;
                    }
                    String temp = parts[3].substring(1);
                    if (!temp.equals("*")) {
                        rule.ageDays = Integer.parseInt(temp);
                    } else {
                        rule.ageDays = 0;
                    }
                }
                rule.label = parts[4];
                result.add(rule);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Parsed form of one rule line; ageDays 0 disables the age check.
     */
    public class ScanRule {
        public List<PatternUtils.Pattern> pathPatterns;
        public List<PatternUtils.Pattern> namePatterns;
        public String label;
        public boolean olderThan;
        public int ageDays;
    }
}
