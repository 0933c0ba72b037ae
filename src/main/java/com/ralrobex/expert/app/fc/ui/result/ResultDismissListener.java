package com.ralrobex.expert.app.fc.ui.result;

import com.ralrobex.expert.app.cusview.PermissionEntryView;

public final class ResultDismissListener implements PermissionEntryView.OnPermClickListener {
    public final ResultActivity screen;

    public ResultDismissListener(ResultActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onPermClick() {
        this.screen.navigatedAway = true;
    }
}
