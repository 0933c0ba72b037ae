package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dashRoot;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView dashTitle;

  @NonNull
  public final TextView dashSubtitle;

  public LottieFrameBinding(Object _bindingComponent, View _root,
      FrameLayout dashRoot, LottieAnimationView lottieView, LinearLayout iconContainer,
      TextView dashTitle, TextView dashSubtitle) {
    super(_bindingComponent, _root, 0);
    this.dashRoot = dashRoot;
    this.lottieView = lottieView;
    this.iconContainer = iconContainer;
    this.dashTitle = dashTitle;
    this.dashSubtitle = dashSubtitle;
  }
}
