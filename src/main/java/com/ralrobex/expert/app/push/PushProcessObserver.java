package com.ralrobex.expert.app.push;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.h_2;

public final class PushProcessObserver implements h_2 {

    public boolean resumed;

    @Override
    public final void e(c0_2 owner) {
        resumed = false;
    }

    @Override
    public final void g(c0_2 owner) {
        resumed = true;
    }
}
