package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.lib.widget.EmptyAndRetryView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class EmptyRetryScreenBinding extends EmptyRetryLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.sj, 2);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.hz, 3);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.sz, 4);
    }

    public EmptyRetryScreenBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewIds));
    }

    // Views are mapped once and handed to the superclass
    private EmptyRetryScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (EmptyAndRetryView) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ScanStatusView) bindings[4], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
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
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
