package app.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalberex.sirius.android.utils.log.LogUtils;

public class EventRecord {
    public final String type;
    public final String name;
    public final JSONObject properties;

    public EventRecord(String eventType, String eventName, JSONObject properties) {
        this.type = eventType;
        this.name = eventName;
        this.properties = properties;
    }

    public final JSONObject toJson() throws JSONException {

        JSONObject properties = this.properties;
        String name = this.name;
        String type = this.type;
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            obj.put("event_name", name);
            obj.put("time", System.currentTimeMillis());
            obj.put("properties", properties);
            return obj;
        } catch (Exception e) {
            LogUtils.error("Event", "\u65e0\u6cd5\u4fdd\u5b58\u4e8b\u4ef6", type, name, properties, e);
            throw e;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Tracked {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Flagged {

    }

}
