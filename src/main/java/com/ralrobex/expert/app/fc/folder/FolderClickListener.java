package com.ralrobex.expert.app.fc.folder;

import android.view.View;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.app.tool.EventLogger;

public final class FolderClickListener implements View.OnClickListener {
    public final int which;
    public final FolderActivity activity;
    public final CommonDialog dialog;

    public FolderClickListener(FolderActivity activity, CommonDialog dialog, int whichRaw) {
        this.which = whichRaw;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                FolderActivity.Companion companion = FolderActivity.Companion;
                EventLogger.reportItemOpen(this.activity);
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                FolderActivity.Companion companion2 = FolderActivity.Companion;
                EventLogger.reportItemShare(this.activity);
                this.dialog.dismissAllowingStateLoss();
                this.activity.startActivity(MainActivity.createIntent(this.activity, StringDecoder.decode("", "")));
                this.activity.finish();
                return;
        }
    }
}
