package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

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

    /** Inflates the layout this binding reads and binds it. */
    public static BaseRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowBinding(root, null);
    }
}
