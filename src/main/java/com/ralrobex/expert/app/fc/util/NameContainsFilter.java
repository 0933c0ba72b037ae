package com.ralrobex.expert.app.fc.util;

import android.text.TextUtils;

import com.ralrobex.expert.app.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;

class NameContainsFilter implements FilenameFilter {
    public NameContainsFilter() {
    }

    @Override
    public final boolean accept(File dir, String name) {
        return !TextUtils.isEmpty(name) && name.toLowerCase().contains(StringDecoder.decode("", ""));
    }
}
