package com.ralrobex.expert.app.main.adapter;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

public final class RepeatFileItem {
    public boolean selected;
    public final RepeatFileInfo info;

    public RepeatFileItem(RepeatFileInfo info) {
        this.info = info;
    }
}
