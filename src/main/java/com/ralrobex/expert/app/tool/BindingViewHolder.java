package com.ralrobex.expert.app.tool;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public BindingViewHolder(@NonNull ViewBinding b) {
        super(b.getRoot());
        binding = (T) b;
    }
}
