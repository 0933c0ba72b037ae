package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class MainScreenBinding3 extends ExpandableMenuBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    String[] rootIncludes = {
        com.ralrobex.expert.app.StringDecoder.decode("", ""),
        com.ralrobex.expert.app.StringDecoder.decode("", "") };
    MainScreenBinding3.sIncludes.setIncludes(0, rootIncludes, new int[] { 4, 5 },
        new int[] { R.layout.h6, R.layout.he });
    String[] innerIncludes = {
        com.ralrobex.expert.app.StringDecoder.decode("", "") };
    MainScreenBinding3.sIncludes.setIncludes(1, innerIncludes, new int[] { 3 }, new int[] { R.layout.h7 });
    IncludeNames.fill(MainScreenBinding3.sIncludes);
    sViewsWithIds = new SparseIntArray();
    MainScreenBinding3.sViewsWithIds.put(R.id.toolbar, 2);
    MainScreenBinding3.sViewsWithIds.put(R.id.n4, 6);
    MainScreenBinding3.sViewsWithIds.put(R.id.xu, 7);
    MainScreenBinding3.sViewsWithIds.put(R.id.rh, 8);
    MainScreenBinding3.sViewsWithIds.put(R.id.mz, 9);
    MainScreenBinding3.sViewsWithIds.put(R.id.x7, 10);
    MainScreenBinding3.sViewsWithIds.put(R.id.x6, 11);
  }

  public long mDirtyFlags = -1L;

  public MainScreenBinding3(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12,
        MainScreenBinding3.sIncludes, MainScreenBinding3.sViewsWithIds));
  }

  // The layout's views are mapped first so they can be handed to the superclass.
  private MainScreenBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (LottieRowBinding) bindings[4], (LottieFrameBinding) bindings[5],
        (LinearLayout) bindings[9], (ExpandableListView) bindings[8],
        (View) bindings[2], (TextView) bindings[11], (TextView) bindings[10],
        (LinearBaseBinding) bindings[3]);
    // Views mapped from the layout but not kept by this binding.
    LinearLayout mappedLayout = (LinearLayout) bindings[6];
    TextView mappedText = (TextView) bindings[7];
    this.setContainedBinding(this.topBar);
    this.setContainedBinding(this.contentPanel);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.setContainedBinding(this.footer);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
    executeBindingsOn(this.footer);
    executeBindingsOn(this.topBar);
    executeBindingsOn(this.contentPanel);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.footer.hasPendingBindings()) {
      return true;
    }
    if (this.topBar.hasPendingBindings()) {
      return true;
    }
    if (this.contentPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8;
    }
    this.footer.invalidateAll();
    this.topBar.invalidateAll();
    this.contentPanel.invalidateAll();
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
