/*
 * Shows toasts: showShort and show2 use the shared application context with short and long
 * durations, and showResId resolves a string resource through the given context.
 */
package com.ralrobex.expert.lib.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts over the application context. */
public final class ToastUtil {
    public static void showShort(String text) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show2(String text) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_LONG).show();
    }

    public static void showResId(int resId, Context context) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }
}
