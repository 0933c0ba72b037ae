package com.ralrobex.expert.lib.utils;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ralrobex.expert.app.push.PushConfig;

/** What the device lets the app do. */
public final class DeviceUtils {
    /**
     * Whether the user lets this app post notifications at all.
     */
    public static boolean isNotificationEnable() {
        return NotificationManagerCompat.from(AppContext.context).areNotificationsEnabled();
    }

    /** Storage access: all-files access from API 30, the storage permissions below. */
    public static boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 only all-files access counts; the write permission is not checked there.
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(AppContext.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Notification access: the app is an enabled notification listener. */
    public static boolean onEmpty() {
        // The set holds the packages whose notification listeners the user enabled; this app
        // counts only when its own package is among them.
        return NotificationManagerCompat.getEnabledListenerPackages(AppContext.context)
                .contains(AppContext.context.getPackageName());
    }

    /** The settings switch that changes the resident notification (the push bar). */
    public static boolean isChangeSwitchEnabled() {
        return PushConfig.applyRemoteFlag();
    }

    public static boolean isDebuggable() {
        // True when the installed app's manifest marks it debuggable.
        return (AppContext.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
