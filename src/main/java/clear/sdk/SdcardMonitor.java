/*
 * Reads a line-based log of storage paths paired with package names, checks each path against a
 * hashed path index held in a CacheDatabase, and builds a JSON report of the paths that evaluation
 * marks as matched. buildReportJson reads the file under a shared lock and groups packages by
 * path. It keeps paths that lie under one of the given start directories and are at most five
 * levels deep, and passes each one to evaluatePath. evaluatePath hashes each lowercased segment
 * and uses findCandidates to find the longest indexed prefix. From the matched node's state,
 * package names and child groups it decides whether to report the path, which packages to list
 * and, through segmentOffset, the prefix length. deleteMonitorFile removes the file under the same
 * lock, and both public methods do nothing unless the app's package name equals one fixed value.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

import java.io.Closeable;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdcardMonitor {
    public static final String TAG = "bz";
    private static String monitorFileName = "sdcard_monitor.dat";
    /**
     * Static, so every instance uses the same lock object; buildReportJson and deleteMonitorFile
     * both hold it while they touch the monitor file.
     */
    private static JavaProcessLock lock = new JavaProcessLock(monitorFileName + ".locker");
    private Context context;

    /**
     * Outcome of evaluatePath for one path: matched decides whether it enters the report, rlen is
     * the character length of the indexed prefix or -1 when none is reported, and pkgs lists the
     * packages to report.
     */
    public static class PathResult {
        boolean matched = false;
        String path = "";
        int rlen = -1;
        List<String> pkgs = new ArrayList<>();
    }

    /**
     * A node id returned by the cache for a hashed path prefix, together with the hashes the cache
     * stores for that node.
     */
    public static class Candidate {
        public int nodeId;
        public ArrayList<BytesWrapper> segments;
    }

    public SdcardMonitor(Context context) {
        this.context = context;
    }

    /**
     * The monitor file name is appended, after a separator, to whatever the helper writes into the
     * builder.
     */
    private String monitorFilePath() {
        StringBuilder sb = new StringBuilder();
        androidx.media3.common.util.g_2.u(this.context, sb);
        sb.append(File.separator).append(monitorFileName);
        return sb.toString();
    }

    /**
     * Returns "" for a wrong package, no Wi-Fi, a missing, empty or oversized file, no usable
     * lines, no matched paths or any exception. Otherwise it returns
     * {"data":[{"path","rlen","pkgs"},...]} with pkgs joined by semicolons; entries follow HashMap
     * order, not file order.
     */
    public String buildReportJson(CacheDatabase cache, TreeSet<String> startDirs, TreeSet<String> ignoredDirs) {
        if (!"com.qihoo.cleandroid_cn".equals(context.getPackageName())) {
            return "";
        }
        if (!DeviceInfo.isWifiAvailable(context)) {
            return "";
        }
        HashMap<String, ArrayList<String>> monitorDatas = new HashMap<>();
        VirtualFile monitorFile = new VirtualFile(monitorFilePath());
        RandomAccessFile r = null;
        JavaProcessLock lock = null;
        String str = "";
        byte[] readBuf = null;
        try {
            lock = SdcardMonitor.lock;
            // The lock is held only while the file is read and is released on both the failure
            // path and the normal path before parsing starts.
            lock.timedLock(context, false, 20000);
            if (monitorFile.isFile()) {
                r = new RandomAccessFile(monitorFile, "r");
                long flen = r.length();
                // An empty file or one over 263168 bytes leaves readBuf null, which makes the
                // method return "".
                if (flen > 0 && flen <= 263168) {
                    readBuf = new byte[((int) flen)];
                    r.seek(0);
                    r.readFully(readBuf);
                }
            }
        } catch (Throwable e) {
            closeQuietly(r);
            if (lock != null) {
                lock.unlock();
            }
            return str;
        }
        closeQuietly(r);
        lock.unlock();
        if (readBuf == null) {
            return str;
        }
        try {
            // Each line has the form "<path>///<package>"
            String[] monitorStrs = new String(readBuf, "utf-8").split("\r\n");
            // Lines without exactly one "///" are skipped, and a package repeated for the same
            // path is stored once; for example "/sdcard/a///p1" twice plus "/sdcard/a///p2" gives
            // /sdcard/a -> [p1, p2].
            for (String todoPath : monitorStrs) {
                String[] val = todoPath.split("///");
                if (val.length == 2) {
                    ArrayList<String> tagvals = monitorDatas.get(val[0]);
                    if (tagvals == null) {
                        tagvals = new ArrayList<>();
                    }
                    if (!tagvals.contains(val[1])) {
                        tagvals.add(val[1]);
                    }
                    monitorDatas.put(val[0], tagvals);
                }
            }
            if (monitorDatas.size() == 0) {
                return "";
            }
            JSONObject uploadData = new JSONObject();
            JSONArray pathsArr = new JSONArray();
            String[] parentSegs = {""};
            Iterator<Map.Entry<String, ArrayList<String>>> it = monitorDatas.entrySet().iterator();
            int index = 0;
            while (it.hasNext()) {
                Map.Entry<String, ArrayList<String>> kv = it.next();
                // A path is a target when a start directory plus separator prefixes the lowercased
                // path plus separator, so "/sdcard/ab" does not match start dir "/sdcard/a". Start
                // dirs are not lowercased, so they match only if already lower case; targetStr
                // keeps the one that matched.
                Iterator<String> it2 = startDirs.iterator();
                boolean isTarget = false;
                String targetStr = "";
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    String sd = it2.next();
                    targetStr = sd + File.separator;
                    if ((kv.getKey() + File.separator).toLowerCase(Locale.US).startsWith(targetStr)) {
                        isTarget = true;
                        break;
                    }
                }
                if (isTarget) {
                    // The depth base defaults to {""}, one segment, matching the leading empty
                    // string of an absolute path; if the matched start dir lies under an ignored
                    // dir, the start dir's own segments become the base.
                    String[] ignoredDirSegs = parentSegs;
                    if (ignoredDirs != null) {
                        Iterator<String> it3 = ignoredDirs.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            String d = it3.next();
                            if (targetStr.startsWith((d + File.separator).toLowerCase(Locale.US))) {
                                ignoredDirSegs = targetStr.split(File.separator);
                                break;
                            }
                        }
                    }
                    // With base {""}, "/sdcard/a/b/c" splits into 5 segments, so 5 - 1 + 1 = 5 and
                    // it is kept, while one more level gives 6 and is dropped.
                    String[] allPathSegs = kv.getKey().split(File.separator);
                    // Skip paths nested more than five levels below the base directory
                    if (ignoredDirSegs == null || allPathSegs == null || allPathSegs.length - ignoredDirSegs.length + 1 <= 5) {
                        PathResult presult = evaluatePath(cache, kv.getKey(), kv.getValue());
                        if (presult.matched) {
                            JSONObject singlePath = new JSONObject();
                            singlePath.put("path", presult.path);
                            singlePath.put("rlen", presult.rlen);
                            String pkgs = "";
                            // Joins packages with ";", e.g. [p1, p2] becomes "p1;p2".
                            int i = 0;
                            while (i < presult.pkgs.size()) {
                                if (i == 0) {
                                    pkgs = presult.pkgs.get(i);
                                } else {
                                    pkgs = pkgs + ";" + presult.pkgs.get(i);
                                }
                                i++;
                            }
                            singlePath.put("pkgs", pkgs);
                            // index grows only for matched paths, so the array has no gaps.
                            pathsArr.put(index, singlePath);
                            index++;
                        } else {
                            continue;
                        }
                    }
                }
            }
            if (pathsArr.length() <= 0) {
                return str;
            }
            uploadData.put("data", pathsArr);
            return uploadData.toString();
        } catch (Throwable th) {
            return str;
        }
    }

    /**
     * Uses the same package check as buildReportJson; the lock is released on both paths and a
     * failed delete is ignored.
     */
    public void deleteMonitorFile() {
        if (!"com.qihoo.cleandroid_cn".equals(context.getPackageName())) {
            return;
        }
        JavaProcessLock lock = null;
        try {
            VirtualFile monitorFile = new VirtualFile(monitorFilePath());
            lock = SdcardMonitor.lock;
            lock.timedLock(this.context, false, 20000);
            monitorFile.delete();
        } catch (Throwable th) {
            if (lock != null) {
                lock.unlock();
            }
            return;
        }
        lock.unlock();
    }

    /**
     * pkgs is the list stored in the report map and may be trimmed in place when packages already
     * named by the index are removed. A null or closed cache yields matched false.
     */
    private PathResult evaluatePath(CacheDatabase cache, String path, List<String> pkgs) {
        PathResult presult = new PathResult();
        presult.path = path;
        if (cache == null) {
            return presult;
        }
        try {
            if (!cache.isOpen()) {
                return presult;
            }
            // An absolute path starts with an empty segment, which is hashed along with the rest.
            String[] segs = path.split(File.separator);
            if (segs == null) {
                return null;
            }
            ArrayList<BytesWrapper> quey_hashsegs = new ArrayList<>();
            String[] segs2 = segs;
            for (String s : segs2) {
                quey_hashsegs.add(BytesWrapper.fromText(s.toLowerCase(Locale.US)));
            }
            ArrayList<BytesWrapper> oriquey_hashsegs = new ArrayList<>();
            oriquey_hashsegs.addAll(quey_hashsegs);
            ArrayList<Candidate> ret = null;
            // Drop trailing segments until the longest known prefix is found
            while (true) {
                if (quey_hashsegs.size() <= 0) {
                    break;
                }
                // A null from findCandidates, meaning a failed lookup, is handled like an empty
                // one: the last segment is dropped and the shorter prefix is tried. If no prefix
                // hits, ret ends empty or null.
                ArrayList<Candidate> ret2 = findCandidates(cache, quey_hashsegs);
                if (ret2 != null && ret2.size() > 0) {
                    ret = ret2;
                    break;
                }
                ret = ret2;
                quey_hashsegs.remove(quey_hashsegs.size() - 1);
            }
            // No indexed prefix at all: the whole path is reported with every package and rlen -1.
            if (CollectionUtils.isEmpty(ret)) {
                presult.matched = true;
                presult.rlen = -1;
                presult.pkgs.addAll(pkgs);
                return presult;
            } else if (ret.size() > 1) {
                if (quey_hashsegs.size() < oriquey_hashsegs.size()) {
                    HashSet<String> parent_pkgs = new HashSet<>();
                    for (Candidate can : ret) {
                        CacheMessages.ResultResponse result = cache.getResult(can.nodeId);
                        if (!CollectionUtils.isEmpty(result.pkgNames)) {
                            Iterator<String> it = result.pkgNames.iterator();
                            while (it.hasNext()) {
                                parent_pkgs.add(it.next());
                            }
                        }
                    }
                    for (int i = pkgs.size() - 1; i >= 0; i--) {
                        if (parent_pkgs.contains(pkgs.get(i))) {
                            pkgs.remove(i);
                        }
                    }
                    presult.rlen = -1;
                    if (pkgs.size() > 0) {
                        presult.pkgs.addAll(pkgs);
                        presult.matched = true;
                    } else {
                        presult.matched = false;
                    }
                } else {
                    presult.rlen = -1;
                    presult.pkgs.addAll(pkgs);
                    presult.matched = true;
                }
                return presult;
            } else {
                // Keep only the segments below the matched prefix
                int i2 = 0;
                while (i2 < quey_hashsegs.size()) {
                    oriquey_hashsegs.remove(0);
                    i2++;
                }
                // rlen is the prefix length; for example "/sdcard/a/b" splits to ["", "sdcard",
                // "a", "b"], and a 3-segment prefix gives 10, the length of "/sdcard/a/".
                CacheMessages.ResultResponse result2 = cache.getResult(ret.get(0).nodeId);
                presult.rlen = segmentOffset(segs, quey_hashsegs.size());
                // A node in state 4 suppresses the path whatever else the node holds.
                if (result2.entry.state == 4) {
                    presult.matched = false;
                    return presult;
                } else if (oriquey_hashsegs.isEmpty()) {
                    if (!CollectionUtils.isEmpty(result2.pkgNames)) {
                        HashSet<String> parent_pkgs2 = new HashSet<>();
                        Iterator<String> it2 = result2.pkgNames.iterator();
                        while (it2.hasNext()) {
                            parent_pkgs2.add(it2.next());
                        }
                        for (int i3 = pkgs.size() - 1; i3 >= 0; i3--) {
                            if (parent_pkgs2.contains(pkgs.get(i3))) {
                                pkgs.remove(i3);
                            }
                        }
                        if (pkgs.size() > 0) {
                            presult.pkgs.addAll(pkgs);
                            presult.rlen = -1;
                            presult.matched = true;
                        } else {
                            presult.matched = false;
                        }
                        return presult;
                    }
                    presult.matched = false;
                    return presult;
                } else if (CollectionUtils.isEmpty(result2.groups)) {
                    if (!CollectionUtils.isEmpty(result2.pkgNames)) {
                        presult.pkgs.addAll(pkgs);
                        presult.matched = true;
                    } else {
                        presult.matched = false;
                    }
                    return presult;
                } else {
                    // The remainder is compared with each group's hash list over the shorter
                    // length, and an EMPTY hash in the group ends the comparison as a full match.
                    // A matching group clears the remainder and suppresses the path; if none
                    // match, the path is reported with all packages. Example: remainder [h(x),
                    // h(y)] against group [h(x), EMPTY] reaches EMPTY at index 1, sets
                    // lastseg_index to 2 = minlen, and suppresses it; a group with no hashes gives
                    // minlen 0 and always matches.
                    ArrayList<BytesWrapper> sub_quey_hashsegs = new ArrayList<>();
                    sub_quey_hashsegs.addAll(oriquey_hashsegs);
                    for (CacheMessages.ResultGroup group : result2.groups) {
                        ArrayList<BytesWrapper> sub_quey_hashsegs2 = toPathHashes(group.hashes);
                        int minlen = sub_quey_hashsegs.size() <= sub_quey_hashsegs2.size() ? sub_quey_hashsegs.size() : sub_quey_hashsegs2.size();
                        int lastseg_index = 0;
                        int i4 = 0;
                        while (true) {
                            if (i4 >= minlen) {
                                break;
                            } else if (BytesWrapper.EMPTY.equals(sub_quey_hashsegs2.get(i4))) {
                                lastseg_index = minlen;
                                break;
                            } else if (!sub_quey_hashsegs2.get(i4).equals(sub_quey_hashsegs.get(i4))) {
                                break;
                            } else {
                                lastseg_index++;
                                i4++;
                            }
                        }
                        if (lastseg_index == minlen) {
                            sub_quey_hashsegs.clear();
                            break;
                        }
                    }
                    if (!CollectionUtils.isEmpty(sub_quey_hashsegs)) {
                        presult.pkgs.addAll(pkgs);
                        presult.matched = true;
                    } else {
                        presult.matched = false;
                    }
                    return presult;
                }
            }
        } catch (Throwable th) {
            presult.matched = false;
            return presult;
        }
    }

    /**
     * Wraps each entry's hash bytes in order; a null list yields an empty list.
     */
    private ArrayList<BytesWrapper> toPathHashes(List<ProtoCodec.IndexEntry> segs) {
        ArrayList<BytesWrapper> pathsegs = new ArrayList<>();
        if (segs != null) {
            for (ProtoCodec.IndexEntry seg : segs) {
                pathsegs.add(new BytesWrapper(seg.getHashBytes()));
            }
        }
        return pathsegs;
    }

    // Length of the first seg_count path segments, each counted with its separator
    private int segmentOffset(String[] paths, int seg_count) {
        // Returns -1 only when paths is null; seg_count must not exceed paths.length, or the loop
        // throws.
        int rlen = -1;
        if (paths != null) {
            int rlen2 = 0;
            for (int i = 0; i < seg_count; i++) {
                rlen2 = rlen2 + paths[i].length() + 1;
            }
            rlen = rlen2;
        }
        return rlen;
    }

    /**
     * Concatenates the first 16 bytes of each segment hash into one key, e.g. 3 segments give 48
     * bytes, and asks the cache for node ids under it. Returns an empty list for empty input or no
     * ids, and null if anything throws, including a hash shorter than 16 bytes.
     */
    private ArrayList<Candidate> findCandidates(CacheDatabase cache, ArrayList<BytesWrapper> path_hashsegs) {
        try {
            ArrayList<Candidate> rlen = new ArrayList<>();
            if (path_hashsegs != null && path_hashsegs.size() != 0) {
                byte[] querysum = new byte[(path_hashsegs.size() * 16)];
                for (int i = 0; i < path_hashsegs.size(); i++) {
                    System.arraycopy(path_hashsegs.get(i).getBytes(), 0, querysum, i * 16, 16);
                }
                List<Integer> nodeids = cache.queryIds(querysum);
                if (nodeids == null) {
                    return rlen;
                }
                for (Integer nodeid : nodeids) {
                    Candidate can = new Candidate();
                    can.nodeId = nodeid.intValue();
                    can.segments = new ArrayList<>();
                    List<ProtoCodec.IndexEntry> children = cache.getResult(can.nodeId).hashes;
                    if (children != null) {
                        for (ProtoCodec.IndexEntry child : children) {
                            can.segments.add(new BytesWrapper(child.getHashBytes()));
                        }
                    }
                    rlen.add(can);
                }
                return rlen;
            }
            return rlen;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Null is ignored and any exception from close is swallowed.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
            }
        }
    }
}
