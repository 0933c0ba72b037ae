package app.checksum;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Utility class to provide md5 functions, like the MD5 checksum for a file
 * <pre>
 * String md5 = Md5Utils.computeMd5(new File("/sdcard/Download/test.txt"));
 * String md5 = Md5Utils.computeMd5OrEmpty(new File("/sdcard/Download/test.txt"));
 * </pre>
 */
public class Md5Utils {
    /**
     * Tries to calculate the md5 checksum in upper case format for a file. Will return the empty string in case of an exception.
     * @param filePath name and path of the file to calculate
     * @return the md5 checksum in upper case format, an empty string on an exception, or null if {@link #computeMd5(File)} returns null
     */
    public static String computeMd5OrEmpty(File filePath) {
        String result;
        try {
            // A null from computeMd5 passes through unchanged; only thrown exceptions become "".
            result = computeMd5(filePath);
        } catch (Exception e) {
            e.getStackTrace();
            result = "";
            Log.e("TL", "Failed to calculate md5 for " + filePath.getAbsolutePath());
        }
        return result;
    }

    /**
     * Tries to calculate the md5 checksum in upper case format for a file. Will return null if an error occurs.
     * @param filePath name and path of the file to calculate
     * @return the md5 checksum in upper case format or null in case of an error
     */
    public static String computeMd5(File filePath) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("TL", "Exception while getting Digest", e);
            return null;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            Log.e("TL", "Exception while getting FileInputStream", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read = 0;
        try {
            // read() returns -1 at end of file and never 0 for this non-empty buffer.
            while( (read = fis.read(buffer)) > 0) {
                md5.update(buffer, 0, read);
            }
            byte[] result = md5.digest();
            // Signum 1 keeps the value positive even when the first digest byte has its high bit
            // set.
            BigInteger bigInt = new BigInteger(1, result);
            // toString(16) drops leading zeros, so padding restores 32 digits: a digest starting
            // 0x0A gives 31 digits plus one '0'. Locale.US keeps the uppercase result the same on
            // every device.
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0').toUpperCase(Locale.US);
        } catch (IOException e) {
            // A read failure is thrown rather than returned as null; computeMd5OrEmpty turns it
            // into "".
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                fis.close();
            } catch (IOException ex) {
                Log.e("TL", "Exception on closing MD5 input stream " + ex);
            }
        }
    }
}
