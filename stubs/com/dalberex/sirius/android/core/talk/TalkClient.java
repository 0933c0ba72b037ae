// Stand-in for the in-house analytics SDK's missing part: the packing of an upload batch.
package com.dalberex.sirius.android.core.talk;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Packs a batch of events for the data service. */
public final class TalkClient {
    /**
     * Takes out of each event's properties those every event of the batch has with the same value,
     * and returns them, so the batch sends them once.
     */
    public static JSONObject commonData(List<JSONObject> events) throws JSONException {
        JSONObject common = new JSONObject();
        JSONObject first = events.get(0).optJSONObject("properties");
        if (first == null) {
            return common;
        }
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = String.valueOf(first.get(key));
            boolean shared = true;
            for (JSONObject event : events) {
                JSONObject properties = event.optJSONObject("properties");
                if (properties == null || !properties.has(key) || !value.equals(String.valueOf(properties.get(key)))) {
                    shared = false;
                    break;
                }
            }
            if (shared) {
                common.put(key, first.get(key));
            }
        }
        Iterator<String> commonKeys = common.keys();
        while (commonKeys.hasNext()) {
            String key = commonKeys.next();
            for (JSONObject event : events) {
                event.getJSONObject("properties").remove(key);
            }
        }
        return common;
    }
}
