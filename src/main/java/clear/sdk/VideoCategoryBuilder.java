/*
 * Builds video categories from line-based scan rules. loadScanRules parses the rule lines, and
 * buildCategories runs each rule over every given root folder, where collectFromRoot and
 * scanFolder gather matching files into a VideoCategory. Categories whose resolved names are equal
 * are merged, and empty ones are dropped. The optional CancelChecker is polled between rules,
 * roots and files, so a long scan can stop early and return whatever it has already collected.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.qihoo.cleandroid.sdk.utils.I18NUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoCategoryBuilder {

    private static final String TAG = "ic";
    private final Context context;
    /**
     * Polled through isCancelled; when null the scan never stops early.
     */
    CancelChecker canceller;

    public VideoCategoryBuilder(Context context, CancelChecker canceller) {
        this.context = context;
        this.canceller = canceller;
    }

    public List<ScanRule> loadScanRules() {
        ArrayList<ScanRule> rules = new ArrayList<>();
        // An unreadable rule file gives an empty list, never null.
        List<String> patterns = FileUtils.readLines(context, "o_c_s_vdo.dat");
        if (patterns == null) {
            return rules;
        } else {
            for (String line : patterns) {
                try {
                    if(!TextUtils.isEmpty(line)) {
                        // Fields are semicolon-separated: type, name, fallback name, app id,
                        // recursive flag, folder name and pipe-separated wildcards. Only type 16
                        // lines become rules. For example, 16;A;B;2;1;Movies;*.mp4|*.mkv gives
                        // folder movies, recursive, with patterns *.mp4 and *.mkv.
                        String[] segs = line.split(";");
                        // Lines with too few fields stop here or throw at a later index. The empty
                        // catch below drops them, and it drops a non-numeric app id the same way.
                        if(segs.length < 2) {
                            continue;
                        }
                        if(segs[0].equals("16")) {
                            ScanRule rule = new ScanRule();
                            rule.type = 16;
                            rule.source = segs[1];
                            rule.fallbackName = segs[2];
                            rule.appId = Integer.parseInt(segs[3]);
                            rule.recursive = segs[4].equals("1") ? true : false;
                            // Locale.US keeps the lowercasing independent of the device locale.
                            rule.folderName = segs[5].toLowerCase(Locale.US);
                            String[] extensions = segs[6].split("\\|");
                            if(extensions.length > 0) {
                                rule.extensions = new ArrayList<>(2);
                                for (String ext : extensions) {
                                    rule.extensions.add(ext);
                                }
                            }
                            rules.add(rule);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return rules;
    }

    public boolean isCancelled() {
        if (canceller != null) {
            return canceller.isCancelled();
        }
        return false;
    }

    public List<VideoCategory> buildCategories(List<String> roots) {
        ArrayList<VideoCategory> categories = new ArrayList<VideoCategory>();
        List<ScanRule> rules = loadScanRules();
        // With no rules there is nothing to scan, so an empty list returns without
        // normalizeCategories.
        if (rules == null || rules.size() == 0) {
            return categories;
        }
        for (ScanRule rule : rules) {
            if (isCancelled()) {
                break;
            }

            boolean isNew = true;
            VideoCategory cat = new VideoCategory();
            // A Chinese UI shows the rule name as it is. Otherwise app ids 1 and 2 are translated
            // through SpecialPkgs with the fallback name, and other ids keep the rule name.
            if (I18NUtils.isLangChinese()) {
                cat.name = rule.source;
            } else {
                if (rule.appId == 2) {
                    cat.name = SpecialPkgs.getCategoryName(context, LanguagePkgStore.TYPE_TWO, rule.source, rule.fallbackName);
                } else if (rule.appId == 1) {
                    cat.name = SpecialPkgs.getCategoryName(context, LanguagePkgStore.TYPE_ONE, rule.source, rule.fallbackName);
                } else {
                    cat.name = rule.source;
                }
            }
            for (String root : roots) {
                collectFromRoot(rule, root, cat);
            }
            // A rule that found nothing in any root adds no category.
            if (cat.videoList.size() == 0) {
                continue;
            }
            // Categories are merged by display name. When two rules resolve to the same name, the
            // second rule's videos join the first category, which keeps its own id.
            for (VideoCategory tmp : categories) {
                if (cat.name.equals(tmp.name)) {
                    isNew = false;
                    tmp.videoList.addAll(cat.videoList);
                    break;
                }
            }
            if (isNew) {
                // Ids are drawn only for categories that are kept, so merged duplicates use none.
                cat.id = VideoClearManager.nextCategoryId();
                categories.add(cat);
            }
        }
        VideoUtils.normalizeCategories(categories);
        return categories;
    }

    private void collectFromRoot(ScanRule rule, String root, VideoCategory category) {
        if (isCancelled()) {
            return;
        }
        if (TextUtils.isEmpty(root)) {
            return;
        }
        // Root /sdcard and folder name movies give /sdcard/movies. A non-empty subFolder is
        // appended after another separator.
        String currentFolder = root + File.separator + rule.folderName;
        if (!TextUtils.isEmpty(rule.subFolder)) {
            currentFolder += File.separator + rule.subFolder;
        }
        // Only type 16 rules are scanned, and loadScanRules creates no other type.
        if (rule.type == 16) {
            scanFolder(currentFolder, rule, category);
        }
    }

    private void scanFolder(String path, ScanRule rule, VideoCategory container) {
        try {
            // Lists one directory level, and a null or empty result adds nothing. Any exception
            // here or in deeper calls is swallowed, so items already added stay.
            List<JniFileInfo> files = FileScanner.listFiles(path, 30000);
            if (files != null && files.size() > 0) {
                for (JniFileInfo tmp : files) {
                    if (isCancelled()) {
                        return;
                    }
                    if (tmp.isDirectory()) {
                        if (rule.recursive) {
                            // Subdirectories are followed only for recursive rules, with the child
                            // path built from the current path.
                            scanFolder(path + File.separator + tmp.mName, rule, container);
                        }
                    } else {
                        for (String pattern : rule.extensions) {
                            // Files ending in .jpg or .JPG never match, whatever the pattern.
                            // Other names are tested against each wildcard in turn.
                            if (tmp.mName.endsWith(".jpg") || tmp.mName.endsWith(".JPG")) {
                            } else {
                                if (FileUtils.matchesWildcard(pattern, tmp.mName)) {
                                    // 查找到一个存在的文件了
                                    VideoInfo item = new VideoInfo();
                                    item.source = rule.source;
                                    item.type = rule.type;
                                    item.isDelFile = true;
                                    item.path = path + File.separator + tmp.mName;
                                    item.id = VideoClearManager.nextVideoId();
                                    item.appID = rule.appId;
                                    item.size = tmp.mLength;
                                    item.title = tmp.mName;
                                    // The file itself serves as icon and play path, and hitPath
                                    // records the directory it was found in.
                                    item.iconPath = item.playPath = item.path;
                                    item.dateAdded = tmp.mTime / 1000;    // 转换成秒
                                    item.hitPath = path;
                                    container.videoList.add(item);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Supplied by the caller to stop a scan. It is polled between rules, roots and files.
     */
    public interface CancelChecker {
        boolean isCancelled();
    }
}
