/*
 * Turns one queued statistics event into a single HTTP GET. execute builds a query string from app
 * and device parameters, the event's action and type, and either one value or numbered fields. It
 * encrypts that string with DES in ECB mode, Base64-encodes it and appends it to Stats.baseUrl as
 * the data parameter. The request runs synchronously on the shared OkHttpClient, and execute
 * returns whether the response succeeded. For daily tasks the outcome is also written to
 * PreferenceStore. When no base URL is configured it returns false without sending anything.
 */
package app.stats2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.ralrobex.expert.lib.AppConstants;
import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.DeviceIdHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import attribution.AttributionUtils;
import prefs.PreferenceStore;
import app.network.HttpClientHolder;

/**
 * 默认的一次打多条数据类型接口
 */
public class NormalReportTask extends ReportTask {

    /**
     * Sent URL-encoded as the action parameter. The daily branch of execute also uses it to choose
     * which preference keys to write.
     */
    public final String action;
    public final String type;
    /**
     * Single extra value. When it is non-empty it is sent in place of values, and the daily
     * "service" branch parses it as a yyyy-MM-dd date.
     */
    public String date;
    /**
     * Extra fields sent as &1=..&2=.., but only when date is empty.
     */
    public String[] values;
    //是否为 app_env 类型的安装、打开或更新事件
    public final boolean daily;

    /**
     * Task carrying one extra value; values stays null.
     */
    public NormalReportTask(String action, String type, String date, boolean daily) {
        this.action = action;
        this.type = type;
        this.date = date;
        this.daily = daily;
    }

    /**
     * Task carrying several extra fields; date stays null, so the fields are the ones sent.
     */
    public NormalReportTask(String action, String type, String[] values, boolean daily) {
        this.action = action;
        this.type = type;
        this.daily = daily;
        this.values = values;
    }

    /**
     * Task with neither a value nor fields, so only the common parameters, action and type are
     * sent.
     */
    public NormalReportTask(String action, String type, boolean daily) {
        this.action = action;
        this.type = type;
        this.daily = daily;
    }

    /**
     * Blocking call that does network I/O. Returning true tells ReportScheduler.flushTasks to drop
     * the task, and false keeps it queued for a later pass.
     */
    @Override
    public final boolean execute() {
        String[] fields = this.values;
        String type = this.type;
        String action = this.action;
        String value = this.date;
        boolean sendToServer = true;

        // Without an endpoint the task reports failure, so it stays queued and is retried on a
        // later pass.
        if (TextUtils.isEmpty(Stats.baseUrl)) {
            Logger2.info("NormalType", "\u6253\u70b9\u94fe\u63a5\u4e3a\u7a7a\uff0c\u4e0d\u6253\u70b9\uff0c\u8fd4\u56de");
            sendToServer = false;
        }

        if (sendToServer) {
            String parameter;
            String result;
            try {
                // Each parameter is appended in a fixed order, and every value except appVersion
                // is URL-encoded as UTF-8 so it cannot break the query string.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("action=");
                stringBuilder.append(URLEncoder.encode(action, "UTF-8"));
                stringBuilder.append("&");

                //app version.
                stringBuilder.append("appver=");
                // appVersion is an int, so its digits are appended raw with no encoding needed.
                stringBuilder.append(Stats.appVersion);

                stringBuilder.append("&brand=");
                stringBuilder.append(URLEncoder.encode(Build.BRAND, "UTF-8"));

                stringBuilder.append("&channel=");
                stringBuilder.append(URLEncoder.encode(Stats.channel, "UTF-8"));

                stringBuilder.append("&mid=");
                stringBuilder.append(URLEncoder.encode(DeviceIdHelper.getDeviceId(), "UTF-8"));

                stringBuilder.append("&model=");
                stringBuilder.append(URLEncoder.encode(Build.MODEL, "UTF-8"));

                stringBuilder.append("");
                stringBuilder.append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));

                stringBuilder.append("&sdk_int=");
                stringBuilder.append(URLEncoder.encode(Build.VERSION.SDK_INT + "", "UTF-8"));

                stringBuilder.append("&type=");
                stringBuilder.append(URLEncoder.encode(type, "UTF-8"));

                stringBuilder.append("&area=");
                // The area parameter is always the constant apse.
                stringBuilder.append(URLEncoder.encode("apse", "UTF-8"));

                stringBuilder.append("&lang=");
                stringBuilder.append(URLEncoder.encode(AppConstants.language, "UTF-8"));

                stringBuilder.append("&user_country=");
                stringBuilder.append(URLEncoder.encode(AppConstants.userCountry, "UTF-8"));

                stringBuilder.append("&attribution=");
                stringBuilder.append(URLEncoder.encode(AttributionUtils.getAttribution(), "UTF-8"));

                // A value takes precedence over fields. For example, with an empty date and values
                // {"a","b"}, the loop appends &1=a&2=b, numbering from 1.
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append("");
                    stringBuilder.append(URLEncoder.encode(value, "UTF-8"));
                } else if (fields != null && fields.length > 0) {
                    for (int i = 0; i < fields.length; i++) {
                        stringBuilder.append("&" + (i + 1) + "=");
                        stringBuilder.append(URLEncoder.encode(fields[i], "UTF-8"));
                    }
                }

                String sid = null;
                if (!TextUtils.isEmpty(sid)) {
                    stringBuilder.append("&");
                    stringBuilder.append(sid);
                }
                parameter = stringBuilder.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                parameter = null;
            }

            // After URL encoding the query is plain ASCII, so the platform default charset yields
            // the same bytes.
            byte[] bytes = parameter.getBytes();
            byte[] code;
            // PKCS5 padding rounds the plaintext up to 8-byte DES blocks. For example, 20 bytes
            // becomes 24 bytes of ciphertext. Any failure here leaves code null.
            try {
                DESKeySpec spec = new DESKeySpec("".getBytes());
                SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(spec);
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                code = cipher.doFinal(bytes);
            } catch (Throwable th) {
                Logger2.debug("", th.getMessage());
                code = null;
            }
            // NO_WRAP keeps the Base64 text on one line with no newline, so it can be appended to
            // the URL. On failure an empty payload is used.
            try {
                result = Base64.encodeToString(code, Base64.NO_WRAP);
            } catch (Throwable th) {
                Logger2.log(Logger2.Level.DEBUG, null, "", th);
                result = "";
            }

            // The request is a GET, which is what Request.Builder defaults to, with the encrypted
            // payload as the data query parameter.
            result = Stats.baseUrl + "?data=" + result;
            Logger2.info("NormalType", "NormalType url :" + result);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(result);
            Request request = requestBuilder.build();

            Response response = null;
            try {
                // Creates the shared client on first use and reuses it afterwards.
                if (HttpClientHolder.client == null) {
                    HttpClientHolder.client = new OkHttpClient();
                }
                OkHttpClient client = HttpClientHolder.client;
                // execute() blocks until the response arrives. An IOException leaves response
                // null, and the task then counts as failed.
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // isSuccessful is true only for HTTP status 200 through 299.
            boolean success = false;
            if (response != null) {
                success = response.isSuccessful();
            }

            // Only daily tasks record their outcome, and the action and type decide what gets
            // stored.
            if (daily) {
                // For the "service" action the value is parsed as a yyyy-MM-dd date at local
                // midnight. If parsing fails, the current time is used instead. Success stores
                // that time as the success timestamp and resets the failure timestamp to 0, while
                // failure stores only the failure timestamp.
                if (TextUtils.equals("service", action)) {
                    if (success) {

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date();
                        try {
                            date = simpleDateFormat.parse(value);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        PreferenceStore.putLong("sp_report_daily_notify_succ_timestamp", null, date.getTime());
                        PreferenceStore.putLong("sp_report_daily_notify_failed_timestamp", null, 0L);
                    } else {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                        Date date2 = new Date();

                        try {
                            date2 = simpleDateFormat2.parse(value);
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                        PreferenceStore.putLong("sp_report_daily_notify_failed_timestamp", null, date2.getTime());
                    }
                } else if (TextUtils.equals("app_env", type) && TextUtils.equals("app_version_link", action)) {
                    if (!success) {
                        StringBuilder b = new StringBuilder();
                        for (String field : fields) {
                            b.append(field);
                            b.append(";");
                        }
                        if (b.length() > 0) {
                            PreferenceStore.putString("key_version_cache", b.substring(0, b.length() - 1), null);
                        }
                    } else {
                        PreferenceStore.putString("key_version_cache", "", null);
                    }

                } else {
                    // Other daily events store a per-action flag. For example, action app_open
                    // writes success under sp_cache_report_prefix_app_open.
                    PreferenceStore.putBoolean("sp_cache_report_prefix_" + action, null, success);
                }
            }

            // Closing the response releases its connection, and any error during close is ignored.
            if (response != null && response.body() != null) {
                try {
                    response.close();
                } catch (Throwable ignored) {
                }
            }

            return success;
        } else {
            return false;
        }
    }
}
