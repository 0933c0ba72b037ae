package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;
    public static final int NO_FLAG = 0;


    public DetailRowBinding2(Object dataBindingObject, View rootView, TextView titleView, ImageView iconView, CheckBox selectBox, TextView subtitleView, TextView valueView) {
        super(
                dataBindingObject,
                rootView,
                0
        );
        this.titleView = titleView;
        this.iconView = iconView;
        this.selectBox = selectBox;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }


}
