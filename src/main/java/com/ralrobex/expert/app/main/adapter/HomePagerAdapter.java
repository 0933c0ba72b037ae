package com.ralrobex.expert.app.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public HomePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    public HomePagerAdapter(@NonNull Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = (List<Fragment>) fragments;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
