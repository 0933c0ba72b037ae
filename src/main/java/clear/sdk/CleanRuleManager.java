package clear.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Types of the folder detection report (DirDetector) and the store of collected path advices.
 */
public class CleanRuleManager {

    /** A "1006" detection config: where to look, how deep, how many folders make a report, when. */
    public static class CleanRule {
        public int kind;
        public String path;
        public String extra;
        public int maxDepth;
        public int mode;
        public long startTime;
        public long endTime;
    }

    /** A folder in a detection tree. */
    public static class FileNode {
        public String name;
        public List<FileNode> dirNodes;
    }

    /** The trees found by one detection run. */
    public static class ScanResult {
        public String type;
        public int ruleType;
        public String path;
        public int fileCount;
        public List<FileNode> nodes = new ArrayList<>();
    }

    /**
     * Writes the collected "2001;", "2002;" and "1003;" advices to files/cidir/o_c_ci_paths, one
     * a line, for the next report.
     */
    public static boolean uploadCollectedPaths(Context context, List<String> paths) {
        // Nothing to write gives false without touching the files dir.
        if (context == null || paths == null || paths.isEmpty()) {
            return false;
        }
        VirtualFile dir = new VirtualFile(context.getFilesDir(), "cidir");
        if (!dir.exists()) {
            // The cidir folder must exist before saveLines writes the file into it.
            dir.mkdirs();
        }
        return FileCleaner.saveLines(context, paths, "cidir" + File.separator + "o_c_ci_paths");
    }

    private final Context context;

    public CleanRuleManager(Context context) {
        this.context = context;
    }

    /** Sends the path advices uploadCollectedPaths stored; the file goes once the server took it. */
    public void uploadPendingPaths() {
        File file = new File(new File(context.getFilesDir(), "cidir"), "o_c_ci_paths");
        // The file is deleted only when post returns true; otherwise its advices stay for a later
        // try.
        if (LogUploader.post("o_c_ci_paths", FileCleaner.readLinesOrEmpty(file.getAbsolutePath()))) {
            file.delete();
        }
    }
}
