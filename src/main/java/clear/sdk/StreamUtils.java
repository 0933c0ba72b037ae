/*
 * Copies an input stream to an output stream in 4096-byte chunks and flushes at the end; neither
 * stream is closed here.
 */
package clear.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    private static final String TAG = AppConfig.isDebug() ? "FileUtil" : "ac";
    private static final boolean debug = AppConfig.isDebug();

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            int count = inputStream.read(buffer);
            // Stops at end of stream (-1) and also on a zero-length read.
            if (count <= 0) {
                break;
            }
            outputStream.write(buffer, 0, count);
        }
        outputStream.flush();
    }

}
