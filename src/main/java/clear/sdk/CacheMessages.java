/*
 * Defines the binary records behind CacheDatabase, written and read with DataOutputStream and
 * DataInputStream plus ProtoCodec helpers. There are no field tags, so each readFrom must consume
 * fields in exactly the order its writeTo emits them. A nullable part is preceded by a boolean
 * flag, and the lists written by hand carry their count first. Entry and ResultGroup are plain
 * holders that ResultResponse writes inline rather than as messages of their own.
 */
package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The records CacheDatabase stores: the tag list, per-tag counts and the result of one cached
 * path. The outer message wraps a tag list; it is what an empty database file holds.
 */
public class CacheMessages extends ProtoCodec.Message {
    public TagListRequest tagList;

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        // The presence flag tells readFrom whether a tag list follows; a null tagList costs one
        // byte.
        out.writeBoolean(tagList != null);
        if (tagList != null) {
            tagList.writeTo(out);
        }
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        // Reset first, so an instance reused for a record without a list doesn't keep the old one.
        tagList = null;
        if (in.readBoolean()) {
            tagList = new TagListRequest();
            tagList.readFrom(in);
        }
    }

    public static class TagListRequest extends ProtoCodec.Message {
        public List<String> tags = new ArrayList<>();
        /** The value of each tag, in the order of tags. */
        public List<String> values = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // Tags use a hand-written count and loop, while values go through writeList. readFrom
            // mirrors both, so a change to either side needs the same change on the other.
            out.writeInt(tags.size());
            for (String tag : tags) {
                ProtoCodec.writeString(out, tag);
            }
            ProtoCodec.writeList(out, values, ProtoCodec::writeString);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            int n = in.readInt();
            tags = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                tags.add(ProtoCodec.readString(in));
            }
            values = ProtoCodec.readList(in, ProtoCodec::readString);
        }
    }

    public static class CountResponse extends ProtoCodec.Message {
        public int count;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            out.writeInt(count);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            count = in.readInt();
        }
    }

    /** The cloud's verdict on a path: its state (2 = recognized) and groups of key/value items. */
    public static class Entry {
        public int state;
    }

    /** A sub-path of a cached path: its id, relative path, verdict, segment hashes and items. */
    public static class ResultGroup {
        public List<CloudData.CloudItem> items = new ArrayList<>();
        public int id;
        public String path;
        public Detail detail;
        public Integer state;
        public List<ProtoCodec.IndexEntry> hashes = new ArrayList<>();
    }

    /** How the cloud describes a path: its category, clean level, advice and tips. */
    public static class Detail extends ProtoCodec.Message {
        public String info;
        public Integer category;
        public Integer level;
        public Integer advice;
        public String tips;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // The byte format is just this order: info, category, level, advice, tips. readFrom
            // reads the fields back in the same sequence.
            ProtoCodec.writeString(out, info);
            ProtoCodec.writeInteger(out, category);
            ProtoCodec.writeInteger(out, level);
            ProtoCodec.writeInteger(out, advice);
            ProtoCodec.writeString(out, tips);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            info = ProtoCodec.readString(in);
            category = ProtoCodec.readInteger(in);
            level = ProtoCodec.readInteger(in);
            advice = ProtoCodec.readInteger(in);
            tips = ProtoCodec.readString(in);
        }
    }

    public static class ResultResponse extends ProtoCodec.Message {
        public Entry entry;
        public List<ResultGroup> groups = new ArrayList<>();
        public int id;
        public String name;
        public Detail detail;
        public long timestamp;
        /** The 16-byte hash of each segment of the path. */
        public List<ProtoCodec.IndexEntry> hashes = new ArrayList<>();
        /** The packages the path belongs to. */
        public List<String> pkgNames = new ArrayList<>();
        public List<CloudData.CloudItem> attrs = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // Entry holds only state, so it is stored as a flag plus one int instead of a nested
            // message.
            out.writeBoolean(entry != null);
            if (entry != null) {
                out.writeInt(entry.state);
            }
            // Per group: the item count and items, then id, path, detail, state and hashes. The
            // loop in readFrom reads them in that order.
            out.writeInt(groups.size());
            for (ResultGroup group : groups) {
                out.writeInt(group.items.size());
                for (CloudData.CloudItem item : group.items) {
                    item.writeTo(out);
                }
                out.writeInt(group.id);
                ProtoCodec.writeString(out, group.path);
                ProtoCodec.writeMessage(out, group.detail);
                ProtoCodec.writeInteger(out, group.state);
                ProtoCodec.writeList(out, group.hashes, ProtoCodec::writeBytes);
            }
            // The top-level fields follow the groups. timestamp takes a full long, while the other
            // counts and ids are ints.
            out.writeInt(id);
            ProtoCodec.writeString(out, name);
            ProtoCodec.writeMessage(out, detail);
            out.writeLong(timestamp);
            ProtoCodec.writeList(out, hashes, ProtoCodec::writeBytes);
            ProtoCodec.writeList(out, pkgNames, ProtoCodec::writeString);
            ProtoCodec.writeMessages(out, attrs);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // Cleared first, as in the outer message, so a missing entry reads back as null.
            entry = null;
            if (in.readBoolean()) {
                entry = new Entry();
                entry.state = in.readInt();
            }
            int n = in.readInt();
            // The list is replaced, not appended to, so groups from an earlier read are dropped.
            groups = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                // A new group starts with an empty items list, which is filled with exactly m
                // items read from the stream.
                ResultGroup group = new ResultGroup();
                int m = in.readInt();
                for (int j = 0; j < m; j++) {
                    CloudData.CloudItem item = new CloudData.CloudItem();
                    item.readFrom(in);
                    group.items.add(item);
                }
                group.id = in.readInt();
                group.path = ProtoCodec.readString(in);
                // Detail::new supplies the instance that readMessage fills.
                group.detail = ProtoCodec.readMessage(in, Detail::new);
                group.state = ProtoCodec.readInteger(in);
                group.hashes = ProtoCodec.readList(in, ProtoCodec::readBytes);
                groups.add(group);
            }
            id = in.readInt();
            name = ProtoCodec.readString(in);
            detail = ProtoCodec.readMessage(in, Detail::new);
            timestamp = in.readLong();
            hashes = ProtoCodec.readList(in, ProtoCodec::readBytes);
            pkgNames = ProtoCodec.readList(in, ProtoCodec::readString);
            // attrs are the last field written. Anything written after them in writeTo must be
            // read here after them as well.
            attrs = ProtoCodec.readMessages(in, CloudData.CloudItem::new);
        }
    }
}
