package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ProgressPanelBinding extends LoadingBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.toolbar, 2);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.mb, 3);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.qu, 4);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.zo, 5);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.zp, 6);
        views.put(com.ralrobex.expert.ultra.battlefield6.R.id.io, 7);
        VIEW_INDICES = views;
    }

    public ProgressPanelBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_INDICES));
    }

    private ProgressPanelBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component,
                root,
                (FrameLayout) bindings[7],
                (ScanStatusView) bindings[3],
                (ProgressBar) bindings[4],
                (View) bindings[2],
                (TextView) bindings[5]);
        TextView textView = (TextView) bindings[6];

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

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
