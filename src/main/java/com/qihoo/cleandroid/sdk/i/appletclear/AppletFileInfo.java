package com.qihoo.cleandroid.sdk.i.appletclear;

/** One file of an applet: its folder (relative to the platform root), name, size and time. */
public class AppletFileInfo {
    /**
     * A folder relative to the platform's sdRootPath; join sdRootPath, path and name for the file.
     */
    public String path;
    public String name;
    public long size;
    public long lastDateTime;
    public boolean isSelected;
}
