package app.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import appLifecycle.TimingState;

import com.dalberex.sirius.android.utils.PreferenceStore;

public class PidHeartbeatHandler extends Handler {
    public static final int MSG_NONE = 0;

    public boolean paused = false;

    public PidHeartbeatHandler(@NonNull Looper looper) {
        super(looper);
    }

    public final TimingState pidCounter = new TimingState();

    @Override
    public final void dispatchMessage(@NonNull Message msg) {
        super.dispatchMessage(msg);
        if (msg.what == 1) {
            // 每 3 秒记录一次进程存活时长
            PreferenceStore.put("last_pid_alive", null, 3L * (++pidCounter.totalDuration));
            sendEmptyMessageDelayed(1, 3000);
        }
    }
}
