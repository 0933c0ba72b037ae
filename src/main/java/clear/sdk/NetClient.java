package clear.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** HTTP requests of the engine's cloud services. Their addresses come from SdkHelper settings. */
public class NetClient {

    public static class Http {
        /** The status (-1 when no answer came), the answer's body, and the connect and answer times in ms. */
        public static class Result {
            public int statusCode = -1;
            public byte[] body;
            public long connectTime;
            public long processTime;
        }

        /**
         * POSTs body to url with the encrypted session key in the "key" header; product names the
         * calling module (4 = ai). A timeout of 0 or less keeps the connection's defaults. An address that can't be reached (or isn't an address) gives
         * a result with status -1 and no body.
         */
        public static Result post(int product, String url, Context context, byte[] body, int timeout, String key) {
            Result result = new Result();
            HttpURLConnection connection = null;
            // start is reset after connecting, so processTime covers only sending the body and
            // reading the answer. If connecting fails, it covers the whole attempt.
            long start = System.currentTimeMillis();
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (timeout > 0) {
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                }
                // Headers must be set before connect; the connection won't take them afterwards.
                connection.setRequestProperty("key", key);
                connection.connect();
                result.connectTime = System.currentTimeMillis() - start;
                start = System.currentTimeMillis();
                OutputStream out = connection.getOutputStream();
                if (body != null) {
                    out.write(body);
                }
                out.close();
                // The status is taken before the body, because getInputStream throws on 4xx and
                // 5xx. An error answer keeps its code, and body stays null.
                result.statusCode = connection.getResponseCode();
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                StreamUtils.copyStream(in, bytes);
                in.close();
                result.body = bytes.toByteArray();
            } catch (Exception e) {
                // Only body is cleared; statusCode and connectTime keep what was reached.
                result.body = null;
            } finally {
                result.processTime = System.currentTimeMillis() - start;
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }
    }

    public static class Transfer {
        /** code 0 when the server answered 200; errorCode is the HTTP status, -1 when none came. */
        public static class Result {
            public int code = -1;
            public int errorCode = -1;
            public long sentBytes;
            public long recvBytes;
            public byte[] body;
        }
    }

    /** The headers of a cloud query: its body is the encoded message. */
    public static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        // A new map on each call, so callers may add to it.
        return headers;
    }

    /** The query parameters added to every cloud query's address; none by default. */
    public static Map<String, String> defaultParams() {
        // A new empty map on each call, so callers may fill it.
        return new HashMap<>();
    }

    /**
     * POSTs body to url (params appended as the query string, headers set on the request); product
     * names the calling module (3 = cloud query). An empty or unreachable address gives a result
     * with code -1 and no body, as any network error does.
     */
    public static Transfer.Result send(int product, Context context, String url, byte[] body, Map<String, String> headers, Map<String, String> params) {
        Transfer.Result result = new Transfer.Result();
        HttpURLConnection connection = null;
        try {
            // A null url or a null param value throws inside the try and gives code -1.
            StringBuilder address = new StringBuilder(url);
            if (params != null) {
                // Uses '&' when url already has a query. E.g. "h/q?a=1" with b = "x y" gives
                // "h/q?a=1&b=x+y".
                char sep = url.indexOf('?') < 0 ? '?' : '&';
                for (Map.Entry<String, String> param : params.entrySet()) {
                    address.append(sep).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    sep = '&';
                }
            }
            connection = (HttpURLConnection) new URL(address.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = connection.getOutputStream();
            if (body != null) {
                out.write(body);
                // sentBytes counts the body only, not the headers or the query string.
                result.sentBytes = body.length;
            }
            out.close();
            // Taken before reading, so a 4xx or 5xx keeps its status in errorCode while code stays
            // -1.
            result.errorCode = connection.getResponseCode();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            StreamUtils.copyStream(in, bytes);
            in.close();
            result.body = bytes.toByteArray();
            result.recvBytes = result.body.length;
            // Only exactly 200 gives code 0; any other 2xx leaves code at -1 even though it has a
            // body.
            if (result.errorCode == HttpURLConnection.HTTP_OK) {
                result.code = 0;
            }
        } catch (Exception e) {
            result.body = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
