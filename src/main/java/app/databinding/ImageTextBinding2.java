package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    public ImageTextBinding2(Object obj, View view, ImageView imageView, TextView label) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = label;
    }
}
