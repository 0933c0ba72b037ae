package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ListPanelBinding extends BaseListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public ListPanelBinding(@NonNull View paramView, @Nullable DataBindingComponent paramBindingComponent) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 6, null, sViewsWithIds));
  }
  
  private ListPanelBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramBindingComponent, paramView, (Button)paramArrayOfObject[5], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3], (RecyclerView)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    constraintLayout.setTag(null);
    ImageView imageView = (ImageView)paramArrayOfObject[1];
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
    sparseIntArray.put(R.id.kb, 1);
    sViewsWithIds.put(R.id.j0, 2);
    sViewsWithIds.put(R.id.j1, 3);
    sViewsWithIds.put(R.id.mw, 4);
    sViewsWithIds.put(R.id.delete_btn, 5);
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
