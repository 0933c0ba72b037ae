package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabBinding extends ViewDataBinding {
  public static final int NO_FLAG = 0;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final TabLayout tabLayout;
  
  @NonNull
  public final ViewPager2 viewPager;
  
  public AbstractTabBinding(Object paramObject, View paramView, TabLayout paramTabLayout, View paramView1, ViewPager2 paramViewPager2) {
    super(paramObject, paramView, 0);
    this.tabLayout = paramTabLayout;
    this.divider = paramView1;
    this.viewPager = paramViewPager2;
  }
}
