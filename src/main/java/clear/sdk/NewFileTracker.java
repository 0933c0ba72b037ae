/*
 * Tracks files larger than 1 MiB in a path list kept in the app files directory as o_c_nlep.
 * mergeWithCache must run first: it loads the excluded paths and decides whether the list needs
 * rebuilding. collectLargeFile then gathers paths only during a rebuild, and saveNewFiles writes
 * them out and ends the rebuild.
 */
package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 大文件检测，跟踪大文件历史缓存
 *
 */
public class NewFileTracker {
    private static final String TAG = "fa";
    
    private Context context;
    /**
     * 是否需要重新更新缓存文件
     */
    private boolean needsRebuild;
    private List<String> excludedPaths;
    /**
     * 新的大文件缓存列表
     */
    private List<String> newLargeFiles;

    public NewFileTracker(Context context) {
        this.context = context;
    }

    public List<String> mergeWithCache(List<String> scanResults) {
        excludedPaths = ScanUtils.getExcludedPaths(context);
        List<String> result = new ArrayList<String>(excludedPaths);
        needsRebuild = false;
        String largeFilesPath = context.getFilesDir().getAbsolutePath();
        VirtualFile cache = new VirtualFile(largeFilesPath, "o_c_nlep");
        if (cache.exists()) {
            List<String> cachedFiles = FileCleaner.readLines(cache.getAbsolutePath());
            if (cachedFiles != null) {
                long now = System.currentTimeMillis();
                // The list is rebuilt when the file is missing or its time is more than 30 days
                // (2592000000 ms) from now.
                if (Math.abs(now - cache.lastModified()) > 30 * 24 * 3600 * 1000L) {
                    needsRebuild = true;
                }

                // 清除掉不在扫描结果中的大文件
                for (int i = cachedFiles.size() - 1; i >= 0; i--) {
                    String oldPath = cachedFiles.get(i);
                    if (!scanResults.contains(oldPath)) {
                        cachedFiles.remove(i);
                    }
                }

                result.addAll(cachedFiles);
            }
        } else {
            needsRebuild = true;
        }

        // 如果重建缓存，则直接返回scan到的大文件
        if (needsRebuild) {
            newLargeFiles = new ArrayList<String>();
            if (scanResults == null) {
                result = null;
            } else {
                result = new ArrayList<String>(scanResults);
            }
        }
        return result;
    }

    /**
     * 收集大文件路径
     */
    public void collectLargeFile(String filePath, long fileSize) {
        if (!needsRebuild) {
            return;
        }
        if (excludedPaths.contains(filePath)) {
            return;
        }
        // The size must be strictly more than 1048576 bytes, so a file of exactly 1 MiB is not
        // collected.
        if (fileSize > (1 << 20)) {
            newLargeFiles.add(filePath);
        }
    }

    /**
     * 将新增的大文件写入到缓存中，并更新缓存时间
     */
    public synchronized void saveNewFiles() {
        if (!needsRebuild) {
            return;
        }
        // Cleared before writing, so a second call writes nothing until the next rebuild.
        needsRebuild = false;

        VirtualFile largeFiles = new VirtualFile(context.getFilesDir(), "o_c_nlep");
        FileCleaner.writeLines(largeFiles.getAbsolutePath(), newLargeFiles);
    }
}
