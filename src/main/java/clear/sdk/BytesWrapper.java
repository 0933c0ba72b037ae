/*
 * Holds a byte array with value equality: a null array reads back as an empty one, so null and
 * empty wrappers are equal and hash alike, and fromText builds a wrapper from encoded text.
 */
package clear.sdk;

import java.util.Arrays;

public class BytesWrapper {
    public static final String EMPTY_TEXT = "";
    public static final BytesWrapper EMPTY = new BytesWrapper(new byte[] {});

    private byte[] bytes = null;

    public BytesWrapper() {
    }

    public static BytesWrapper fromText(String text) {
        // Prefixes a fixed marker and passes the platform-default-charset bytes of the result to
        // IdentityProvider.encode.
        String newText = "__360__" + text;
        BytesWrapper wrapper = new BytesWrapper(IdentityProvider.encode(newText.getBytes()));
        return wrapper;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        BytesWrapper that = (BytesWrapper) obj;
        if (this == that)
            return true;

        byte[] mybytes = this.getBytes();
        byte[] thatbytes = that.getBytes();
        return Arrays.equals(mybytes, thatbytes);
    }

    @Override
    public int hashCode() {
        if (this.bytes == null || this.bytes.length == 0) {
            // Null and empty arrays both hash to 260, which matches equals treating them as the
            // same empty content.
            return 4 * 65;
        } else {
            // Only the first byte counts, so equal arrays share a hash while arrays with a common
            // first byte collide.
            return this.bytes[0];
        }
    }

    @Override
    public String toString() {
        if (this.bytes != null)
            return CollectionUtils.toText(this.bytes);
        return EMPTY_TEXT;
    }

    public static final BytesWrapper BLANK = new BytesWrapper(new byte[] {});

    public BytesWrapper(byte[] bytes) {
        setBytes(bytes);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        if (this.bytes == null) {
            this.bytes = EMPTY.getBytes();
        }
        return this.bytes;
    }

    public void clear() {
        this.bytes = null;
    }
}
