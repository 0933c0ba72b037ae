package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final LottieRowBinding section;

  @NonNull
  public final LottieFrameBinding grid;

  @NonNull
  public final View gridView;

  @NonNull
  public final ViewPager2 pager;

  public PagerBinding(Object _bindingComponent, View _root,
      LottieRowBinding section, LottieFrameBinding grid, View gridView, ViewPager2 pager) {
    super(_bindingComponent, _root, 2);
    this.section = section;
    this.grid = grid;
    this.gridView = gridView;
    this.pager = pager;
  }
}
