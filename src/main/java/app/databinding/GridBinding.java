/*
 * Binding that holds a single final RecyclerView reference set in its constructor, with no
 * observable local fields declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public GridBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
