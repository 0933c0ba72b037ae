package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.NestedRecyclerView;

public abstract class CustomButtonBinding extends ViewDataBinding {
    @NonNull
    public final NestedRecyclerView customView;
    @NonNull
    public final View divider;

    public CustomButtonBinding(Object obj, View root, NestedRecyclerView customView, View divider) {
        super(obj, root, 0);
        this.customView = customView;
        this.divider = divider;
    }
}
