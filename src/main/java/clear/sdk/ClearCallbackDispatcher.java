/*
 * Fans one stream of clean events out to any number of ICallbackClear callbacks, each delivered on
 * the Looper of the Handler it was registered with, or on the main Looper when none is given. Each
 * event method posts a Message to every CallbackHandler while holding a lock on the dispatcher,
 * and each handler later calls its callback on its own thread. what 1 is start, 2 is progress
 * carrying a ProgressData, and 4 is finish with the boolean in arg1. Registration and removal take
 * the same lock, and a callback has at most one handler because adding first removes any earlier
 * entry.
 */
package clear.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qihoo.cleandroid.sdk.i.IClear.ICallbackClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多回调转换 Handler 
 */
public class ClearCallbackDispatcher implements ICallbackClear {
    private static final String TAG = "f";
    /**
     * 回调集合
     */
    private List<CallbackHandler> handlers = new ArrayList<CallbackHandler>(2);

    public static class CallbackHandler extends Handler {
        private ICallbackClear callback;

        /**
         * Bundles the three progress arguments into msg.obj; the same TrashInfo reference goes to
         * every handler.
         */
        public static class ProgressData {
            int current;
            int total;
            TrashInfo info;

            private ProgressData() {
            }
        }

        public CallbackHandler(Looper looper, ICallbackClear callback) {
            super(looper);
            this.callback = callback;
        }

        public static ICallbackClear getCallback(CallbackHandler handler) {
            return handler.callback;
        }

        /**
         * A handler whose callback is null consumes every message; an unknown what returns false
         * and does nothing.
         */
        public boolean processMessage(Message msg) {
            if (callback == null) {
                return true;
            }
            switch (msg.what) {
            case 1:
                callback.onStart();
                break;
            case 2:
                ProgressData data = (ProgressData) msg.obj;
                callback.onProgressUpdate(data.current, data.total, data.info);
                break;
            case 4:
                callback.onFinish(msg.arg1 == 1);
                break;
            default:
                return false;
            }
            return true;
        }

        public void sendStart() {
            Message.obtain(this, 1).sendToTarget();
        }

        public void sendProgress(int current, int total, TrashInfo info) {
            ProgressData data = new ProgressData();
            data.current = current;
            data.total = total;
            data.info = info;
            Message.obtain(this, 2, data).sendToTarget();
        }

        public void sendFinish(boolean needReboot) {
            Message.obtain(this, 4, needReboot ? 1 : 0, 0).sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            processMessage(msg);
        }

    }

    /**
     * remove callback from list
     */
    private void removeCallback(ICallbackClear callback) {
        // Callbacks are matched by identity, and a null callback throws, so
        // unregisterCallback(null) throws IllegalArgumentException.
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        int len = handlers.size();
        for (int i = 0; i < len; i++) {
            CallbackHandler h = handlers.get(i);
            ICallbackClear cb = CallbackHandler.getCallback(h);
            if (cb == callback) {
                handlers.remove(i);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        synchronized (this) {
            for (CallbackHandler h : handlers) {
                h.sendStart();
            }
        }
    }

    @Override
    public void onProgressUpdate(int current, int total, final TrashInfo trashInfo) {
        synchronized (this) {
            for (CallbackHandler h : handlers) {
                h.sendProgress(current, total, trashInfo);
            }
        }
    }

    @Override
    public void onFinish(boolean isCanceled) {
        synchronized (this) {
            for (CallbackHandler h : handlers) {
                h.sendFinish(isCanceled);
            }
        }
    }

    /**
     * 添加回调，并绑定回调的发送Handler
     */
    private void addCallback(ICallbackClear callback, Handler handler) {
        // Removing first means registering the same callback again replaces its Looper instead of
        // adding a second delivery.
        removeCallback(callback);
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        CallbackHandler h = new CallbackHandler(handler.getLooper(), callback);
        handlers.add(h);
    }

    public void unregisterCallback(ICallbackClear callback) {
        synchronized (this) {
            removeCallback(callback);
        }
    }

    public void registerCallback(ICallbackClear callback, Handler handler) {
        synchronized (this) {
            if (callback != null && !handlers.contains(callback)) {
                addCallback(callback, handler);
            }
        }
    }
}
