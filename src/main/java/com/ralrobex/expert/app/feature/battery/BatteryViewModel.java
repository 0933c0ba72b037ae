package com.ralrobex.expert.app.feature.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import annotations.NotNull;

import com.ralrobex.expert.app.StringDecoder;

import kotlin.Metadata;

@Metadata
public final class BatteryViewModel extends ViewModel {
    @NotNull
    public static final String TAG = StringDecoder.decode("", "");

    @NotNull
    public final MutableLiveData<BatteryInfo> mutableState = new MutableLiveData();
    @NotNull
    public final MutableLiveData state;

    static {
        new Companion();
    }

    public BatteryViewModel() {
        MutableLiveData<BatteryInfo> liveData = this.mutableState;
        this.state = liveData;
    }

    @Metadata
    public static final class Companion {
    }
}
