package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View emptyView;

    public MainLayoutBinding(Object dataBindingObject, View rootView, ConstraintLayout rootLayout, RecyclerView listView, View emptyView) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.emptyView = emptyView;
    }


}
