package com.ralrobex.expert.app.main.adapter;

import android.view.View;

import app.shortcut.ShortcutItem;

import com.ralrobex.expert.lib.utils.ClickGuard;

public final class ToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final ShortcutItem listener;

    public ToggleClickListener(ShortcutItem listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    listener.onToggled(true);
                }
                break;
            case 1:
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    listener.onToggled(true);
                }
                break;
            default:
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    listener.onToggled(false);
                }
                break;
        }
    }
}
