package com.qihoo.cleandroid.sdk.i.appletclear;

import java.util.List;

/** One app hosting applets (mini programs), with its storage root and applets found. */
public class AppletPlatform {
    public String appId;
    public String sdRootPath;
    /**
     * No initializer, so appletList stays null until assigned; check before iterating.
     */
    public List<AppletInfo> appletList;
    public long totalSize;
    public long selectSize;
}
