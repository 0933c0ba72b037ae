package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView label;
    @NonNull
    public final View itemView;

    public RecyclerBinding2(Object obj, View view, RecyclerView recyclerView, TextView label, View itemView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.label = label;
        this.itemView = itemView;
    }
}
