package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;


    public BaseInfoCardBinding(View view, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView
                                      , Object compent) {
        super(compent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

}
