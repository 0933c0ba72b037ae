package com.ralrobex.expert.app.fc.permission;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ralrobex.expert.app.StringDecoder;

public class StoragePoller {
    public Handler handler;
    public boolean active;
    public long startTime = 0;
    public PermissionCallback callback;
    public HandlerThread thread;

    public class StoragePollCallback implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            if (!active) {
                return false;
            }
            // Give up after one minute
            if (startTime + 60 * 1000L < System.currentTimeMillis()) {
                if (callback != null) {
                    callback.onTimeout();
                }
                reset();
            }
            if (!active) {
                return false;
            }
            switch (msg.what) {
                case 1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, 1000L);
                            }
                            return false;
                        } else {
                            if (callback != null) {
                                callback.success();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.success();
                        }
                    }
                    reset();
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    public final void start(PermissionCallback callback) {
        if (active) {
            reset();
        }
        this.callback = callback;
        startTime = System.currentTimeMillis();
        active = true;
        thread = new HandlerThread(StringDecoder.decode("", ""));
        thread.start();
        handler = new Handler(thread.getLooper(), new StoragePollCallback());
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    public final void reset() {
        active = false;
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        callback = null;
    }
}
