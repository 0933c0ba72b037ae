package com.ralrobex.expert.app.ads;

public final class AdTimer {
    public static final AdTimer instance = new AdTimer();
    public static long timestamp;
}
