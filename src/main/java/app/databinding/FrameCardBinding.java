package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.dialog.StarRatingBar;
import com.ralrobex.expert.ultra.battlefield6.R;

public class FrameCardBinding extends DialogBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout frameLayout;

    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.gv, 1);
        views.put(R.id.uf, 2);
        views.put(R.id.dr, 3);
        VIEW_INDICES = views;
    }

    public FrameCardBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_INDICES));
    }

    private FrameCardBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component,
                root,
                (TextView) bindings[3],
                (StarRatingBar) bindings[2]);
        TextView iconImage = (TextView) bindings[1];
        this.frameLayout = (FrameLayout) bindings[0];

        this.frameLayout.setTag(null);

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
