package com.ralrobex.expert.app.main.adapter;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralrobex.expert.app.StringDecoder;

import java.io.File;

public final class FileUriHelper {

    public static final FileUriHelper instance = new FileUriHelper();

    public static Uri getUri(Context context, String filePath) {
        return FileProvider.getUriForFile(
                context,
                StringDecoder.decode("", ""),
                new File(filePath));
    }
}
