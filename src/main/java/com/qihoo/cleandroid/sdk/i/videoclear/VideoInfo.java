/*
 * Plain data for one found video: its paths, owning app and package, size, duration, timestamps,
 * and the selection and deletion flags.
 */
package com.qihoo.cleandroid.sdk.i.videoclear;

public class VideoInfo {
    public int id;
    public int type;
    public int appID;
    public long dbID;
    public String path;
    public String playPath;
    public String hitPath;
    public String iconPath;
    public String title;
    public String packageName;
    public String source;
    public long size;
    public long duration;
    public long dateAdded;
    public long lastPlayTime;
    public long playTime;
    public boolean isSelected;
    public boolean isDelFile;
}
