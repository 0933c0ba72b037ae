package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public LinearBaseBinding(Object component, View root, LinearLayout rootLayout) {
        super(component, root, 0);

        this.rootLayout = rootLayout;
    }
}
