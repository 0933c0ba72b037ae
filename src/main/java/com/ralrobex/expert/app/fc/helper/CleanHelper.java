package com.ralrobex.expert.app.fc.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrobex.expert.app.StringDecoder;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.Collections;
import java.util.List;

public class CleanHelper extends BaseClearHelper {

    public static volatile CleanHelper instance;


    public ClearListener clearListener;
    public ScanListener scanListener;

    public interface ScanListener {
        void onScanStart();
        void onScanEnd(boolean success);
    }

    public interface ClearListener {
        void onStart2();

        void onFinish2(boolean result);
    }

    public static final String clearKey = StringDecoder.decode("", "");

    public final IClear.ICallbackScan scanCallback = new IClear.ICallbackScan() {
        @Override
        public final void onFoundJunk(long size, long count, TrashInfo trashInfo) {
        }

        @Override
        public final void onFoundJunk(int i, long size, long count, TrashInfo trashInfo) {
        }

        @Override
        public final void onProgressUpdate(int presentItem, int totalItems, String currentPath) {

        }

        @Override
        public final void onSingleTaskEnd(int i, long size, long count) {
        }

        @Override
        public final void onAllTaskEnd(boolean b) {
            ScanListener listener = scanListener;
            if (listener != null) {
                listener.onScanEnd(b);
            }
        }

        @Override
        public final void onStart() {
            ScanListener listener = scanListener;
            if (listener != null) {
                listener.onScanStart();
            }
        }

    };
    public final IClear.ICallbackClear clearCallback = new IClear.ICallbackClear() {
        @Override
        public final void onFinish(boolean result) {
            ClearListener listener = clearListener;
            if (listener != null) {
                listener.onFinish2(result);
            }
        }

        @Override
        public final void onProgressUpdate(int presentPos, int totalItems, TrashInfo info) {

        }

        @Override
        public final void onStart() {
            ClearListener listener = clearListener;
            if (listener != null) {
                listener.onStart2();
            }
        }
    };

    public CleanHelper(final Context context) {
        super(context, StringDecoder.decode("", ""));
        registerCallback(scanCallback, clearCallback, new Handler(Looper.getMainLooper()));

    }

    @Override
    public final List<TrashCategory> getCategoryList() {
        TrashCategory category = instance.getTrashCategory(11, 35);
        return Collections.singletonList(category);
    }

    @Override
    public final void init() {
        setScanParams(11, new int[]{36, 32, 323, 33, 34, 35});
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }


    public static int refCount = 0;

    public static CleanHelper getInstance(final Context context) {
        synchronized (CleanHelper.class) {
            if (instance == null) {
                instance = new CleanHelper(context);
            }
            ++refCount;
            return instance;
        }
    }

    // Drops one reference; the callbacks and the SDK helper are released once none remain.
    public final void release() {
        synchronized (CleanHelper.class) {
            if (--refCount != 0) {
                return;
            }
            unregisterCallback(scanCallback, clearCallback);
            if (super.destroy(clearKey)) {
                instance = null;
            }
        }
    }
}
