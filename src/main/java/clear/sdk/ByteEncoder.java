/*
 * encode(byte[]) gives the raw MD5 digest, or null if the digest can't be had. encode(String)
 * hashes the text's UTF-8 bytes and passes them through toHex, so a failed digest yields null
 * there too.
 */
package clear.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 digests: of bytes as bytes, of text as lower-case hex. */
public class ByteEncoder {
    public static byte[] encode(byte[] input) {
        try {
            return MessageDigest.getInstance("MD5").digest(input);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return toHex(encode(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. Masking with 15 drops sign extension,
            // so byte -1 gives "ff", not a negative digit.
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
