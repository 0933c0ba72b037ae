package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class HeaderBinding extends SingleViewBinding2 {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        final SparseIntArray includes = new SparseIntArray();
        includes.put(R.id.toolbar, 1);
        includes.put(com.ralrobex.expert.ultra.battlefield6.R.id.zg, 2);
        includes.put(com.ralrobex.expert.ultra.battlefield6.R.id.mc, 3);
        includes.put(com.ralrobex.expert.ultra.battlefield6.R.id.go, 4);
        VIEW_INDICES = includes;
    }

    public HeaderBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_INDICES));
    }

    private HeaderBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(root,
                (View) bindings[1],
                component);
        TextView titleText = (TextView) bindings[4];
        ImageView iconImage = (ImageView) bindings[3];
        TextView subtitleText = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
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
