/*
 * Converts bytes to lowercase hex text and writes an int into a byte array as four bytes in a
 * chosen byte order.
 */
package pritania.sdk;

import java.nio.ByteOrder;

public class ByteUtils {
    public static String toHex(final byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder(buffer.length * 2);
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xF drops the sign extension of negative bytes. For example, -1 (0xFF)
            // shifted right by 4 is -1, which masks to 15, so that byte prints as "ff". A null
            // buffer returns null.
            buf.append("0123456789abcdef".charAt((buffer[i] >> 4) & 0xF));
            buf.append("0123456789abcdef".charAt((buffer[i] >> 0) & 0xF));
        }
        return buf.toString();
    }
    
    public static void putInt(final byte[] buf, int offset, final int value,
            final ByteOrder order) {
        // Writes bytes offset through offset+3, which must fit in buf. 0x01020304 becomes 01 02 03
        // 04 in big-endian order and 04 03 02 01 otherwise.
        if (order == ByteOrder.BIG_ENDIAN) {
            buf[offset++] = (byte) ((value >> 24) & 0xFF);
            buf[offset++] = (byte) ((value >> 16) & 0xFF);
            buf[offset++] = (byte) ((value >> 8) & 0xFF);
            buf[offset++] = (byte) ((value >> 0) & 0xFF);
        } else {
            buf[offset++] = (byte) ((value >> 0) & 0xFF);
            buf[offset++] = (byte) ((value >> 8) & 0xFF);
            buf[offset++] = (byte) ((value >> 16) & 0xFF);
            buf[offset++] = (byte) ((value >> 24) & 0xFF);
        }
    }
}
