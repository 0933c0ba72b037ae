package com.ralrobex.expert.app.ads;

public final class AdHelper {
    public static final AdHelper instance = new AdHelper();
}
