package com.qihoo.cleandroid.sdk.i.aiclear;

import java.util.ArrayList;
import java.util.List;

/** The files of one app that the cloud marked as cleanable, with their total size and count. */
public class AiClearCategory {
    public int categoryID;
    public int appID;
    public long size;
    public int count;
    /**
     * Starts empty, never null; size and count are separate fields, not computed from this list.
     */
    public List<AiClearInfo> aiClearInfoList = new ArrayList<>();
}
