package com.ralrobex.expert.lib;

import java.util.Locale;

/**
 * The device's language and country, as reported with each event.
 */
public final class AppConstants {
    /**
     * Both values are read once at class load, not on each event.
     */
    public static String language = Locale.getDefault().getLanguage();

    public static String userCountry = Locale.getDefault().getCountry();
}
