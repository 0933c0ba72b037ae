package clear.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Binary form of the engine's cache records. The engine both writes and reads these bytes, so
 * the layout is its own: each message writes its fields in a fixed order.
 */
public class ProtoCodec {

    /** A record that can write itself to bytes and read itself back. */
    public abstract static class Message {
        public abstract void writeTo(DataOutputStream out) throws IOException;

        public abstract void readFrom(DataInputStream in) throws IOException;

        public int getSerializedSize() {
            return encode(this).length;
        }
    }

    public static byte[] encode(Message message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            message.writeTo(new DataOutputStream(bytes));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The encoded message, which must be exactly size bytes long. */
    public static byte[] encodeWithSize(Message message, int size) {
        byte[] data = encode(message);
        if (data.length != size) {
            throw new IllegalStateException("size " + data.length + " != " + size);
        }
        return data;
    }

    /** Reads the message from data[offset, offset + length); false when the bytes do not parse. */
    public static boolean decode(Message message, byte[] data, int offset, int length) {
        try {
            message.readFrom(new DataInputStream(new ByteArrayInputStream(data, offset, length)));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    static void writeString(DataOutputStream out, String value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    static String readString(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }
}
