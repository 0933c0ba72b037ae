/*
 * Converts dp to whole pixels with a context's display metrics, or with the shared application
 * context.
 */
package com.ralrobex.expert.lib.utils;

import android.content.Context;
import android.util.TypedValue;

/** dp to pixels. */
public final class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 7 dp at density 1.5 gives 10.5, which
        // becomes 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dpToPx(AppContext.context, dp);
    }
}
