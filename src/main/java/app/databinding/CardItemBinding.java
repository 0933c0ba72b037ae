package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.StickyTreeListView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class CardItemBinding extends CustomFooterBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.d0, 1);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.sw, 2);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.yv, 3);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.yw, 4);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.zj, 5);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.k2, 6);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.rm, 7);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.dk, 8);
    }

    public long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[8],
                (StickyTreeListView) bindings[7], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    // ---- executeBindings ----
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // ---- hasPendingBindings ----
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;

        }
        return false;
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
