package com.ralrobex.expert.app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import annotations.Nullable2;

import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.ultra.battlefield6.R;

import kotlin.Metadata;

@Metadata
public final class DialogParams {

    @Nullable2
    public String title;
    @Nullable2
    public String message;
    @Nullable2
    public String hint;
    @Nullable2
    public String extraText;
    @Nullable2
    public String confirmText;
    @Nullable2
    public String cancelText;
    public int accentColor;
    @Nullable2
    public View.OnClickListener extraListener;
    @Nullable2
    public View.OnClickListener confirmListener;
    @Nullable2
    public View.OnClickListener cancelListener;
    @Nullable2
    public DialogInterface.OnKeyListener keyListener;
    public boolean cancelable;

    public DialogParams() {
        this.accentColor = ContextCompat.getColor(AppContext.context, R.color.c3);
    }
}
