/*
 * Keeps a cloud configuration string of the form key=value|key=value, parsed into a static map and
 * persisted in PrefsManager under key_cloud_config. saveConfig replaces both the map and the
 * stored string. getValue reparses the stored string whenever the map is empty, so values survive
 * a restart. The switch and duration helpers interpret the raw strings.
 */
package clear.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存云配置管理
 *
 */
public class CloudConfig2 {
    private static final String TAG = "fd";
    private static Map<String, String> configMap = new HashMap<String, String>();

    /**
     * 保存云配置信息
     */
    public synchronized static void saveConfig(String config) {
        // An empty string leaves the previous configuration in place.
        if (TextUtils.isEmpty(config)) {
            return;
        }

        parseConfig(config);
        PrefsManager.getInstance().putString("key_cloud_config", config);
    }

    /**
     * 获取配置信息
     */
    public synchronized static String getValue(String key) {
        if (configMap.isEmpty()) {
            String config = PrefsManager.getInstance().getString("key_cloud_config", "");
            if (TextUtils.isEmpty(config)) {
                return "";
            }
            parseConfig(config);
        }

        if (configMap.isEmpty()) {
            return "";
        }

        // Returns null for a key that is not configured; the helpers below treat that null as
        // unset.
        return configMap.get(key);
    }

    /**
     * 获取开关信息。未配置为"1"时视为不开启功能
     */
    public static boolean isDisabled(String key) {
        String value = getValue(key);

        // Anything except exactly 1, including null or empty, counts as disabled; isSwitchOff is
        // the narrower test for an explicit 0.
        return !"1".equals(value);
    }

    // 判断开关是否为0
    public static boolean isSwitchOff(String key) {
        String value = getValue(key);

        return "0".equals(value);
    }

    /**
     * 获取间隔时间（毫秒）
     */
    public static long getDurationMillis(String key) {
        long duration = 24 * 3600 * 1000L;  // 默认一天
        String interval = getValue(key);
        try {
            if (TextUtils.isEmpty(interval)) {
                if (TextUtils.equals(key, "plupit")) {
                    duration = 24 * 3600 * 1000L;   // 默认24小时
                } else {
                    duration = 7 * 24 * 3600 * 1000L;   // 默认7天
                }
            } else {
                // A non-numeric value makes Long.valueOf throw. The exception is swallowed and the
                // initial one day (86400000 ms) is returned, not the seven-day default.
                duration = Long.valueOf(interval);
            }
        } catch (Exception e) {
        }

        return duration;
    }

    private synchronized static void parseConfig(String config) {
        configMap.clear();
        // A pair needs exactly two non-empty parts: a=1 is kept, while a= and a=b=c are dropped.
        // The map is cleared first, so each parse replaces all previous values.
        String[] splitStr = config.split("\\|");
        for (String str : splitStr) {
            String[] pair = str.split("=");
            if (pair.length == 2) {
                if (!TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                    configMap.put(pair[0], pair[1]);
                }
            }
        }
    }
}
