package com.qihoo.cleandroid.sdk.i.usage;

/** App storage statistics. */
public interface IStorageStatsManager {
}
