/*
 * Defines the request and response of the cloud query as nested ProtoCodec.Message classes. Each
 * class writes itself to a DataOutputStream and rebuilds itself from a DataInputStream. Request
 * and Response are the top messages. Request nests Header, Body, QueryList and LangRequest;
 * Response nests Status, CacheResult, AppResult and LangResult, down to RecordItem, SubRecord and
 * RecordDesc. Every readFrom reads its fields in exactly the order its writeTo wrote them, with no
 * field tags. Adding, removing or reordering a field must be done in both methods, and bytes in
 * the old layout will no longer read back.
 */
package clear.sdk;

import clear.sdk.CloudData.AttrGroup;
import clear.sdk.CloudData.CloudItem;
import clear.sdk.CloudData.NamedEntry;
import clear.sdk.ProtoCodec.IndexEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the cloud query: what the engine sends (a header with one of a body of paths and
 * parameters, a list of named queries or a language request) and the answer it reads back. Both
 * are written in ProtoCodec's layout, field by field.
 */
public class CloudProtocol {

    /**
     * Top message of an upload. Its four parts go out as nested messages in the order header,
     * body, queryList, langRequest.
     */
    public static class Request extends ProtoCodec.Message {
        public Header header;
        public Body body;
        public QueryList queryList;
        public LangRequest langRequest;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // This order is the wire order, and readFrom below mirrors it line for line.
            ProtoCodec.writeMessage(out, header);
            ProtoCodec.writeMessage(out, body);
            ProtoCodec.writeMessage(out, queryList);
            ProtoCodec.writeMessage(out, langRequest);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // Each readMessage call gets a constructor reference, which supplies the instance of
            // the nested type to fill.
            header = ProtoCodec.readMessage(in, Header::new);
            body = ProtoCodec.readMessage(in, Body::new);
            queryList = ProtoCodec.readMessage(in, QueryList::new);
            langRequest = ProtoCodec.readMessage(in, LangRequest::new);
        }
    }

    /** Who asks: the product, the device, its language and channel, and the device key. */
    public static class Header extends ProtoCodec.Message {
        public int productId;
        public int productVersion;
        public int clientType;
        public String device;
        public String manufacturer;
        public String model;
        public String sdkVersion;
        public String osVersion;
        public String locale;
        public String channel;
        public String appVersion;
        public int sdkFlag;
        public Integer reserved;
        public String extraConfig;
        public IndexEntry key;
        public String capability;
        public Extra extra;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // The three int fields go out as fixed four-byte big-endian values through
            // DataOutputStream.writeInt. They are never absent, and zero is a real value for them.
            out.writeInt(productId);
            out.writeInt(productVersion);
            out.writeInt(clientType);
            // The eight strings follow in a fixed sequence from device to appVersion. Swapping two
            // of them here without swapping them in readFrom would silently mix their values,
            // since both sides only see plain strings.
            ProtoCodec.writeString(out, device);
            ProtoCodec.writeString(out, manufacturer);
            ProtoCodec.writeString(out, model);
            ProtoCodec.writeString(out, sdkVersion);
            ProtoCodec.writeString(out, osVersion);
            ProtoCodec.writeString(out, locale);
            ProtoCodec.writeString(out, channel);
            ProtoCodec.writeString(out, appVersion);
            // sdkFlag is a primitive int written raw. reserved, just after it, is a boxed Integer
            // and goes through ProtoCodec.writeInteger rather than writeInt, which would unbox it
            // and throw NullPointerException when it is null.
            out.writeInt(sdkFlag);
            ProtoCodec.writeInteger(out, reserved);
            ProtoCodec.writeString(out, extraConfig);
            // The device key is an IndexEntry and is written as bytes rather than as a nested
            // message.
            ProtoCodec.writeBytes(out, key);
            ProtoCodec.writeString(out, capability);
            // Extra is written last, as a nested message, after the capability string.
            ProtoCodec.writeMessage(out, extra);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // Reads back in the writeTo order: three ints, eight strings, sdkFlag, reserved,
            // extraConfig, key, capability and then extra.
            productId = in.readInt();
            productVersion = in.readInt();
            clientType = in.readInt();
            device = ProtoCodec.readString(in);
            manufacturer = ProtoCodec.readString(in);
            model = ProtoCodec.readString(in);
            sdkVersion = ProtoCodec.readString(in);
            osVersion = ProtoCodec.readString(in);
            locale = ProtoCodec.readString(in);
            channel = ProtoCodec.readString(in);
            appVersion = ProtoCodec.readString(in);
            sdkFlag = in.readInt();
            reserved = ProtoCodec.readInteger(in);
            extraConfig = ProtoCodec.readString(in);
            key = ProtoCodec.readBytes(in);
            capability = ProtoCodec.readString(in);
            extra = ProtoCodec.readMessage(in, Extra::new);
        }
    }

    /**
     * Three boxed Integer settings attached to the header, each written and read with ProtoCodec's
     * Integer helpers in the order mode, level, flags.
     */
    public static class Extra extends ProtoCodec.Message {
        public Integer mode;
        public Integer level;
        public Integer flags;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeInteger(out, mode);
            ProtoCodec.writeInteger(out, level);
            ProtoCodec.writeInteger(out, flags);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            mode = ProtoCodec.readInteger(in);
            level = ProtoCodec.readInteger(in);
            flags = ProtoCodec.readInteger(in);
        }
    }

    /** An upload: key/value parameters, named byte entries, the paths or ids queried and the local versions. */
    public static class Body extends ProtoCodec.Message {
        /**
         * params, entries and queries start as empty lists, so writeTo has a list to hand
         * writeMessages even when the caller adds nothing. readFrom replaces them with the lists
         * it reads.
         */
        public List<CloudItem> params = new ArrayList<>();
        public List<NamedEntry> entries = new ArrayList<>();
        public List<RecordInfo> queries = new ArrayList<>();
        public long pathListVersion;
        public DbInfo dbInfo;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, params);
            ProtoCodec.writeMessages(out, entries);
            ProtoCodec.writeMessages(out, queries);
            // pathListVersion is a primitive long and always takes eight bytes. dbInfo after it is
            // not initialised here, so it stays null unless the caller sets it.
            out.writeLong(pathListVersion);
            ProtoCodec.writeMessage(out, dbInfo);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            params = ProtoCodec.readMessages(in, CloudItem::new);
            entries = ProtoCodec.readMessages(in, NamedEntry::new);
            queries = ProtoCodec.readMessages(in, RecordInfo::new);
            pathListVersion = in.readLong();
            dbInfo = ProtoCodec.readMessage(in, DbInfo::new);
        }
    }

    /** The local cache database's version and record count. */
    public static class DbInfo extends ProtoCodec.Message {
        /**
         * Exactly sixteen bytes on the wire: timestamp, then size, each a big-endian long.
         */
        public long timestamp;
        public long size;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            out.writeLong(timestamp);
            out.writeLong(size);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            timestamp = in.readLong();
            size = in.readLong();
        }
    }

    /** One queried path, or one cached id with the time of its cached record. */
    public static class RecordInfo extends ProtoCodec.Message {
        /**
         * All three fields are strings or boxed wrappers and go through ProtoCodec helpers. The
         * boxed Long needs writeLongValue, where DbInfo's primitive longs use writeLong.
         */
        public String path;
        public Integer id;
        public Long timestamp;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeString(out, path);
            ProtoCodec.writeInteger(out, id);
            ProtoCodec.writeLongValue(out, timestamp);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            path = ProtoCodec.readString(in);
            id = ProtoCodec.readInteger(in);
            timestamp = ProtoCodec.readLongValue(in);
        }
    }

    /**
     * Wraps the list of named queries so it can sit in Request as one nested message.
     */
    public static class QueryList extends ProtoCodec.Message {
        public List<Query> queries = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, queries);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            queries = ProtoCodec.readMessages(in, Query::new);
        }
    }

    /** A named query (a package name); the answer carries the same id. */
    public static class Query extends ProtoCodec.Message {
        public int id;
        public String name;
        public Integer type;
        public long flags;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // id and flags are primitives written raw, as four and eight bytes. Only type is
            // boxed, so it uses writeInteger.
            out.writeInt(id);
            ProtoCodec.writeString(out, name);
            ProtoCodec.writeInteger(out, type);
            out.writeLong(flags);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // readFrom mirrors the order id, name, type, flags.
            id = in.readInt();
            name = ProtoCodec.readString(in);
            type = ProtoCodec.readInteger(in);
            flags = in.readLong();
        }
    }

    /**
     * Language part of a request: the packs asked for, then key/value parameters, both as message
     * lists.
     */
    public static class LangRequest extends ProtoCodec.Message {
        public List<LangPkg> pkgs = new ArrayList<>();
        public List<CloudItem> params = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, pkgs);
            ProtoCodec.writeMessages(out, params);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            pkgs = ProtoCodec.readMessages(in, LangPkg::new);
            params = ProtoCodec.readMessages(in, CloudItem::new);
        }
    }

    /** A language pack by id; the answer fills in its strings. */
    public static class LangPkg extends ProtoCodec.Message {
        public int id;
        public String text;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // id goes first as a raw int and text after it. The same type serves as a request
            // entry here and as an answer entry in LangResult.
            out.writeInt(id);
            ProtoCodec.writeString(out, text);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            id = in.readInt();
            text = ProtoCodec.readString(in);
        }
    }

    /**
     * Top message of an answer, read field by field in the order status, cacheResult, appResult,
     * langResult. Each part is a nested message built by readMessage from its constructor
     * reference.
     */
    public static class Response extends ProtoCodec.Message {
        public Status status;
        public CacheResult cacheResult;
        public AppResult appResult;
        public LangResult langResult;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessage(out, status);
            ProtoCodec.writeMessage(out, cacheResult);
            ProtoCodec.writeMessage(out, appResult);
            ProtoCodec.writeMessage(out, langResult);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            status = ProtoCodec.readMessage(in, Status::new);
            cacheResult = ProtoCodec.readMessage(in, CacheResult::new);
            appResult = ProtoCodec.readMessage(in, AppResult::new);
            langResult = ProtoCodec.readMessage(in, LangResult::new);
        }
    }

    /** 0 means the query was answered. */
    public static class Status extends ProtoCodec.Message {
        /**
         * code is a boxed Integer written and read through ProtoCodec's Integer helpers rather
         * than writeInt and readInt.
         */
        public Integer code;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeInteger(out, code);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            code = ProtoCodec.readInteger(in);
        }
    }

    /** The answer to an upload: changed records, tag data, a new path list and parameters. */
    public static class CacheResult extends ProtoCodec.Message {
        public List<ResultGroupMsg> groups = new ArrayList<>();
        public TagData tagData;
        public PathListUpdate pathListUpdate;
        public List<CloudItem> params = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // groups come first as a message list, then the two nested messages tagData and
            // pathListUpdate, then params. readFrom must keep this order.
            ProtoCodec.writeMessages(out, groups);
            ProtoCodec.writeMessage(out, tagData);
            ProtoCodec.writeMessage(out, pathListUpdate);
            ProtoCodec.writeMessages(out, params);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            groups = ProtoCodec.readMessages(in, ResultGroupMsg::new);
            tagData = ProtoCodec.readMessage(in, TagData::new);
            pathListUpdate = ProtoCodec.readMessage(in, PathListUpdate::new);
            params = ProtoCodec.readMessages(in, CloudItem::new);
        }
    }

    /**
     * Two string lists, names and values. writeList writes each one, applying writeString to every
     * element, and readList reads it back with readString.
     */
    public static class TagData extends ProtoCodec.Message {
        public List<String> names = new ArrayList<>();
        public List<String> values = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeList(out, names, ProtoCodec::writeString);
            ProtoCodec.writeList(out, values, ProtoCodec::writeString);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            names = ProtoCodec.readList(in, ProtoCodec::readString);
            values = ProtoCodec.readList(in, ProtoCodec::readString);
        }
    }

    /** A new cloud path list: its version and its two path lists. */
    public static class PathListUpdate extends ProtoCodec.Message {
        /**
         * timestamp is a boxed Long handled by writeLongValue and readLongValue. The two path
         * lists follow as string lists, paths before extraPaths.
         */
        public Long timestamp;
        public List<String> paths = new ArrayList<>();
        public List<String> extraPaths = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeLongValue(out, timestamp);
            ProtoCodec.writeList(out, paths, ProtoCodec::writeString);
            ProtoCodec.writeList(out, extraPaths, ProtoCodec::writeString);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            timestamp = ProtoCodec.readLongValue(in);
            paths = ProtoCodec.readList(in, ProtoCodec::readString);
            extraPaths = ProtoCodec.readList(in, ProtoCodec::readString);
        }
    }

    /**
     * One group of the answer's changed records, carried as a message list of RecordItem.
     */
    public static class ResultGroupMsg extends ProtoCodec.Message {
        public List<RecordItem> records = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, records);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            records = ProtoCodec.readMessages(in, RecordItem::new);
        }
    }

    /** One cached path as the cloud sends it: its description, hashes, packages and sub-paths. */
    public static class RecordItem extends ProtoCodec.Message {
        public RecordDesc desc;
        public String name;
        public String info;
        public Long timestamp;
        public List<IndexEntry> hashes = new ArrayList<>();
        /** The packages the path belongs to. */
        public List<String> extraHashes = new ArrayList<>();
        public List<SubRecord> subRecords = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessage(out, desc);
            ProtoCodec.writeString(out, name);
            ProtoCodec.writeString(out, info);
            ProtoCodec.writeLongValue(out, timestamp);
            // hashes hold IndexEntry values, so writeList is given ProtoCodec::writeBytes as the
            // element writer. extraHashes are strings and are written with writeString.
            ProtoCodec.writeList(out, hashes, ProtoCodec::writeBytes);
            ProtoCodec.writeList(out, extraHashes, ProtoCodec::writeString);
            // subRecords go last as nested messages, each carrying its own RecordDesc.
            ProtoCodec.writeMessages(out, subRecords);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            desc = ProtoCodec.readMessage(in, RecordDesc::new);
            name = ProtoCodec.readString(in);
            info = ProtoCodec.readString(in);
            timestamp = ProtoCodec.readLongValue(in);
            hashes = ProtoCodec.readList(in, ProtoCodec::readBytes);
            extraHashes = ProtoCodec.readList(in, ProtoCodec::readString);
            subRecords = ProtoCodec.readMessages(in, SubRecord::new);
        }
    }

    /**
     * A sub-path inside a RecordItem: its own description, a boxed state and its own list of byte
     * hashes, written in that order.
     */
    public static class SubRecord extends ProtoCodec.Message {
        public RecordDesc desc;
        public Integer state;
        public List<IndexEntry> hashes = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessage(out, desc);
            ProtoCodec.writeInteger(out, state);
            ProtoCodec.writeList(out, hashes, ProtoCodec::writeBytes);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // Reads desc, state and hashes back in the writeTo order.
            desc = ProtoCodec.readMessage(in, RecordDesc::new);
            state = ProtoCodec.readInteger(in);
            hashes = ProtoCodec.readList(in, ProtoCodec::readBytes);
        }
    }

    /** A record's id, delete flag (1 = drop it), sub-path, category, level, advice, tips and attributes. */
    public static class RecordDesc extends ProtoCodec.Message {
        /**
         * Every field except attrs is a boxed Integer or a String, so each goes through
         * ProtoCodec's helpers. attrs starts empty and is replaced on read.
         */
        public Integer id;
        public Integer deleteFlag;
        public String path;
        public Integer category;
        public Integer level;
        public Integer advice;
        public String tips;
        public List<CloudItem> attrs = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeInteger(out, id);
            ProtoCodec.writeInteger(out, deleteFlag);
            ProtoCodec.writeString(out, path);
            ProtoCodec.writeInteger(out, category);
            ProtoCodec.writeInteger(out, level);
            ProtoCodec.writeInteger(out, advice);
            ProtoCodec.writeString(out, tips);
            ProtoCodec.writeMessages(out, attrs);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // Reads back in the order id, deleteFlag, path, category, level, advice, tips, attrs.
            id = ProtoCodec.readInteger(in);
            deleteFlag = ProtoCodec.readInteger(in);
            path = ProtoCodec.readString(in);
            category = ProtoCodec.readInteger(in);
            level = ProtoCodec.readInteger(in);
            advice = ProtoCodec.readInteger(in);
            tips = ProtoCodec.readString(in);
            attrs = ProtoCodec.readMessages(in, CloudItem::new);
        }
    }

    /**
     * The answers to the named queries of a QueryList, as a message list of AppEntry.
     */
    public static class AppResult extends ProtoCodec.Message {
        public List<AppEntry> apps = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, apps);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            apps = ProtoCodec.readMessages(in, AppEntry::new);
        }
    }

    /** The answer to one named query (same id): its attributes and its cached records. */
    public static class AppEntry extends ProtoCodec.Message {
        public int id;
        public AttrSet attrSet;
        public RecordList recordList;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            // id is a raw int, always four bytes, followed by the two nested messages attrSet and
            // recordList.
            out.writeInt(id);
            ProtoCodec.writeMessage(out, attrSet);
            ProtoCodec.writeMessage(out, recordList);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            id = in.readInt();
            attrSet = ProtoCodec.readMessage(in, AttrSet::new);
            recordList = ProtoCodec.readMessage(in, RecordList::new);
        }
    }

    /**
     * Attributes of one answered query: flat key/value params first, then named AttrGroup lists.
     */
    public static class AttrSet extends ProtoCodec.Message {
        public List<CloudItem> params = new ArrayList<>();
        public List<AttrGroup> groups = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, params);
            ProtoCodec.writeMessages(out, groups);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            // params are read before groups, matching writeTo. Both lists start empty, so a fresh
            // AttrSet has lists to write even when nothing is added.
            params = ProtoCodec.readMessages(in, CloudItem::new);
            groups = ProtoCodec.readMessages(in, AttrGroup::new);
        }
    }

    /**
     * The cached records returned for one named query, in the same RecordItem form that
     * CacheResult's groups use.
     */
    public static class RecordList extends ProtoCodec.Message {
        public List<RecordItem> records = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, records);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            records = ProtoCodec.readMessages(in, RecordItem::new);
        }
    }

    /**
     * Language packs of the answer, read with the same LangPkg type the request used.
     */
    public static class LangResult extends ProtoCodec.Message {
        public List<LangPkg> pkgs = new ArrayList<>();

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            ProtoCodec.writeMessages(out, pkgs);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            pkgs = ProtoCodec.readMessages(in, LangPkg::new);
        }
    }
}
