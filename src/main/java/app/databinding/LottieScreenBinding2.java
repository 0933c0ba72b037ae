package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.app.cusview.PermissionEntryView;

public abstract class LottieScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout hideInnerLayout;

  @NonNull
  public final FrameLayout hideLayout;

  @NonNull
  public final PermissionEntryView phoneStatusHolder;

  @NonNull
  public final RecyclerView phoneStatusList;

  @NonNull
  public final View supportDivider;

  @NonNull
  public final TextView supportText;

  public LottieScreenBinding2(Object _bindingComponent, View _root,
      Button ctaButton, ConstraintLayout root, TextView titleText,
      LottieAnimationView animationView, LinearLayout linearLayout,
      ConstraintLayout hideInnerLayout, FrameLayout hideLayout,
      PermissionEntryView phoneStatusHolder, RecyclerView phoneStatusList, View supportDivider,
      TextView supportText) {
    super(_bindingComponent, _root, 0);
    this.ctaButton = ctaButton;
    this.root = root;
    this.titleText = titleText;
    this.animationView = animationView;
    this.linearLayout = linearLayout;
    this.hideInnerLayout = hideInnerLayout;
    this.hideLayout = hideLayout;
    this.phoneStatusHolder = phoneStatusHolder;
    this.phoneStatusList = phoneStatusList;
    this.supportDivider = supportDivider;
    this.supportText = supportText;
  }
}
