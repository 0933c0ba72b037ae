package com.ralrobex.expert.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;

public final class VideoItem {

    public final long lastModified;
    public final VideoInfo info;

    public VideoItem(VideoInfo info) {
        this.info = info;
        this.lastModified = new File(info.playPath).lastModified();
    }
}
