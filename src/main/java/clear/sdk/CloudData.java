package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Items of the cloud cache records. */
public class CloudData {

    /** One key/value pair of a result group, such as an "arti_advice" entry. */
    public static class CloudItem extends ProtoCodec.Message {
        public String key;
        public String value;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, key);
            ProtoCodec.writeString(out, value);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            key = ProtoCodec.readString(in);
            value = ProtoCodec.readString(in);
        }
    }
}
