package com.ralrobex.expert.app.push;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PushProcessObserver implements DefaultLifecycleObserver {

    public boolean resumed;

    @Override
    public final void onPause(LifecycleOwner owner) {
        resumed = false;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        resumed = true;
    }
}
