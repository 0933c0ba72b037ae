package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ScrollSettingsBinding extends ScrollBaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.n7, 1);
        sViewsWithIds.put(R.id.f0, 2);
        sViewsWithIds.put(R.id.y0, 3);
        sViewsWithIds.put(R.id.k7, 4);
        sViewsWithIds.put(R.id.n6, 5);
        sViewsWithIds.put(R.id.za, 6);
        sViewsWithIds.put(R.id.n1, 7);
        sViewsWithIds.put(R.id.xe, 8);
        sViewsWithIds.put(R.id.xv, 9);
        sViewsWithIds.put(R.id.n5, 10);
        sViewsWithIds.put(R.id.x8, 11);
        sViewsWithIds.put(R.id.k6, 12);
        sViewsWithIds.put(R.id.xf, 13);
        sViewsWithIds.put(R.id.sb, 14);
    }

    public long dirtyFlags = -1L;
    
    public ScrollSettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ScrollSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[12], (ImageView) bindings[4], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (ImageView) bindings[1], (RecyclerView) bindings[14], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[9]);

        ((NestedScrollView) bindings[0]).setTag(null);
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
