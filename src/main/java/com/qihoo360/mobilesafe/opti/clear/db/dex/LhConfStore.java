package com.qihoo360.mobilesafe.opti.clear.db.dex;

import android.content.Context;

import clear.sdk.FileCleaner;

import java.io.File;

/** Keeps the "lh_conf" setting the cloud query sends back, in the files dir. */
public class LhConfStore {
    public static boolean save(Context context, String value) {
        // The result is FileCleaner.writeText's; the file sits in the app's private files dir.
        return FileCleaner.writeText(new File(context.getFilesDir(), "lh_conf"), value);
    }
}
