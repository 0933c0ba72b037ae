package com.qihoo.cleandroid.sdk.utils;

import clear.sdk.SdkEnv;

/** The engine's language: names in "ll_CC" form and tests on the current one. */
public class I18NUtils {
    /** "zh-cn", "zh_CN" and "zh" all give "zh_CN"; a bare language keeps only its language part. */
    public static String adapterLangName(String lang) {
        // "en-us" gives "en_US" and "EN" gives "en". Parts past the second are dropped, and a null
        // lang throws.
        String[] parts = lang.replace('-', '_').split("_");
        if (parts.length > 1) {
            return parts[0].toLowerCase() + "_" + parts[1].toUpperCase();
        }
        return "zh".equalsIgnoreCase(parts[0]) ? "zh_CN" : parts[0].toLowerCase();
    }

    public static boolean isLangChinese() {
        // Prefix test, so zh_TW and zh_HK count as Chinese too.
        return SdkEnv.getCurrentLang().toLowerCase().startsWith("zh");
    }

    public static boolean isLangEnglish() {
        return SdkEnv.getCurrentLang().toLowerCase().startsWith("en");
    }
}
