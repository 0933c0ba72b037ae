package clear.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Video titles, durations and grouping into categories. The per-app info and config files some
 * players write have vendor formats this project doesn't know, so their readers find nothing and
 * the scan keeps the titles it takes from file names.
 */
public class VideoUtils {
    private final Context context;
    /**
     * Package name to app label; filled by prepare and never cleared.
     */
    private final Map<String, String> appLabels = new HashMap<>();

    /** What a player's info file tells about one video. */
    public static class ScanState {
        public String title;
        public String playPath;
        public String iconPath;
        public long duration;
        public long size;
        public long modifiedTime;
        public long dateAdded;
        public long playTime;
        public long lastPlayTime;
    }

    public VideoUtils(Context context) {
        this.context = context;
    }

    /** Loads the labels of the installed apps, by package name. */
    public void prepare() {
        try {
            PackageManager pm = context.getPackageManager();
            // A failure ends the loop but keeps the labels read so far.
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                appLabels.put(info.packageName, String.valueOf(pm.getApplicationLabel(info)));
            }
        } catch (Exception ignored) {
        }
    }

    /** Fills an empty source with the label of the video's app. */
    public void matchSources(List<VideoInfo> videos) {
        // Loads only while the map is empty, so apps installed after the first load get no label.
        if (appLabels.isEmpty()) {
            prepare();
        }
        for (VideoInfo info : videos) {
            if (TextUtils.isEmpty(info.source) && !TextUtils.isEmpty(info.packageName)) {
                // A package with no label here sets source to null.
                info.source = appLabels.get(info.packageName);
            }
        }
    }

    /** Groups the videos by source; videos without one form the category of id 0. */
    public static List<VideoCategory> classify(List<VideoInfo> videos, int firstId, Context context) {
        // LinkedHashMap keeps categories in the order their first video appears.
        Map<String, VideoCategory> byName = new LinkedHashMap<>();
        for (VideoInfo info : videos) {
            // Null and empty source share one category; names are matched case-sensitively.
            String name = info.source == null ? "" : info.source;
            VideoCategory category = byName.get(name);
            if (category == null) {
                category = new VideoCategory();
                // Any other category takes the appID of its first video.
                category.id = TextUtils.isEmpty(name) ? 0 : info.appID;
                category.name = name;
                byName.put(name, category);
            }
            category.videoList.add(info);
        }
        return new ArrayList<>(byName.values());
    }

    /** Orders each category's videos by size, largest first, and sets its totals. */
    public static void arrangeCategories(List<VideoCategory> categories) {
        if (categories == null) {
            return;
        }
        for (VideoCategory category : categories) {
            // Long.compare avoids the overflow of subtracting sizes; the stable sort keeps equal
            // sizes in order. E.g. sizes 5, 20, 10 become 20, 10, 5, with totalSize 35 and
            // totalCount 3.
            Collections.sort(category.videoList, (a, b) -> Long.compare(b.size, a.size));
            long total = 0;
            for (VideoInfo info : category.videoList) {
                total += info.size;
            }
            category.totalSize = total;
            category.totalCount = category.videoList.size();
        }
    }

    public static void normalizeCategories(List<VideoCategory> categories) {
        arrangeCategories(categories);
    }

    /** The file name without its extension. */
    public static String titleFromName(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names like ".nomedia" whole; "a.b.mp4" gives "a.b", "movie" stays "movie".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getTitleFromName(String name) {
        return titleFromName(name);
    }

    /** Duration in milliseconds from the file's metadata; 0 when unknown. */
    public static long readDuration(String path) {
        // METADATA_KEY_DURATION is milliseconds as text; a missing or non-numeric value gives 0.
        String value = readMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long getDuration(String path) {
        return readDuration(path);
    }

    /** The title in the file's metadata, or null. */
    public static String readTitle(String path) {
        return readMetadata(path, MediaMetadataRetriever.METADATA_KEY_TITLE);
    }

    private static String readMetadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws for a path it can't open; that ends as null.
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // In finally, so the native retriever is freed on every path.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String decodeTitle(String value) {
        return value;
    }

    public static ScanState readInfo(Context context, String path, ScanState state) {
        // Returns state as passed in, so the title taken from the file name stays.
        return state;
    }

    public static ScanState parseInfo(Context context, String path, ScanState state) {
        return state;
    }

    public static ScanState parseQiyi(String path, ScanState state) {
        return state;
    }

    public static String readCfgTitle(String path) {
        return null;
    }

    public static String readSectionTitle(String path) {
        return null;
    }
}
