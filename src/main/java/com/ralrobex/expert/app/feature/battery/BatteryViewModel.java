package com.ralrobex.expert.app.feature.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.annotation.NonNull;

import com.ralrobex.expert.app.StringDecoder;

import kotlin.Metadata;

@Metadata
public final class BatteryViewModel extends ViewModel {
    @NonNull
    public static final String TAG = StringDecoder.decode("", "");

    @NonNull
    public final MutableLiveData<BatteryInfo> mutableState = new MutableLiveData();
    @NonNull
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
