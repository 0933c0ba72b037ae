/*
 * Base fragment that inflates its data-binding layout in onCreateView, calls the subclass's
 * initView once the view exists, and tracks whether it is resumed. Subclasses supply only the
 * layout id and the view setup.
 */
package com.ralrobex.expert.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: binds the layout of getLayoutId, then hands over to initView.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    @Nullable
    public B binding;
    /** True while the fragment is resumed, that is shown to the user. */
    public boolean isVisibleToUser;

    public abstract int getLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @NonNull
    public B requireBinding() {
        // Returns the field as it is; the field is set in onCreateView, so callers use this from
        // initView onward.
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only after onCreateView has returned, so the binding is already set when
        // the subclass sets up its views.
        initView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }
}
