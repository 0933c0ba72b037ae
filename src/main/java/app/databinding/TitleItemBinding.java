package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    public TitleItemBinding(Object dataBindingObject, View rootView, TextView titleView) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.titleView = titleView;
    }


}
