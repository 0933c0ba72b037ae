/*
 * Reports files larger than minVideoSize to a scan listener as ScanItems of type 35. addFile and
 * addFileWithInfo take one file from a directory walk; with cloud features on, resolveMetadata
 * tries to take a title from an EPUB package or from an "@" in a file name in the qtdownloadradio
 * directory. scanVideos instead takes video categories from VideoClearManager, looks up a package
 * name and description per category, and reports each video. The two paths share seenPaths:
 * addFileWithInfo records status 2 paths, and scanVideos skips those paths and then clears the
 * list, so the dedup only covers a walk run before scanVideos.
 */
package clear.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.util.g_2;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.cloudquery.IClearQuery;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VideoScanner {
    /**
     * Size threshold in bytes, 10 MiB (10 * 1024 * 1024). It is static and mutable, so a change
     * applies to every instance, but VideoClearManager receives the value only when it is
     * constructed.
     */
    public static long minVideoSize = 10485760;
    private final Context context;
    /**
     * Null unless the cloud was enabled at construction; scanVideos and release do nothing while
     * it is null.
     */
    private VideoClearManager videoQuery = null;
    private final TrashScanner.ScanListener listener;
    /**
     * Lowercased paths of status 2 items from addFileWithInfo; scanVideos skips videos whose
     * lowercased play path is here.
     */
    private final List<String> seenPaths = g_2.r();
    /**
     * Directory prefixes that resolveMetadata accepts for "@" titles; filled only when the cloud
     * is enabled.
     */
    private final ArrayList<String> pluginPackages;

    public VideoScanner(Context context, TrashScanner.ScanListener listener) {
        this.context = context;
        this.listener = listener;
        this.pluginPackages = new ArrayList();
        if (SdkEnv.isCloudEnabled()) {
            this.pluginPackages.add("qtdownloadradio");
            this.videoQuery = new VideoClearManager(context, minVideoSize);
        }
    }

    /**
     * Same as addFileWithInfo with no parent item.
     */
    public final boolean addFile(boolean flag, JniFileInfo fileInfo, String dirName, String path) {
        return addFileWithInfo(flag, fileInfo, dirName, path, null);
    }

    /**
     * Returns true only when an item was passed to the listener. A file must be strictly larger
     * than minVideoSize, so one of exactly 10485760 bytes is rejected here, although scanVideos
     * accepts that size.
     */
    public final boolean addFileWithInfo(boolean flag, JniFileInfo fileInfo, String dirName, String path, ScanItem parent) {
        if (fileInfo.mLength <= minVideoSize || (!SdkEnv.appSystemCacheSwitch && ExcludeRules.isExcluded(dirName, null))) {
            return false;
        }
        String lowerDir = dirName;
        if (dirName != null) {
            lowerDir = dirName.toLowerCase(Locale.US);
        }
        // [0] resolved title, [1] status override
        String[] titleInfo = new String[]{null, null};
        // A file is kept when a title was resolved or FileTypeDetector knows its path; otherwise
        // nothing is reported.
        if (!resolveMetadata(parent, fileInfo, lowerDir, path, titleInfo) && !FileTypeDetector.isKnownType(path)) {
            return false;
        }
        ScanItem item = new ScanItem();
        item.path = path;
        item.label = fileInfo.mName;
        item.status = FileTypeDetector.typeOfExtension(item.label);
        // Recording status 2 paths lets scanVideos skip the same file when its play path matches.
        if (2 == item.status) {
            item.parentPath = item.path;
            String lowerPath = item.parentPath.toLowerCase();
            if (!this.seenPaths.contains(lowerPath)) {
                this.seenPaths.add(lowerPath);
            }
        }
        if (titleInfo[0] != null) {
            item.label = titleInfo[0];
            // The status override applies only in the qtdownloadradio directory; parseAtTitle
            // supplies "1", and an unparseable value also falls back to 1.
            if ("qtdownloadradio".equals(lowerDir) && titleInfo[1] != null) {
                int status;
                try {
                    status = Integer.parseInt(titleInfo[1]);
                } catch (Throwable th) {
                    status = 1;
                }
                item.status = status;
            }
        }
        item.size = fileInfo.mLength;
        item.iconPath = dirName;
        item.versionName = dirName;
        item.type = 35;
        // A child inherits category and state from its parent; under a parent in state 2 the item
        // is not reported and false is returned, although its path may already be in seenPaths.
        if (parent != null) {
            item.category = parent.path;
            item.state = parent.state;
            if (2 == item.state) {
                return false;
            }
        }
        this.listener.onItemFound(item);
        return true;
    }

    /**
     * Clears titleInfo, then returns true only when titleInfo[0] ends up non-null. EPUB names are
     * checked before the directory, so they get a title in any directory; other files need the
     * qtdownloadradio directory and a matching pluginPackages prefix. A disabled cloud, a non-file
     * entry or any exception gives false; a null lowerDir reaches equals only for non-EPUB names,
     * and that exception is caught.
     */
    private boolean resolveMetadata(ScanItem parent, JniFileInfo fileInfo, String lowerDir, String path, String[] titleInfo) {
        boolean found = false;
        try {
            clearArray(titleInfo);
            if (!SdkEnv.isCloudEnabled()) {
                return false;
            }
            if (!fileInfo.isFile()) {
                return false;
            }
            String lowerName = fileInfo.mName.toLowerCase(Locale.US);
            if (lowerName.endsWith(".epub")) {
                readEpubTitle(this.context, fileInfo, path, titleInfo);
                if (titleInfo[0] != null) {
                    found = true;
                }
                return found;
            } else if (lowerDir.equals("qtdownloadradio")) {
                for (String prefix : this.pluginPackages) {
                    if (lowerDir.startsWith(prefix)) {
                        parseAtTitle(this.context, parent, fileInfo, path, lowerName, titleInfo);
                        if (titleInfo[0] != null) {
                            found = true;
                        }
                        return found;
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses two passes over the archive, and parses no entry whose name contains "../". Any
     * failure, such as a rootfile without full-path or an empty title element, is swallowed and
     * leaves titleInfo cleared. The archive is closed on every exit, and Throwables that are not
     * Exceptions are rethrown after closing.
     */
    private static void readEpubTitle(Context context, JniFileInfo fileInfo, String path, String[] titleInfo) {
        clearArray(titleInfo);
        if (fileInfo.mLength > minVideoSize) {
            ZipFile zipFile = null;
            String title = null;
            try {
                zipFile = new ZipFile(path);
                DocumentBuilderFactory instance = DocumentBuilderFactory.newInstance();
                // the archive comes from storage, so keep the parser away from external entities
                instance.setExpandEntityReferences(false);
                try {
                    instance.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    instance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (Exception e) {
                }
                // find the package document named by META-INF/container.xml
                String rootPath = null;
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                // The scan stops after the entry that sets rootPath; the break below leaves only
                // the sibling walk, so with several rootfiles elements the last one that holds a
                // rootfile wins.
                while (entries.hasMoreElements() && rootPath == null) {
                    ZipEntry zipEntry = entries.nextElement();
                    String name = zipEntry.getName();
                    if (!name.contains("../") && name.equals("META-INF/container.xml")) {
                        NodeList elementsByTagName = instance.newDocumentBuilder().parse(zipFile.getInputStream(zipEntry)).getDocumentElement().getElementsByTagName("rootfiles");
                        for (int i = 0; i < elementsByTagName.getLength(); i++) {
                            Node firstChild = elementsByTagName.item(i).getFirstChild();
                            while (firstChild != null) {
                                if (firstChild.getNodeName().equals("rootfile")) {
                                    rootPath = firstChild.getAttributes().getNamedItem("full-path").getNodeValue();
                                    break;
                                }
                                firstChild = firstChild.getNextSibling();
                            }
                        }
                    }
                }
                // read the first non-null title from the package metadata
                if (rootPath != null) {
                    entries = zipFile.entries();
                    while (entries.hasMoreElements() && title == null) {
                        ZipEntry zipEntry2 = entries.nextElement();
                        String name2 = zipEntry2.getName();
                        if (!name2.contains("../") && name2.equals(rootPath)) {
                            NodeList elementsByTagName2 = instance.newDocumentBuilder().parse(zipFile.getInputStream(zipEntry2)).getDocumentElement().getElementsByTagName("metadata");
                            // Stops at the first metadata element that yields a non-null title.
                            for (int i2 = 0; i2 < elementsByTagName2.getLength() && title == null; i2++) {
                                Node firstChild2 = elementsByTagName2.item(i2).getFirstChild();
                                while (firstChild2 != null) {
                                    if (firstChild2.getNodeName().endsWith(":title")) {
                                        title = firstChild2.getFirstChild().getNodeValue();
                                        if (title != null) {
                                            break;
                                        }
                                    }
                                    firstChild2 = firstChild2.getNextSibling();
                                }
                            }
                        }
                    }
                }
                // An empty title is not stored, so it counts as not found.
                if (!TextUtils.isEmpty(title)) {
                    titleInfo[0] = title;
                }
                try {
                    zipFile.close();
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception e3) {
                    }
                }
            } catch (Throwable th) {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception e3) {
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Takes the title after the first "@" in the lowercased name: "track@my song.mp4" gives "my
     * song.mp4" with status "1", and "a@b@c" gives "b@c". Names that start or end with "@", and
     * files not larger than minVideoSize, leave titleInfo cleared.
     */
    private static void parseAtTitle(Context context, ScanItem parent, JniFileInfo fileInfo, String path, String lowerName, String[] titleInfo) {
        clearArray(titleInfo);
        if (fileInfo.mLength <= minVideoSize) {
        } else if (lowerName.contains("@") && !lowerName.startsWith("@") && !lowerName.endsWith("@")) {
            titleInfo[0] = lowerName.substring(lowerName.indexOf("@") + 1);
            titleInfo[1] = String.valueOf(1);
        }
    }

    /**
     * Null-safe reset so every reader starts from an all-null array.
     */
    private static void clearArray(String[] values) {
        if (values != null) {
            Arrays.fill(values, null);
        }
    }

    /**
     * Cancels the cloud video query; with the cloud off there is nothing to cancel.
     */
    public void release() {
        if (this.videoQuery != null) {
            this.videoQuery.cancel();
        }
    }

    /**
     * Needs videoQuery and a non-empty list. Each category from scanCategories gets one package
     * name and description from a cloud summary of its first video's hitPath. These go to every
     * video in the category that is at least minVideoSize and not already in seenPaths.
     */
    public void scanVideos(List<String> list) {
        if (this.videoQuery != null && list != null) {
            if (list.size() != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                long totalSize = 0;
                IClearQuery clearQueryImpl = ClearSDKUtils.getClearQueryImpl(this.context);
                for (VideoCategory videoCategory : this.videoQuery.scanCategories(list)) {
                    String pkgName;
                    String desc;
                    // An empty category, a missing hitPath, or a null summary or bundle leaves
                    // both package name and description empty.
                    if (videoCategory.videoList.size() <= 0 || TextUtils.isEmpty(videoCategory.videoList.get(0).hitPath)) {
                        pkgName = "";
                        desc = pkgName;
                    } else {
                        TrashInfo queryPathSummary = clearQueryImpl.queryPathSummary(videoCategory.videoList.get(0).hitPath, false);
                        if (queryPathSummary == null || queryPathSummary.bundle == null) {
                            pkgName = "";
                            desc = pkgName;
                        } else {
                            // Only the first package in pkgList is used.
                            ArrayList stringArrayList = queryPathSummary.bundle.getStringArrayList("pkgList");
                            if (stringArrayList != null && stringArrayList.size() > 0) {
                                pkgName = (String) stringArrayList.get(0);
                            } else {
                                pkgName = "";
                            }
                            if (!TextUtils.isEmpty(queryPathSummary.desc)) {
                                desc = queryPathSummary.desc;
                            } else {
                                desc = "";
                            }
                        }
                    }
                    for (VideoInfo videoInfo : videoCategory.videoList) {
                        if (videoInfo.size >= minVideoSize) {
                            String playPath = videoInfo.playPath;
                            // Lowercased to match how addFileWithInfo stores paths.
                            playPath = playPath.toLowerCase();
                            if (!this.seenPaths.contains(playPath)) {
                                ScanItem item = new ScanItem();
                                item.path = videoInfo.path;
                                item.size = videoInfo.size;
                                totalSize += item.size;
                                item.iconPath = item.path;
                                // The cloud description, when present, replaces the video's own
                                // source as versionName.
                                if (!TextUtils.isEmpty(desc)) {
                                    item.versionName = desc;
                                } else {
                                    item.versionName = videoInfo.source;
                                }
                                item.type = 35;
                                item.label = videoInfo.title;
                                item.status = 2;
                                item.state = 1;
                                item.summary = videoInfo.playPath;
                                item.parentPath = videoInfo.iconPath;
                                item.sourcePath = videoInfo.source;
                                item.displayName = item.sourcePath;
                                item.packageName = pkgName;
                                this.listener.onItemFound(item);
                            }
                        }
                    }
                }
                if (clearQueryImpl != null) {
                    clearQueryImpl.destroy();
                }
                // After this, files from the earlier walk are no longer skipped by a later
                // scanVideos call.
                this.seenPaths.clear();
                // Both logs report the milliseconds since the scan started and the summed size in
                // bytes of the reported videos.
                if (SdkConfig.enabled) {
                    Log.e("clear_sdk_speed", "scanVideoRule time:" + (System.currentTimeMillis() - currentTimeMillis) + ",totalSize: " + totalSize);
                }
                if (SdkConfig.forced) {
                    OpLog.log(2, "cl", "scanVideoRule time:" + (System.currentTimeMillis() - currentTimeMillis) + ",totalSize: " + totalSize, "clear_sdk_trash_clear");
                }
            }
        }
    }
}
