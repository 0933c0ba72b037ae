package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.expert.app.fc.service.CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA;

import java.lang.ref.WeakReference;

/**
 * The notification listener service's local receiver: each action it is registered for makes the
 * service (while it is alive) scan the active notifications again.
 */
public class NotifyReceiver extends BroadcastReceiver {
    public final WeakReference<CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA> serviceRef;

    public NotifyReceiver(WeakReference<CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA> serviceRef) {
        this.serviceRef = serviceRef;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service = serviceRef == null ? null : serviceRef.get();
        if (service != null) {
            service.scanActiveNotifications();
        }
    }
}
