package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.lib.widget.EmptyAndRetryView;

public abstract class EmptyRetryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EmptyAndRetryView emptyRetryView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ScanStatusView customView;

    public EmptyRetryLayoutBinding(Object bindingComponent, View view, EmptyAndRetryView emptyAndRetryView, ConstraintLayout constraintLayout, RecyclerView recyclerView, ScanStatusView scanStatusView, View view2) {
        super(bindingComponent, view, 0);
        this.emptyRetryView = emptyAndRetryView;
        this.rootLayout = constraintLayout;
        this.recyclerList = recyclerView;
        this.customView = scanStatusView;
        this.separatorView = view2;
    }
}
