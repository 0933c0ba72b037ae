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
                rootView,
                0,
                dataBindingObject
        );
        this.titleView = titleView;
    }


}
