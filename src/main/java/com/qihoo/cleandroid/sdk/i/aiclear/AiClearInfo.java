package com.qihoo.cleandroid.sdk.i.aiclear;

/** One cleanable file: its path, size, time and the hash the cloud knows it by. */
public class AiClearInfo {
    /**
     * Carries its own category and app ids, so a lone info still says where it belongs.
     */
    public int categoryID;
    public int appID;
    public String path;
    public long size;
    public long time;
    public String hash;
}
