package com.qihoo.cleandroid.sdk.i.appletclear;

import java.util.List;

/** One applet and its file categories. */
public class AppletInfo {
    public String appletId;
    /**
     * No initializer, so categoryList stays null until assigned; check before iterating.
     */
    public List<AppletCategory> categoryList;
    public long totalSize;
    public long selectSize;
}
