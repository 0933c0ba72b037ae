package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRowBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;

    public BaseRowBinding(final Object o, final View view, final TextView title, final View divider) {
        super(o, view, 0);
        this.title = title;
        this.divider = divider;
    }
}
