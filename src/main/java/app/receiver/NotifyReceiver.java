package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.expert.app.fc.service.CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA;

import java.lang.ref.WeakReference;

/**
 * Takes the app's local broadcasts for the notification listener (e.g. a changed white list) and has
 * the service scan the active notifications again.
 */
public class NotifyReceiver extends BroadcastReceiver {

    /**
     * Weak, so the registered receiver does not keep the service alive after it is destroyed.
     */
    public final WeakReference<CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA> serviceRef;

    public NotifyReceiver(WeakReference<CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA> serviceRef) {
        this.serviceRef = serviceRef;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null reference or a collected service turns the broadcast into a no-op.
        CL59156cf9721c9d8e73394f42a6c1121cEANEXPERTULTRA service = serviceRef == null ? null : serviceRef.get();
        if (service != null) {
            service.scanActiveNotifications();
        }
    }
}
