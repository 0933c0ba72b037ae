package com.ralrobex.expert.app.fc.permission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.utils.AppContext;

import app.databinding.TitleItemBinding;
import app.ui.BaseBindingActivity;

public class PermissionGuideActivity extends BaseBindingActivity<TitleItemBinding> implements View.OnClickListener {
    public static final String EXTRA_TEXT = StringDecoder.decode("", "");

    @Override
    public final void initViews(Bundle savedInstanceState) {
        com.applovin.mediation.adapters.b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index",
                72000);
        applyStatusBar(ContextCompat.getColor(AppContext.context, com.ralrobex.expert.ultra.battlefield6.R.color.status_bar), false);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        binding.titleView.setText(text);
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return com.ralrobex.expert.ultra.battlefield6.R.layout.title_item;
    }

    @Override
    public final int getTitleResId() {
        return 0;
    }
}
