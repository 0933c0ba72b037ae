package com.ralrobex.expert.app.dialog;

import android.content.Context;
import android.view.View;

import app.stats2.Stats;

import androidx.media3.common.util.g_2;

import app.ui.BaseBindingActivity;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.AdsUtils;
import com.ralrobex.expert.lib.utils.StoreNavigator;

import remote.DialogModel;

public final class StoreDialogClickListener implements View.OnClickListener {
    public final int which;
    public final ConfirmDialog2 dialog;

    public StoreDialogClickListener(ConfirmDialog2 dialog, int whichRaw) {
        this.which = whichRaw;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ConfirmDialog2 dialog = this.dialog;
                DialogModel model = dialog.model;
                Stats stats = Stats.getInstance();
                String decode = StringDecoder.decode("", "");
                // The encoded event name and its key are passed on still encoded.
                String _hexString;
                String hexKey;
                if (model.forceUpdate) {
                    _hexString = "XtXAyBl4qxdE18fMCUKEHlvQ1PYOcZ0SQA==\n";
                    hexKey = "K6WkqW0d9HE=\n";
                } else {
                    _hexString = "vzQ0UXEreyKlNj1RaRFUI7oxIG9mIk0voQ==\n";
                    hexKey = "ykRQMAVOJEw=\n";
                }
                g_2.A(_hexString, hexKey, stats, decode);
                Context context = dialog.context;
                if (context instanceof BaseBindingActivity) {
                    ((BaseBindingActivity) context).savedFlag = true;
                }
                if (AdsUtils.isAppInstalled("com.android.vending")) {
                    String str = model.appPackageName;
                    if (str != null) {
                        StoreNavigator.open(context, str, "");
                    } else {
                        Logger2.debug(ConfirmDialog2.TAG, StringDecoder.decode("", ""));
                    }
                } else {
                    Logger2.debug(ConfirmDialog2.TAG, StringDecoder.decode("", ""));
                }
                if (!dialog.model.forceUpdate) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                ConfirmDialog2 dialog2 = this.dialog;
                String str2 = ConfirmDialog2.TAG;
                Stats stats2 = Stats.getInstance();
                String decode2 = StringDecoder.decode("", "");
                Stats.getInstance().report(decode2, StringDecoder.decode("", ""));
                dialog2.dismiss();
                return;
        }
    }
}
