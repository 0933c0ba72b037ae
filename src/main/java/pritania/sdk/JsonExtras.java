/*
 * Writes one key/value pair into the nested "ext" object of a JSON object. Every failure is
 * silently ignored.
 */
package pritania.sdk;

import org.json.JSONObject;

public class JsonExtras {
    
    /**
     * 向input的"ext"子对象写入key/value，"ext"不存在时先创建
     */
    public static void putExtra(JSONObject input, String key, Object value) {
        if (input == null) {
            return;
        }
        try {
            JSONObject ext = null;
            if (input.has("ext")) {
                // If "ext" exists but is not an object, getJSONObject throws and nothing is
                // written.
                ext = input.getJSONObject("ext");
            } else {
                ext = new JSONObject();
                input.put("ext", ext);
            }
            // 直接添加
            if (ext != null) {
                // With org.json, a null value removes the key, and a null key throws, which is
                // caught below.
                ext.put(key, value);
            }
        } catch (Exception ingore) {
        }
    }
}
