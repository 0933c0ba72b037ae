package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.fc.ui.SwitcherItemView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwitcherItemView emptyStateView;
    @NonNull
    public final View footerView;

    public ListBaseBinding(Object component, View root, View dividerView, RecyclerView recyclerView, SwitcherItemView emptyStateView, View footerView) {
        super(component, root, 0);

        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
        this.footerView = footerView;
    }
}
