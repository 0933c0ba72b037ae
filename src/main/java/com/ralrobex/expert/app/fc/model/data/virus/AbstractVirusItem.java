package com.ralrobex.expert.app.fc.model.data.virus;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.ultra.battlefield6.R;

public abstract class AbstractVirusItem implements Parcelable {


    public abstract String getVirusType();

    public abstract Drawable getIcon();

    public abstract String getAppName();

    public String getTitle() {
        return AppContext.getContext().getString(R.string.q5);
    }

}
