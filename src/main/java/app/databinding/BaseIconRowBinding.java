package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView trailingIcon;


    public BaseIconRowBinding(View view, ImageView leadingIcon, ImageView trailingIcon, TextView labelView, Object compent ) {
        super(compent, view, 0);
        this.leadingIcon = leadingIcon;
        this.labelView = labelView;
        this.trailingIcon = trailingIcon;
    }

}
