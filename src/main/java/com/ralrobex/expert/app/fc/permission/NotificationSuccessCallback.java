package com.ralrobex.expert.app.fc.permission;

import android.content.Intent;

class NotificationSuccessCallback implements PermissionCallback {
    public final PermissionRequestActivity activity;

    public NotificationSuccessCallback(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success() {
        PermissionRequestActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setClass(activity, PermissionRequestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
        activity.finishWithResult(true);
    }

    @Override
    public final void onTimeout() {}
}
