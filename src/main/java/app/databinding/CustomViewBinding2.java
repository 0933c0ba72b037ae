package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.NestedRecyclerView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class CustomViewBinding2 extends CustomButtonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    CustomViewBinding2.sViewsWithIds.put(R.id.a0a, 1);
    CustomViewBinding2.sViewsWithIds.put(R.id.y1, 2);
    CustomViewBinding2.sViewsWithIds.put(R.id.sl, 3);
  }

  public CustomViewBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
        CustomViewBinding2.sViewsWithIds));
  }

  // The layout's views are mapped first so they can be handed to the superclass.
  private CustomViewBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (NestedRecyclerView) bindings[3], (View) bindings[1]);
    // View mapped from the layout but not kept by this binding.
    TextView mappedText = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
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
