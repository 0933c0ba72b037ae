package com.ralrobex.expert.app.main.guide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class GuideViewModel extends ViewModel {

    public final MutableLiveData<GuideItem> mutableItems = new MutableLiveData<>();
    public final MutableLiveData<GuideItem> items = mutableItems;

}
