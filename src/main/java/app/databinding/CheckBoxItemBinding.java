package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final View divider;

    public CheckBoxItemBinding(Object dataBindingObject, View rootView, AppCompatCheckBox checkBox, View divider) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.checkBox = checkBox;
        this.divider = divider;
    }


}
