package com.ralrobex.expert.app.fc.ui.result;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.lib.utils.ClickGuard;

import app.promo.ResultAction;

public final class ResultClickListener2 implements View.OnClickListener {
    public final int index;
    public final ResultAction handler;
    public final ViewDataBinding binding;

    public ResultClickListener2(ResultAction resultAction, ViewDataBinding viewDataBinding, int index) {
        this.index = index;
        this.handler = resultAction;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ResultAction handler = this.handler;
        ViewDataBinding binding = this.binding;
        switch (i) {
            case 0:
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    handler.onClick(binding.getRoot());
                }
                return;
            default:
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    handler.onClick(binding.getRoot());
                }
                return;
        }
    }
}
