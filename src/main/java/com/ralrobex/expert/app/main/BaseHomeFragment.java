package com.ralrobex.expert.app.main;

import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.base.BaseFragment;
import com.ralrobex.expert.app.tool.EventLogger;

public abstract class BaseHomeFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING> {

    public String pageName = "";
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // the first resume reports the page name, later ones a fixed value
        var page = firstResume
                ? pageName
                : StringDecoder.decode("", "");
        EventLogger.reportToggle(page, true);
        firstResume = false;
    }
}
