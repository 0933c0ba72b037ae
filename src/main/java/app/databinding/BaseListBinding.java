package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    public BaseListBinding(final Object o, final View view, final Button button, final TextView subtitle, final TextView title, final RecyclerView list) {
        super(o, view, 0);
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
        this.list = list;
    }
}
