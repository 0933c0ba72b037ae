package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.fc.ui.SwitcherItemView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class GridContainerBinding extends GridBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        final SparseIntArray views = new SparseIntArray();

        views.put(R.id.toolbar, 1);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.xc, 2);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.xd, 3);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.pw, 4);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.v2, 5);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.v1, 6);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.v0, 7);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.v4, 8);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.v5, 9);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.v3, 10);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.uz, 11);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.vp, 12);
        VIEW_INDICES = views;
    }

    public GridContainerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 13, null, VIEW_INDICES));
    }

    private GridContainerBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component,
                root,
                (SwitcherItemView) bindings[4],
                (SwitcherItemView) bindings[7],
                (SwitcherItemView) bindings[6],
                (SwitcherItemView) bindings[5],
                (SwitcherItemView) bindings[8],
                (SwitcherItemView) bindings[9],
                (View) bindings[1],
                (TextView) bindings[2]);
        SwitcherItemView lowerRightPanel = (SwitcherItemView) bindings[11];
        SwitcherItemView lowerLeftPanel = (SwitcherItemView) bindings[10];
        SwitcherItemView footerPanel = (SwitcherItemView) bindings[12];
        LinearLayout panelContainer = (LinearLayout) bindings[3];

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
