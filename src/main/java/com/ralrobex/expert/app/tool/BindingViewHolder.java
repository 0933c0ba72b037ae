package com.ralrobex.expert.app.tool;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingItem;

public class BindingViewHolder<T extends BindingItem> extends RecyclerView.ViewHolder {

    public final T binding;

    public BindingViewHolder(@NonNull ViewDataBinding b) {
        super(b.d);
        binding = (T) b;
    }
}
