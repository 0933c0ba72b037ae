package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckItemBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final CheckBox checkBox;


    public BaseCheckItemBinding(Object compent, View view, CheckBox checkBox, ImageView iconView, TextView labelView,
                                   View dividerView
    ) {
        super(compent, view, 0);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.labelView = labelView;
        this.dividerView = dividerView;

    }

}
