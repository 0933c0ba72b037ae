package com.dalberex.sirius.android.utils.device;

import com.dalberex.sirius.android.utils.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/** The properties sent with every event: the ones the app set (super properties), as last saved. */
public final class DeviceInfoHolder {
    public static final SuperProperties superProperties = new SuperProperties();

    public static final class SuperProperties {
        public final JSONObject properties;

        SuperProperties() {
            JSONObject saved = new JSONObject();
            // Read once at class load; later saves don't reach this object.
            String text = PreferenceStore.get("super_properties");
            if (text != null) {
                try {
                    // Unparsable text keeps the empty object, as does no saved text.
                    saved = new JSONObject(text);
                } catch (JSONException ignored) {
                }
            }
            properties = saved;
        }
    }
}
