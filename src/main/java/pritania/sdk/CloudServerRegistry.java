package pritania.sdk;

import android.content.Context;

import clear.sdk.SdkHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo statistics server of each region ("cn", "inter", "eu", "us"). None is built in: each
 * comes from the engine's server settings (SdkHelper) under "photo_stat_<region>"; an unset one is "".
 */
public class CloudServerRegistry {
    public static CloudServerRegistry instance;
    public Map<String, String> servers;

    /**
     * Created on first use; synchronized so every thread gets the same instance.
     */
    public static synchronized CloudServerRegistry getInstance() {
        if (instance == null) {
            instance = new CloudServerRegistry();
        }
        return instance;
    }

    public static Map<String, String> loadServers(int kind, Context context) {
        SdkHelper helper = new SdkHelper(context);
        Map<String, String> map = new HashMap<String, String>();
        for (String region : new String[]{"cn", "inter", "eu", "us"}) {
            // Each region's value comes from getValue, with getFallbackValue (itself defaulting to
            // "") as the default.
            map.put(region, helper.getValue("photo_stat_" + region, helper.getFallbackValue("photo_stat_" + region, "")));
        }
        return map;
    }

    public static String selectServerUrl(Map<String, String> servers, String region) {
        String url = servers != null ? servers.get(region) : null;
        // A missing map or region gives an empty string, never null.
        return url != null ? url : "";
    }

    public String getServerUrl(Context context, String region) {
        // Loaded on the first call and reused, so later changes to the server settings aren't
        // seen.
        if (servers == null) {
            servers = loadServers(0, context);
        }
        return selectServerUrl(servers, region);
    }
}
