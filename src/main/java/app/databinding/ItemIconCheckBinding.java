package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ItemIconCheckBinding extends DetailRowBinding2 {

    @Nullable
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.icon, 1);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.tf, 2);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.ts, 3);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.bx, 4);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.zx, 5);
    }

    public ItemIconCheckBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewIds));
    }

    // Views are mapped once and handed to the superclass
    private ItemIconCheckBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[4], (ImageView) bindings[1], (CheckBox) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
