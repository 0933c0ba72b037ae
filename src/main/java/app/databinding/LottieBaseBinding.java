package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View overlayView;

    public LottieBaseBinding(Object component, View root, ImageView iconImage, LottieAnimationView animationView, View overlayView) {
        super(component, root, 0);
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.overlayView = overlayView;
    }
}
