package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ButtonRowBinding2 extends ButtonRowBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    ButtonRowBinding2.sViewsWithIds.put(R.id.xy, 1);
    ButtonRowBinding2.sViewsWithIds.put(R.id.fx, 2);
    ButtonRowBinding2.sViewsWithIds.put(R.id.fv, 3);
    ButtonRowBinding2.sViewsWithIds.put(R.id.fw, 4);
    ButtonRowBinding2.sViewsWithIds.put(R.id.fu, 5);
  }

  public ButtonRowBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
        ButtonRowBinding2.sViewsWithIds));
  }

  // The layout's views are mapped first so they can be handed to the superclass.
  private ButtonRowBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (Button) bindings[5], (TextView) bindings[3],
        (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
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
