/*
 * A request is built in three steps. The constructor fills the channel, server and device fields
 * and links the events array into the payload. addEvent appends to that same array, and send posts
 * payload.toString() with the given headers to logUrl. Because events is shared by reference,
 * events added after construction still appear in the body. getUuid stands apart and needs no
 * request.
 */
package pritania.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/** One statistics upload: the counted events and log lines as JSON, posted to logUrl. */
public class StatsRequest {
    /**
     * Called once for each send, on the thread that called send.
     */
    public interface StatsRequestCallback {
        void onResult(boolean success);
    }

    public final Context context;
    public final JSONObject payload = new JSONObject();
    public final JSONArray events = new JSONArray();
    /**
     * Applied after Content-Type, so a Content-Type entry here replaces the JSON one.
     */
    public final Map<String, String> headers;
    public String updateUrl;
    public String logUrl;

    public StatsRequest(Context context, String channel, String serverId, Map<String, String> headers,
            Map<String, String> deviceHeaders) {
        this.context = context;
        this.headers = headers;
        // A JSON error is dropped, leaving the payload with whatever fields were put before it.
        try {
            payload.put("channel", channel);
            payload.put("server", serverId);
            payload.put("device", new JSONObject(deviceHeaders));
            payload.put("events", events);
        } catch (Exception e) {
        }
    }

    /** An id for this install, made once and kept in the "pic_qdas_id" preferences. */
    public static synchronized String getUuid(Context context) {
        // Being synchronized, two first calls in one process cannot create and store different
        // ids.
        SharedPreferences prefs = context.getSharedPreferences("pic_qdas_id", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        // An empty stored id counts as missing and is replaced too.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }

    public void addEvent(String key, Map<String, String> extra, Integer count) {
        try {
            JSONObject event = new JSONObject();
            event.put("key", key);
            // With a null count, org.json drops the key, so the event carries no count.
            event.put("count", count);
            if (extra != null) {
                event.put("extra", new JSONObject(extra));
            }
            events.put(event);
        } catch (Exception e) {
        }
    }

    /** Posts on the calling thread; false when logUrl has no host or the server refuses. */
    public void send(StatsRequestCallback callback) {
        boolean success = false;
        HttpURLConnection connection = null;
        try {
            // A null or malformed logUrl throws here and ends as a false result.
            URL url = new URL(logUrl);
            if (!TextUtils.isEmpty(url.getHost())) {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The calls block, so this must run off the main thread; each phase waits at most
                // 15 seconds.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestProperty("Content-Type", "application/json");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                OutputStream out = connection.getOutputStream();
                out.write(payload.toString().getBytes("UTF-8"));
                out.close();
                // Any 2xx status counts as success: 204 / 100 is 2, while 304 / 100 is 3.
                success = connection.getResponseCode() / 100 == 2;
            }
        } catch (Throwable e) {
            success = false;
        } finally {
            // Disconnect runs after success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The callback runs once, after the connection is closed, with false for every error.
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
