package com.ralrobex.expert.app.fc.uninstallapp;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.dialog.BaseDialog;
import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.lib.utils.ThreadUtil;

import app.stats2.Stats;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                Stats.getInstance().reportWithExtra(eventName, eventKey, eventValue);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UninstallTasks.SelectedAppsJob(list, screen, null));
                return;
            }
            default: {
                Function1 callback = (Function1) payload;
                dialog.dismissAllowingStateLoss();
                screen.navigatedAway = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new UninstallTasks.CallbackJob(callback, screen, null));
                // open the permission guide shortly after the uninstall flow has started
                ThreadUtil.runOnUiThreadDelayed(new LaunchActivityRunnable(screen), 600L);
                Stats.getInstance();
                String eventName = StringDecoder.decode("", "");
                String eventKey = StringDecoder.decode("", "");
                String eventValue = StringDecoder.decode("", "");
                Stats.getInstance().reportWithExtra(eventName, eventKey, eventValue);
                return;
            }
        }
    }
}
