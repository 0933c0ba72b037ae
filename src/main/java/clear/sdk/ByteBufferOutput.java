package clear.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A growing byte buffer whose bytes can be read in place, for writing records to the scan cache file. */
public class ByteBufferOutput extends ByteArrayOutputStream {
    public ByteBufferOutput(int size) {
        super(size);
    }

    /**
     * The live backing array, not a copy; only its first size() bytes are written.
     */
    public byte[] getBuffer() {
        return buf;
    }

    public void writeInt(int value, ByteOrder order) {
        // Always four bytes in the given order, e.g. 1 big-endian gives 00 00 00 01.
        write(ByteBuffer.allocate(4).order(order).putInt(value).array(), 0, 4);
    }
}
