/*
 * The cloud's answer about preinstalled packages, serialized through ProtoCodec. writeTo emits the
 * time as a long and then the item list, and readFrom reads them back in the same order. Each
 * PreInstallItem writes its five strings as a presence flag plus UTF text, so null fields survive
 * the round trip.
 */
package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the cloud says about preinstalled packages, with the time it said it. */
public class PreInstallInfo extends ProtoCodec.Message {
    /**
     * PreInstallCache compares this with System.currentTimeMillis to decide whether the saved
     * answer is under a day old.
     */
    public long time;
    public List<PreInstallItem> items = new ArrayList<>();

    /** A preinstalled package's name, description and how its uninstall is advised. */
    public static class PreInstallItem extends ProtoCodec.Message {
        public String pkgName;
        public String softName;
        public String softDesc;
        public String uninstallRemind;
        public String uninstallType;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, pkgName);
            ProtoCodec.writeString(out, softName);
            ProtoCodec.writeString(out, softDesc);
            ProtoCodec.writeString(out, uninstallRemind);
            ProtoCodec.writeString(out, uninstallType);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            pkgName = ProtoCodec.readString(in);
            softName = ProtoCodec.readString(in);
            softDesc = ProtoCodec.readString(in);
            uninstallRemind = ProtoCodec.readString(in);
            uninstallType = ProtoCodec.readString(in);
        }
    }

    public byte[] toBytes() {
        return ProtoCodec.encode(this);
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeLong(time);
        ProtoCodec.writeMessages(out, items);
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        time = in.readLong();
        // Replaces the whole list. A null list written by writeMessages comes back as an empty
        // list, not null.
        items = ProtoCodec.readMessages(in, PreInstallItem::new);
    }
}
