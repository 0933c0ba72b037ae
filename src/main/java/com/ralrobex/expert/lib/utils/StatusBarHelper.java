package com.ralrobex.expert.lib.utils;

import android.app.Activity;
import android.content.res.Resources;

/** Sizes that keep content clear of the status bar. */
public final class StatusBarHelper {
    public static int getTopInset(Activity activity) {
        // The status bar height from the platform resource, or 0 when it is absent.
        return ScreenUtils.getStatusBarHeight(activity);
    }

    /** A fixed gap below the status bar. */
    public static int getFixedInset() {
        // 8 dp in pixels, for example 24 px at density 3.
        return DensityUtils.dpToPx(8f);
    }
}
