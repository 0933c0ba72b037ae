/*
 * Records statistics and uploads them. Event counts are kept as integers in the pic_qdas
 * SharedPreferences file, and exception reports are appended as JSON lines to the o_c_q_d_l_g_pic
 * file in the app's files directory. upload() collects both, tags the request with device-derived
 * identifiers and an endpoint picked by region, then sends it. Only a successful result clears the
 * counters and deletes the file. uploadIfDue() limits uploads through a timestamp kept in
 * pic_qdas_time.
 */
package pritania.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.PritaNia;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsUploader {
    /**
     * -1 means not yet computed; upload() fills it on first use and reuses the value afterwards.
     */
    public static int cachedServerId = -1;

    public static void startUploadAsync(Context context) {
        Logger2.log(2, "do statistics upload check!");
        String sid = null;
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        // upload() does network work, so it runs on its own thread named pritania-qs instead of
        // the caller's thread.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                upload(context);
            }
        }, "pritania-qs").start();
    }

    public static void countEvent(Context context, String key) {
        String sid = null;
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        if (context == null) {
            return;
        }
        int statsType = PicStatsConfig.noneType;

        // Mode 4 is Context.MODE_MULTI_PROCESS. upload() reads these keys back: a plain key
        // becomes an event, "event|name|value" becomes an event with one extra field, and other
        // shapes are dropped.
        SharedPreferences sp = context.getSharedPreferences("pic_qdas", 4);
        SharedPreferences.Editor editor = sp.edit();
        int value = sp.getInt(key, 0);
        // A missing key reads as 0, so the first call stores 1; commit() writes synchronously.
        editor.putInt(key, value + 1);
        editor.commit();
    }

    /**
     * Appends one JSON line describing the throwable to the statistics log. A null throwable or an
     * empty stack trace writes nothing.
     */
    public static void reportException(Context context, String activityName, Throwable throwable) {
        if (context == null) {
            return;
        }
        int statsType = PicStatsConfig.noneType;

        String exceptionInfo = "";
        if (throwable != null) {
            StackTraceElement[] stackTraces = throwable.getStackTrace();
            if (stackTraces != null && stackTraces.length != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(throwable.toString());
                sb.append("\r\n");

                // Caps the trace at five frames. A 12-frame stack yields the toString line plus
                // frames 0 to 4, while a 3-frame stack yields all three.
                int n = 5;
                if (stackTraces.length <= 5) {
                    n = stackTraces.length;
                }

                for (int i = 0; i < n; i++) {
                    sb.append(stackTraces[i].toString());
                    sb.append("\r\n");
                }

                exceptionInfo = sb.toString();
            }
        }

        if (TextUtils.isEmpty(exceptionInfo)) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        JSONObject jsonObj = new JSONObject();

        try {
            String logcat = "";
            if (!TextUtils.isEmpty(logcat)) {
                jsonObj.put("logcat", URLEncoder.encode(logcat, "utf-8"));
            }
            // The stack trace is URL-encoded as UTF-8, so its CRLF separators become escape
            // sequences inside the JSON string.
            jsonObj.put("stacktrace", URLEncoder.encode(exceptionInfo, "utf-8"));
            jsonObj.put("time", currentTime);
            jsonObj.put("level", "e");
            jsonObj.put("activity", activityName);
            JsonExtras.putExtra(jsonObj, "vn", "1.8.9");
        } catch (JSONException je) {
            // If filling the object fails, the error is logged and whatever fields were already
            // added are still written below.
            CompressUtils.logError("d0", je);
        } catch (UnsupportedEncodingException ue) {
            CompressUtils.logError("d0", ue);
        } catch (Throwable jt) {
            CompressUtils.logError("d0", jt);
        }

        ArrayList<String> logList = new ArrayList<String>();
        logList.add(jsonObj.toString());

        // Drop the log file once it grows past 1 MB
        File slimFile = new File(context.getFilesDir().getAbsolutePath(), "o_c_q_d_l_g_pic");
        // 1048576 bytes is 1024 × 1024. The file is deleted before the append, so the new entry
        // starts a fresh file.
        if (slimFile.exists() && slimFile.length() > 1048576L) {
            slimFile.delete();
        }

        if (logList.size() == 0) {
            return;
        }

        BufferedWriter bw = null;
        try {
            // The writer opens in append mode and ends each entry with a newline, so each report
            // is one line. Write errors are ignored.
            bw = new BufferedWriter(new FileWriter(new File(context.getFilesDir().getAbsolutePath(), "o_c_q_d_l_g_pic"), true));
            for (String entry : logList) {
                bw.write(entry + "\n");
            }
            bw.flush();
        } catch (Exception e) {
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void uploadIfDue(Context context) {
        Logger2.log(2, "do statistics upload check!");
        String sessionId = null;
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        int statsType = PicStatsConfig.noneType;
        SharedPreferences timePrefs = context.getSharedPreferences("pic_qdas_time", 4);
        // A missing stamp reads as 0, so the first check passes. 28800000 ms is 8 × 3600 × 1000,
        // and Math.abs means a clock set backwards by more than that also triggers an upload.
        long lastUploadTime = timePrefs.getLong("qdas_last_time", 0L);
        // Upload at most once every 8 hours
        if (Math.abs(currentTime - lastUploadTime) > 28800000L) {
            // The stamp is saved before the thread starts, so the interval counts from the
            // attempt, even if the upload then fails or finds nothing to send.
            SharedPreferences.Editor editor = context.getSharedPreferences("pic_qdas_time", 4).edit();
            editor.putLong("qdas_last_time", currentTime);
            editor.commit();
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    upload(context);
                }
            }, "pritania-qs").start();
        }
    }

    public static void upload(Context context) {
        // Stops unless uploads are enabled and an active network is connected; a failure while
        // querying ConnectivityManager counts as offline.
        if (!PritaNia.isNetWorkEnable()) {
            return;
        }
        NetworkInfo networkInfo = null;
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
            }
        } catch (Throwable t) {
        }
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (!isConnected) {
            return;
        }
        Logger2.log(1, "upload");
        try {
            String channelCode = PritaNia.getVersionName();
            if (cachedServerId == -1) {
                try {
                    cachedServerId = Integer.valueOf((String) null);
                } catch (Exception e) {
                    cachedServerId = 0;
                }
            }
            int serverId = cachedServerId;
            HashMap<String, String> headers = new HashMap<String, String>(1);
            HashMap<String, String> deviceHeaders = new HashMap<String, String>(1);
            byte[] deviceId;
            // The device id is derived once under the DeviceIdCache class lock. It is f19 over the
            // sUniqueId bytes when sUniqueId is set, otherwise defaultId, and it is cached for
            // later uploads.
            synchronized (DeviceIdCache.class) {
                deviceId = DeviceIdCache.cachedId;
                if (deviceId == null) {
                    String idSource = PritaNia.sUniqueId;
                    if (idSource != null) {
                        byte[] idBytes = idSource.getBytes();
                        DeviceIdCache.cachedId = PhotoSimilarAssist.f19(idBytes, 0, idBytes.length);
                    } else {
                        DeviceIdCache.cachedId = DeviceIdCache.defaultId;
                    }
                    deviceId = DeviceIdCache.cachedId;
                }
            }
            NumberFormat sizeFormat = FileUtils.sizeFormat;
            // m1 is always the hex of the cached id. When sUniqueId is set, m2 and mid use the hex
            // of f19 over sUniqueId plus the package name; otherwise they repeat m1.
            String uniqueId = ByteUtils.toHex(deviceId);
            headers.put("m1", uniqueId);
            deviceHeaders.put("uuID", StatsRequest.getUuid(context));
            if (!TextUtils.isEmpty(PritaNia.sUniqueId)) {
                byte[] extendedIdBytes = (PritaNia.sUniqueId + context.getPackageName()).getBytes();
                byte[] extendedIdDeviceId = PhotoSimilarAssist.f19(extendedIdBytes, 0, extendedIdBytes.length);
                uniqueId = ByteUtils.toHex(extendedIdDeviceId);
                deviceHeaders.put("UniqueId", PritaNia.sUniqueId);
            } else {
                deviceHeaders.put("UniqueId", uniqueId);
            }
            headers.put("m2", uniqueId);
            deviceHeaders.put("mid", uniqueId);
            StatsRequest request = new StatsRequest(context, channelCode, String.valueOf(serverId), headers, deviceHeaders);

            String endpoint;
            // sCloudServer values 1, 2 and 3 pick the inter, eu and us entries from the registry.
            // Any other value loads the server list on first need and picks cn. Both request URLs
            // share the chosen base.
            switch (PritaNia.sCloudServer) {
                case 1:
                    endpoint = CloudServerRegistry.getInstance().getServerUrl(context, "inter");
                    request.updateUrl = endpoint + "/update/update.php";
                    request.logUrl = endpoint + "/pstat/plog.php";
                    break;
                case 2:
                    endpoint = CloudServerRegistry.getInstance().getServerUrl(context, "eu");
                    request.updateUrl = endpoint + "/update/update.php";
                    request.logUrl = endpoint + "/pstat/plog.php";
                    break;
                case 3:
                    endpoint = CloudServerRegistry.getInstance().getServerUrl(context, "us");
                    request.updateUrl = endpoint + "/update/update.php";
                    request.logUrl = endpoint + "/pstat/plog.php";
                    break;
                default:
                    CloudServerRegistry registry = CloudServerRegistry.getInstance();
                    if (registry.servers == null) {
                        registry.servers = CloudServerRegistry.loadServers(0, context);
                    }
                    endpoint = CloudServerRegistry.selectServerUrl(registry.servers, "cn");
                    request.updateUrl = endpoint + "/update/update.php";
                    request.logUrl = endpoint + "/pstat/plog.php";
                    break;
            }

            Logger2.log(1, String.format("net][%s][%s", request.logUrl, "connect for upload statistics"));
            int statsType = PicStatsConfig.noneType;

            SharedPreferences statsPrefs = context.getSharedPreferences("pic_qdas", 4);
            Map<String, ?> statsMap = statsPrefs.getAll();
            boolean nothingToUpload = false;
            if (statsMap == null || statsMap.entrySet().size() <= 0) {
                nothingToUpload = true;
            } else {
                // Each counter key is split on |. "scan" with value 4 adds event scan with count
                // 4, and "scan|src|cam" with value 3 adds scan with extra {src: cam} and count 3.
                // Keys with any other number of parts are dropped. A non-integer value throws and
                // aborts the whole upload.
                for (Map.Entry<String, ?> entry : statsMap.entrySet()) {
                    String key = String.valueOf(entry.getKey());
                    String value = String.valueOf(entry.getValue());
                    String[] parts = key.split("\\|");
                    if (parts == null) {
                        continue;
                    }
                    if (parts.length == 1) {
                        String eventKey = parts[0];
                        int count = Integer.valueOf(value).intValue();
                        request.addEvent(eventKey, null, Integer.valueOf(count));
                    } else if (parts.length == 3) {
                        String eventKey = parts[0];
                        HashMap<String, String> extra = new HashMap<String, String>();
                        extra.put(parts[1], parts[2]);
                        int count = Integer.valueOf(value).intValue();
                        request.addEvent(eventKey, extra, Integer.valueOf(count));
                    }
                }
            }

            ArrayList<String> pendingStats = PicStatsConfig.readPendingStats(context);
            if (pendingStats.size() > 0) {
                // Unparsable log lines are skipped. The rest go into one array, stored in the
                // payload under uniqueId, which is the m2 value.
                JSONArray statsArray = new JSONArray();
                for (String statStr : pendingStats) {
                    try {
                        JSONObject statObj = new JSONObject(statStr);
                        statsArray.put(statObj);
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
                try {
                    request.payload.put(uniqueId, statsArray);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
                nothingToUpload = false;
            }

            // Nothing is sent when there are no counters and no pending log lines.
            if (nothingToUpload) {
                return;
            }

            final Context ctx = context;
            request.send(new StatsRequest.StatsRequestCallback() {
                @Override
                public final void onResult(boolean success) {
                    // Only a successful result clears the counters and deletes the log file; on
                    // failure both stay for the next attempt.
                    if (success) {
                        int statsType = PicStatsConfig.noneType;
                        SharedPreferences statsPrefs = ctx.getSharedPreferences("pic_qdas", 4);
                        SharedPreferences.Editor editor = statsPrefs.edit();
                        try {
                            editor.clear();
                        } catch (Throwable t) {
                        }
                        editor.commit();
                        try {
                            File statsFile = new File(ctx.getFilesDir(), "o_c_q_d_l_g_pic");
                            if (statsFile.exists()) {
                                statsFile.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            Logger2.log(1, String.format("net][%s][%s", request.logUrl, "disconnect for upload statistics"));
        } catch (Throwable t) {
            // Any error while building or sending is passed to handleException with fixed codes
            // instead of reaching the caller.
            PritaNia.handleException(context, 1, 65535, 7, t);
        }
    }

    /**
     * Lists numeric codes for file-list scan and clean events and for photo compress counts.
     */
    public enum StatsKey {
        FILE_LIST_MORE_SHOOTING_SCAN("1000"),
        FILE_LIST_MORE_SHOOTING_CLEAN("1001"),
        FILE_LIST_BLUR_SCAN("1002"),
        FILE_LIST_BLUR_CLEAN("1003"),
        FILE_LIST_DARK_BRIGHT_SCAN("1004"),
        FILE_LIST_DARK_BRIGHT_CLEAN("1005"),
        FILE_LIST_SIMPLE_SCAN("1006"),
        FILE_LIST_SIMPLE_CLEAN("1007"),
        FILE_LIST_CONTINUOUS_SHOOTING_SCAN("1008"),
        FILE_LIST_CONTINUOUS_SHOOTING_CLEAN("1009"),
        FILE_LIST_BEAUTIFY_PHOTO_SCAN("1010"),
        FILE_LIST_BEAUTIFY_PHOTO_CLEAN("1011"),
        FILE_LIST_SNAPSHOT_SCAN("1012"),
        FILE_LIST_SNAPSHOT_CLEAN("1013"),
        PHOTO_COMPRESS_SCAN_COUNT("1014"),
        PHOTO_COMPRESS_DO_COMPRESS_COUNT("1015 ");

        StatsKey(String value) {
        }
    }
}
