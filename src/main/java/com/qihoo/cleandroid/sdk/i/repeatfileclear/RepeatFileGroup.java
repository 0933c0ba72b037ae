package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.ArrayList;
import java.util.List;

/** Files with the same content (same MD5). */
public class RepeatFileGroup {
    public String md5;
    public long totalSize;
    public int totalCount;
    /**
     * Starts empty; totalSize and totalCount are set separately, not recomputed from this list.
     */
    public List<RepeatFileInfo> repeatFileList = new ArrayList<>();
}
