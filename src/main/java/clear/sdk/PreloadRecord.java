/*
 * The preload cache entry's byte form: a long timestamp, then the payload length, then the payload
 * bytes.
 */
package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The preload cache's record: the saved bytes and when they were saved. */
public class PreloadRecord extends ProtoCodec.Message {
    public long timestamp;
    public byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeLong(timestamp);
        // A length of -1 marks a null payload, so it reads back as null. An empty payload writes 0
        // and reads back as a zero-length array.
        out.writeInt(payload == null ? -1 : payload.length);
        if (payload != null) {
            out.write(payload);
        }
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        timestamp = in.readLong();
        int length = in.readInt();
        payload = length < 0 ? null : new byte[length];
        if (payload != null) {
            // On short data, readFully throws EOFException, which ProtoCodec.decode turns into
            // false.
            in.readFully(payload);
        }
    }
}
