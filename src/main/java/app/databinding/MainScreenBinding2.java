package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class MainScreenBinding2 extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout mainLayout;
   @NonNull
   public final LottieRowBinding loadingLayout;

   @NonNull
   public final FrameLayout contentContainer;
   @NonNull
   public final ScanStatusView customCard;
   @NonNull
   public final CustomFooterBinding subLayout;
   @NonNull
   public final View divider;

   public MainScreenBinding2(Object obj,
                             View view,
                             @NonNull ConstraintLayout mainLayout,
                             @NonNull LottieRowBinding loadingLayout, @NonNull FrameLayout contentContainer, @NonNull ScanStatusView customCard, @NonNull CustomFooterBinding subLayout,
                             @NonNull View divider
   ) {
      super(obj, view, 2);
      this.mainLayout = mainLayout;
      this.loadingLayout = loadingLayout;

      this.contentContainer = contentContainer;
      this.customCard = customCard;
      this.subLayout = subLayout;
      this.divider = divider;
   }
}
