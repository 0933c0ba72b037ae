package com.ralrobex.expert.app.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.jallazo.UnitId;

public final class AdConfig {
    @SerializedName("ad_priority")
    private List<UnitId> adPriority;

    @SerializedName("ad_priority_media")
    private List<UnitId> adPriorityMedia;

    @SerializedName("ad_priority_organic")
    private List<UnitId> adPriorityOrganic;

    @SerializedName("height")
    private int height = 190;

    @SerializedName("position")
    private int position = -1;

    @SerializedName("new_open")
    private int newOpen = 0;

    @SerializedName("show_interval")
    private int showInterval;

    @SerializedName("show_interval_organic")
    private int showIntervalOrganic = 120;

    @SerializedName("show_interval_media")
    private int showIntervalMedia;

    @SerializedName("new_user_avoid_time")
    private int newUserAvoidTime;

    @SerializedName("stop_interval")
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

    public final List<UnitId> getAdPriority() {
        return this.adPriority;
    }

    public final List<UnitId> getAdPriorityMedia() {
        return this.adPriorityMedia;
    }

    public final List<UnitId> getAdPriorityOrganic() {
        return this.adPriorityOrganic;
    }

    public final void setNewOpen(int i) {
        this.newOpen = i;
    }

    public final void setAdPriority(List<UnitId> list) {
        this.adPriority = list;
    }

    public final void setAdPriorityMedia(List<UnitId> list) {
        this.adPriorityMedia = list;
    }

    public final void setAdPriorityOrganic(List<UnitId> list) {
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
