package clear.sdk;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collected reports a cloud upload carries: the folder reports under files/cidir, the feature
 * records under files/cift, the user-action log under files/ciuh, app usage and storage volumes.
 * After a successful upload the reports it carried are cleared.
 */
public class CollectPayloadBuilder {

    /** Foreground time in ms of each app used in the last day, as {package: ms}; null without usage access. */
    public static String getAppUsagePayload(Context context) throws JSONException {
        if (!CollectionUtils.hasUsageAccess(context)) {
            return null;
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The window is the last 24 * 3600 * 1000 = 86,400,000 ms, which is one day counted back
        // from now.
        Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(now - 24 * 3600 * 1000L, now);
        JSONObject usage = new JSONObject();
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            // Apps with no foreground time are left out.
            if (entry.getValue().getTotalTimeInForeground() > 0) {
                usage.put(entry.getKey(), entry.getValue().getTotalTimeInForeground());
            }
        }
        // With nothing to report this returns null, not "{}".
        return usage.length() > 0 ? usage.toString() : null;
    }

    /** The storage volumes as [{"p": root path, "s": total bytes}]. */
    public static String getStorageDevicePayload(Context context) throws JSONException {
        JSONArray devices = new JSONArray();
        for (StorageDeviceUtils.StorageDevice device : StorageDeviceUtils.getAllStorageDeviceListWithoutUSB(context)) {
            devices.put(new JSONObject().put("p", device.path).put("s", device.totalSize));
        }
        // Returns null rather than "[]" when no volume is listed.
        return devices.length() > 0 ? devices.toString() : null;
    }

    /** The lines of the folder report of the type (files/cidir/o_c_ci_&lt;type&gt;), one a line. */
    public static String buildDirPayload(Context context, String type) {
        return readReport(dirReport(context, type));
    }

    public static String getDirWxPayload(Context context) {
        return buildDirPayload(context, "dirwx");
    }

    /** The feature records CollectLogWriter appended. */
    public static String getFeaturePayload(Context context) {
        return readReport(new File(context.getFilesDir(), "cift" + File.separator + "o_c_ci_ft"));
    }

    /** The user-action records TrashLogWriter appended. */
    public static String getUserHabitPayload(Context context) {
        return readReport(new File(context.getFilesDir(), "ciuh" + File.separator + "o_c_ci_ua"));
    }

    /**
     * Clears each report the sent parameters carried. A folder report that left an overflow file
     * (its name with "2") takes the overflow's lines, so they go with the next upload.
     */
    public static void handleUpdateFlags(Context context, Map<String, String> params) {
        // Each pair maps the parameter that carried a report to its report type. For example,
        // "tct_dir" clears o_c_ci_dirwx.
        String[][] dirReports = {{"tct_dirpl", "dir"}, {"tct_dirfindpl", "dirfind"}, {"tct_wxapppl", "dirapp"}, {"tct_dirdt", "dirdt"}, {"tct_dir", "dirwx"}};
        for (String[] report : dirReports) {
            if (!TextUtils.isEmpty(params.get(report[0]))) {
                File file = dirReport(context, report[1]);
                File overflow = new File(file.getPath() + "2");
                // An overflow that renames successfully replaces the report. Otherwise the report
                // is deleted, and an overflow that failed to rename stays for a later upload.
                if (!overflow.isFile() || !overflow.renameTo(file)) {
                    file.delete();
                }
            }
        }
        if (!TextUtils.isEmpty(params.get("tct_feature"))) {
            new File(context.getFilesDir(), "cift" + File.separator + "o_c_ci_ft").delete();
        }
        if (!TextUtils.isEmpty(params.get("tct_user_habbit"))) {
            new File(context.getFilesDir(), "ciuh" + File.separator + "o_c_ci_ua").delete();
        }
    }

    private static File dirReport(Context context, String type) {
        return new File(context.getFilesDir(), "cidir" + File.separator + "o_c_ci_" + type);
    }

    private static String readReport(File file) {
        List<String> lines = FileCleaner.readLines(file.getPath());
        // An empty, missing or unreadable report gives null, never "".
        return lines == null || lines.isEmpty() ? null : TextUtils.join("\n", lines);
    }
}
