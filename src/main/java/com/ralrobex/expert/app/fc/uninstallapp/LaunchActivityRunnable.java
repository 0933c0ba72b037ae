package com.ralrobex.expert.app.fc.uninstallapp;

import android.content.Context;
import android.content.Intent;

import com.ralrobex.expert.app.fc.permission.PermissionGuideActivity;
import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.ultra.battlefield6.R;

public final class LaunchActivityRunnable implements Runnable {
    public final UninstallAppActivity context;

    public LaunchActivityRunnable(UninstallAppActivity context) {
        this.context = context;
    }

    @Override
    public final void run() {
        String string = AppContext.getInstance().getString(R.string.qr);
        Context context = this.context;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.putExtra(PermissionGuideActivity.EXTRA_TEXT, string);
        context.startActivity(intent);
    }
}
