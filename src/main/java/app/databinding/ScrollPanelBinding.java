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
      setContainedBinding(this.tabInclude); 
    NestedScrollView nestedScrollView = (NestedScrollView)paramArrayOfObject[0];
    nestedScrollView.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[1];
    constraintLayout.setTag(null);
    if (this.pagerInclude != null)
      setContainedBinding(this.pagerInclude); 
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.pagerInclude);
    executeBindingsOn(this.tabInclude);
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
    includedLayouts.setIncludes(1, new String[] { StringDecoder.decode("", ""), StringDecoder.decode("", "") }, new int[] { 2, 3 }, new int[] { R.layout.ha, R.layout.h_ });
    IncludeNames.fill(includedLayouts);
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.sb, 4);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
