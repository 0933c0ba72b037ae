package com.ralrobex.expert.app.fc.uninstallapp;

import android.view.View;

import androidx.lifecycle.d0_2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.dialog.BaseDialog;
import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.lib.utils.ThreadUtil;

import app.stats2.Stats;

import flow.SingleArgCallback;

import java.util.List;

public final class UninstallDialogClickListener implements View.OnClickListener {
    public final int index;
    public final CommonDialog dialog;
    public final Object payload;
    public final UninstallAppActivity screen;

    public UninstallDialogClickListener(CommonDialog dialog, UninstallAppActivity screen, Object payload, int index) {
        this.index = index;
        this.dialog = dialog;
        this.screen = screen;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        UninstallAppActivity screen = this.screen;
        BaseDialog dialog = this.dialog;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                List list = (List) payload;
                dialog.dismissAllowingStateLoss();
                Stats.getInstance();
                String eventName = StringDecoder.decode("", "");
                String eventKey = StringDecoder.decode("", "");
                String eventValue = StringDecoder.decode("", "");
                Stats.logEvent(eventName, eventKey, eventValue);
                kotlinx.coroutines.k_2.b(d0_2.a(screen), null, null, new UninstallTasks.SelectedAppsJob(list, screen, null), 3);
                return;
            }
            default: {
                SingleArgCallback callback = (SingleArgCallback) payload;
                dialog.dismissAllowingStateLoss();
                screen.navigatedAway = true;
                kotlinx.coroutines.k_2.b(d0_2.a(screen), null, null,
                        new UninstallAppActivity.CallbackJob(callback, screen, null), 3);
                // open the permission guide shortly after the uninstall flow has started
                ThreadUtil.runOnUiThreadDelayed(new LaunchActivityRunnable(screen), 600L);
                Stats.getInstance();
                String eventName = StringDecoder.decode("", "");
                String eventKey = StringDecoder.decode("", "");
                String eventValue = StringDecoder.decode("", "");
                Stats.logEvent(eventName, eventKey, eventValue);
                return;
            }
        }
    }
}
