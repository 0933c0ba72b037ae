package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.adapter.HistoryAdapter;
import app.clean.ui.AppListPresenter;
import app.notification.NotificationCache;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OwnerReceiver extends BroadcastReceiver {

    public final AppListPresenter owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.debug(StringDecoder.decode("" +
                "", "" +
                ""), StringDecoder.decode("" +
                "", "" +
                "") + action);
        if (StringDecoder.decode("" +
                "" +
                "", "" +
                "").equals(action)) {
            NotificationCache cache = NotificationCache.Companion.getInstance();
            ArrayList items = cache.getItems();
            HistoryAdapter adapter = this.owner.adapter;
            // 删除数据
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            // 重新载入
            this.owner.adapter.addItems(items);
        }
    }

    public OwnerReceiver(WeakReference<AppListPresenter> appBinder) {
        this.owner = appBinder.get();
    }
}
