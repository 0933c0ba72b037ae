// Stand-in for the in-house analytics SDK's missing part: the fields added to every event.
package com.dalberex.sirius.android.core;

import com.dalberex.sirius.android.utils.device.DeviceInfoHolder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds the super properties the app set to an event's data; a key the data already has keeps its value. */
public final class CoreExtras {
    public static void addCommonFields(JSONObject data) {
        JSONObject properties = DeviceInfoHolder.superProperties.properties;
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!data.has(key)) {
                try {
                    data.put(key, properties.get(key));
                } catch (JSONException ignored) {
                    // a value that can't be put is left out
                }
            }
        }
    }
}
