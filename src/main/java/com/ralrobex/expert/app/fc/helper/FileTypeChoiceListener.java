package com.ralrobex.expert.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.stats2.Stats;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.dialog.FileTypeDialog;
import com.ralrobex.expert.app.dialog.StringListAdapter;
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity;
import com.ralrobex.expert.lib.utils.ToastUtil;
import com.ralrobex.expert.ultra.battlefield6.R;

import java.io.File;

class FileTypeChoiceListener implements StringListAdapter.IndexClickListener {
    public final FileTypeDialog dialog;
    public final String logCategory;
    public final String supportEmail;
    public final String appVersion;
    public final Context context;
    public final String filePath;

    public FileTypeChoiceListener(final FileTypeDialog dialog, final String logCategory, final String supportEmail, final String appVersion, final BaseFunctionActivity context, final String filePath) {
        this.dialog = dialog;
        this.logCategory = logCategory;
        this.supportEmail = supportEmail;
        this.appVersion = appVersion;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(final int which) {

        String type = StringDecoder.decode("", "");
        String label = StringDecoder.decode("", "");
        switch (which) {
            case 0:
                type = StringDecoder.decode("", "");
                break;
            case 1:
                type = StringDecoder.decode("", "");
                label = StringDecoder.decode("", "");
                break;
            case 2:
                type = StringDecoder.decode("", "");
                label = StringDecoder.decode("", "");
                break;
            case 3:
                type = StringDecoder.decode("", "");
                label = StringDecoder.decode("", "");
                break;
        }
        dialog.dismissAllowingStateLoss();
        Stats stats = Stats.getInstance();
        Stats.getInstance().reportWithValues(logCategory, label, new String[]{supportEmail, appVersion});
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode("", ""));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri uri = FileProvider.getUriForFile(context, StringDecoder.decode("", ""), new File(filePath));
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException ignored) {
            ToastUtil.showShort(context.getString(R.string.p3));
        }
    }
}
