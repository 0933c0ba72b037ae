package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ListRowBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView label;

    public ListRowBinding(Object dataBindingObject, View rootView, View divider, ImageView icon, AppCompatCheckBox checkBox, TextView label) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.divider = divider;
        this.icon = icon;
        this.checkBox = checkBox;
        this.label = label;
    }


}
