package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.ultra.battlefield6.R;

public class RecyclerListBinding3 extends RecyclerPanelBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    RecyclerListBinding3.sViewsWithIds.put(R.id.d0, 1);
    RecyclerListBinding3.sViewsWithIds.put(R.id.sw, 2);
    RecyclerListBinding3.sViewsWithIds.put(R.id.yv, 3);
    RecyclerListBinding3.sViewsWithIds.put(R.id.yw, 4);
    RecyclerListBinding3.sViewsWithIds.put(R.id.zj, 5);
    RecyclerListBinding3.sViewsWithIds.put(R.id.k2, 6);
    RecyclerListBinding3.sViewsWithIds.put(R.id.sx, 7);
    RecyclerListBinding3.sViewsWithIds.put(R.id.dk, 8);
  }

  public RecyclerListBinding3(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
        RecyclerListBinding3.sViewsWithIds));
  }

  // The layout's views are mapped first so they can be handed to the superclass.
  private RecyclerListBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (View) bindings[1], (TextView) bindings[8], (ImageView) bindings[6],
        (ConstraintLayout) bindings[0], (RecyclerView) bindings[7],
        (TextView) bindings[3], (TextView) bindings[4]);
    // Views mapped from the layout but not kept by this binding.
    ConstraintLayout mappedLayout = (ConstraintLayout) bindings[2];
    TextView mappedText = (TextView) bindings[5];
    this.container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    this.requestRebind();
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
