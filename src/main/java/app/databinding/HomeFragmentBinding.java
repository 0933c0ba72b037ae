package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

public class HomeFragmentBinding extends BaseSettingsBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public HomeFragmentBinding(@NonNull View paramView, @Nullable DataBindingComponent paramBindingComponent) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 16, sIncludes, sViewsWithIds));
  }
  
  private HomeFragmentBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramBindingComponent, paramView, (View)paramArrayOfObject[5], (CheckBox)paramArrayOfObject[8], (TextView)paramArrayOfObject[9], (Button)paramArrayOfObject[12], (FrameLayout)paramArrayOfObject[14], (NestedScrollView)paramArrayOfObject[4], (RecyclerView)paramArrayOfObject[11], (View)paramArrayOfObject[1], (TextView)paramArrayOfObject[6], new ViewStubProxy((ViewStub)paramArrayOfObject[15]), new ViewStubProxy((ViewStub)paramArrayOfObject[13]), 
        (CustomViewBinding)paramArrayOfObject[2]);
    this.mDirtyFlags = -1L;
    TextView textView = (TextView)paramArrayOfObject[7];
    Space space = (Space)paramArrayOfObject[10];
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[3];
    constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    constraintLayout.setTag(null);
    this.startIcon.setContainingBinding(this);
    this.endIcon.setContainingBinding(this);
    if (this.controls != null)
      setContainedBinding(this.controls); 
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.controls);
    if (this.startIcon.getBinding() != null)
      executeBindingsOn(this.startIcon.getBinding()); 
    if (this.endIcon.getBinding() != null)
      executeBindingsOn(this.endIcon.getBinding()); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
    }
    return (l != 0L) ? true : (!!this.controls.hasPendingBindings());
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.controls.invalidateAll();
    requestRebind();
  }
  
  static {
    IncludedLayouts includedLayouts = new IncludedLayouts(16);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { StringDecoder.decode("", "") }, new int[] { 2 }, new int[] { R.layout.hc });
    IncludeNames.fill(includedLayouts);
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ez, 3);
    sViewsWithIds.put(R.id.mw, 4);
    sViewsWithIds.put(R.id.d0, 5);
    sViewsWithIds.put(R.id.y2, 6);
    sViewsWithIds.put(R.id.y4, 7);
    sViewsWithIds.put(R.id.el, 8);
    sViewsWithIds.put(R.id.em, 9);
    sViewsWithIds.put(R.id.ri, 10);
    sViewsWithIds.put(R.id.rh, 11);
    sViewsWithIds.put(R.id.delete_btn, 12);
    sViewsWithIds.put(R.id.a0d, 13);
    sViewsWithIds.put(R.id.io, 14);
    sViewsWithIds.put(R.id.a0c, 15);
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
