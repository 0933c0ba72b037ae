package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public FrameBinding(Object dataBindingObject, View rootView, FrameLayout container) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.container = container;
    }


}
