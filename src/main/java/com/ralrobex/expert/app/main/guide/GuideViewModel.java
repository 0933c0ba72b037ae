package com.ralrobex.expert.app.main.guide;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k0_2;

public final class GuideViewModel extends h1_2 {

    public final k0_2<GuideItem> mutableItems = new k0_2<>();
    public final k0_2 items = mutableItems;

}
