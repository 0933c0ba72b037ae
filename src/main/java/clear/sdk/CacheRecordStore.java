package clear.sdk;

import android.text.TextUtils;

/** Helpers for the cloud-sent configs the engine keeps. */
public class CacheRecordStore {

    /**
     * Whether this install takes part in a config whose extra field lists channel ids separated
     * by "|": true when the channel id the host set is one of them.
     */
    public static boolean shouldSample(String extra) {
        String cid = CidProvider.getCid();
        // An unset channel id, stored as "" by default, never takes part.
        if (TextUtils.isEmpty(extra) || TextUtils.isEmpty(cid)) {
            return false;
        }
        // split takes a regex, hence the escaped pipe. Entries are trimmed, so "a | b" matches the
        // id "b".
        for (String item : extra.split("\\|")) {
            if (cid.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The config as one '#'-separated record line. */
    public static String serialize(CloudConfig c) {
        // Fields are joined as they are: a null prints as "null", and a '#' inside a field is not
        // escaped.
        return c.version + "#" + c.host + "#" + c.mode + "#" + c.level + "#" + c.timeout + "#" + c.offset
                + "#" + c.lastTime + "#" + c.delimiter + "#" + c.params;
    }

    /** The report as one '#'-separated record line; the type is shared by all reports. */
    public static String serialize(ReportRecord r) {
        // The type is the static shared by all reports, not a field of r.
        return ReportRecord.type + "#" + r.id + "#" + r.state + "#" + r.path + "#" + r.packageName + "#" + r.sign
                + "#" + r.title + "#" + r.data;
    }

    /** The usage counter as one '#'-separated record line. */
    public static String serialize(StatRecord r) {
        return r.type + "#" + r.key + "#" + r.count + "#" + r.duration + "#" + r.startTime + "#" + r.endTime
                + "#" + r.offset + "#" + r.extra;
    }
}
