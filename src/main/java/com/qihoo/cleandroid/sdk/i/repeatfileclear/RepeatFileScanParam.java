/*
 * Plain holder of the options that IRepeatFileClear.scan receives: whether to use cached results,
 * and two cache times; the fields start as false and zero until set.
 */
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public class RepeatFileScanParam {
    private boolean scanUseCache;
    /**
     * No unit or check is applied here, and the values are stored as given.
     */
    private long cacheExpireTime;
    private long cacheOccurTime;

    public void setScanUseCache(boolean useCache) {
        scanUseCache = useCache;
    }

    public boolean isScanUseCache() {
        return scanUseCache;
    }

    public long getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(long time) {
        cacheExpireTime = time;
    }

    public long getCacheOccurTime() {
        return cacheOccurTime;
    }

    public void setCacheOccurTime(long time) {
        cacheOccurTime = time;
    }
}
