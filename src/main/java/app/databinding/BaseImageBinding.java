package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

    public static final int defaultState = 0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;


    public BaseImageBinding(Object compent, View view, ConstraintLayout rootLayout, ImageView imageView) {
        super(compent, view, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;

    }

}
