/*
 * Finds video items under folders whose names match a rule's patterns and reports them through a
 * ScanListener. scanVideoFolders picks the matching folders under a root and calls scanDirectory
 * on each, which recurses into subfolders for recursive rules. For delete-file rules each matching
 * file is reported alone. Otherwise a whole folder becomes one item: its size sums the matching
 * files, and its play path, icon and title come from files seen in that folder. Folder items of
 * groupByFolder rules are held in a map keyed by parent path, then reported as one merged item per
 * parent after the walk.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoFolderScanner {

    private static final String TAG = "ie";
    private final Context context;
    /**
     * Receives each found item with the caller's container and is polled for cancellation. When
     * null, nothing is reported and the scan never cancels.
     */
    ScanListener listener;

    public VideoFolderScanner(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private boolean isCancelled() {
        if (listener != null) {
            return listener.isCancelled();
        }
        return false;
    }

    public void scanVideoFolders(String path, ScanRule rule, List<VideoInfo> container, boolean loadDuration) {

        // Each matching name is passed to scanDirectory as the folder to list, while path stays
        // the root used for hit paths.
        List<String> folders = PatternUtils.matchingNames(path, rule.namePatterns);
        // Shared across all matched folders, so groupByFolder items under one parent merge even
        // when they come from different folders.
        HashMap<String, ArrayList<VideoInfo>> groups = new HashMap<>();
        for (String folder : folders) {
            scanDirectory(path, 1, folder, rule, container, loadDuration, groups);
        }
        if (groups.size() > 0) {
            Set<Map.Entry<String, ArrayList<VideoInfo>>> entries = groups.entrySet();
            for (Map.Entry<String, ArrayList<VideoInfo>> tmp : entries) {
                ArrayList<VideoInfo> items = tmp.getValue();
                if (items != null && items.size() > 0) {
                    // The first item stands for its group. Its path becomes the parent key, its
                    // title becomes the last path segment, and its size becomes the group total.
                    // For example, items of 100 and 250 bytes under /sdcard/app/v give one item
                    // titled v with size 350.
                    VideoInfo item = items.get(0);
                    item.path = tmp.getKey();
                    item.hitPath = getRelativeHitPath(item.path, path);
                    String[] strings = item.path.split(File.separator);
                    item.title = strings[strings.length - 1];
                    // indexOf greater than zero means a name that starts with ___ keeps its full
                    // text.
                    if (item.title.indexOf("___") > 0) {
                        item.title = item.title.substring(0, item.title.indexOf("___"));
                    }
                    long size = 0;
                    for (VideoInfo tmp2 : items) {
                        size += tmp2.size;
                    }
                    item.size = size;
                    if (listener != null) {
                        listener.onVideoFound(container, item, true);
                    }
                }
            }
        }
    }

    private void scanDirectory(String dir, int depth, String folderName, ScanRule rule, List<VideoInfo> container,
                               boolean loadDuration, HashMap<String, ArrayList<VideoInfo>> groups) {
        if (isCancelled()) {
            return;
        }
        String folder = folderName;
        VideoUtils.ScanState currentItemInfo = null;
        long totalSize = 0;
        List<JniFileInfo> items = FileScanner.listFilesWithTotal(folder, 2000, new long[]{0});
        if (items != null && items.size() > 0) {
            for (JniFileInfo item : items) {
                // .nomedia markers are neither counted nor matched.
                if (".nomedia".equals(item.mName)) {
                    continue;
                }
                // Once cancelled, the remaining entries are skipped one at a time, and the folder
                // item may still be built from what was already gathered.
                if (isCancelled()) {
                    continue;
                }
                if (item.isDirectory()) {
                    // Depth starts at 1, so recursion reaches at most six levels including the top
                    // folder.
                    if (rule.recursive && depth < 6) {
                        // 递归查找
                        String subFolder = folder + File.separator + item.mName;
                        scanDirectory(dir, depth + 1, subFolder, rule, container, loadDuration, groups);
                    }
                    continue;
                }
                // The lowercase name is matched against nameFilter, while the original name is
                // kept for paths.
                String name = item.mName.toLowerCase();
                String path = folder + File.separator + item.mName;

                // Every matching file adds to the folder size, whether or not it is reported
                // alone.
                if (PatternUtils.matchesAny(name, rule.nameFilter)) {
                    totalSize += item.mLength;
                    // Delete-file rules report each matching file as its own item. Folder mode
                    // only remembers the first matching file as the play path and its time as the
                    // folder date.
                    if (rule.deleteFile) {
                        // 删除文件模式
                        VideoInfo item2 = new VideoInfo();
                        item2.source = rule.source;
                        item2.type = rule.type;
                        item2.isDelFile = rule.deleteFile;
                        item2.path = path;
                        item2.id = VideoClearManager.nextVideoId();
                        item2.appID = rule.appId;
                        item2.size = item.mLength;
                        item2.title = VideoUtils.getTitleFromName(item.mName);
                        if (loadDuration) {
                            item2.duration = VideoUtils.getDuration(item2.path);
                        }
                        // For a rule with a config name, a file ending in .cfg takes its title
                        // from its path with another .cfg appended, replacing the title from its
                        // name.
                        if (!TextUtils.isEmpty(rule.cfgName) && item.mName.endsWith(".cfg")) {
                            item2.title = VideoUtils.readCfgTitle(path + ".cfg");
                        }
                        // The icon is looked up beside the file and set only if that file exists.
                        if (!TextUtils.isEmpty(rule.iconName)) {
                            VirtualFile vicon = new VirtualFile(folder + File.separator + rule.iconName);
                            if (vicon.exists()) {
                                item2.iconPath = vicon.getAbsolutePath();
                            }
                        }
                        item2.playPath = path;
                        item2.dateAdded = item.mTime / 1000;    // 转换成秒
                        item2.hitPath = getRelativeHitPath(folder, dir);
                        item2.packageName = rule.packageName;
                        if (listener != null) {
                            listener.onVideoFound(container, item2, true);
                        }
                    } else {
                        if(currentItemInfo == null) {
                            currentItemInfo = new VideoUtils.ScanState();
                        }
                        if (TextUtils.isEmpty(currentItemInfo.playPath)) {
                            currentItemInfo.playPath = path;
                            currentItemInfo.dateAdded = item.mTime / 1000;    // 转换成秒
                        }
                    }
                    continue;
                }
                // An entry equal to the rule's icon name becomes the folder icon and is not
                // counted in the size.
                if (!TextUtils.isEmpty(rule.iconName) && rule.iconName.equals(item.mName)) {
                    if(currentItemInfo == null) {
                        currentItemInfo = new VideoUtils.ScanState();
                    }
                    currentItemInfo.iconPath = folder + File.separator + item.mName;
                    continue;
                }
                // Metadata files are read only when the rule names a config. Info and .qiyicfg
                // files go through the VideoUtils parsers, which take and return the folder state,
                // and a .section file supplies the title.
                if (!TextUtils.isEmpty(rule.cfgName)) {
                    if (item.mName.equalsIgnoreCase("info")) {
                        currentItemInfo = VideoUtils.parseInfo(context, path, currentItemInfo);
                    } else if (item.mName.endsWith(".section")) {
                        String vtitle = VideoUtils.readSectionTitle(path);
                        // Only a non-empty section title is stored.
                        if(TextUtils.isEmpty(vtitle)) {
                            continue;
                        }
                        if(currentItemInfo == null) {
                            currentItemInfo = new VideoUtils.ScanState();
                        }
                        currentItemInfo.title = vtitle;
                    } else if (item.mName.endsWith(".qiyicfg")) {
                        currentItemInfo = VideoUtils.parseQiyi(path, currentItemInfo);
                    }
                }
            }
            // Delete-file rules have already reported their files, and a folder with no matching
            // bytes yields no item.
            if (rule.deleteFile) {
                return;
            }
            if (totalSize <= 0) {
                return;
            }
            VideoInfo item = new VideoInfo();
            item.source = rule.source;
            item.type = rule.type;
            item.isDelFile = rule.deleteFile;
            item.path = folder;
            item.id = VideoClearManager.nextVideoId();
            item.appID = rule.appId;
            item.size = totalSize;
            item.hitPath = getRelativeHitPath(folder, dir);
            item.packageName = rule.packageName;
            // A folder without a play path is dropped even though it has size. With no state at
            // all, the item keeps no play path, title or icon.
            if(currentItemInfo != null) {
                item.playPath = currentItemInfo.playPath;
                if (TextUtils.isEmpty(item.playPath)) {
                    return;
                }
                item.dateAdded = currentItemInfo.dateAdded;
                // With no title from metadata, the folder name is used, cut before ___ or else
                // before the first _. MyShow___99 gives MyShow, and ep_01 gives ep.
                if (TextUtils.isEmpty(currentItemInfo.title)) {
                    String[] strings = folder.split(File.separator);
                    currentItemInfo.title = strings[strings.length - 1];
                    if (currentItemInfo.title.indexOf("___") > 0) {
                        currentItemInfo.title = currentItemInfo.title.substring(0, currentItemInfo.title.indexOf("___"));
                    } else if (currentItemInfo.title.indexOf("_") > 0) {
                        currentItemInfo.title = currentItemInfo.title.substring(0, currentItemInfo.title.indexOf("_"));
                    }
                }
                item.title = currentItemInfo.title;
                item.iconPath = currentItemInfo.iconPath;
            }

            // Grouped items wait in the map under their parent folder for scanVideoFolders to
            // merge. A path with no separator after its first character is not stored.
            if (rule.groupByFolder) {
                if (item.path.lastIndexOf(File.separator) > 0) {
                    String key = item.path.substring(0, item.path.lastIndexOf(File.separator));
                    ArrayList<VideoInfo> items2 = groups.get(key);
                    if (items2 == null) {
                        items2 = new ArrayList<>();
                        groups.put(key, items2);
                    }
                    items2.add(item);
                }
            } else {
                if (listener != null) {
                    listener.onVideoFound(container, item, true);
                }
            }
        }
    }


    /**
     * Returns folder relative to sdcard, lowercased: /sdcard/Video/A under /sdcard gives video/a.
     * A folder equal to sdcard gives null, and one outside it gives an empty string.
     */
    private String getRelativeHitPath(String folder, String sdcard) {
        String hitPath = "";
        if (folder.startsWith(sdcard)) {
            if (folder.length() <= sdcard.length()) {
                return null;
            }
            hitPath = folder.substring(sdcard.length() + 1);
        }
        if (!TextUtils.isEmpty(hitPath)) {
            hitPath = hitPath.toLowerCase();
        }
        return hitPath;
    }

    /**
     * Implemented by the caller. Every call in this class passes isDir as true.
     */
    public interface ScanListener {
        void onVideoFound(List<VideoInfo> container, VideoInfo item, boolean isDir);

        boolean isCancelled();
    }

}
