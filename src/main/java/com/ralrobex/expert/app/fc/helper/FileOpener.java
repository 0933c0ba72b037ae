package com.ralrobex.expert.app.fc.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.dialog.FileTypeDialog;
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity;
import com.ralrobex.expert.lib.utils.MimeTypes;
import com.ralrobex.expert.lib.utils.ToastUtil;
import com.ralrobex.expert.ultra.battlefield6.R;

import java.io.File;

import app.stats2.Stats;

public class FileOpener {

    public static void open(BaseFunctionActivity context, String path, String exCpu, String reportValue, String privacy) {
        String type;
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex == -1) {
            type = StringDecoder.decode("", "");
        } else {
            String extension = path.substring(dotIndex + 1, path.length()).toLowerCase();
            if (TextUtils.isEmpty(extension)) {
                type = null;
            } else {
                type = (String) MimeTypes.extensionToMimeType.get(extension);
            }
            if (type == null) {
                type = StringDecoder.decode("", "");
            }
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, StringDecoder.decode("", ""))) {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setAction(StringDecoder.decode("", ""));
                intent.addFlags(1);
                Uri uriForFile = FileProvider.getUriForFile(context, StringDecoder.decode("", ""), new File(path));
                Uri uri = uriForFile;
                intent.setDataAndType(uri, type);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShort(context.getString(R.string.p3));
            }
            catch (Exception e2) {
            }
        } else {
            Stats.getInstance().reportWithValues(exCpu, StringDecoder.decode("", ""), new String[]{reportValue, privacy});
            final FileTypeDialog fileTypeDialog = new FileTypeDialog();
            fileTypeDialog.setItemListener(new FileTypeChoiceListener(fileTypeDialog, exCpu, reportValue, privacy, context, path));
            if (context.isFinishing()) {
                return;
            }
            fileTypeDialog.show(context.getSupportFragmentManager(), StringDecoder.decode("", ""));
        }
    }

}
