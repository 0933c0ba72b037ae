package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView imageView;

    public ItemImageTextBinding(View view, ImageView imageView, TextView labelText, Object component) {
        super(component, view, 0);
        this.imageView = imageView;
        this.labelText = labelText;
    }
}
