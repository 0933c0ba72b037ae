package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class CheckItemBinding extends AbstractCheckBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public CheckItemBinding(@NonNull View paramView, @Nullable DataBindingComponent paramBindingComponent) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 4, null, sViewsWithIds));
  }
  
  private CheckItemBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramBindingComponent, paramView, (AppCompatCheckBox)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.mDirtyFlags = -1L;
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
  }
  
  @Override
  public final boolean hasPendingBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
    }
    return (l != 0L);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.a0o, 1);
    sViewsWithIds.put(R.id.a0p, 2);
    sViewsWithIds.put(R.id.a0n, 3);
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
