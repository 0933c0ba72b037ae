package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ToolbarPanelBinding extends AbstractToolbarBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public ToolbarPanelBinding(@NonNull View paramView, @Nullable DataBindingComponent paramBindingComponent) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private ToolbarPanelBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramView, (View)paramArrayOfObject[1], (FrameLayout)paramArrayOfObject[6], (ConstraintLayout)paramArrayOfObject[4], (ScanStatusView)paramArrayOfObject[5], (RecyclerPanelBinding)paramArrayOfObject[2], (LottieRowBinding)paramArrayOfObject[3], paramBindingComponent);
    this.mDirtyFlags = -1L;
    if (this.toolbarInclude != null)
      setContainedBinding(this.toolbarInclude); 
    if (this.contentInclude != null)
      setContainedBinding(this.contentInclude); 
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    constraintLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.contentInclude);
    executeBindingsOn(this.toolbarInclude);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
    }
    return (l != 0L) ? true : (!this.contentInclude.hasPendingBindings() ? this.toolbarInclude.hasPendingBindings() : true);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    this.contentInclude.invalidateAll();
    this.toolbarInclude.invalidateAll();
    requestRebind();
  }
  
  static {
    IncludedLayouts includedLayouts = new IncludedLayouts(7);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { StringDecoder.decode("", ""), StringDecoder.decode("", "") }, new int[] { 2, 3 }, new int[] { R.layout.dl, R.layout.h6 });
    IncludeNames.fill(includedLayouts);
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.f4, 4);
    sViewsWithIds.put(R.id.ss, 5);
    sViewsWithIds.put(R.id.io, 6);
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
