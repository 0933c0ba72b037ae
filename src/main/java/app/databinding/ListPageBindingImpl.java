/*
 * Creates a ListPageBinding by having ViewDataBinding.mapBindings collect the root and six
 * id-mapped views into a seven-slot array, then handing those slots to the parent constructor.
 * With no variables or observable fields, its rebinding state is a single dirty flag guarded by
 * this. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

/**
 * Concrete list page binding; the root is at slot 0 and contentContainer at slot 3.
 */
public class ListPageBindingImpl extends ListPageBinding  {

    /**
     * Maps six view ids to slots 1 to 6. For example, textEmpty goes to slot 6, which is passed as
     * the textEmpty argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so it reads as pending until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.adBanner, 2);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.contentContainer, 3);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.recyclerContent, 4);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.emptyState, 5);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.textEmpty, 6);
    }

    public ListPageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is bound to contentContainer, slot 4 to recyclerContent, and the
        // root takes slot 0.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[6], (android.view.View) bindings[1]
            );
        // Clears the root's plain tag before the keyed tag below stores the binding.
        root.setTag(null);
        ImageView imageView = (ImageView) bindings[5];

        // Lets the binding be found again from its root view.
        root.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
