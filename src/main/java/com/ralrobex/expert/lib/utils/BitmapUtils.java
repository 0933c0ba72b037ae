package com.ralrobex.expert.lib.utils;

import android.content.pm.PackageManager;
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
            // Any failure, not only a missing package, gives null.
            return null;
        }
        if (icon instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Icons without an intrinsic size report -1. A minimum of 1×1 keeps createBitmap from
        // throwing.
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        return bitmap;
    }

    private static Bitmap defaultBitmap;

    /** The one empty bitmap that stands for "no icon"; callers compare against this instance. */
    public static synchronized Bitmap defaultBitmap() {
        // Created once under the class lock, so every caller gets the same instance.
        if (defaultBitmap == null) {
            defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        return defaultBitmap;
    }

    /** The package's icon drawn into a bitmap (adaptive icons are not BitmapDrawables). */
    public static Bitmap loadAppIcon(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // Unlike getBitmap, a missing package throws NameNotFoundException to the caller.
        Drawable icon = pm.getApplicationIcon(packageName);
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

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Filtering is on. The aspect ratio is not kept unless the caller's sizes keep it.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
