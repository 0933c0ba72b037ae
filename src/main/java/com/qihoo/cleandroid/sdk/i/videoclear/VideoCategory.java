/*
 * One named category of VideoInfo entries, holding plain fields for total and selected counts and
 * sizes plus two flags.
 */
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.ArrayList;
import java.util.List;

public class VideoCategory {
    public int id;
    public String name;
    public List<VideoInfo> videoList = new ArrayList<>();
    public long totalSize;
    public int totalCount;
    public long selectedSize;
    public int selectedCount;
    public boolean isAllSelected;
    public boolean isRecommendClear;
}
