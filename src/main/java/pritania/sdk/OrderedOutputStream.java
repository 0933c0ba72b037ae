/*
 * An in-memory byte stream that appends ints, longs and length-prefixed UTF-8 strings in a chosen
 * byte order. It can also reset its length and expose its backing array. writeInt and writeLong
 * share one eight-byte scratch array.
 */
package pritania.sdk;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;

public class OrderedOutputStream extends ByteArrayOutputStream {

    public final byte[] scratch;

    public OrderedOutputStream() {
        // Starts with 263168 bytes of capacity. ByteArrayOutputStream grows the array when more is
        // written.
        super(263168);
        scratch = new byte[8];
    }

    /**
     * Sets the logical length directly. The caller must keep it between 0 and the buffer length;
     * setCount(0) reuses the buffer from the start.
     */
    public final synchronized void setCount(int count) {
        this.count = count;
    }

    /**
     * Writes the given value into the given stream using the specified byte order.
     *
     * @param value  The value to write
     * @param order  The byte order
     */
    public final void writeInt(int value, ByteOrder order) throws Throwable {
        final byte[] buf = scratch;
        ByteUtils.putInt(buf, 0, value, order);
        super.write(buf, 0, 4);
    }
    
    public final void writeLong(long value, ByteOrder order) throws Throwable {
        final byte buf[] = scratch;
        if (order == ByteOrder.BIG_ENDIAN) {
            // Shifting by 32 and then 24 takes bits 56–63. 0x0102030405060708L is written as 01
            // through 08 here, and as 08 down to 01 in the other branch.
            buf[0] = (byte) ((value >> 32) >> 24 & 0xFF);
            buf[1] = (byte) ((value >> 32) >> 16 & 0xFF);
            buf[2] = (byte) ((value >> 32) >> 8 & 0xFF);
            buf[3] = (byte) ((value >> 32) >> 0 & 0xFF);
            
            buf[4] = (byte) (value >> 24 & 0xFF);
            buf[5] = (byte) (value >> 16 & 0xFF);
            buf[6] = (byte) (value >> 8 & 0xFF);
            buf[7] = (byte) (value >> 0 & 0xFF);
        } else {
            buf[0] = (byte) (value >> 0 & 0xFF);
            buf[1] = (byte) (value >> 8 & 0xFF);
            buf[2] = (byte) (value >> 16 & 0xFF);
            buf[3] = (byte) (value >> 24 & 0xFF);
            
            buf[4] = (byte) ((value >> 32) >> 0 & 0xFF);
            buf[5] = (byte) ((value >> 32) >> 8 & 0xFF);
            buf[6] = (byte) ((value >> 32) >> 16 & 0xFF);
            buf[7] = (byte) ((value >> 32) >> 24 & 0xFF);
        }
        super.write(buf, 0, 8);
    }
    
    public final void writeString(String value, ByteOrder order) throws Throwable {
        int length = 0;
        byte[] bytes = null;
        try {
            // Null or empty strings write only a zero length prefix. "é" writes length 2 and then
            // its two UTF-8 bytes, six bytes in total.
            if (!TextUtils.isEmpty(value)) {
                bytes = value.getBytes("UTF-8");
                length = bytes.length;
            }
        } catch (Throwable ignore) {
        }
        writeInt(length, order);
        if (bytes != null) {
            super.write(bytes);
        }
    }
    
    /**
     * Returns the backing array itself, not a copy. Only the first size() bytes are valid, and
     * growing the stream may replace this array.
     */
    public final byte[] getBuffer() {
        return buf;
    }
}
