package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseScrollBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final View divider;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView title;

    public BaseScrollBinding(final Object o, final View view, final TextView title, final ScrollView scrollView, final View divider, final LottieAnimationView animation, final ConstraintLayout container, final TextView subtitle) {
        super(o, view, 0);
        this.title = title;
        this.scrollView = scrollView;
        this.divider = divider;
        this.animation = animation;
        this.container = container;
        this.subtitle = subtitle;
    }
}
