/*
 * Estimates the total byte size of a directory tree by recursive listing, bounded by a time budget
 * and a maximum depth. calculateSize creates one SizeStats that the whole recursion shares. It
 * counts files and directories, records measured subdirectory sizes per depth, and supplies an
 * estimate for any directory reached after the time budget runs out or below the depth limit.
 * SizeEstimator keeps the per-depth samples that turn into those estimates.
 */
package clear.sdk;

import android.util.SparseArray;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class DirSizeCalculator {

    private static final String TAG = "";

    public DirSizeCalculator() {
    }

    public static SizeStats calculateSize(String startPath, long timeout, int maxLevel, FileFilter2 filter) {
        SizeStats stats = new SizeStats(timeout, maxLevel);
        stats.size = sumSize(startPath, 0, stats, filter);
        return stats;
    }

    private static long sumSize(String startPath, int level, SizeStats stats, FileFilter2 filter) {
        long size = 0;
        // Directories past the depth limit or reached after timeout are not listed; their size is
        // the current estimate for this depth.
        if (stats.isOverDepth(level) || stats.isTimeout()) {
            size = stats.getLevelAverage(level);
            return size;
        }
        List<JniFileInfo> list = FileScanner.listFiles(startPath, 2000);
        if (list != null && list.size() > 0) {
            List<JniFileInfo> newList = new ArrayList<JniFileInfo>(list.size());

            for (JniFileInfo info : list) {
                if (info.isFile()) {
                    newList.add(info);
                }
            }

            // order for files to first, then directories
            for (JniFileInfo info : list) {
                if (info.isDirectory()) {
                    newList.add(info);
                }
            }

            for (JniFileInfo info : newList) {
                if (".nomedia".equals(info.mName)) {
                    continue;
                }
                // A null filter accepts everything; a rejected directory is neither descended into
                // nor counted.
                if (filter != null && !filter.accept(startPath, info, level)) {
                    continue;
                }
                if (info.isDirectory()) {
                    String childFile = new StringBuilder().append(startPath).append(
                            File.separator).append(info.mName).toString();

                    long tmp = sumSize(childFile, level + 1, stats, filter);
                    // Each subdirectory's total becomes a sample for its depth and feeds later
                    // estimates at that depth.
                    stats.recordSize(level + 1, tmp);
                    stats.dirCount++;
                    size += tmp;
                    // Passes the running total of this directory so far, not of the whole tree, to
                    // the size check.
                    SizeStats.addSize(stats, size);
                } else {
                    long length = info.mLength;
                    size += length;
                    stats.fileCount++;
                    SizeStats.addSize(stats, size);
                }
            }
        }

        return size;
    }

    public static class SizeEstimator {
        private long totalSize;
        private int count;
        private final int depth;
        private long average = 0;

        public SizeEstimator(int depth) {
            this.depth = depth;
        }

        public void addSample(long size) {
            totalSize += size;
            count++;
        }

        public long getAverage() {
            if (average == 0) {
                // The first call fixes the result: with more than depth*3+1 samples (at depth 2,
                // eight or more) it is their mean, otherwise 1024, which then stays even as
                // samples grow; only a mean of 0 is recomputed later.
                if (count > (depth * 3 + 1)) {
                    average = totalSize / count;
                } else {
                    average = 1024;
                }
            }
            return average;
        }
    }

    public static class SizeStats {
        public final long startTime;
        private final long limit;
        public long size;
        private final int maxDepth;
        private final SparseArray<SizeEstimator> levels = new SparseArray<SizeEstimator>();
        public int fileCount;
        public int dirCount;
        public boolean finished;
        private boolean unlimited;

        public SizeStats(long limit, int maxDepth) {
            this.startTime = System.currentTimeMillis();
            this.limit = limit;
            this.maxDepth = maxDepth;
            // A limit of 20000 or more switches all estimates to a flat 1024 from the start.
            if (limit >= 20000) {
                unlimited = true;
            }

        }

        public static void addSize(SizeStats stats, long size) {
            stats.updateUnlimited(size);
        }

        private SizeEstimator getLevel(int depth) {
            SizeEstimator level = levels.get(depth);
            if (level == null) {
                level = new SizeEstimator(depth);
                levels.append(depth, level);
            }
            return level;
        }

        public long getLevelAverage(int depth) {
            if (unlimited) {
                return 1024;
            }
            return getLevel(depth).getAverage();

        }

        public boolean isTimeout() {
            // A limit of 0 or less never times out; once the limit is passed, finished stays true.
            if (limit > 0 && !finished) {
                long time = System.currentTimeMillis();
                if (time - startTime > limit) {
                    finished = true;
                }
            }
            return finished;
        }

        public boolean isOverDepth(int depth) {
            // A maxDepth of 0 or less disables the limit; with maxDepth 2, levels 0 to 2 are
            // listed and level 3 is estimated.
            return maxDepth > 0 && depth > maxDepth;
        }

        private void updateUnlimited(long size) {
            if (unlimited) {
                return;
            }
            // Once any running directory total exceeds 10 GiB (10737418240 bytes), estimates
            // switch to a flat 1024 for the rest of the scan.
            if (size > 10737418240L) {
                unlimited = true;
            }
        }

        public void recordSize(int depth, long size) {
            // No samples are added after timeout, which freezes the per-depth sample sets.
            if (!finished) {
                getLevel(depth).addSample(size);
            }
        }
    }

    public interface FileFilter2 {
        public boolean accept(String path, JniFileInfo file, int depth);
    }
}
