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

public class StatsCardPanelBinding extends StatsCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d0, 1);
        sViewsWithIds.put(R.id.sw, 2);
        sViewsWithIds.put(R.id.yv, 3);
        sViewsWithIds.put(R.id.yw, 4);
        sViewsWithIds.put(R.id.zj, 5);
        sViewsWithIds.put(R.id.yp, 6);
        sViewsWithIds.put(R.id.k2, 7);
        sViewsWithIds.put(R.id.hn, 8);
        sViewsWithIds.put(R.id.dk, 9);
    }

    public long dirtyFlags = -1L;
    
    public StatsCardPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private StatsCardPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[9], (StickyTreeListView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);

        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
