package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ScanStatusView customView;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final FrameLayout frameContainer;
  
  @NonNull
  public final ConstraintLayout layoutRoot;
  
  @NonNull
  public final RecyclerPanelBinding contentInclude;
  
  @NonNull
  public final LottieRowBinding toolbarInclude;
  
  public AbstractToolbarBinding(View paramView1, View paramView2, FrameLayout paramFrameLayout, ConstraintLayout paramConstraintLayout, ScanStatusView paramScanStatusView, RecyclerPanelBinding paramRecyclerPanelBinding, LottieRowBinding paramLottieRowBinding, Object paramObject) {
    super(paramObject, paramView1, 2);
    this.toolbarInclude = paramLottieRowBinding;
    this.contentInclude = paramRecyclerPanelBinding;
    this.layoutRoot = paramConstraintLayout;
    this.frameContainer = paramFrameLayout;
    this.customView = paramScanStatusView;
    this.divider = paramView2;
  }
}
