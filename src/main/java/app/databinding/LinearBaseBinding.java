package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public LinearBaseBinding(Object component, View root, LinearLayout rootLayout) {
        super(root, 0, component);

        this.rootLayout = rootLayout;
    }
}
