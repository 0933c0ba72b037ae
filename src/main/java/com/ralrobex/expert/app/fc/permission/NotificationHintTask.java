package com.ralrobex.expert.app.fc.permission;

import android.content.Intent;

import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.ultra.battlefield6.R;

class NotificationHintTask implements Runnable {
    public final PermissionRequestActivity activity;

    public NotificationHintTask(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String text = AppContext.get().getString(R.string.notification_permission_hint);
        PermissionRequestActivity activity = this.activity;
        Intent i = new Intent(activity, PermissionGuideActivity.class);
        i.putExtra(PermissionGuideActivity.EXTRA_TEXT, text);
        activity.startActivity(i);
    }
}
