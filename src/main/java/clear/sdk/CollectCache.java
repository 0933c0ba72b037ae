/*
 * Process-wide singleton that buffers key/value pairs per feature name and hands them to a type 1
 * CollectLogWriter. collect stores pairs unless CloudConfig2 reports the feature disabled; save,
 * flush and flushAt pass the feature's whole map to the writer as one record and then put back an
 * empty map. The buffer is static, and collect and flushAt synchronize on the instance.
 */
package clear.sdk;

import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.collect.ICollectionFunction;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CollectCache implements ICollectionFunction {
    private static CollectCache instance = null;
    private CollectLogWriter writer = new CollectLogWriter(1);
    /**
     * LinkedHashMap keeps first insertion order in the written record; a repeated key replaces its
     * value but keeps its place.
     */
    private static HashMap<String, LinkedHashMap<String, String>> collectedData = new HashMap<>();

    public static synchronized CollectCache getInstance() {
        CollectCache collectCache;
        synchronized (CollectCache.class) {
            if (instance == null) {
                synchronized (CollectCache.class) {
                    if (instance == null) {
                        instance = new CollectCache();
                    }
                }
            }
            collectCache = instance;
        }
        return collectCache;
    }

    private CollectCache() {
    }

    @Override
    public synchronized void collect(String featureName, String key, String value) {
        if (!CloudConfig2.isDisabled(featureName)) {
            LinkedHashMap<String, String> featureData = collectedData.get(featureName);
            if (featureData == null) {
                featureData = new LinkedHashMap<>();
                collectedData.put(featureName, featureData);
            }
            featureData.put(key, value);
        }
    }

    @Override
    public void save(String featureName) {
        // Passing 0 makes the writer stamp the record with the current time in seconds.
        flushAt(featureName, 0L);
    }

    public void flush(String featureName) {
        flushAt(featureName, 0L);
    }

    public synchronized void flushAt(String featureName, long timestamp) {
        LinkedHashMap<String, String> featureData;
        if (!CloudConfig2.isDisabled(featureName)) {
            // Empty or unknown features and empty maps write nothing.
            if (this.writer != null && !TextUtils.isEmpty(featureName) && collectedData.containsKey(featureName) && (featureData = collectedData.remove(featureName)) != null && featureData.size() != 0) {
                this.writer.writeRecord(featureName, null, featureName, "0", featureData, false, timestamp);
                featureData.clear();
                if (!collectedData.containsKey(featureName)) {
                    collectedData.put(featureName, featureData);
                }
            }
        }
    }
}
