package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    public BaseLabelBinding(final Object o, final View view, final TextView label) {
        super(o, view, 0);
        this.label = label;
    }
}
