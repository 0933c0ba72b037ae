/*
 * Defines the binary messages sent to and read from the cloud: each field is written in turn
 * through DataOutputStream and read back in the same order. Strings go through ProtoCodec, lists
 * as a four-byte count followed by their items, and numbers as eight-byte longs. No field carries
 * a name or tag, so the order in writeTo and readFrom is the whole format. Each message's two
 * methods must list the same fields in the same order, and writer and reader must agree on it.
 */
package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The messages AiClearManager exchanges with the cloud: scan upload, its answer, and deleted hashes. */
public class AiProto {

    /** The device, the rule version held and the files found since the last upload. */
    public static class ScanRequest extends ProtoCodec.Message {
        public String code;
        public String deviceKey;
        public String platform;
        public String manufacturer;
        public String model;
        public String osVersion;
        public String extra;
        public String keyStamp;
        public String sdkVersion;
        public String reserved;
        public String ruleVersion;
        public String lang;
        /**
         * Starts empty rather than null, because writeTo reads its size.
         */
        public List<FileItem> files = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // Twelve strings go first in a fixed order, then the files; reorder them only together
            // with readFrom.
            ProtoCodec.writeString(out, code);
            ProtoCodec.writeString(out, deviceKey);
            ProtoCodec.writeString(out, platform);
            ProtoCodec.writeString(out, manufacturer);
            ProtoCodec.writeString(out, model);
            ProtoCodec.writeString(out, osVersion);
            ProtoCodec.writeString(out, extra);
            ProtoCodec.writeString(out, keyStamp);
            ProtoCodec.writeString(out, sdkVersion);
            ProtoCodec.writeString(out, reserved);
            ProtoCodec.writeString(out, ruleVersion);
            ProtoCodec.writeString(out, lang);
            // The count comes before the items so readFrom knows how many to read. Two files, for
            // example, write the int 2 and then each file's eight fields.
            out.writeInt(files.size());
            for (FileItem item : files) {
                item.writeTo(out);
            }
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // Fields are assigned as they are read, so an exception partway leaves the earlier
            // ones set and the later ones as they were.
            code = ProtoCodec.readString(in);
            deviceKey = ProtoCodec.readString(in);
            platform = ProtoCodec.readString(in);
            manufacturer = ProtoCodec.readString(in);
            model = ProtoCodec.readString(in);
            osVersion = ProtoCodec.readString(in);
            extra = ProtoCodec.readString(in);
            keyStamp = ProtoCodec.readString(in);
            sdkVersion = ProtoCodec.readString(in);
            reserved = ProtoCodec.readString(in);
            ruleVersion = ProtoCodec.readString(in);
            lang = ProtoCodec.readString(in);
            // The count comes from the stream; new ArrayList throws IllegalArgumentException if it
            // is negative.
            int n = in.readInt();
            // files is replaced, not appended to, so reading into a used object drops its old
            // list.
            files = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                FileItem item = new FileItem();
                item.readFrom(in);
                files.add(item);
            }
        }
    }

    /** One found file: its path hash, extension, size, time, rule type and app. */
    public static class FileItem extends ProtoCodec.Message {
        public String hash;
        public String extension;
        public long size;
        public long time;
        public String ruleType;
        public String appId;
        public String path;
        public String extra;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, hash);
            ProtoCodec.writeString(out, extension);
            // size and time are fixed eight-byte longs sitting between string fields, so a reader
            // must take them at exactly this point.
            out.writeLong(size);
            out.writeLong(time);
            ProtoCodec.writeString(out, ruleType);
            ProtoCodec.writeString(out, appId);
            ProtoCodec.writeString(out, path);
            ProtoCodec.writeString(out, extra);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            hash = ProtoCodec.readString(in);
            extension = ProtoCodec.readString(in);
            size = in.readLong();
            time = in.readLong();
            ruleType = ProtoCodec.readString(in);
            appId = ProtoCodec.readString(in);
            path = ProtoCodec.readString(in);
            extra = ProtoCodec.readString(in);
        }
    }

    /** The cloud's answer: a rule version with its rule lines, and the hashes that may be cleaned. */
    public static class ScanResponse extends ProtoCodec.Message {
        public String ruleVersion;
        public List<String> rules = new ArrayList<>();
        public List<String> hashes = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, ruleVersion);
            // Both lists use the shared form of a count then strings, so an empty list is written
            // as a single zero.
            writeList(out, rules);
            writeList(out, hashes);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            ruleVersion = ProtoCodec.readString(in);
            // Each list comes back as a new ArrayList sized by its count.
            rules = readList(in);
            hashes = readList(in);
        }
    }

    /** The device and the hashes of files the user deleted. */
    public static class DeleteRequest extends ProtoCodec.Message {
        public String code;
        public String deviceKey;
        public String platform;
        public String manufacturer;
        public String model;
        public String osVersion;
        public String extra;
        public String keyStamp;
        public String sdkVersion;
        /**
         * Repeats the first nine device fields of ScanRequest in the same order, then ends with
         * the hash list, with no rule version, language or files.
         */
        public List<String> hashes = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, code);
            ProtoCodec.writeString(out, deviceKey);
            ProtoCodec.writeString(out, platform);
            ProtoCodec.writeString(out, manufacturer);
            ProtoCodec.writeString(out, model);
            ProtoCodec.writeString(out, osVersion);
            ProtoCodec.writeString(out, extra);
            ProtoCodec.writeString(out, keyStamp);
            ProtoCodec.writeString(out, sdkVersion);
            writeList(out, hashes);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            code = ProtoCodec.readString(in);
            deviceKey = ProtoCodec.readString(in);
            platform = ProtoCodec.readString(in);
            manufacturer = ProtoCodec.readString(in);
            model = ProtoCodec.readString(in);
            osVersion = ProtoCodec.readString(in);
            extra = ProtoCodec.readString(in);
            keyStamp = ProtoCodec.readString(in);
            sdkVersion = ProtoCodec.readString(in);
            hashes = readList(in);
        }
    }

    /**
     * Writes the count as a four-byte int, then each string through ProtoCodec; a null list fails
     * with NullPointerException on size.
     */
    private static void writeList(DataOutputStream out, List<String> list) throws IOException {
        out.writeInt(list.size());
        for (String item : list) {
            ProtoCodec.writeString(out, item);
        }
    }

    /**
     * Reads back what writeList wrote: the count, then that many strings, in order. A stream that
     * ends before the count makes readInt throw EOFException.
     */
    private static List<String> readList(DataInputStream in) throws IOException {
        int n = in.readInt();
        List<String> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(ProtoCodec.readString(in));
        }
        return list;
    }
}
