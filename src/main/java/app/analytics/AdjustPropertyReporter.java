package app.analytics;

import android.os.Handler;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAdidReadListener;
import com.ralrobex.expert.app.StringDecoder;
import com.dalberex.sirius.android.core.SiriusCore;
import com.dalberex.sirius.android.utils.log.SdkLogger;

import app.events.EventRecord;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdjustPropertyReporter implements OnAdidReadListener {
    public final String adjustId;

    public final AdjustAttribution attribution;

    public AdjustPropertyReporter(String adjustId, AdjustAttribution attribution) {
        this.adjustId = adjustId;
        this.attribution = attribution;
    }

    @Override
    public final void onAdidRead(String s) {
        try {
            AnalyticsHolder holder = AnalyticsHolder.Companion.getInstance();
            if (s == null) {
                s = "";
            }
            JSONObject properties = new JSONObject()
                    .put(StringDecoder.decode("",
                        ""), adjustId)
                    .put(StringDecoder.decode("",
                        ""), s)
                    .put(StringDecoder.decode("",
                        ""), attribution.campaign);
            SiriusCore core = SiriusCore.getInstance();
            // only keys and values within the SDK's limits are passed on
            JSONObject accepted = new JSONObject();
            if (properties != null) {
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.isEmpty() || key.length() > 50) {
                        SdkLogger.log("SiriusSdk",
                                String.format(Locale.CHINA,
                                "\u5df2\u5ffd\u7565\uff1akey:%s \u957f\u5ea6\u4e0d\u5bf9,\u6700\u5927:%d\uff0c\u5f53\u524d:%d",
                                key, 50, key.length()));
                        continue;
                    }
                    try {
                        Object propertyValue = properties.get(key);
                        if (propertyValue instanceof String) {
                            String text = (String) propertyValue;
                            if (text.length() > 6144) {
                                SdkLogger.log("SiriusSdk",
                                        String.format(Locale.CHINA,
                                        "\u5df2\u5ffd\u7565\uff1akey:%s \u5bf9\u5e94\u7684value\u5b57\u7b26\u4e32\u957f\u5ea6\u8d85\u9650,\u6700\u5927:%d\uff0c\u5f53\u524d\uff1a%d",
                                        key, 6144, text.length()));
                                continue;
                            }
                            accepted.put(key, text);
                            continue;
                        }
                        if (!(propertyValue instanceof Number) && !(propertyValue instanceof Boolean)) {
                            SdkLogger.log("SiriusSdk",
                                    String.format(Locale.CHINA,
                                    "\u5df2\u5ffd\u7565\uff1akey:%s\uff0c\u4e0d\u652f\u6301\u7684\u6570\u636e\u7c7b\u578b",
                                    key));
                            continue;
                        }
                        accepted.put(key, propertyValue);
                    } catch (JSONException e) {
                        // a key that cannot be read is skipped
                    }
                }
            }
            if (accepted.length() == 0) {
                SdkLogger.log("SiriusSdk",
                        String.format(Locale.CHINA,
                        "%s \u8bbe\u7f6e\u7528\u6237\u5c5e\u6027\u5931\u8d25\uff1a \u5c5e\u6027\u4e3a\u7a7a",
                        "property_set"));
            } else if (core.isNotInitialized()) {
                SdkLogger.log("SiriusSdk",
                        String.format(Locale.CHINA,
                        "%s \u8bbe\u7f6e\u7528\u6237\u5c5e\u6027\u5931\u8d25\uff1a\u8bf7\u5148\u521d\u59cb\u5316SDK\uff01",
                        "property_set"));
            } else {
                EventRecord event = new EventRecord("user_property", "property_set", accepted);
                Handler handler = core.handler;
                handler.sendMessage(handler.obtainMessage(1, event));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
