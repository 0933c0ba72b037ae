package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAppIconBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ShapeableImageView iconImage;
    @NonNull
    public final TextView versionText;

    public ItemAppIconBinding(Object component, View view, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        super(component, view, 0);
        this.iconImage = shapeableImageView;
        this.nameText = textView;
        this.versionText = textView2;
    }
}
