package com.ralrobex.expert.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** App icons as bitmaps. */
public final class BitmapUtils {
    /** The launcher icon of the installed package, or null when it is not installed. */
    public static Bitmap getBitmap(String packageName) {
        Drawable icon;
        try {
            icon = AppContext.context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        return bitmap;
    }
}
