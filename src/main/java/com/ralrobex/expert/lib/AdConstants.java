package com.ralrobex.expert.lib;

import java.util.Locale;

/**
 * Where ad consent is asked: the countries of the European Economic Area (and the UK and Switzerland),
 * matched against the device's country.
 */
public final class AdConstants {
    public static final String[] EEA_COUNTRIES = {
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT",
            "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH"};

    /**
     * Read once at class load, so a later locale change is not seen. It holds an upper-case code,
     * as in EEA_COUNTRIES.
     */
    public static String countryCode = Locale.getDefault().getCountry();
}
