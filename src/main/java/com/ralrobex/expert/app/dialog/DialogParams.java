package com.ralrobex.expert.app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.ultra.battlefield6.R;

import kotlin.Metadata;

@Metadata
public final class DialogParams {

    @Nullable
    public String title;
    @Nullable
    public String message;
    @Nullable
    public String hint;
    @Nullable
    public String extraText;
    @Nullable
    public String confirmText;
    @Nullable
    public String cancelText;
    public int accentColor;
    @Nullable
    public View.OnClickListener extraListener;
    @Nullable
    public View.OnClickListener confirmListener;
    @Nullable
    public View.OnClickListener cancelListener;
    @Nullable
    public DialogInterface.OnKeyListener keyListener;
    public boolean cancelable;

    public DialogParams() {
        this.accentColor = ContextCompat.getColor(AppContext.context, R.color.c3);
    }
}
