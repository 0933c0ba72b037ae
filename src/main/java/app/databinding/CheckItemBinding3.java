package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding3 extends ViewDataBinding {
    public static final int sDefaultFlags = 0x0;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;

    public CheckItemBinding3(Object obj, View root, CheckBox checkBox, ImageView imageView, TextView label, View divider) {
        super(obj, root, sDefaultFlags);
        this.checkBox = checkBox;
        this.icon = imageView;
        this.label = label;
        this.divider = divider;
    }
}
