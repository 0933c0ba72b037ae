package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ralrobex.expert.app.StringDecoder;

import java.util.ArrayList;

/**
 * 获取广播消息的广播接收器，不同广播通过 extra 区分，tick/sync 消息一秒内最多分发一次。
 */
public class ActionReceiver extends BroadcastReceiver {

    public static final String extraType = StringDecoder.decode("" +
            "", "");

    public static final String typeRefresh = StringDecoder.decode("" +
            "", "");

    public static final String typeTick = StringDecoder.decode("" +
            "", "");

    public static final String typeSync = StringDecoder.decode("" +
            "", "");

    public static final String typeIgnored = StringDecoder.decode("" +
            "", "");

    public final ArrayList<Listener> listeners = new ArrayList();

    public long lastTriggerTime = 0L;

    @Override
    public final void onReceive(Context context, Intent intent) {
        ArrayList<Listener> arrayList;
        if (StringDecoder.decode("" +
                "", "").equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra(extraType);
            if (typeTick.equalsIgnoreCase(stringExtra) || typeSync.equals(stringExtra)) {
                if (SystemClock.elapsedRealtime() - this.lastTriggerTime > 1000) {
                    this.lastTriggerTime = SystemClock.elapsedRealtime();
                    arrayList = this.listeners;
                } else {
                    return;
                }
            } else if (typeRefresh.equalsIgnoreCase(stringExtra)) {
                for (Listener lis : listeners) {
                    lis.onRefresh();
                }
                return;
            } else if (typeIgnored.equalsIgnoreCase(stringExtra)) {
                return;
            } else {
                return;
            }
            for (Listener listener : arrayList) {
                listener.onTick();
            }
        }
    }

    public interface Listener {
        void onRefresh();

        void onTick();
    }
}
