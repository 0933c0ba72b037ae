package com.ralrobex.expert.app.fc.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.utils.DeviceUtils;

public class PermissionRequestActivity extends Activity {
    public static final String EXTRA_MODE = StringDecoder.decode("", "");
    public final Handler handler = new Handler();
    public StoragePoller storagePoller;
    public NotificationPoller notificationPoller;

    // 1 = all files access, 2 = notification listener access
    public int mode;

    public static void logTimestamp() {
        long now = System.currentTimeMillis();
        long elapse = SystemClock.elapsedRealtime();
        long diff = now - elapse;
        String diffText = String.valueOf(diff);
        com.applovin.mediation.adapters.b_2.x(com.applovin.mediation.adapters.b_2.m(now, ' ', elapse), ' ', diff,
                diffText);
    }

    // Set once the settings screen has been opened; the next resume closes this screen.
    public boolean launched = false;


    @Override
    public final void onResume() {
        logTimestamp();
        super.onResume();
        if (launched) {
            finishWithResult(mode == 1 ? Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
                    : mode == 2 && DeviceUtils.onEmpty());
            return;
        }
        switch (mode) {
            case 1:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                    finishWithResult(true);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        try {
                            Intent i = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            i.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(i);
                        } catch (Throwable e) {
                            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                        }
                    }
                    handler.postDelayed(new StorageHintTask(this), 600L);
                    if (storagePoller == null) {
                        storagePoller = new StoragePoller();
                    } else {
                        storagePoller.reset();
                    }
                    storagePoller.start(new StorageSuccessCallback(this));
                }
                break;
            case 2:
                if (!DeviceUtils.onEmpty()) {
                    startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    handler.postDelayed(new NotificationHintTask(this), 600);
                    if (notificationPoller == null) {
                        notificationPoller = new NotificationPoller();
                    } else {
                        notificationPoller.reset();
                    }
                    notificationPoller.start(new NotificationSuccessCallback(this));
                }
                break;
            default:
                finishWithResult(false);
                break;
        }
        launched = true;
    }

    public final void finishWithResult(boolean result) {
        setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        logTimestamp();
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        mode = intent.getIntExtra(EXTRA_MODE, 0);
    }

    @Override
    public final void onDestroy() {
        logTimestamp();
        super.onDestroy();
        if (storagePoller != null) {
            storagePoller.reset();
            storagePoller = null;
        }
    }
}
