package com.ralrobex.expert.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an app's page in the Play Store app. */
public final class StoreNavigator {
    public static void open(Context context, String packageName, String referrer) {
        String uri = "market://details?id=" + packageName;
        if (!TextUtils.isEmpty(referrer)) {
            // Uri.encode escapes the referrer so its own & or = cannot split the query; a null or
            // empty referrer adds nothing.
            uri += "&referrer=" + Uri.encode(referrer);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package pinned, no other app can handle the link, and startActivity throws when
        // the Play Store app is absent.
        intent.setPackage("com.android.vending");
        // A non-Activity context cannot start an activity without a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
