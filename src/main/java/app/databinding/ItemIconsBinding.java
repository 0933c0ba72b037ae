package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView topText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView checkIcon;

    public ItemIconsBinding(Object component, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        super(component, view, 0);
        this.checkIcon = imageView;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.topText = textView;
        this.bottomText = textView2;
    }
}
