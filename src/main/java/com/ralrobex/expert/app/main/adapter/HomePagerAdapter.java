package com.ralrobex.expert.app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter() {
        super((Fragment) null);
        throw null;
    }

    @Override
    public final Fragment e(int i) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
