package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** System lookups the engine needs. */
public class SystemUtils {
    /** Packages of the apps the launcher shows. */
    public static List<String> getLauncherAppPkgList(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> result = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // An app with several launcher activities is listed once.
            if (!result.contains(info.activityInfo.packageName)) {
                result.add(info.activityInfo.packageName);
            }
        }
        return result;
    }

    /** The system locale as "ll_CC" (just "ll" without a country). */
    public static String getSystemLocaleLang() {
        // A script or variant makes it longer, e.g. zh_TW_#Hant.
        return Locale.getDefault().toString();
    }
}
