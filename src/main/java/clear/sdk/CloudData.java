/*
 * Key/value, named-group and named-bytes messages used inside the cloud protocol. Each one writes
 * its fields with ProtoCodec in a fixed order and reads them back in that same order, with no
 * field tags. writeTo and readFrom must therefore always change together, or data in the old
 * layout will no longer read back.
 */
package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

    /** A named group of key/value items, such as a package's "preinstall_info". */
    public static class AttrGroup extends ProtoCodec.Message {
        public String name;
        public List<CloudItem> params = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, name);
            // params goes out as a message list, and readFrom rebuilds each element with a new
            // CloudItem from the constructor reference.
            ProtoCodec.writeMessages(out, params);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            name = ProtoCodec.readString(in);
            params = ProtoCodec.readMessages(in, CloudItem::new);
        }
    }

    /** A named bytes entry of an upload. */
    public static class NamedEntry extends ProtoCodec.Message {
        public String name;
        public ProtoCodec.IndexEntry entry;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, name);
            // The entry is written as raw bytes rather than as a nested message, and readBytes
            // hands back the IndexEntry.
            ProtoCodec.writeBytes(out, entry);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            name = ProtoCodec.readString(in);
            entry = ProtoCodec.readBytes(in);
        }
    }
}
