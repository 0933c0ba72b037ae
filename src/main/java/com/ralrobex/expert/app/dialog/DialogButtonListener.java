package com.ralrobex.expert.app.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int which;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog dialog, int whichRaw) {
        this.which = whichRaw;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ConfirmDialog dialog = this.dialog;
                View.OnClickListener listener = dialog.negativeListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            case 1:
                ConfirmDialog dialog2 = this.dialog;
                View.OnClickListener listener2 = dialog2.positiveListener;
                if (listener2 != null) {
                    listener2.onClick(view);
                }
                return;
            default:
                ConfirmDialog dialog3 = this.dialog;
                View.OnClickListener listener3 = dialog3.positiveListener;
                if (listener3 != null) {
                    listener3.onClick(view);
                }
                return;
        }
    }
}
