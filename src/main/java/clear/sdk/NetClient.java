package clear.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
            long start = System.currentTimeMillis();
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (timeout > 0) {
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                }
                connection.setRequestProperty("key", key);
                connection.connect();
                result.connectTime = System.currentTimeMillis() - start;
                start = System.currentTimeMillis();
                OutputStream out = connection.getOutputStream();
                if (body != null) {
                    out.write(body);
                }
                out.close();
                result.statusCode = connection.getResponseCode();
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                result.body = bytes.toByteArray();
            } catch (Exception e) {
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
}
