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
        if (TextUtils.isEmpty(extra) || TextUtils.isEmpty(cid)) {
            return false;
        }
        for (String item : extra.split("\\|")) {
            if (cid.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
