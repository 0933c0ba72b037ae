package com.ralrobex.expert.app.ads;

import java.util.List;

import serialization.JsonKey;

public final class AdConfig {
    @JsonKey("ad_priority")
    private List<AdRequest2> adPriority;

    @JsonKey("ad_priority_media")
    private List<AdRequest2> adPriorityMedia;

    @JsonKey("ad_priority_organic")
    private List<AdRequest2> adPriorityOrganic;

    @JsonKey("height")
    private int height = 190;

    @JsonKey("position")
    private int position = -1;

    @JsonKey("new_open")
    private int newOpen = 0;

    @JsonKey("show_interval")
    private int showInterval;

    @JsonKey("show_interval_organic")
    private int showIntervalOrganic = 120;

    @JsonKey("show_interval_media")
    private int showIntervalMedia;

    @JsonKey("new_user_avoid_time")
    private int newUserAvoidTime;

    @JsonKey("stop_interval")
    private int stopInterval = 4;

    public final int getNewUserAvoidTime() {
        return this.newUserAvoidTime;
    }

    public final int getShowInterval() {
        return this.showInterval;
    }

    public final int getShowIntervalOrganic() {
        return this.showIntervalOrganic;
    }

    public final int getNewOpen() {
        return this.newOpen;
    }

    public final int getShowIntervalMedia() {
        return this.showIntervalMedia;
    }

    public final int getPosition() {
        return this.position;
    }

    // A value of 0 falls back to the default of 4.
    public final int getStopInterval() {
        return this.stopInterval == 0 ? 4 : this.stopInterval;
    }

    public final List<AdRequest2> getAdPriority() {
        return this.adPriority;
    }

    public final List<AdRequest2> getAdPriorityMedia() {
        return this.adPriorityMedia;
    }

    public final List<AdRequest2> getAdPriorityOrganic() {
        return this.adPriorityOrganic;
    }

    public final void setNewOpen(int i) {
        this.newOpen = i;
    }

    public final void setAdPriority(List<AdRequest2> list) {
        this.adPriority = list;
    }

    public final void setAdPriorityMedia(List<AdRequest2> list) {
        this.adPriorityMedia = list;
    }

    public final void setAdPriorityOrganic(List<AdRequest2> list) {
        this.adPriorityOrganic = list;
    }

    public final void resetHeight() {
        this.height = 190;
    }

    public final void resetPosition() {
        this.position = 1;
    }

    public final void resetShowIntervalOrganic() {
        this.showIntervalOrganic = 120;
    }
}
