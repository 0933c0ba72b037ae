package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    public IconTextBinding(Object dataBindingObject, View rootView, ImageView iconView, TextView labelView) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
