/*
 * Gzips a string and returns it as Base64 text, makes ids from the clock and a counter, and prints
 * throwables. compressToBase64 encodes the string as UTF-8 and compresses it in memory. It turns
 * out-of-memory, internal and stack-overflow errors into a checked Exception named after the
 * error.
 */
package pritania.sdk;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

@SuppressLint("SimpleDateFormat")
public class CompressUtils {
    
    public static long sequence = 0;
    
    /**
     * Prints the stack trace and swallows anything thrown. A null tag throws before printing, so
     * nothing is printed then.
     */
    public static void logError(String tag, Throwable e){
        try{
            tag.startsWith("QHStatLite");
            e.printStackTrace();
        }catch(Throwable t){
        }
    }
    
    public static String compressToBase64(String dataStr) throws Exception {
        byte dataSource[] = null;
        try {
            // Null or empty input skips gzip and encodes an empty byte array instead.
            if (dataStr != null && (dataStr.length() != 0)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(out);
                try {
                    byte[] bytes = dataStr.getBytes("UTF-8");
                    gzip.write(bytes);
                } catch (UnsupportedEncodingException e) {
                    gzip.write(dataStr.getBytes());
                }
                // finish writes the gzip trailer; without it out would hold an incomplete stream.
                gzip.finish();
                gzip.close();
                dataSource = out.toByteArray();
                out.close();
            } else {
                dataSource = new byte[] {};
            }
        } catch (OutOfMemoryError e) {
            throw new Exception("OutOfMemoryError");
        } catch (InternalError e) {
            throw new Exception("InternalError");
        } catch (StackOverflowError e) {
            throw new Exception("StackOverflowError");
        }
        String result = null;
        final byte[] base64Raw = Base64.encode(dataSource, 2);
        try {
            result = new String(base64Raw, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            result = new String(base64Raw);
        }
        return result;
    }
    
    public static String generateId() {
        // Appends the counter value to the current milliseconds, then increments it. For example,
        // time 1234 with sequence 5 gives "12345" and leaves sequence at 6.
        return String.valueOf(System.currentTimeMillis()) + String.valueOf(sequence++);
    }
}
