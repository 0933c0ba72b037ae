package clear.sdk;

import android.text.TextUtils;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Posts one of the engine's log files as text lines to the log server. Its address is the
 * "clear_sdk_log_url" setting, empty unless set: then every post fails as with no network, and
 * the callers keep their files for the next try.
 */
public class LogUploader {
    /** True when the server took the lines (HTTP 2xx); the name goes as the "log" parameter. */
    public static boolean post(String name, List<String> lines) {
        String base = PrefsManager.getInstance().getString("clear_sdk_log_url", "");
        // Each missing piece counts as a failed post, so callers keep their lines: no address,
        // nothing to send, or uploads switched off.
        if (TextUtils.isEmpty(base) || lines == null || lines.isEmpty() || !SdkEnv.dataUploadSwitch) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            // The name is appended without URL encoding, so it must already be valid in a query
            // string.
            connection = (HttpURLConnection) new URL(base + "?log=" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(TextUtils.join("\n", lines).getBytes(StandardCharsets.UTF_8));
            out.close();
            // Any 2xx counts as taken, e.g. 204 / 100 == 2.
            return connection.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private final File file;

    /** A log file whose text goes with the next cloud query and is cleared once it went. */
    public LogUploader(File file) {
        this.file = file;
    }

    /** The log's text; null when it can't be read. */
    public String read() {
        return FileCleaner.readText(file);
    }

    public void clear() {
        // The result of delete is ignored.
        file.delete();
    }
}
