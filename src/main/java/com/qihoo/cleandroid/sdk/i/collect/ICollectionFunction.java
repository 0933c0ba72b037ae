package com.qihoo.cleandroid.sdk.i.collect;

/** Collects values by feature and saves them. */
public interface ICollectionFunction {
    void collect(String featureName, String key, String value);

    /**
     * Persists the values collect gathered under featureName; call it after the collect calls.
     */
    void save(String featureName);
}
