package clear.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Binary form of the engine's cache records. The engine both writes and reads these bytes, so
 * the layout is its own: each message writes its fields in a fixed order.
 */
public class ProtoCodec {

    /** A record that can write itself to bytes and read itself back. */
    public abstract static class Message {
        /**
         * Fields must be written in the same order and form readFrom reads them, as nothing in the
         * bytes names a field.
         */
        public abstract void writeTo(DataOutputStream out) throws IOException;

        public abstract void readFrom(DataInputStream in) throws IOException;

        /**
         * Runs a full encode just to count bytes.
         */
        public int getSerializedSize() {
            return encode(this).length;
        }
    }

    public static byte[] encode(Message message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ByteArrayOutputStream does not throw IOException, so only writeTo itself can fail here;
        // that failure is rethrown unchecked.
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
        // The presence flag keeps null apart from the empty string. writeUTF throws for strings
        // over 65535 encoded bytes.
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    static String readString(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    /** A bytes field of a message, such as a 16-byte path hash or a key. */
    public static class IndexEntry {
        /**
         * The array is kept as given, not copied, and must not be null for size().
         */
        private final byte[] bytes;

        public IndexEntry(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getHashBytes() {
            return bytes;
        }

        public int size() {
            return bytes.length;
        }
    }

    /** Writes one element of a list field. */
    interface ElementWriter<T> {
        void write(DataOutputStream out, T value) throws IOException;
    }

    /** Reads one element of a list field. */
    interface ElementReader<T> {
        T read(DataInputStream in) throws IOException;
    }

    static void writeBytes(DataOutputStream out, IndexEntry value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeInt(value.size());
            out.write(value.getHashBytes());
        }
    }

    static IndexEntry readBytes(DataInputStream in) throws IOException {
        if (!in.readBoolean()) {
            return null;
        }
        // The length comes from the stream; a negative one throws here, which decode turns into
        // false.
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new IndexEntry(bytes);
    }

    static void writeInteger(DataOutputStream out, Integer value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeInt(value);
        }
    }

    static Integer readInteger(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readInt() : null;
    }

    static void writeLongValue(DataOutputStream out, Long value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeLong(value);
        }
    }

    static Long readLongValue(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readLong() : null;
    }

    /** A message field: a presence flag, then the message. */
    static void writeMessage(DataOutputStream out, Message value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            value.writeTo(out);
        }
    }

    static <T extends Message> T readMessage(DataInputStream in, Supplier<T> factory) throws IOException {
        if (!in.readBoolean()) {
            return null;
        }
        T value = factory.get();
        value.readFrom(in);
        return value;
    }

    /** A list field: its size, then each element; a null list is written as empty. */
    static <T> void writeList(DataOutputStream out, List<T> list, ElementWriter<T> writer) throws IOException {
        // A null list is written as size 0, so it reads back as an empty list, not null.
        out.writeInt(list == null ? 0 : list.size());
        if (list != null) {
            for (T value : list) {
                writer.write(out, value);
            }
        }
    }

    static <T> List<T> readList(DataInputStream in, ElementReader<T> reader) throws IOException {
        int n = in.readInt();
        // A negative count from bad bytes throws here.
        List<T> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(reader.read(in));
        }
        return list;
    }

    static void writeMessages(DataOutputStream out, List<? extends Message> list) throws IOException {
        // Elements get no presence flag, unlike writeMessage, so a null element throws.
        writeList(out, list, (o, m) -> m.writeTo(o));
    }

    static <T extends Message> List<T> readMessages(DataInputStream in, Supplier<T> factory) throws IOException {
        return readList(in, i -> {
            T value = factory.get();
            value.readFrom(i);
            return value;
        });
    }
}
