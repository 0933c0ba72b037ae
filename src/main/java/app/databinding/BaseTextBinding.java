package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    @NonNull
    public final TextView label;

    public BaseTextBinding(final Object o, final View view, final TextView label) {
        super(o, view, 0);
        this.label = label;
    }
}
