package com.qihoo.cleandroid.sdk.i.appletclear;

import java.util.List;

/** One category of an applet's files. */
public class AppletCategory {
    public String categoryId;
    /**
     * No initializer, so fileList stays null until assigned; check before iterating.
     */
    public List<AppletFileInfo> fileList;
    public long totalSize;
    public long selectSize;
}
