package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ScrollPanelBinding extends AbstractRecyclerBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public ScrollPanelBinding(@NonNull View paramView, @Nullable DataBindingComponent paramBindingComponent) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private ScrollPanelBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramBindingComponent, paramView, (AbstractTabBinding)paramArrayOfObject[3], (BaseImageBinding)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    if (this.tabInclude != null)
      this.tabInclude.mContainingBinding = this; 
    NestedScrollView nestedScrollView = (NestedScrollView)paramArrayOfObject[0];
    nestedScrollView.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[1];
    constraintLayout.setTag(null);
    if (this.pagerInclude != null)
      this.pagerInclude.mContainingBinding = this; 
    paramView.setTag(R.id.g9, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    this.pagerInclude.executeBindingsInternal();
    this.tabInclude.executeBindingsInternal();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
    }
    return (l != 0L) ? true : (!this.pagerInclude.hasPendingBindings() ? this.tabInclude.hasPendingBindings() : true);
  }
  
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.pagerInclude.setLifecycleOwner(paramLifecycleOwner);
    this.tabInclude.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    this.pagerInclude.invalidateAll();
    this.tabInclude.invalidateAll();
    requestRebind();
  }
  
  static {
    IncludedLayouts includedLayouts = new IncludedLayouts(5);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(1, new int[] { 2, 3 }, new int[] { R.layout.ha, R.layout.h_ }, new String[] { StringDecoder.decode("", ""), StringDecoder.decode("", "") });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.sb, 4);
  }
}
