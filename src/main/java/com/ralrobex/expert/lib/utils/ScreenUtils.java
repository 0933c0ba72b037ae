/*
 * Reads the status bar height from the platform's own dimension resource.
 */
package com.ralrobex.expert.lib.utils;

import android.content.Context;
import android.content.res.Resources;

/** Screen measures. */
public final class ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, so the height then falls back to 0
        // pixels.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
