package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ToolbarListBinding2 extends BaseToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(7);
    static {
    INCLUDES.setIncludes(0,
            new String[] {StringDecoder.decode("", ""),
                         StringDecoder.decode("", "")},
            new int[] {2, 3},
            new int[] {R.layout.dl, R.layout.h6});
    IncludeNames.fill(INCLUDES);
    }
    public static final SparseIntArray viewIndexMap;
    static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.toolbar, 1);
    viewIndexMap.put(R.id.f4, 4);
    viewIndexMap.put(R.id.ss, 5);
    viewIndexMap.put(R.id.io, 6);
    }

    public long dirtyFlags = -1L;
    public ToolbarListBinding2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, INCLUDES, viewIndexMap));
    }
    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, ((View) bindings[1]), ((FrameLayout) bindings[6]), ((ConstraintLayout) bindings[4]) ,
                  ((ScanStatusView) bindings[5]) ,
                ((RecyclerPanelBinding) bindings[2]), ((LottieRowBinding) bindings[3]) , bindingComponent
        );

        dirtyFlags = -1L;
        if (this.itemBinding != null) {
            setContainedBinding(this.itemBinding);
        }
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(itemBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                return true;
                }
            }
            if (headerBinding.hasPendingBindings()) {
            return true;
            }
            if (itemBinding.hasPendingBindings()) {
            return true;
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        headerBinding.invalidateAll();
        itemBinding.invalidateAll();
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
