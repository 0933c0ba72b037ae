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
        out.writeBoolean(tagList != null);
        if (tagList != null) {
            tagList.writeTo(out);
        }
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        tagList = null;
        if (in.readBoolean()) {
            tagList = new TagListRequest();
            tagList.readFrom(in);
        }
    }

    public static class TagListRequest extends ProtoCodec.Message {
        public List<String> tags = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            out.writeInt(tags.size());
            for (String tag : tags) {
                ProtoCodec.writeString(out, tag);
            }
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            int n = in.readInt();
            tags = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                tags.add(ProtoCodec.readString(in));
            }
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

    public static class ResultGroup {
        public List<CloudData.CloudItem> items = new ArrayList<>();
    }

    public static class ResultResponse extends ProtoCodec.Message {
        public Entry entry;
        public List<ResultGroup> groups = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            out.writeBoolean(entry != null);
            if (entry != null) {
                out.writeInt(entry.state);
            }
            out.writeInt(groups.size());
            for (ResultGroup group : groups) {
                out.writeInt(group.items.size());
                for (CloudData.CloudItem item : group.items) {
                    item.writeTo(out);
                }
            }
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            entry = null;
            if (in.readBoolean()) {
                entry = new Entry();
                entry.state = in.readInt();
            }
            int n = in.readInt();
            groups = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                ResultGroup group = new ResultGroup();
                int m = in.readInt();
                for (int j = 0; j < m; j++) {
                    CloudData.CloudItem item = new CloudData.CloudItem();
                    item.readFrom(in);
                    group.items.add(item);
                }
                groups.add(group);
            }
        }
    }
}
