package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.fc.ui.SwitcherItemView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ListContainerBinding extends ListBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.toolbar, 1);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.n_, 2);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.sq, 3);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.si, 4);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.pl, 5);
        VIEW_INDICES = views;
    }

    public ListContainerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 6, null, VIEW_INDICES));
    }

    private ListContainerBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component,
                root,
                (View) bindings[5],
                (RecyclerView) bindings[4],
                (SwitcherItemView) bindings[3],
                (View) bindings[1]);
        LinearLayout contentLayout = (LinearLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);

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
