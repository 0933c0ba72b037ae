package com.ralrobex.expert.lib.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts on the app context. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showResId(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_LONG).show();
    }
}
