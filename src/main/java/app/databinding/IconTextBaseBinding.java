package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    public IconTextBaseBinding(Object component, View root, ImageView iconImage, TextView labelText, TextView valueText) {
        super(component, root, 0);

        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
