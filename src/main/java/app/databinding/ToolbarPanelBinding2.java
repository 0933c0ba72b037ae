package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ToolbarPanelBinding2 extends TwoButtonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    ToolbarPanelBinding2.sViewsWithIds.put(R.id.toolbar, 1);
    ToolbarPanelBinding2.sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.a0r, 2);
    ToolbarPanelBinding2.sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.a0s, 3);
    ToolbarPanelBinding2.sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.a0q, 4);
    ToolbarPanelBinding2.sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.uw, 5);
  }

  public ToolbarPanelBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
        ToolbarPanelBinding2.sViewsWithIds));
  }

  // The layout's views are mapped first so they can be handed to the superclass.
  private ToolbarPanelBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (View) bindings[1], (Button) bindings[4], (Button) bindings[3]);
    // Views mapped from the layout but not kept by this binding.
    TextView mappedLabel = (TextView) bindings[5];
    TextView mappedText = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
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
