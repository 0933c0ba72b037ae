package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ItemWithHeaderBinding extends BaseItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(4);
    static {
    INCLUDES.setIncludes(0,
            new String[] {StringDecoder.decode("", "")},
            new int[] {2},
            new int[] {R.layout.hg});
    IncludeNames.fill(INCLUDES);
    }
    public static final SparseIntArray viewIndexMap;
    static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.toolbar, 1);
    viewIndexMap.put(R.id.ss, 3);
    }

    public long dirtyFlags = -1L;
    public ItemWithHeaderBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, INCLUDES, viewIndexMap));
    }
    private ItemWithHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (((FullScreenBaseBinding) bindings[2])), (ScanStatusView) bindings[3], ((View) bindings[1]));

        dirtyFlags = -1L;
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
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
        executeBindingsOn(contentBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                return true;
                }
            }
            if (contentBinding.hasPendingBindings()) {
            return true;
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        contentBinding.invalidateAll();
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
